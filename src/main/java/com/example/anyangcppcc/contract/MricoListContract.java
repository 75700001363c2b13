/*
 * getMyMricoList loads a page of Mrico items filtered by name and typeId; the View gets the page
 * number and its ListBean items.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.MricoListBean;

import java.util.List;

public class MricoListContract {
    public interface Presenter extends BasePresenter<View>{
        void getMyMricoList(String id, String name, String typeId, int page);
    }
    public interface View extends BaseView{
        void getMyMricoList(int page, List<MricoListBean.DataBean.ListBean> dataBean);
    }
}
