/*
 * Wraps a code and a data object holding a list of MyProposalBean entries, read through the
 * getters only.
 */
package com.example.anyangcppcc.bean;

import java.util.List;

public class ProposalListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MyProposalBean> list;

        public List<MyProposalBean> getList() {
            return list;
        }
    }
}
