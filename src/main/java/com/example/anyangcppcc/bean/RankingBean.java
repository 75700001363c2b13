/*
 * Wraps a code and a data object whose list holds ranking rows: a user id, name, avatar, koji, an
 * int top, a total score and seven per-type scores. All scores are strings, so sorting or summing
 * them needs parsing first. Nothing in the class relates practical_score_total to the seven type
 * scores.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class RankingBean {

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

            private int user_id;
            private String name;
            private String avatar;
            private String koji;
            /**
             * top is the only int besides user_id, and it reads 0 when unset.
             */
            private int top;
            /**
             * Scores are strings, and a string sort puts "10" before "9", so compare parsed
             * numbers instead.
             */
            private String practical_score_total;
            private String type_1_score;
            private String type_2_score;
            private String type_3_score;
            private String type_4_score;
            private String type_5_score;
            private String type_6_score;
            /**
             * The seven type scores are separate fields with numbered getters rather than a list,
             * so adding a type means adding a new field and getter.
             */
            private String type_7_score;

            public int getUser_id() {
                return user_id;
            }

            public String getName() {
                return name;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getKoji() {
                return koji;
            }

            public int getTop() {
                return top;
            }

            public String getPractical_score_total() {
                return practical_score_total;
            }

            public String getType_1_score() {
                return type_1_score;
            }

            public String getType_2_score() {
                return type_2_score;
            }

            public String getType_3_score() {
                return type_3_score;
            }

            public String getType_4_score() {
                return type_4_score;
            }

            public String getType_5_score() {
                return type_5_score;
            }

            public String getType_6_score() {
                return type_6_score;
            }

            public String getType_7_score() {
                return type_7_score;
            }
        }
    }
}
