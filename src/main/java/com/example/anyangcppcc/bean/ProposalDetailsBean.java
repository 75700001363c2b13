/*
 * Models one proposal's detail response as a tree under data. proposal holds the proposal's own
 * fields, happening holds the later stages, user holds a single name, and users is a list of names
 * with an int is_agree. happening splits into proposal_committee with a review opinion, undertake
 * with a main handler and its asstis list, and evaluate with handling, cmode and reply strings.
 * Every class exposes getters only, so a caller must null-check each level before going deeper,
 * for example data, then happening, then undertake, then main.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ProposalDetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private ProposalBean proposal;
        private HappeningBean happening;
        private UserBean user;
        /**
         * user is one UserBean, while users is a list of UsersBean; the two types differ, and only
         * UsersBean carries is_agree.
         */
        private List<UsersBean> users;

        public ProposalBean getProposal() {
            return proposal;
        }

        public HappeningBean getHappening() {
            return happening;
        }

        public UserBean getUser() {
            return user;
        }

        public List<UsersBean> getUsers() {
            return users;
        }

        public static class ProposalBean {

            private String title;
            /**
             * number is an int and reads 0 when absent, so a 0 cannot be told apart from a missing
             * number.
             */
            private int number;
            private String date;
            private String content;
            /**
             * Two statuses sit side by side, status as text and proposal_status as an int; they
             * are separate fields, and nothing here keeps them in step.
             */
            private String status;
            private int proposal_status;
            /**
             * annex is a list of strings and may be null; MainBean holds its own separate annex.
             */
            private List<String> annex;

            public String getTitle() {
                return title;
            }

            public int getNumber() {
                return number;
            }

            public String getDate() {
                return date;
            }

            public String getContent() {
                return content;
            }

            public String getStatus() {
                return status;
            }

            public int getProposal_status() {
                return proposal_status;
            }

            public List<String> getAnnex() {
                return annex;
            }
        }

        public static class UserBean {

            private String name;

            public String getName() {
                return name;
            }
        }

        public static class UsersBean {

            private String name;
            /**
             * is_agree is an int here, unlike the String is_agree in MricoDetailBean's handling,
             * and it reads 0 when unset.
             */
            private int is_agree;

            public String getName() {
                return name;
            }

            public int getIs_agree() {
                return is_agree;
            }
        }

        public static class HappeningBean {

            private ProposalCommitteeBean proposal_committee;
            private UndertakeBean undertake;
            private EvaluateBean evaluate;

            public ProposalCommitteeBean getProposal_committee() {
                return proposal_committee;
            }

            public UndertakeBean getUndertake() {
                return undertake;
            }

            public EvaluateBean getEvaluate() {
                return evaluate;
            }

            public static class ProposalCommitteeBean {

                private String review_opinion;

                public String getReview_opinion() {
                    return review_opinion;
                }
            }

            public static class UndertakeBean {

                /**
                 * main is a single handler with a handling result, a reply and an annex, while
                 * asstis is a list of entries that hold only a name.
                 */
                private MainBean main;
                private List<AsstisBean> asstis;

                public MainBean getMain() {
                    return main;
                }

                public List<AsstisBean> getAsstis() {
                    return asstis;
                }

                public static class MainBean {

                    private String name;
                    private String handling_result;
                    private String reply;
                    private List<String> annex;

                    public String getName() {
                        return name;
                    }

                    public String getHandling_result() {
                        return handling_result;
                    }

                    public String getReply() {
                        return reply;
                    }

                    public List<String> getAnnex() {
                        return annex;
                    }
                }

                public static class AsstisBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
                }
            }

            /**
             * evaluate holds three strings and no numeric score; any of them may be null.
             */
            public static class EvaluateBean {

                private String handling;
                private String cmode;
                private String reply;

                public String getHandling() {
                    return handling;
                }

                public String getCmode() {
                    return cmode;
                }

                public String getReply() {
                    return reply;
                }
            }
        }
    }
}
