/*
 * Links the score-detail View to a Presenter bound through BasePresenter<View>. A paged detail
 * query filtered by cycle, user, type and source returns a total and a list, and getkoji fetches
 * the menu options separately.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ScoreDetailListBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class ScoringDetailContract {

    public interface View extends BaseView{
        void getScoreDetailList(int total,List<ScoreDetailListBean.DataBean.ListBean>list);
        void getkoji(List<TypeBean.DataBean> list);//获取动态分值界面 菜单的返回数据
    }

    public interface Presenter extends BasePresenter<View>{
        void getScoreDetailList(String accessToken, String cycleCode,String userId,String type,String source,int pageNo);
        void getkoji(String accessToken);//获取动态分值界面 菜单选项
    }
}
