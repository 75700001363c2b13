/*
 * Holds one item's detail and its handling record under a single int code. The submitter name is
 * read through getData().getDetail().getUsers().getMain().getName(), and the handler's fields
 * through getData().getHandling().getMain(). Any link in either chain stays null when nothing sets
 * it, so each step needs a check.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class SocialDetailBean {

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
            private UsersBean users;
            private String created_at;
            private String content;
            /**
             * A list of plain strings; the handler's attachments are kept separately in
             * HandlingBean.MainBean.enclosure_list.
             */
            private List<String> enclosure;
            private String type;
            /**
             * status is an int while type, option and sdegree are Strings, so only status can be
             * compared numerically.
             */
            private int status;
            private String adopt_time;
            private String option;
            private String sdegree;
            private String reply_content;

            public String getTitle() {
                return title;
            }

            public UsersBean getUsers() {
                return users;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getContent() {
                return content;
            }

            public List<String> getEnclosure() {
                return enclosure;
            }

            public String getType() {
                return type;
            }

            public int getStatus() {
                return status;
            }

            public String getAdopt_time() {
                return adopt_time;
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

            /**
             * Adds one more level, so the name sits under users.main rather than on the detail
             * itself.
             */
            public static class UsersBean {

                private MainBean main;

                public MainBean getMain() {
                    return main;
                }

                /**
                 * DetailBean.UsersBean.MainBean and HandlingBean.MainBean share a simple name but
                 * are different types, so code that uses both must write them qualified.
                 */
                public static class MainBean {

                    private String name;

                    public String getName() {
                        return name;
                    }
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
                 * is_agree is text, not a boolean, so any check has to compare string values.
                 */
                private String is_agree;
                private String name;
                private String reply;
                /**
                 * Separate from DetailBean's enclosure list, although both are lists of strings.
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
