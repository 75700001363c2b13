/*
 * A Presenter loads a paged meeting list filtered by time range and title; the View gets the page
 * and its items through onSuccess, or a message through onOnFailed.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.MeetingListBean;

import java.util.List;

public class MeetingListContract {
    public interface Presenter extends BasePresenter<View>{
        void getMeetingList(String id,String startTime,String endTime,String title,int page);
    }
    public interface View extends BaseView{
        void onSuccess(int page,List<MeetingListBean.DataBean.ListBean> meetingListBeanList);
        void onOnFailed(String msg);
    }
}
