/*
 * Serves a participant-editing screen with three independent requests over the shared OkhttpUtils
 * instance: a page of meeting participants matched by keyword, one user's details, and a full user
 * list. Every success handler returns at once when no view is attached, so detachView stops
 * delivery of late replies. Non-200 codes and network failures never reach the view. The view
 * receives each parsed result through its own matching method, and mView is the only state the
 * requests read.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.UserListAllBean;
import com.example.anyangcppcc.contract.ManageCheckUpdateGLContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageCheckUpdateGLPresenter implements ManageCheckUpdateGLContract.Presenter {
    private ManageCheckUpdateGLContract.View mView;
    /**
     * Emptied on each successful getUserList reply; the view receives the freshly parsed list
     * directly rather than this field.
     */
    private List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> mList = new ArrayList<>();

    /**
     * Uses the same statistics endpoint as the check screen, ten rows per page, but sends
     * attendance_status and the other filters blank so the keyword is the only filter set.
     */
    @Override
    public void getUserList(String token,String metting_id,String keyword, int page) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",metting_id);
        map.put("keyword",keyword);
        map.put("identity","");
        map.put("sms_push_status","");
        map.put("app_push_status","");
        map.put("feedback","");
        map.put("attendance_status","");
        map.put("limit","10");
        map.put("page",page + "");
        OkhttpUtils.getInstener().doPost("/api/meeting/meeting.participation.statistics", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                ManageCheckGLBean bean = gson.fromJson(result,ManageCheckGLBean.class);
                if (bean.getCode() == 200){
                    mList.clear();
                    List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> list =  bean.getData().getMeeting_participation_info().getList();
                    mView.getUserList(list);

                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * The user_id is concatenated into the query string as given, and the token is passed
     * separately.
     */
    @Override
    public void getUserDetails(String token, String user_id) {
        OkhttpUtils.getInstener().doGet("/api/user/user.view?user_id=" + user_id, token, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                // The reply is parsed with the same bean as the statistics list, and the first
                // entry of its list is taken as the user's details.
                ManageCheckGLBean bean = gson.fromJson(result,ManageCheckGLBean.class);
                if (bean.getCode() == 200){
                    ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean detailBean = bean.getData().getMeeting_participation_info().getList().get(0);
                    mView.getUserDetails(detailBean);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * Sends fixed filters, differentiate set to circles and role_id set to 2, and no page or limit
     * fields.
     */
    @Override
    public void getListALL(String token) {
        Map<String,String> map = new HashMap<>();
        map.put("differentiate","circles");
        map.put("role_id","2");
        OkhttpUtils.getInstener().doPost("/api/user/all.user.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                UserListAllBean bean = gson.fromJson(result,UserListAllBean.class);
                if (bean.getCode() == 200){
                    // This local mList shadows the field of the same name, so the field is left
                    // untouched here.
                    List<UserListAllBean.DataBean> mList = bean.getData();
                    mView.getListALL(mList);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(ManageCheckUpdateGLContract.View view) {
        mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
