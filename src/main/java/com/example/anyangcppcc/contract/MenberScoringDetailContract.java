/*
 * A Presenter loads koji values and a paged score-detail list filtered by year, kojiId, type,
 * typeId and userId; the View gets the TypeBean list, or the page with its ListBean items.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ScoreDetailListBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class MenberScoringDetailContract {
    public interface Presenter extends BasePresenter<View>{
        void getScoreDetailList(String id,String year,String kojiId,String type,String typeId,String userId,int page);
        void getkoji(String id);
    }
    public interface View extends BaseView{
        void getkoji(List<TypeBean.DataBean> dataBeanList);
        void getScoreDetailList(int page, List<ScoreDetailListBean.DataBean.ListBean> listBeanList);
    }
}
