/*
 * Wraps a code and a data object whose list holds notice summaries with an int id, a title, a type
 * and created_at.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NoticeListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Among the beans here, only this entry lets title and type be changed through setters; id
         * and created_at stay read-only.
         */
        public static class ListBean {

            private int id;
            private String title;
            private String type;
            private String created_at;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            /**
             * Replaces the stored title, so later getTitle calls return the new value for this
             * entry only.
             */
            public void setTitle(String title) {
                this.title = title;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
