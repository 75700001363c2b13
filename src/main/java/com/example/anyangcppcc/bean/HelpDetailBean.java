/*
 * Holds a help article response: a numeric code and a DataBean with topic and content, each null
 * when absent.
 */
package com.example.anyangcppcc.bean;

public class HelpDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String topic;
        private String content;

        public String getTopic() {
            return topic;
        }

        public String getContent() {
            return content;
        }
    }
}
