/*
 * Holds a file detail response: a numeric code and a DataBean with theme, type, name, is_focu,
 * explanation, creation time and an attachment list.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class FileDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String theme;
        private String type;
        private String name;
        /**
         * Held as a string, as in FileAdminBean's rows; null when absent.
         */
        private String is_focu;
        private String explain;
        private String created_at;
        /**
         * Null, not empty, when the response has no such key.
         */
        private List<String> enclosure;

        public String getTheme() {
            return theme;
        }

        public String getType() {
            return type;
        }

        public String getName() {
            return name;
        }

        public String getIs_focu() {
            return is_focu;
        }

        public String getExplain() {
            return explain;
        }

        public String getCreated_at() {
            return created_at;
        }

        public List<String> getEnclosure() {
            return enclosure;
        }
    }
}
