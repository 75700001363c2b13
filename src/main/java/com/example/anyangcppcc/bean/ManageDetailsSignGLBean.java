/*
 * Holds a meeting detail response. The fields sit two levels down, in data.meeting_info, and cover
 * id, topic, type name, status text, organiser, start and end times, place, content and an
 * attachment list.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ManageDetailsSignGLBean {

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
         * A reader goes through getData().getMeeting_info() and must null-check both steps.
         */
        private MeetingInfoBean meeting_info;

        public MeetingInfoBean getMeeting_info() {
            return meeting_info;
        }

        public static class MeetingInfoBean {

            private int meeting_id;
            private String meeting_topic;
            private String type_name;
            /**
             * Status is given only as ready text; this bean has no numeric status field.
             */
            private String meeting_status_cn;
            private String organizer;
            /**
             * Start and end times are kept as the strings received; nothing here parses or
             * compares them.
             */
            private String meeting_start_time;
            private String meeting_end_time;
            private String meeting_place;
            private String content;
            /**
             * Null when the response has no attachments key.
             */
            private List<String> accessory;

            public int getMeeting_id() {
                return meeting_id;
            }

            public String getMeeting_topic() {
                return meeting_topic;
            }

            public String getType_name() {
                return type_name;
            }

            public String getMeeting_status_cn() {
                return meeting_status_cn;
            }

            public String getOrganizer() {
                return organizer;
            }

            public String getMeeting_start_time() {
                return meeting_start_time;
            }

            public String getMeeting_end_time() {
                return meeting_end_time;
            }

            public String getMeeting_place() {
                return meeting_place;
            }

            public String getContent() {
                return content;
            }

            public List<String> getAccessory() {
                return accessory;
            }
        }
    }
}
