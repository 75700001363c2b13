/*
 * Wraps a code and a data object whose list holds news summaries: an int id, a title, created_at
 * and a cover string.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NewsListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * list is null until it is set, which is different from an empty list, so code that
         * iterates it needs a null check.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String title;
            private String created_at;
            /**
             * cover is kept as a raw string; nothing here checks or loads it, and it may be null.
             */
            private String cover;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getCover() {
                return cover;
            }
        }
    }
}
