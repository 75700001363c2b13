/*
 * Holds two independent int is_open values inside data next to a code: one under circle and one
 * under circle_push.
 */
package com.example.anyangcppcc.bean;

public class SwitchBean {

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
        private CirclePushBean circle_push;

        public CircleBean getCircle() {
            return circle;
        }

        public CirclePushBean getCircle_push() {
            return circle_push;
        }

        /**
         * CircleBean and CirclePushBean have the same shape but are separate types, so one cannot
         * be passed where the other is expected.
         */
        public static class CircleBean {

            private int is_open;

            public int getIs_open() {
                return is_open;
            }
        }

        public static class CirclePushBean {

            private int is_open;

            public int getIs_open() {
                return is_open;
            }
        }
    }
}
