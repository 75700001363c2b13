/*
 * A Presenter loads one HD user's detail by id and userId, and the View receives it as a
 * NetworkHDdetailsBean.DataBean through HDuserDetailSuccess.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NetworkHDdetailsBean;

public class NetworkHDdetailsContract {
    public interface Presenter extends BasePresenter<View> {
        void getHDuserDetail(String id, String userId);
    }

    public interface View extends BaseView {
        void HDuserDetailSuccess(NetworkHDdetailsBean.DataBean dataBean);
    }
}
