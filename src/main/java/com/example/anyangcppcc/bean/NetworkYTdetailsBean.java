/*
 * Models one YT detail response as a tree. data carries the topic's id, title, view and comment
 * counts, times, content, a comment string, share_list and commentList. commentList holds
 * ListBeanX entries, each a comment with its author's fuid and name, content, time, point count,
 * points_list and a comments object. That object's list holds replies made of a name and content
 * only. Reading a reply means walking data, commentList, list, comments and list, and any of these
 * may be null.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NetworkYTdetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * views and comment_count are stored as given; nothing here ties comment_count to the size
         * of commentList's list, so the two can differ.
         */
        private int views;
        private int comment_count;
        private String begin_time;
        private String end_time;
        private String content;
        /**
         * comment is a single string beside the structured commentList; the two are separate
         * fields, and one may be set without the other.
         */
        private String comment;
        private String created_at;
        private List<String> share_list;
        private CommentListBean commentList;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getViews() {
            return views;
        }

        public int getComment_count() {
            return comment_count;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getContent() {
            return content;
        }

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getShare_list() {
            return share_list;
        }

        public CommentListBean getCommentList() {
            return commentList;
        }

        public static class CommentListBean {

            private List<ListBeanX> list;

            public List<ListBeanX> getList() {
                return list;
            }

            /**
             * ListBeanX is the top-level comment type; the ListBean further down is a distinct
             * reply type that has only name and content.
             */
            public static class ListBeanX {

                private int id;
                private int fuid;
                private String name;
                private String content;
                private String created_at;
                /**
                 * point_count is stored separately from points_list, so it need not equal that
                 * list's size.
                 */
                private int point_count;
                private List<String> points_list;
                private CommentsBean comments;

                public int getId() {
                    return id;
                }

                public int getFuid() {
                    return fuid;
                }

                public String getName() {
                    return name;
                }

                public String getContent() {
                    return content;
                }

                public String getCreated_at() {
                    return created_at;
                }

                public int getPoint_count() {
                    return point_count;
                }

                public List<String> getPoints_list() {
                    return points_list;
                }

                public CommentsBean getComments() {
                    return comments;
                }

                public static class CommentsBean {

                    private List<ListBean> list;

                    public List<ListBean> getList() {
                        return list;
                    }

                    /**
                     * Replies carry only name and content, with no id or time, so this class gives
                     * no way to tell two identical replies apart.
                     */
                    public static class ListBean {

                        private String name;
                        private String content;

                        public String getName() {
                            return name;
                        }

                        public String getContent() {
                            return content;
                        }
                    }
                }
            }
        }
    }
}
