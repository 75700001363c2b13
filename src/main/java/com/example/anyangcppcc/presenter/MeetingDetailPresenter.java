/*
 * Loads one meeting's details for the member-facing detail screen and lets the user enroll in it,
 * each through a POST via the shared OkhttpUtils instance. Results reach the view only when the
 * server code is 200 and a view is attached. Other codes and network failures produce no callback.
 * attachView and detachView set and clear mView, which both requests read.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MeetingDetailBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.contract.MeetingDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MeetingDetailPresenter implements MeetingDetailContract.Presenter{

    private MeetingDetailContract.View mView;

    @Override
    public void getMeetingDetails(String token, String meeting_id) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        OkhttpUtils.getInstener().doPost("/api/meeting/my_meeting.info", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                MeetingDetailBean bean = gson.fromJson(result,MeetingDetailBean.class);
                // The view check sits in the same condition as the code check, so the reply is
                // parsed even when no view is attached.
                if (bean.getCode() == 200 && mView != null){
                    mView.getMeetingDetails(bean.getData());
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * Status 1 is the only value this presenter sends, and the accessory, leave-reason and id_code
     * fields go out empty.
     */
    @Override
    public void setEnroll(String token, String meeting_id) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        map.put("status","1");
        map.put("accessory","");
        map.put("reason_for_leave","");
        map.put("id_code","");
        OkhttpUtils.getInstener().doPost("/api/meeting/participation.meeting", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                OperateTwoBean operateBean = gson.fromJson(result,OperateTwoBean.class);
                if (operateBean.getCode() == 200 && mView != null){
                    // The view receives the server's msg text, not a fixed string.
                    mView.setEnroll(operateBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(MeetingDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
