/*
 * A Presenter loads one meeting's details and enrolls in it by id and meetingId; the View gets a
 * MeetingDetailBean.DataBean or a setEnroll message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.MeetingDetailBean;

public class MeetingDetailContract {
    public interface Presenter extends BasePresenter<View>{
        void getMeetingDetails(String id,String meetingId);
        void setEnroll(String id,String meetingId);

    }
    public interface View extends BaseView{
        void getMeetingDetails(MeetingDetailBean.DataBean dataBean);
        void setEnroll(String msg);
    }
}
