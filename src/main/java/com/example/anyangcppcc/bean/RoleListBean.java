/*
 * Holds a response of an int code plus a list of entries, each exposing only an int role_id
 * through a getter.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class RoleListBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int role_id;

        public int getRole_id() {
            return role_id;
        }
    }
}
