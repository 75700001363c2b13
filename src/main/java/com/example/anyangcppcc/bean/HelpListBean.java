/*
 * Holds the help topic list. data is a list directly, not a wrapper object, and each entry gives
 * an id and topic.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class HelpListBean {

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
        private String topic;

        public int getId() {
            return id;
        }

        public String getTopic() {
            return topic;
        }
    }
}
