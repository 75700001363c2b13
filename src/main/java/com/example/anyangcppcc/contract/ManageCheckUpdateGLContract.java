/*
 * A Presenter loads one user's details, a paged user list for a meeting and a full list for a
 * meeting; the View gets participation ListBean items, a single ListBean or UserListAllBean items.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.UserListAllBean;

import java.util.List;

public class ManageCheckUpdateGLContract {
    public interface Presenter extends BasePresenter<View> {
        void getUserDetails(String id, String userId);
        /**
         * The page argument has no counterpart in the View's getUserList, which takes only the
         * list.
         */
        void getUserList(String meetingId,String id,String keyword,int page);
        void getListALL(String meetingId);
    }

    public interface View extends BaseView {
        void getUserList(List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> listBeanList);
        void getUserDetails(ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean listBean);
        void getListALL(List<UserListAllBean.DataBean> listBeanList);
    }
}
