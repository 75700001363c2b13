/*
 * Declares the duty-performance screen's contract, with a Presenter bound through
 * BasePresenter<View>. The Presenter issues score, role and type requests keyed by access token
 * and year, and the View receives the matching ranking list, single role item or type list.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.RoleIndexBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class PerformDutiesContract {
    public interface View extends BaseView{
        void getScore(List<RankingBean.DataBean.ListBean> list);

        void getRole(RoleIndexBean.DataBean item);

        void getkoji(List<TypeBean.DataBean> list);
    }

    public interface Presenter extends BasePresenter<View>{
        void getScore(String accessToken, String year, String type);

        void getRole(String accessToken, String year);

        void getKoji(String accessToken);
    }
}
