/*
 * Holds a file list response: a numeric code and a DataBean whose list holds ListBean rows with
 * fid, theme, name, creation time and is_focu.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class FileAdminBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Extends FileAdminBean only so that FileAdminBean.DataBean.ListBean (the presenter's name) is
     * the same class as FileAdminBean.ListBean (the contract's and the adapter's name).
     */
    public static class DataBean extends FileAdminBean {

        /**
         * Because DataBean extends FileAdminBean, it also inherits the code and data fields and
         * their getters. They stay unset unless the nested object carries those keys.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }

    public static class ListBean {

        private int fid;
        private String theme;
        private String name;
        private String created_at;
        /**
         * A string here, while CircleListBean keeps a field of the same name as an int.
         */
        private String is_focu;

        public int getFid() {
            return fid;
        }

        public String getTheme() {
            return theme;
        }

        public String getName() {
            return name;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getIs_focu() {
            return is_focu;
        }
    }
}
