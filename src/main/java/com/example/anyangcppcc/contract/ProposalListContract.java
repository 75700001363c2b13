/*
 * Joins the proposal list View to a Presenter bound through BasePresenter<View>, covering both the
 * user's own proposals and public proposals. Both requests are paged, and both results arrive with
 * a total count.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.MyProposalBean;
import com.example.anyangcppcc.bean.PublicProposalBean;

import java.util.List;

public class ProposalListContract {

    public interface View extends BaseView{
        /**
         * Takes MyProposalBean items directly rather than a nested DataBean list, as the public
         * variant does.
         */
        void getProposalList(int total, List<MyProposalBean> lists);
        void getPublicProposalList(int total, List<PublicProposalBean.DataBean.ListBean> list);
    }

    public interface Presenter extends BasePresenter<View>{
        void getMyProposal(String accessToken, String userId, String keyword, String status, int pageNo, String cycleCode);

        void getPublicProposalList(String accessToken, String result, String keyword, String status, int pageNo);
    }
}
