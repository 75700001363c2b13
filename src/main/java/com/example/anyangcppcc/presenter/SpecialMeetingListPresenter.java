/*
 * Loads a paged list of the user's special meetings. It posts the topic, meeting status and
 * attendance status filters with a limit of 10, and sends meeting_type and koji empty. On a 200
 * reply it drops meetings whose status label is one of two fixed values and passes the rest to the
 * attached view. Other codes and network errors go to the view's failure method instead.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.contract.SpecialMeetingListContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SpecialMeetingListPresenter implements SpecialMeetingListContract.Presenter {
    private SpecialMeetingListContract.View mView;

    @Override
    public void getMeetingList(String token, String topic, String meetingStatus, String attendanceStatus, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("attendance_status", attendanceStatus);
        map.put("meeting_type", "");
        map.put("meeting_topic", topic);
        map.put("meeting_status", meetingStatus);
        map.put("koji", "");
        map.put("limit", "10");
        map.put("page", page + "");
        OkhttpUtils.getInstener().doPost("/api/special_meeting/my_meeting.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null) {
                    return;
                }
                Gson gson = new Gson();
                List<MeetingListBean.DataBean.ListBean> datalist = new ArrayList<>();
                MeetingListBean meetingListBean = gson.fromJson(json, MeetingListBean.class);
                if (meetingListBean.getCode() == 200) {
                    List<MeetingListBean.DataBean.ListBean> list = meetingListBean.getData().getList();
                    // An empty page skips the loop and an empty list is still sent, so the view
                    // gets a call for that page.
                    if (list.size() > 0) {
                        datalist.clear();
                        for (int i = 0; i < list.size(); i++) {
                            // A meeting is kept only if its status label matches neither listed
                            // value. For example, three meetings of which one carries a listed
                            // label yield a list of two.
                            if ((!list.get(i).getMeeting_status_cn().equals("待审核") && !list.get(i).getMeeting_status_cn().equals("审核拒绝"))) {
                                datalist.add(list.get(i));
                            }
                        }
                    }
                    // Flag 1 is for page one and 0 for later pages. Because of the filter, a page
                    // of 10 from the server can reach the view with fewer items.
                    if (page == 1) {
                        mView.onSuccess(1, datalist);
                    } else if (page > 1) {
                        mView.onSuccess(0, datalist);
                    }
                } else {
                    // For a non-200 code, the server's msg text is passed on.
                    mView.onOnFailed(meetingListBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                if (mView == null) {
                    return;
                }
                // The view receives the exception's toString text, after the same detach check the
                // success path uses.
                mView.onOnFailed(e.toString());
            }
        });
    }

    @Override
    public void attachView(SpecialMeetingListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
