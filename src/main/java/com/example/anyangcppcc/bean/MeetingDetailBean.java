/*
 * Models a response envelope: a numeric code, a message, and a data part pairing one meeting's
 * details with one participant's attendance record. The outer class and DataBean have setters, but
 * MeetingInfoBean and MeetingParticipationInfoBean have only getters and no constructors. Their
 * private fields can therefore be filled only by reflection, such as a JSON mapper matching the
 * snake_case names. Every getter returns the stored value untouched, with no defaults or parsing,
 * and list getters hand back the very list the bean holds.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class MeetingDetailBean {

    /**
     * Nothing here inspects code or msg, so a caller must check the code itself before relying on
     * data.
     */
    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns null when no data was set, so a chain such as getData().getMeeting_info() throws
     * NullPointerException in that case.
     */
    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both parts are independent and either may be null. meeting_id appears in each, and nothing
     * checks that the two values agree.
     */
    public static class DataBean {

        private MeetingInfoBean meeting_info;
        private MeetingParticipationInfoBean meeting_participation_info;

        public MeetingInfoBean getMeeting_info() {
            return meeting_info;
        }

        public void setMeeting_info(MeetingInfoBean meeting_info) {
            this.meeting_info = meeting_info;
        }

        public MeetingParticipationInfoBean getMeeting_participation_info() {
            return meeting_participation_info;
        }

        public void setMeeting_participation_info(MeetingParticipationInfoBean meeting_participation_info) {
            this.meeting_participation_info = meeting_participation_info;
        }
    }

    /**
     * status as an int and meeting_status_cn as text are separate fields. Nothing here derives one
     * from the other, so they can disagree if the source sends mismatched values.
     */
    public static class MeetingInfoBean {

        private int meeting_id;
        private String meeting_topic;
        private int status;
        private String organizer;
        private String meeting_place;
        private int meeting_type;
        /**
         * The start and end times, like longitude and latitude, are raw strings. No format check
         * happens here, so a bad value only fails where a caller parses it.
         */
        private String meeting_start_time;
        private String meeting_end_time;
        private String meeting_summary;
        private int termination_time;
        private String longitude;
        private String latitude;
        private String content;
        private String compere;
        private String recorder;
        private String type_name;
        private String promulgator_name;
        private String meeting_status_cn;
        /**
         * Both accessory lists are null when never filled and are returned by reference, so
         * changes made to a returned list change this bean.
         */
        private List<String> accessory;
        private List<String> meeting_summary_accessory;

        public int getMeeting_id() {
            return meeting_id;
        }

        public String getMeeting_topic() {
            return meeting_topic;
        }

        public int getStatus() {
            return status;
        }

        public String getOrganizer() {
            return organizer;
        }

        public String getMeeting_place() {
            return meeting_place;
        }

        public int getMeeting_type() {
            return meeting_type;
        }

        public String getMeeting_start_time() {
            return meeting_start_time;
        }

        public String getMeeting_end_time() {
            return meeting_end_time;
        }

        public String getMeeting_summary() {
            return meeting_summary;
        }

        public int getTermination_time() {
            return termination_time;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getContent() {
            return content;
        }

        public String getCompere() {
            return compere;
        }

        public String getRecorder() {
            return recorder;
        }

        public String getType_name() {
            return type_name;
        }

        public String getPromulgator_name() {
            return promulgator_name;
        }

        public String getMeeting_status_cn() {
            return meeting_status_cn;
        }

        public List<String> getAccessory() {
            return accessory;
        }

        public List<String> getMeeting_summary_accessory() {
            return meeting_summary_accessory;
        }
    }

    /**
     * Repeats meeting_id and meeting_topic from the meeting itself and, like MeetingInfoBean,
     * offers getters only, so the record is read-only to ordinary code.
     */
    public static class MeetingParticipationInfoBean {

        private int id;
        private int meeting_id;
        private int meeting_koji;
        private String meeting_topic;
        private int participation_count;
        private int user_id;
        private int admin_id;
        /**
         * The numeric status and attendance_status_cn are stored separately, with no mapping
         * between them in this class.
         */
        private int status;
        private String reason_for_leave;
        private String reasons_for_refusal;
        /**
         * sign_in_time, suggestion_time and rostrum_time are raw strings like the meeting times,
         * kept without parsing.
         */
        private String sign_in_time;
        private String suggestion_title;
        private String suggestion;
        private int suggestion_status;
        private String suggestion_time;
        private String rostrum;
        private String rostrum_time;
        private String created_at;
        private String updated_at;
        private String deleted_at;
        /**
         * awarded_marks and is_score are ints, so a value never set reads as 0, the same as an
         * explicit 0.
         */
        private int awarded_marks;
        private int is_score;
        private String attendance_status_cn;
        private List<String> accessory;
        private List<String> suggestion_accessory;
        private List<String> rostrum_accessory;

        public String getMeeting_topic() {
            return meeting_topic;
        }

        public int getId() {
            return id;
        }

        public int getMeeting_id() {
            return meeting_id;
        }

        public int getMeeting_koji() {
            return meeting_koji;
        }

        public int getParticipation_count() {
            return participation_count;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getAdmin_id() {
            return admin_id;
        }

        public int getStatus() {
            return status;
        }

        public String getReason_for_leave() {
            return reason_for_leave;
        }

        public String getReasons_for_refusal() {
            return reasons_for_refusal;
        }

        public String getSign_in_time() {
            return sign_in_time;
        }

        public String getSuggestion_title() {
            return suggestion_title;
        }

        public String getSuggestion() {
            return suggestion;
        }

        public int getSuggestion_status() {
            return suggestion_status;
        }

        public String getSuggestion_time() {
            return suggestion_time;
        }

        public String getRostrum() {
            return rostrum;
        }

        public String getRostrum_time() {
            return rostrum_time;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getUpdated_at() {
            return updated_at;
        }

        public String getDeleted_at() {
            return deleted_at;
        }

        public int getAwarded_marks() {
            return awarded_marks;
        }

        public int getIs_score() {
            return is_score;
        }

        public String getAttendance_status_cn() {
            return attendance_status_cn;
        }

        public List<String> getAccessory() {
            return accessory;
        }

        public List<String> getSuggestion_accessory() {
            return suggestion_accessory;
        }

        /**
         * Like the other two accessory getters, this returns null when the list was never set, so
         * iterate only after a null check.
         */
        public List<String> getRostrum_accessory() {
            return rostrum_accessory;
        }
    }
}
