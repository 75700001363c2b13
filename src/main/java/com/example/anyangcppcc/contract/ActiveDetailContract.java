/*
 * Splits the active-detail screen into a Presenter that takes ids and a token, and a View that
 * receives either an ActiveDetailBean.DataBean or a setEnroll message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ActiveDetailBean;

public class ActiveDetailContract {
    public interface Presenter extends BasePresenter<View>{
        void getActiveDetails(String id,String token);
        void setEnroll(String activityId,String id);
    }
    public interface View extends BaseView{
        void getActiveDetails(ActiveDetailBean.DataBean dataBean);
        void setEnroll(String msg);
    }
}
