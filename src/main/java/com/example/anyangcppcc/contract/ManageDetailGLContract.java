/*
 * A Presenter loads a meeting's details, enrolls, calls gettuiApp and setSMS, and loads the
 * participation list, all keyed by id and meetingId. The View gets a
 * ManageDetailsSignGLBean.DataBean, an enroll message, argument-free gettuiApp and getSMS notices,
 * and the list with its full ManageCheckGLBean.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.ManageDetailsSignGLBean;

import java.util.List;

public class ManageDetailGLContract {
    public interface Presenter extends BasePresenter<View>{
        void getMeetingDetails(String id,String meetingId);
        void setEnroll(String id,String meetingId);
        /**
         * gettuiApp and setSMS both take a third id1 argument.
         */
        void gettuiApp(String id, String meetingId, String id1);
        void setSMS(String id, String meetingId, String id1);
        void getMeetingList(String id,String meetingId);
    }
    public interface View extends BaseView{
        void getMeetingDetails(ManageDetailsSignGLBean.DataBean dataBean);
        void setEnroll(String msg);
        void gettuiApp();
        void getSMS();
        void onMeetingListSuccess(List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> listBeanList
                , ManageCheckGLBean manageCheckGLBeanList);
    }
}
