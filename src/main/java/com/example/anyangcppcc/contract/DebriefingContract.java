/*
 * A Presenter loads a page of debriefings filtered by typeName and title; the View gets the page
 * and its items through onSuccess, or a message through OnFailed.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.DebriefingListBean;

import java.util.List;

public class DebriefingContract {
    public interface Presenter extends BasePresenter<View> {
        void getDebriefingList(String token, String typeName, String title, int page);
    }

    public interface View extends BaseView {
        void onSuccess(int page,List<DebriefingListBean.DataBean.ListBean> listBeanList);
        void OnFailed(String msg);
    }
}
