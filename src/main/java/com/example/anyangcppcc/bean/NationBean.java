/*
 * Holds nationList, a list of entries that pair a string id with a nation name; unlike the
 * response beans around it, it has no code field.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class NationBean {

    private List<NationListBean> nationList;

    public List<NationListBean> getNationList() {
        return nationList;
    }

    public static class NationListBean {

        private String id;
        private String nation;

        public String getId() {
            return id;
        }

        public String getNation() {
            return nation;
        }
    }
}
