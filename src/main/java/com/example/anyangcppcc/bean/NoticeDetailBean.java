/*
 * Holds a code and one notice's title, type, created_at, content and enclosure list of strings,
 * each read through a getter.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NoticeDetailBean {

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
        private String type;
        private String created_at;
        private String content;
        /**
         * enclosure may be null or empty; the getter returns the stored list object itself, so
         * changes made through it show in this bean.
         */
        private List<String> enclosure;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getContent() {
            return content;
        }

        public List<String> getEnclosure() {
            return enclosure;
        }
    }
}
