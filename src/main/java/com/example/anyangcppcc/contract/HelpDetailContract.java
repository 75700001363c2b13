/*
 * A Presenter loads one help item and submits an evaluation with content text; the View gets the
 * HelpDetailBean.DataBean or an argument-free evaluateHelp notice.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.HelpDetailBean;

public class HelpDetailContract {
    public interface Presenter extends BasePresenter<View>{
        void getHelpDetail(String token,String id);
        void evaluateHelp(String token, String helpId, String content);
    }
    public interface View extends BaseView{
        void getHelpDetail(HelpDetailBean.DataBean dataBean);
        void evaluateHelp();
    }
}
