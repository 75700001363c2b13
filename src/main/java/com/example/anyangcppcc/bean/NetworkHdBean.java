/*
 * Carries a code and a direct list of HD summaries, each with an int id, a title, a
 * registration_time string and an int status.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NetworkHdBean {

    private int code;
    /**
     * data is the list itself, with no DataBean wrapper holding a list field.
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
        private String title;
        private String registration_time;
        private int status;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getRegistration_time() {
            return registration_time;
        }

        public int getStatus() {
            return status;
        }
    }
}
