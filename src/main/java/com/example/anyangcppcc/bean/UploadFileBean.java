/*
 * Holds a code and a data object that names an uploaded file twice: file_name and original_name.
 */
package com.example.anyangcppcc.bean;

public class UploadFileBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String file_name;
        private String original_name;

        /**
         * Lets an entry be built directly; with no setters, its fields are otherwise read-only.
         */
        public DataBean(String file_name, String original_name) {
            this.file_name = file_name;
            this.original_name = original_name;
        }

        public String getFile_name() {
            return file_name;
        }

        public String getOriginal_name() {
            return original_name;
        }
    }
}
