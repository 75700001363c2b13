/*
 * Holds a banner list response: a numeric code and a DataBean list, each entry with an id, title
 * and cover.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class BannerListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String title;
        /**
         * Null when an entry has no cover value.
         */
        private String cover;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getCover() {
            return cover;
        }
    }
}
