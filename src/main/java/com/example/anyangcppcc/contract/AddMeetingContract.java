/*
 * Pairs each presenter request with a view callback. getMeetingType(token) answers through
 * View.getMeetingType with a list of PopupTypeBean, and getAddMeeting answers through the
 * no-argument View.getAddMeeting.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.PopupTypeBean;

import java.util.List;

public class AddMeetingContract {
    public interface Presenter extends BasePresenter<View> {
        void getMeetingType(String token);
        /**
         * Every argument is a String, including the times and userIdList, so formatting is the
         * caller's job.
         */
        void getAddMeeting(String token, String meetingTopic, String organizer, String content,
                           String meetingType, String startTime, String endTime, String meetingPlace,
                           String userIdList, String accessory);
    }

    public interface View extends BaseView {
        void getMeetingType(List<PopupTypeBean> list);
        /**
         * The meeting was created; no data comes back.
         */
        void getAddMeeting();
    }
}
