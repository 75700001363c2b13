/*
 * Wraps a code and a data object whose list holds YT summaries with an int id, a title, a view
 * count, a comment count and created_at.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NetworkYtBean {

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

        /**
         * These summary fields repeat the first ones of NetworkYTdetailsBean.DataBean but form a
         * separate type, so a summary cannot be passed where a detail is expected.
         */
        public static class ListBean {

            private int id;
            private String title;
            /**
             * The int counts read 0 when absent, which looks the same as a real zero.
             */
            private int views;
            private int comment_count;
            private String created_at;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public int getViews() {
                return views;
            }

            public int getComment_count() {
                return comment_count;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
