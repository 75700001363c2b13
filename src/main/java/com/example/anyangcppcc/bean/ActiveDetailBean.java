/*
 * Holds an activity-detail response: a numeric code and one nested DataBean with the activity's
 * topic, times, place, coordinates, texts and attachment list. With getters only and no
 * constructor taking values, the fields can be filled only reflectively, as a JSON parser does by
 * field name.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ActiveDetailBean {

    /**
     * Stays 0 when the key is absent, as any unset int field does.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String activity_topic;
        private String type;
        private int status;
        private int attendance_status;
        /**
         * attendance is held as text here, separate from the int attendance_status above.
         */
        private String attendance;
        private String organizer;
        private String activity_start_time;
        private String activity_end_time;
        private String activity_place;
        /**
         * Coordinates are kept as strings, so a caller must parse them before using them as
         * numbers. Each is null when absent.
         */
        private String longitude;
        private String latitude;
        private String return_reason;
        private String content;
        /**
         * Null, not an empty list, when the response has no such key, so check it before
         * iterating.
         */
        private List<String> enclosure;

        public String getActivity_topic() {
            return activity_topic;
        }

        public String getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public int getAttendance_status() {
            return attendance_status;
        }

        public String getAttendance() {
            return attendance;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public String getActivity_end_time() {
            return activity_end_time;
        }

        public String getActivity_place() {
            return activity_place;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getReturn_reason() {
            return return_reason;
        }

        public String getContent() {
            return content;
        }

        public List<String> getEnclosure() {
            return enclosure;
        }
    }
}
