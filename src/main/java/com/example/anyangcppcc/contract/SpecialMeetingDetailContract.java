/*
 * Links a meeting detail View to a Presenter bound through BasePresenter<View>. The Presenter
 * fetches details or enrolls, and the View gets either the detail data or an enrollment message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.SpecialMeetingDetailBean;

public class SpecialMeetingDetailContract {

    public interface View extends BaseView{

        void getMeetingDetails(SpecialMeetingDetailBean.DataBean data);

        void setEnroll(String msg);

    }

    public interface Presenter extends BasePresenter<View>{
        void getMeetingDetails(String accessToken, String activityId);

        void setEnroll(String accessToken, String activityIds);
    }

}
