/*
 * Holds only an int code, read through a getter; it stays 0 unless set from outside.
 */
package com.example.anyangcppcc.bean;

public class ManageTYBean {

    private int code;

    public int getCode() {
        return code;
    }
}
