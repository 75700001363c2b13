/*
 * Holds a feed of posts: a numeric code and a DataBean with one ListBean per post. Each post gives
 * author details, text, photos, an up list and comments as CommentListBean entries. Only
 * praise_points, is_focu and upList have setters. A caller can therefore change those values on a
 * post in place without parsing the response again.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class CircleListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private int id;
            private String content;
            private String created_at;
            private int user_id;
            private String name;
            private String post;
            private String avatar;
            private int praise_points;
            private int is_focu;
            /**
             * Null when absent. The constructor stores whatever list it is given.
             */
            private List<String> photos_list;
            private List<String> upList;
            private List<CommentListBean> comment_list;

            /**
             * Builds a post directly from its twelve values. The lists are stored by reference,
             * not copied, so later changes through the caller's lists show in this object.
             */
            public ListBean(int id, String content, String created_at, int user_id, String name,
                    String post, String avatar, int praise_points, int is_focu,
                    List<String> photos_list, List<String> upList,
                    List<CommentListBean> comment_list) {
                this.id = id;
                this.content = content;
                this.created_at = created_at;
                this.user_id = user_id;
                this.name = name;
                this.post = post;
                this.avatar = avatar;
                this.praise_points = praise_points;
                this.is_focu = is_focu;
                this.photos_list = photos_list;
                this.upList = upList;
                this.comment_list = comment_list;
            }

            public int getId() {
                return id;
            }

            public String getContent() {
                return content;
            }

            public String getCreated_at() {
                return created_at;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getPost() {
                return post;
            }

            public String getAvatar() {
                return avatar;
            }

            public int getPraise_points() {
                return praise_points;
            }

            /**
             * Lets the shown count change in place, for example from 4 to 5, without reloading the
             * list.
             */
            public void setPraise_points(int praise_points) {
                this.praise_points = praise_points;
            }

            public int getIs_focu() {
                return is_focu;
            }

            /**
             * Replaces the int flag in place. As with every int field here, an absent value reads
             * as 0.
             */
            public void setIs_focu(int is_focu) {
                this.is_focu = is_focu;
            }

            public List<String> getPhotos_list() {
                return photos_list;
            }

            public List<String> getUpList() {
                return upList;
            }

            /**
             * Replaces the whole list reference rather than editing the old list, so anyone still
             * holding the old list no longer sees this post's state.
             */
            public void setUpList(List<String> upList) {
                this.upList = upList;
            }

            public List<CommentListBean> getComment_list() {
                return comment_list;
            }
        }
    }
}
