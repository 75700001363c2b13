/*
 * The Presenter's getHDList takes no page, yet the View's HDListSuccess receives a page number
 * along with the NetworkHdBean.DataBean list.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NetworkHdBean;

import java.util.List;

public class NetworkHDContract {
    public interface Presenter extends BasePresenter<View>{
        void getHDList(String id, String name);
    }
    public interface View extends BaseView{
        void HDListSuccess(int page, List<NetworkHdBean.DataBean> dataBeanList);
    }
}
