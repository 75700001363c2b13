/*
 * Links a proposal detail View to a Presenter bound through BasePresenter<View>, with each request
 * keyed by access token and proposal id.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ProposalDetailsBean;

public class ProposalDetailsContract {

    public interface View extends BaseView{

        void getPresenterDetail(ProposalDetailsBean.DataBean dataBean);

        /**
         * Takes no arguments, unlike getPresenterDetail, which receives the detail data.
         */
        void setEvaluate();
    }

    public interface Presenter extends BasePresenter<View>{
        void getPresenterDetail(String accessToken, String proposalId);

        void setEvaluate(String accessToken, String proposalId, String degree, String evaluate, String agree);

        /**
         * Has no matching View callback in this contract.
         */
        void setAgree(String accessToken, String proposalId, String appraisal);
    }

}
