/*
 * A Presenter loads statistics for a user and time, the koji list, and scores by kojiId and time;
 * the View gets a StatisticsBean.DataBean, a TypeBean list and RankingBean ListBean items.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.StatisticsBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class MemberDutiesContract {
    public interface Presenter extends BasePresenter<View>{
        void getRole(String id,String userId,String time);
        /**
         * Spelled getKoji here, while the View callback is getkoji.
         */
        void getKoji(String id);
        void getScore(String id,String kojiId,String time);
    }
    public interface View extends BaseView{
        void getRole(StatisticsBean.DataBean dataBean);
        void getkoji(List<TypeBean.DataBean> dataBeanList);
        void getScore(List<RankingBean.DataBean.ListBean> listBeanList);
    }
}
