/*
 * Holds a page of declaration entries. Code and msg are strings, and data wraps ListBean rows with
 * id, title, type, type name and status.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class DeclareListBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when absent, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String title;
            /**
             * Int type code next to its text form type_name. An absent type reads as 0.
             */
            private int type;
            private String type_name;
            /**
             * A string status, so compare it with equals rather than as a number.
             */
            private String status;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public String getType_name() {
                return type_name;
            }

            public String getStatus() {
                return status;
            }
        }
    }
}
