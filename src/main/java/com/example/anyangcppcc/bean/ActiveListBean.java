/*
 * Holds one page of an activity list: a numeric code and a DataBean wrapping ListBean rows. Each
 * row has an id, topic, type, creation time, attendance text and status.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ActiveListBean {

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
         * Null if the response has no list key, so check it before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String activity_topic;
            private String type;
            private String created_at;
            private String attendance;
            /**
             * Int status; an absent value reads as 0.
             */
            private int status;

            public int getId() {
                return id;
            }

            public String getActivity_topic() {
                return activity_topic;
            }

            public String getType() {
                return type;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getAttendance() {
                return attendance;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
