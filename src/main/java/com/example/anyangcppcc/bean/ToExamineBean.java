/*
 * Holds a code and a data object with one circle entry carrying an int is_open. It has the same
 * shape as SwitchBean's circle but is a separate type.
 */
package com.example.anyangcppcc.bean;

public class ToExamineBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private CircleBean circle;

        public CircleBean getCircle() {
            return circle;
        }

        public static class CircleBean {

            private int is_open;

            public int getIs_open() {
                return is_open;
            }
        }
    }
}
