/*
 * A Presenter loads a paged participation list and updates one user's state in a meeting; the View
 * gets the page, items and whole bean, an update message or a failure message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ManageCheckGLBean;

import java.util.List;

public class ManageCheckGLContract {
    public interface Presenter extends BasePresenter<View>{
        void getMeetingList(String id,String type,String keyword,String title,int page);
        void getUpdateState(String id,String meetingId,String userId,String state);
    }
    public interface View extends BaseView{
        /**
         * The whole ManageCheckGLBean is passed beside the extracted list, so fields outside
         * MeetingParticipationInfoBean stay reachable.
         */
        void onSuccess(int page, List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> listBeanList
                , ManageCheckGLBean manageCheckGLBeanList);
        void onUpdateSuccess(String msg);
        void onOnFailed(String msg);
    }
}
