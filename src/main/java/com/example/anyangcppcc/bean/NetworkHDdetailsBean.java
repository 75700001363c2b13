/*
 * Models one HD detail response: a code and a data object holding the title, publisher, begin and
 * end time, address, detail text and an int activity_status, each exposed by a getter only.
 */
package com.example.anyangcppcc.bean;

public class NetworkHDdetailsBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String title;
        private String publisher;
        private String begin_time;
        private String end_time;
        private String address;
        private String detail;
        /**
         * activity_status reads 0 both when it was set to 0 and when it was never set, so the two
         * cases cannot be told apart here.
         */
        private int activity_status;

        public String getTitle() {
            return title;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getAddress() {
            return address;
        }

        public String getDetail() {
            return detail;
        }

        public int getActivity_status() {
            return activity_status;
        }
    }
}
