/*
 * Holds a string code and a data object made of six count groups: proposal, meeting, activity,
 * social, debriefing and declare. Each group is a class of int counters, read through getters only
 * and starting with total. A group left unset is null, and a counter left unset reads 0. Nothing
 * here checks that the parts of a group add up to its total.
 */
package com.example.anyangcppcc.bean;

public class RoleIndexBean {

    /**
     * code is a String here, not an int as in most beans in this package, so it is compared with
     * equals.
     */
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ProposalBean proposal;
        private MeetingBean meeting;
        private ActivityBean activity;
        private SocialBean social;
        private DebriefingBean debriefing;
        private DeclareBean declare;

        public ProposalBean getProposal() {
            return proposal;
        }

        public MeetingBean getMeeting() {
            return meeting;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public SocialBean getSocial() {
            return social;
        }

        public DebriefingBean getDebriefing() {
            return debriefing;
        }

        public DeclareBean getDeclare() {
            return declare;
        }

        public static class ProposalBean {

            /**
             * For a rate such as accept over total, check total first, because int division by a
             * total of 0 throws ArithmeticException. With total 8 and accept 6, int division gives
             * 0, so cast to double to get 0.75.
             */
            private int total;
            private int accept;
            private int put_cases_together;
            private int social;
            private int not_accept;

            public int getTotal() {
                return total;
            }

            public int getAccept() {
                return accept;
            }

            public int getPut_cases_together() {
                return put_cases_together;
            }

            public int getSocial() {
                return social;
            }

            public int getNot_accept() {
                return not_accept;
            }
        }

        /**
         * MeetingBean and ActivityBean have the same four counters but are distinct types, so one
         * cannot stand in for the other.
         */
        public static class MeetingBean {

            private int total;
            private int be_present;
            private int absent;
            /**
             * leave is a third attendance count beside be_present and absent, and it reads 0 when
             * unset.
             */
            private int leave;

            public int getTotal() {
                return total;
            }

            public int getBe_present() {
                return be_present;
            }

            public int getAbsent() {
                return absent;
            }

            public int getLeave() {
                return leave;
            }
        }

        public static class ActivityBean {

            private int total;
            private int be_present;
            private int absent;
            private int leave;

            public int getTotal() {
                return total;
            }

            public int getBe_present() {
                return be_present;
            }

            public int getAbsent() {
                return absent;
            }

            public int getLeave() {
                return leave;
            }
        }

        /**
         * SocialBean has total, accept and not_accept, which are ProposalBean's counters without
         * put_cases_together and social.
         */
        public static class SocialBean {

            private int total;
            private int accept;
            private int not_accept;

            public int getTotal() {
                return total;
            }

            public int getAccept() {
                return accept;
            }

            public int getNot_accept() {
                return not_accept;
            }
        }

        /**
         * DebriefingBean and DeclareBean share total, pass and not_pass but are separate types.
         */
        public static class DebriefingBean {

            private int total;
            private int pass;
            private int not_pass;

            public int getTotal() {
                return total;
            }

            public int getPass() {
                return pass;
            }

            public int getNot_pass() {
                return not_pass;
            }
        }

        public static class DeclareBean {

            private int total;
            private int pass;
            private int not_pass;

            public int getTotal() {
                return total;
            }

            public int getPass() {
                return pass;
            }

            public int getNot_pass() {
                return not_pass;
            }
        }
    }
}
