/*
 * Holds a code and a list of person records made of text and int fields. Only the inner DataBean
 * implements Serializable, so a single record can be passed through java.io serialization, such as
 * an Intent extra, while the outer wrapper cannot.
 */
package com.example.anyangcppcc.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class UserDetailsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Because this type is Serializable, every field type must be serializable too. String and int
     * are, so any new field of another type would need the same.
     */
    public static class DataBean implements Serializable {

        private String name;
        private String post;
        private String avatar;
        private int sex;
        private String circles;
        private String mobile;
        /**
         * mobile_hide, sex and area are ints and read 0 when not set.
         */
        private int mobile_hide;
        private String party;
        private String committee;
        private String koji;
        /**
         * native is a Java keyword and cannot name a field, so this Gson annotation maps the JSON
         * key native onto nativeX. Renaming the field keeps working; removing the annotation does
         * not.
         */
        @SerializedName("native")
        private String nativeX;
        private String education;
        private String company;
        private String dz;
        private String nation;
        private int area;
        private String birthday;

        public String getName() {
            return name;
        }

        public String getPost() {
            return post;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getSex() {
            return sex;
        }

        public String getCircles() {
            return circles;
        }

        public String getMobile() {
            return mobile;
        }

        public int getMobile_hide() {
            return mobile_hide;
        }

        public String getParty() {
            return party;
        }

        public String getCommittee() {
            return committee;
        }

        public String getKoji() {
            return koji;
        }

        public String getNativeX() {
            return nativeX;
        }

        public String getEducation() {
            return education;
        }

        public String getCompany() {
            return company;
        }

        public String getDz() {
            return dz;
        }

        public String getNation() {
            return nation;
        }

        public int getArea() {
            return area;
        }

        public String getBirthday() {
            return birthday;
        }
    }
}
