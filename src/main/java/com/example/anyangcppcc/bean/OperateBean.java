/*
 * Holds a response code and msg; code is a String here, so tests against it need equals rather
 * than ==.
 */
package com.example.anyangcppcc.bean;

public class OperateBean {

    private String code;
    private String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
