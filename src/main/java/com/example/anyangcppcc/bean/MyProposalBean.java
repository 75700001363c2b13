/*
 * Models one proposal record as mutable fields with a plain getter and setter each, plus a nested
 * undertake part made of a main entry and an assist list. Several fields are typed Object or
 * List<?>, so they accept any value and hand it back uncast, and callers must check runtime types
 * before use. No method validates, converts or defaults anything, so unset references read as null
 * and unset ints as 0.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class MyProposalBean {

    /**
     * id and number are ints here, read as 0 when never set.
     */
    private int id;
    private int number;
    /**
     * proposal_status as an int and status as text are separate fields; neither setter updates the
     * other.
     */
    private int proposal_status;
    private String status;
    /**
     * Typed Object, like review_time, so any value is accepted and returned as is. A caller
     * needing text or a number must test its runtime type first.
     */
    private Object proposal_type;
    private String title;
    private Object review_time;
    private String return_reason;
    private String handling;
    private String keyword;
    private String self_evaluation;
    private String audit_evaluation;
    private String contractor_evaluation;
    private String koji;
    private String ptype;
    private String created_at;
    private String category;
    private String publisher;
    private String committee;
    private String party;
    /**
     * May be null, so getUndertake().getMain() throws NullPointerException when no undertake part
     * was set.
     */
    private UndertakeBean undertake;
    /**
     * With List<?>, elements can be read only as Object, and the compiler allows no additions
     * other than null through this reference.
     */
    private List<?> annex;
    /**
     * The list is stored and returned by reference, so changes a caller makes to the list passed
     * to setJointly show up through getJointly.
     */
    private List<String> jointly;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getProposal_status() {
        return proposal_status;
    }

    public void setProposal_status(int proposal_status) {
        this.proposal_status = proposal_status;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getProposal_type() {
        return proposal_type;
    }

    public void setProposal_type(Object proposal_type) {
        this.proposal_type = proposal_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Object getReview_time() {
        return review_time;
    }

    public void setReview_time(Object review_time) {
        this.review_time = review_time;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public String getHandling() {
        return handling;
    }

    public void setHandling(String handling) {
        this.handling = handling;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSelf_evaluation() {
        return self_evaluation;
    }

    public void setSelf_evaluation(String self_evaluation) {
        this.self_evaluation = self_evaluation;
    }

    public String getAudit_evaluation() {
        return audit_evaluation;
    }

    public void setAudit_evaluation(String audit_evaluation) {
        this.audit_evaluation = audit_evaluation;
    }

    public String getContractor_evaluation() {
        return contractor_evaluation;
    }

    public void setContractor_evaluation(String contractor_evaluation) {
        this.contractor_evaluation = contractor_evaluation;
    }

    public String getKoji() {
        return koji;
    }

    public void setKoji(String koji) {
        this.koji = koji;
    }

    public String getPtype() {
        return ptype;
    }

    public void setPtype(String ptype) {
        this.ptype = ptype;
    }

    /**
     * created_at is a String while review_time is an Object, so the two timestamps need different
     * handling.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getPublisher() {
        return publisher;
    }

    public void setPublisher(String publisher) {
        this.publisher = publisher;
    }

    public String getCommittee() {
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public String getParty() {
        return party;
    }

    public void setParty(String party) {
        this.party = party;
    }

    public UndertakeBean getUndertake() {
        return undertake;
    }

    public void setUndertake(UndertakeBean undertake) {
        this.undertake = undertake;
    }

    public List<?> getAnnex() {
        return annex;
    }

    /**
     * Accepts a list of any element type, for example a List<Integer>, since the parameter is
     * List<?>.
     */
    public void setAnnex(List<?> annex) {
        this.annex = annex;
    }

    public List<String> getJointly() {
        return jointly;
    }

    public void setJointly(List<String> jointly) {
        this.jointly = jointly;
    }

    /**
     * Groups one main entry with an assist list of unknown element type; either may be null when
     * never set.
     */
    public static class UndertakeBean {

        private MainBean main;
        private List<?> assist;

        public MainBean getMain() {
            return main;
        }

        public void setMain(MainBean main) {
            this.main = main;
        }

        public List<?> getAssist() {
            return assist;
        }

        public void setAssist(List<?> assist) {
            this.assist = assist;
        }

        /**
         * Every field is an Object, so values of different runtime types compare unequal:
         * "1".equals(Integer.valueOf(1)) is false. Check the type before comparing getIs_agree or
         * the other values.
         */
        public static class MainBean {

            private Object name;
            private Object reply;
            private Object is_agree;
            private Object handling_result;
            private Object reply_time;

            public Object getName() {
                return name;
            }

            public void setName(Object name) {
                this.name = name;
            }

            public Object getReply() {
                return reply;
            }

            public void setReply(Object reply) {
                this.reply = reply;
            }

            public Object getIs_agree() {
                return is_agree;
            }

            public void setIs_agree(Object is_agree) {
                this.is_agree = is_agree;
            }

            public Object getHandling_result() {
                return handling_result;
            }

            public void setHandling_result(Object handling_result) {
                this.handling_result = handling_result;
            }

            /**
             * reply_time is an Object like its neighbours, so date handling must first find out
             * what type it holds.
             */
            public Object getReply_time() {
                return reply_time;
            }

            public void setReply_time(Object reply_time) {
                this.reply_time = reply_time;
            }
        }
    }
}
