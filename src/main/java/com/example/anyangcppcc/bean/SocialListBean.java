/*
 * Holds a code and a data object wrapping a list of summary rows. Each row has an int id and text
 * fields for title, name, creation time, status and is_join.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class SocialListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * Only id is numeric, and it stays 0 when never set because an int field cannot be
             * null.
             */
            private int id;
            private String title;
            private String name;
            private String created_at;
            /**
             * status here is a String, unlike the int status in SocialDetailBean.DetailBean, so
             * values do not compare directly across the two.
             */
            private String status;
            private String is_join;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getCreated_at() {
                return created_at;
            }

            public String getStatus() {
                return status;
            }

            public String getIs_join() {
                return is_join;
            }
        }
    }
}
