/*
 * Holds a code and a list of named groups. Each group carries its own user_list of people with id,
 * name, koji, post and avatar.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class UserListAllBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        /**
         * A group's people are reachable only through this list, which is null, not empty, when
         * never set.
         */
        private List<UserListBean> user_list;

        public String getName() {
            return name;
        }

        public List<UserListBean> getUser_list() {
            return user_list;
        }

        /**
         * This nested UserListBean is not the top-level UserListBean class. Unlike
         * UserListBean.DataBean, it does not implement Serializable and has no pinyin.
         */
        public static class UserListBean {

            private int id;
            private String name;
            private String koji;
            private String post;
            private String avatar;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getKoji() {
                return koji;
            }

            public String getPost() {
                return post;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
