/*
 * Carries a code and a list of meeting types, each pairing an int id with a type_name string.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class MeetingTypeListBean {

    private int code;
    /**
     * Unlike the beans that wrap a list inside DataBean, data here is the list itself.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String type_name;

        public int getId() {
            return id;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
