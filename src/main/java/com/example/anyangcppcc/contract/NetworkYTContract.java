/*
 * A Presenter loads a page of YT items by typeName and typeId; the View gets the page and its
 * NetworkYtBean ListBean items through YTListSuccess.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NetworkYtBean;

import java.util.List;

public class NetworkYTContract {
    public interface Presenter extends BasePresenter<View>{
        void getYTList(String id, String typeName,String typeId,int page);
    }
    public interface View extends BaseView{
        void YTListSuccess(int page, List<NetworkYtBean.DataBean.ListBean> dataBeanList);
    }
}
