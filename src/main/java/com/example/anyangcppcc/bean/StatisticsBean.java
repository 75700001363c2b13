/*
 * Models a statistics response as a status code, a message and a data block of per-category
 * results. DataBean holds one bean per category plus a SummarizeBean with a grand total for each
 * category, and each category bean pairs a summary with an untyped list. Proposal, social,
 * debriefing and declare summaries are fixed counts (total, accept, not_accept, to_audit), while
 * meeting, activity and special meeting summaries are lists of named tabs, each with its own
 * count. Several classes expose only getters, so their fields are either filled by field-level
 * reflection, as a JSON mapper does, or keep their defaults of zero and null.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class StatisticsBean {

    /**
     * Status value reported alongside msg; as a primitive int it reads 0 when nothing sets it.
     */
    private int code;
    private String msg;
    /**
     * Stays null until it is set, so callers must check it before reaching into any category.
     */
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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Only getters exist here, so instances are filled by reflection or keep every field null.
     */
    public static class DataBean {

        private SummarizeBean summarize;
        private ProposalBean proposal;
        private SocialBean social;
        private MeetingBean meeting;
        private ActivityBean activity;
        /**
         * The field keeps an underscore spelling while its getter is getSpecialMeeting; a mapper
         * that binds by field name uses the field's spelling, so renaming the field changes what
         * it binds.
         */
        private SpecialMeetingBean special_meeting;
        private DebriefingBean debriefing;
        private DeclareBean declare;

        public SummarizeBean getSummarize() {
            return summarize;
        }

        public ProposalBean getProposal() {
            return proposal;
        }

        public SocialBean getSocial() {
            return social;
        }

        public MeetingBean getMeeting() {
            return meeting;
        }

        public ActivityBean getActivity() {
            return activity;
        }

        public SpecialMeetingBean getSpecialMeeting() {
            return special_meeting;
        }

        public DebriefingBean getDebriefing() {
            return debriefing;
        }

        public DeclareBean getDeclare() {
            return declare;
        }
    }

    /**
     * Holds one grand total per category. Inside ProposalBean, SocialBean, DebriefingBean and
     * DeclareBean, the simple name SummarizeBean refers to each one's own nested class, because a
     * member class shadows this one; DataBean and code outside those beans see this class.
     */
    public static class SummarizeBean {

        private int proposal_total;
        private int social_total;
        private int special_meeting_total;
        private int meeting_total;
        private int activity_total;
        private int declare_total;
        private int debriefing_total;

        public int getProposal_total() {
            return proposal_total;
        }

        public int getSocial_total() {
            return social_total;
        }

        public int getSpecial_meeting_total() {
            return special_meeting_total;
        }

        public int getMeeting_total() {
            return meeting_total;
        }

        public int getActivity_total() {
            return activity_total;
        }

        public int getDeclare_total() {
            return declare_total;
        }

        public int getDebriefing_total() {
            return debriefing_total;
        }
    }

    public static class ProposalBean {

        private SummarizeBean summarize;
        /**
         * Elements are typed Object, so readers must check each element's runtime type before
         * using it.
         */
        private List<Object> list;

        public SummarizeBean getSummarize() {
            return summarize;
        }

        public List<Object> getList() {
            return list;
        }

        /**
         * Carries five counts, and the extra social count is what sets it apart from the other
         * summary shapes.
         */
        public static class SummarizeBean {

            /**
             * Each count is a primitive int, so a value the source omits reads as 0 and cannot be
             * told apart from a real zero.
             */
            private int total;
            private int accept;
            private int not_accept;
            private int to_audit;
            private int social;

            public int getTotal() {
                return total;
            }

            public int getAccept() {
                return accept;
            }

            public int getNot_accept() {
                return not_accept;
            }

            public int getTo_audit() {
                return to_audit;
            }

            public int getSocial() {
                return social;
            }
        }
    }

    public static class SocialBean {

        /**
         * Declared with ProposalBean's five-count shape, so getSummarize returns that type,
         * including its social count; the nested SocialBean.SummarizeBean below is not the type of
         * this field.
         */
        private ProposalBean.SummarizeBean summarize;
        private List<Object> list;

        public ProposalBean.SummarizeBean getSummarize() {
            return summarize;
        }

        public List<Object> getList() {
            return list;
        }

        /**
         * Four counts, the same fields as the debriefing and declare summaries.
         */
        public static class SummarizeBean {

            private int total;
            private int accept;
            private int not_accept;
            private int to_audit;

            public int getTotal() {
                return total;
            }

            public int getAccept() {
                return accept;
            }

            public int getNot_accept() {
                return not_accept;
            }

            public int getTo_audit() {
                return to_audit;
            }
        }
    }

    /**
     * The summary is a list of tab_name and total_number entries rather than fixed counts, so the
     * number of entries comes from the data; an absent list stays null, not empty.
     */
    public static class MeetingBean {

        private List<SummarizeListBean> summarize;
        private List<Object> list;

        public List<SummarizeListBean> getSummarize() {
            return summarize;
        }

        public List<Object> getList() {
            return list;
        }

    }

    /**
     * Same shape as MeetingBean and SpecialMeetingBean, but with setters, so its lists can also be
     * assigned in code.
     */
    public static class ActivityBean {

        private List<SummarizeListBean> summarize;
        private List<Object> list;

        public List<SummarizeListBean> getSummarize() {
            return summarize;
        }

        public void setSummarize(List<SummarizeListBean> summarize) {
            this.summarize = summarize;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

    }

    /**
     * The setters store the given list reference as it is, so later changes to that list show
     * through this bean.
     */
    public static class SpecialMeetingBean {

        private List<SummarizeListBean> summarize;
        private List<Object> list;

        public List<SummarizeListBean> getSummarize() {
            return summarize;
        }

        public void setSummarize(List<SummarizeListBean> summarize) {
            this.summarize = summarize;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

    }

    /**
     * Here SummarizeBean resolves to the nested DebriefingBean.SummarizeBean, not the top-level
     * one, because the member class shadows it.
     */
    public static class DebriefingBean {

        private SummarizeBean summarize;
        private List<Object> list;

        public SummarizeBean getSummarize() {
            return summarize;
        }

        public void setSummarize(SummarizeBean summarize) {
            this.summarize = summarize;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        /**
         * Four settable counts; the setters store values as given with no range check, so negative
         * numbers pass through.
         */
        public static class SummarizeBean {

            private int total;
            private int accept;
            private int not_accept;
            private int to_audit;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getAccept() {
                return accept;
            }

            public void setAccept(int accept) {
                this.accept = accept;
            }

            public int getNot_accept() {
                return not_accept;
            }

            public void setNot_accept(int not_accept) {
                this.not_accept = not_accept;
            }

            public int getTo_audit() {
                return to_audit;
            }

            public void setTo_audit(int to_audit) {
                this.to_audit = to_audit;
            }
        }
    }

    /**
     * Mirrors DebriefingBean, but DeclareBean.SummarizeBean is a separate type, so a debriefing
     * summary cannot be assigned here even though the fields match.
     */
    public static class DeclareBean {

        private SummarizeBean summarize;
        private List<Object> list;

        public SummarizeBean getSummarize() {
            return summarize;
        }

        public void setSummarize(SummarizeBean summarize) {
            this.summarize = summarize;
        }

        public List<Object> getList() {
            return list;
        }

        public void setList(List<Object> list) {
            this.list = list;
        }

        public static class SummarizeBean {

            private int total;
            private int accept;
            private int not_accept;
            private int to_audit;

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
            }

            public int getAccept() {
                return accept;
            }

            public void setAccept(int accept) {
                this.accept = accept;
            }

            public int getNot_accept() {
                return not_accept;
            }

            public void setNot_accept(int not_accept) {
                this.not_accept = not_accept;
            }

            public int getTo_audit() {
                return to_audit;
            }

            public void setTo_audit(int to_audit) {
                this.to_audit = to_audit;
            }
        }
    }

    /**
     * One tab entry, a label and its count, used by the meeting, activity and special meeting
     * summaries, each of which may hold any number of entries.
     */
    public static class SummarizeListBean {
        private String tab_name;
        private int total_number;

        public String getTab_name() {
            return tab_name;
        }

        public void setTab_name(String tab_name) {
            this.tab_name = tab_name;
        }

        public int getTotal_number() {
            return total_number;
        }

        public void setTotal_number(int total_number) {
            this.total_number = total_number;
        }
    }

}
