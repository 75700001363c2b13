/*
 * Holds a code and a list of id and title pairs.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class TypeBean {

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
         * The constructor lets callers build entries locally as well as read them from a response.
         * AddProposalContract hands lists of these to both getProposalType and getSupervise.
         */
        public DataBean(int id, String title) {
            this.id = id;
            this.title = title;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
