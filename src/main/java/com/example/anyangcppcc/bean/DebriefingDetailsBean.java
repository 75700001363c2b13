/*
 * Holds a debriefing detail response. Its code is a String, not an int as in most other beans
 * here, so compare it with equals and expect null if it is absent.
 */
package com.example.anyangcppcc.bean;

import java.io.Serializable;
import java.util.List;

public class DebriefingDetailsBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Serializable, so the detail can travel in a Bundle or Intent extra as one object. At run
     * time the enclosure field must hold a serializable List implementation for that to work.
     */
    public static class DataBean implements Serializable {

        private String title;
        private String type;
        private String status;
        /**
         * Time kept as the string received; nothing here parses it.
         */
        private String examine_time;
        private String content;
        private List<String> enclosure;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getExamine_time() {
            return examine_time;
        }

        public String getContent() {
            return content;
        }

        public List<String> getEnclosure() {
            return enclosure;
        }
    }
}
