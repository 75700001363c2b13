/*
 * Holds an int code and a String msg, each read through a getter only.
 */
package com.example.anyangcppcc.bean;

public class OperateTwoBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
