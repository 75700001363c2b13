/*
 * Holds a reply with a String code and a msg, and its data object carries a second String code of
 * its own that is separate from the top-level one.
 */
package com.example.anyangcppcc.bean;

public class SendSmsBean {

    private String code;
    private String msg;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
