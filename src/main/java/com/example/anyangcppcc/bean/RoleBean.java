/*
 * Wraps a code and a data object whose push_list holds a list of push entries, each with an int
 * type, an int jump_id, a jump_type string and content.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class RoleBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private PushListBean push_list;

        public PushListBean getPush_list() {
            return push_list;
        }

        public static class PushListBean {

            /**
             * Reaching an entry takes data, then push_list, then list, and each of these may be
             * null.
             */
            private List<ListBean> list;

            public List<ListBean> getList() {
                return list;
            }
        }
    }

    /**
     * ListBean is nested in RoleBean itself, not in PushListBean, so it is referred to as
     * RoleBean.ListBean.
     */
    public static class ListBean {

        private int type;
        private int jump_id;
        private String jump_type;
        private String content;

        public int getType() {
            return type;
        }

        public int getJump_id() {
            return jump_id;
        }

        public String getJump_type() {
            return jump_type;
        }

        public String getContent() {
            return content;
        }
    }
}
