/*
 * Holds one user's own posts: a numeric code and a DataBean. The DataBean has one UserBean with
 * name, post and avatar for the whole list, plus a ListBean per post with text, time, praise
 * count, photos, up list and comments.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class CircleMyListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null if the response carries no user block, so check it before reading the name or
         * avatar.
         */
        private UserBean user;
        private List<ListBean> list;

        public UserBean getUser() {
            return user;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class UserBean {

            private String name;
            private String post;
            private String avatar;

            public String getName() {
                return name;
            }

            public String getPost() {
                return post;
            }

            public String getAvatar() {
                return avatar;
            }
        }

        /**
         * Unlike CircleListBean's rows, these have no author fields, no constructor and no
         * setters. The author comes from the single UserBean, and rows cannot be changed in place.
         */
        public static class ListBean {

            private int id;
            private String content;
            private String created_at;
            private int praise_points;
            private List<String> photos_list;
            private List<String> upList;
            /**
             * Each comment uses the shared CommentListBean type.
             */
            private List<CommentListBean> comment_list;

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getPraise_points() {
                return praise_points;
            }

            public List<String> getPhotos_list() {
                return photos_list;
            }

            public List<String> getUpList() {
                return upList;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }
        }
    }
}
