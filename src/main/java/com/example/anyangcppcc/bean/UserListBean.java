/*
 * Holds a code and a flat list of person entries with id, name, pinyin, koji, post and avatar.
 */
package com.example.anyangcppcc.bean;

import java.io.Serializable;
import java.util.List;

public class UserListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single entry can travel through java.io serialization; its fields are
     * only ints and Strings.
     */
    public static class DataBean implements Serializable {

        private int id;
        private String name;
        /**
         * pinyin is stored as given, and no ordering or indexing is done here.
         */
        private String pinyin;
        private String koji;
        private String post;
        private String avatar;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPinyin() {
            return pinyin;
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
