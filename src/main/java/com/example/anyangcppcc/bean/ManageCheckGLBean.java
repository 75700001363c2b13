/*
 * Holds a meeting check-in overview: a numeric code, a message and a DataBean. The DataBean has a
 * BriefingBean of head counts and a MeetingParticipationInfoBean listing each participant's id,
 * user id, name and attendance status.
 */
package com.example.anyangcppcc.bean;

import java.io.Serializable;
import java.util.List;

public class ManageCheckGLBean {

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

        private BriefingBean briefing;
        /**
         * Null if the response has no participation block, so check it before calling getList.
         */
        private MeetingParticipationInfoBean meeting_participation_info;

        public BriefingBean getBriefing() {
            return briefing;
        }

        public MeetingParticipationInfoBean getMeeting_participation_info() {
            return meeting_participation_info;
        }

        /**
         * Five separate counters as received. Nothing here checks that, say, sign_user plus
         * leave_user plus absent_user equals total_user, so derive any other figure explicitly.
         */
        public static class BriefingBean {

            private int total_user;
            private int sign_user;
            private int apply_user;
            private int leave_user;
            private int absent_user;

            public int getTotal_user() {
                return total_user;
            }

            public int getSign_user() {
                return sign_user;
            }

            public int getApply_user() {
                return apply_user;
            }

            public int getLeave_user() {
                return leave_user;
            }

            public int getAbsent_user() {
                return absent_user;
            }
        }

        public static class MeetingParticipationInfoBean {

            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }

            /**
             * Serializable so a row, or an ArrayList of rows, can go into a Bundle or Intent
             * extra. The enclosing beans are not Serializable.
             */
            public static class ListBean implements Serializable {

                private int id;
                private int user_id;
                private String user_name;
                /**
                 * Int code, so an absent key reads as 0 and cannot be told apart from a sent 0.
                 */
                private int attendance_status;

                public int getId() {
                    return id;
                }

                public int getUser_id() {
                    return user_id;
                }

                public String getUser_name() {
                    return user_name;
                }

                public int getAttendance_status() {
                    return attendance_status;
                }
            }
        }
    }
}
