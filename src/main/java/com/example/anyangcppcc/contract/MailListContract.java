/*
 * A Presenter searches users by keyword, loads one user's details and loads a full list; the View
 * gets a UserListBean list, a UserDetailsBean.DataBean or a UserListAllBean list.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.UserDetailsBean;
import com.example.anyangcppcc.bean.UserListAllBean;
import com.example.anyangcppcc.bean.UserListBean;

import java.util.List;

public class MailListContract {
    public interface Presenter extends BasePresenter<View>{
        void getUserList(String id,String keyword);
        void getUserDetails(String id,String userId);
        /**
         * Takes the same id and keyword as getUserList but is answered with UserListAllBean items.
         */
        void getListALL(String id,String keyword);
    }
    public interface View extends BaseView{
        void getUserList(List<UserListBean.DataBean> listBeanList);
        void getUserDetails(UserDetailsBean.DataBean dataBean);
        void getListALL(List<UserListAllBean.DataBean> listBeanList);
    }
}
