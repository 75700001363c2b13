/*
 * A Presenter loads a paged meeting list by type and title; the View gets the page and its
 * ListBean items through onSuccess, or a message through onOnFailed.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ManageListGLBean;

import java.util.List;

public class ManageListGLContract {
    public interface Presenter extends BasePresenter<View>{
        void getMeetingList(String id,String type,String title,int page);
    }
    public interface View extends BaseView{
        void onSuccess(int page, List<ManageListGLBean.DataBean.ListBean> manageListGLBeanList);
        void onOnFailed(String msg);
    }
}
