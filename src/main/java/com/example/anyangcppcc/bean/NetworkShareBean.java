/*
 * Holds only an int code with a getter; it reads 0 when unset.
 */
package com.example.anyangcppcc.bean;

public class NetworkShareBean {

    private int code;

    public int getCode() {
        return code;
    }
}
