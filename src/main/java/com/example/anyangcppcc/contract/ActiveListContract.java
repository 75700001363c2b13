/*
 * Declares one request filtered by time range and title and paged by page; the View answers it in
 * getActiveList with the page number and that page's ListBean items.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ActiveListBean;

import java.util.List;

public class ActiveListContract {
    public interface Presenter extends BasePresenter<View>{
        void getActiveListDate(String token, String startTime, String endTime, String title, int page);
    }
    public interface View extends BaseView{
        void getActiveList(int page, List<ActiveListBean.DataBean.ListBean> dataBeanList);
    }
}
