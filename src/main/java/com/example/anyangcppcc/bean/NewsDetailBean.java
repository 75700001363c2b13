/*
 * Holds a code and one news item's title, created_at, content and an int collection, all read
 * through getters only.
 */
package com.example.anyangcppcc.bean;

public class NewsDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String created_at;
        private String content;
        /**
         * collection is an int, so whatever it marks is read by value; an unset field and a stored
         * 0 look the same.
         */
        private int collection;

        public String getTitle() {
            return title;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public int getCollection() {
            return collection;
        }
    }
}
