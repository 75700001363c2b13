/*
 * Models the detail of one Mrico item as two parts under data. detail has the title, type, a
 * publisher object, content, an enclosure list, an int mrico_status, the audit time and option,
 * sdegree and reply fields. handling has a main entry with is_agree, a name, a reply and its own
 * enclosure list. The classes expose only getters, so every field keeps its default until it is
 * set from outside, and each level must be null-checked before it is read.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class MricoDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private DetailBean detail;
        private HandlingBean handling;

        public DetailBean getDetail() {
            return detail;
        }

        public HandlingBean getHandling() {
            return handling;
        }

        public static class DetailBean {

            private String title;
            private String type;
            /**
             * The publisher is a nested object rather than a string, so reading the name needs a
             * null check on publisher first.
             */
            private PublisherBean publisher;
            private String content;
            private List<String> enclosure_list;
            /**
             * mrico_status is the only numeric status here; 0 is what both a stored 0 and an unset
             * field read, so the two cannot be told apart.
             */
            private int mrico_status;
            private String audit_time;
            private String option;
            private String sdegree;
            private String reply_content;

            public String getTitle() {
                return title;
            }

            public String getType() {
                return type;
            }

            public PublisherBean getPublisher() {
                return publisher;
            }

            public String getContent() {
                return content;
            }

            public List<String> getEnclosure_list() {
                return enclosure_list;
            }

            public int getMrico_status() {
                return mrico_status;
            }

            public String getAudit_time() {
                return audit_time;
            }

            public String getOption() {
                return option;
            }

            public String getSdegree() {
                return sdegree;
            }

            public String getReply_content() {
                return reply_content;
            }

            public static class PublisherBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }

        public static class HandlingBean {

            private MainBean main;

            public MainBean getMain() {
                return main;
            }

            public static class MainBean {

                /**
                 * is_agree is a String here, while ProposalDetailsBean.UsersBean holds is_agree as
                 * an int, so the two cannot be handled the same way directly.
                 */
                private String is_agree;
                private String name;
                private String reply;
                /**
                 * detail and main each keep their own enclosure list, and either may be null on
                 * its own.
                 */
                private List<String> enclosure_list;

                public String getIs_agree() {
                    return is_agree;
                }

                public String getName() {
                    return name;
                }

                public String getReply() {
                    return reply;
                }

                public List<String> getEnclosure_list() {
                    return enclosure_list;
                }
            }
        }
    }
}
