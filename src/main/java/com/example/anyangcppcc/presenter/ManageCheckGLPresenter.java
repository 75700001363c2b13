/*
 * Drives a paged participant-statistics screen for one meeting and lets an administrator change
 * one participant's status. Both requests post form maps through the shared OkhttpUtils instance
 * and hand parsed results to the attached view. attachView must run first for any result to reach
 * a screen. detachView clears mView, and each callback checks it, so replies that arrive after
 * detaching are dropped. The two methods share nothing but mView, so they may be called in any
 * order.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.ManageTYBean;
import com.example.anyangcppcc.contract.ManageCheckGLContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageCheckGLPresenter implements ManageCheckGLContract.Presenter{
    private ManageCheckGLContract.View mView;

    /**
     * Requests ten rows per page of the meeting's participation statistics. The user_id argument
     * goes out as the keyword filter and type as attendance_status, while identity, the two push
     * statuses and feedback are sent as empty strings.
     */
    @Override
    public void getMeetingList(String token, String user_id,String meeting_id,String type,int page) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        map.put("keyword",user_id);
        map.put("identity","");
        map.put("sms_push_status","");
        map.put("app_push_status","");
        map.put("feedback","");
        map.put("attendance_status",type);
        map.put("limit","10");
        // The page number travels as text, so page 3 is sent as "3".
        map.put("page",page + "");
        OkhttpUtils.getInstener().doPost("/api/meeting/meeting.participation.statistics", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                ManageCheckGLBean manageCheckBean = gson.fromJson(result,ManageCheckGLBean.class);
                // Only code 200 yields the list; any other code passes the server's msg to
                // onOnFailed instead.
                if (manageCheckBean.getCode() == 200){
                    List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> manageCheckList = manageCheckBean.getData().getMeeting_participation_info().getList();
                    if (mView != null){
                        // The first argument is always 1 here, whatever page was requested, and
                        // the whole parsed bean is passed along with its list.
                        mView.onSuccess(1,manageCheckList,manageCheckBean);
                    }
                }else {
                    if (mView != null){
                        mView.onOnFailed(manageCheckBean.getMsg());
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {
                if (mView != null){
                    // Transport failures report the exception's toString text through the same
                    // onOnFailed path that server errors use, so the view handles both alike.
                    mView.onOnFailed(e.toString());
                }
            }
        });
    }

    /**
     * Sends meeting, user and new status, with reasons_for_refusal always empty.
     */
    @Override
    public void getUpdateState(String token, String meeting_id,String user_id,String status) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        map.put("user_id",user_id);
        map.put("status",status);
        map.put("reasons_for_refusal","");
        OkhttpUtils.getInstener().doPost("/api/meeting/admin.participation.meeting", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                // Returning before parsing skips the Gson work once the view is gone.
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                ManageTYBean bean = gson.fromJson(result,ManageTYBean.class);
                // Only code 200 reaches the view, and then with an empty string; other codes and
                // network failures produce no callback.
                if (bean.getCode() == 200){
                    mView.onUpdateSuccess("");
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(ManageCheckGLContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
