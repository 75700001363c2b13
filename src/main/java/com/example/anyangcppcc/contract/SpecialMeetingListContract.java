/*
 * Pairs the meeting list View with a Presenter bound through BasePresenter<View>. The paged query
 * filters by cycle, keyword and status, and success and failure are reported through separate
 * callbacks.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.MeetingListBean;

import java.util.List;

public class SpecialMeetingListContract {

    public interface Presenter extends BasePresenter<View>{
        void getMeetingList(String accessToken, String cycleCode, String keyword, String status, int pageNo);
    }

    public interface View extends BaseView{
        void onSuccess(int total, List<MeetingListBean.DataBean.ListBean> lists);
        void onOnFailed(String msg);
    }

}
