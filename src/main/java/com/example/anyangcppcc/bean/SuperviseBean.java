/*
 * Holds a code and a flat list of id and name pairs, read through getters only.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class SuperviseBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * id is an int and keeps the default 0 when not set.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
