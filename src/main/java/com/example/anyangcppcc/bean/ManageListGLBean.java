/*
 * Holds a page of meetings: a numeric code, a message and a DataBean list of rows. Each row has a
 * meeting id, topic, type name, start time and status text.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ManageListGLBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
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

            private int meeting_id;
            private String meeting_topic;
            private String type_name;
            /**
             * Rows carry only the start time; the end time appears in ManageDetailsSignGLBean's
             * meeting info.
             */
            private String meeting_start_time;
            /**
             * Status as display text only; this row has no numeric status.
             */
            private String meeting_status_cn;

            public int getMeeting_id() {
                return meeting_id;
            }

            public String getMeeting_topic() {
                return meeting_topic;
            }

            public String getType_name() {
                return type_name;
            }

            public String getMeeting_start_time() {
                return meeting_start_time;
            }

            public String getMeeting_status_cn() {
                return meeting_status_cn;
            }
        }
    }
}
