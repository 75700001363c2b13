/*
 * A Presenter loads a page of declare entries filtered by typeName and title; the View is told
 * through onSuccess with the page and items, or through OnFailed with a message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.DeclareListBean;

import java.util.List;

public class DeclareContract {
    public interface Presenter extends BasePresenter<View> {
        void getDeclareList(String token, String typeName, String title, int page);
    }

    public interface View extends BaseView {
        void onSuccess(int page,List<DeclareListBean.DataBean.ListBean> listBeanList);
        void OnFailed(String msg);
    }
}
