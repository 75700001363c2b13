/*
 * Wraps a code and a data object whose list holds entries with a title and content.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ProposalNoticeBean {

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
    }

    /**
     * ListBean is nested in the outer class, not in DataBean, so it is referred to as
     * ProposalNoticeBean.ListBean.
     */
    public static class ListBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
