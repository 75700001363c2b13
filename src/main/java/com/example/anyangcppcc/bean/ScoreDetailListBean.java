/*
 * Holds a code and a data object whose list carries score records. Each record offers read-only
 * text for memo, two labels, the score and the creation time, plus one numeric stype.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ScoreDetailListBean {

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

            private String memo;
            private String type_cn;
            /**
             * stype is the only numeric field of a record, while its neighbour stype_cn is a
             * String.
             */
            private int stype;
            private String stype_cn;
            /**
             * Kept as a String, so any sum or comparison needs parsing first.
             */
            private String practical_score;
            private String created_at;

            public String getMemo() {
                return memo;
            }

            public String getType_cn() {
                return type_cn;
            }

            public int getStype() {
                return stype;
            }

            public String getStype_cn() {
                return stype_cn;
            }

            public String getPractical_score() {
                return practical_score;
            }

            public String getCreated_at() {
                return created_at;
            }
        }
    }
}
