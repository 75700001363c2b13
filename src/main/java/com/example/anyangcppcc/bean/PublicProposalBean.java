/*
 * Wraps a code and a data object whose list holds public proposal summaries: an int id, a title, a
 * name, created_at, an int is_join and a text status.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class PublicProposalBean {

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

        public static class ListBean {

            private int id;
            private String title;
            private String name;
            private String created_at;
            /**
             * is_join is an int, so any joined state is read by its value; an unset field reads 0,
             * the same as a stored 0.
             */
            private int is_join;
            /**
             * status is text, while is_join is numeric; the two are independent fields.
             */
            private String status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getIs_join() {
                return is_join;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
