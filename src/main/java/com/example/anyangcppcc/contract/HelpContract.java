/*
 * A Presenter loads help items filtered by typeId, title and an int id, and loads help types; the
 * View receives each as a plain list, with no page number passed back.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.HelpListBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class HelpContract {
    public interface Presenter extends BasePresenter<View> {
        void getHelpList(String token, String typeId, String title,int id);
        void getHelpType(String token);
    }
    public interface View extends BaseView{
        void getHelpList(List<HelpListBean.DataBean> dataBeanList);
        void getHelpType(List<TypeBean.DataBean> dataBeanList);
    }
}
