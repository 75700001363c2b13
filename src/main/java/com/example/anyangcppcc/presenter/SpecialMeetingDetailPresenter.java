/*
 * Loads a special meeting's details by meeting id and submits an enrollment for it. Each request
 * is posted through the shared OkhttpUtils instance with the caller's token. Replies are parsed
 * with Gson and reach the attached view only on code 200: the detail call passes the data object,
 * and the enrollment passes the server's message text. Both callbacks return before parsing when
 * no view is attached.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.SpecialMeetingDetailBean;
import com.example.anyangcppcc.contract.SpecialMeetingDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SpecialMeetingDetailPresenter implements SpecialMeetingDetailContract.Presenter {
    private SpecialMeetingDetailContract.View mView;

    @Override
    public void getMeetingDetails(String token, String meetingId) {
        Map<String, String> map = new HashMap<>();
        map.put("meeting_id", meetingId);
        OkhttpUtils.getInstener().doPost("/api/special_meeting/my_meeting.info", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null) {
                    return;
                }
                Gson gson = new Gson();
                SpecialMeetingDetailBean specialMeetingDetailBean = gson.fromJson(json, SpecialMeetingDetailBean.class);
                if (specialMeetingDetailBean.getCode() == 200) {
                    mView.getMeetingDetails(specialMeetingDetailBean.getData());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setEnroll(String token, String meetingId) {
        Map<String, String> map = new HashMap<>();
        map.put("meeting_id", meetingId);
        // Enrollment always sends status 1 with accessory, reason_for_leave and id_code empty, so
        // this method submits only that one participation status.
        map.put("status", "1");
        map.put("accessory", "");
        map.put("reason_for_leave", "");
        map.put("id_code", "");
        OkhttpUtils.getInstener().doPost("/api/special_meeting/special_participation.meeting", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null) {
                    return;
                }
                Gson gson = new Gson();
                OperateTwoBean operateTwoBean = gson.fromJson(json, OperateTwoBean.class);
                // Any code other than 200, like a network failure, ends with no view call, so the
                // caller gets no enrollment result.
                if (operateTwoBean.getCode() == 200) {
                    // The text passed on comes from the server reply, not from a fixed string.
                    mView.setEnroll(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }


    @Override
    public void attachView(SpecialMeetingDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
