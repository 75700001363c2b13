/*
 * Backs an administrator's meeting-detail screen with five requests. It loads the meeting's
 * details and its participant list, enrolls the current user, and posts a user id list to the
 * meeting.participation.sms and meeting.participation.getui endpoints. Each method builds a form
 * map, posts it through the shared OkhttpUtils instance and, on code 200 with a view attached,
 * calls one matching view method. Non-200 codes and network failures are ignored. The methods
 * share only mView, so any order works once attachView has run, and after detachView later replies
 * do nothing.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.ManageDetailsSignGLBean;
import com.example.anyangcppcc.bean.ManageTYBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.contract.ManageDetailGLContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ManageDetailGLPresenter implements ManageDetailGLContract.Presenter{

    private ManageDetailGLContract.View mView;

    /**
     * Hits the same endpoint as MeetingDetailPresenter.getMeetingDetails but parses the reply into
     * ManageDetailsSignGLBean, passing getData() to the view unchanged.
     */
    @Override
    public void getMeetingDetails(String token, String meeting_id) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        OkhttpUtils.getInstener().doPost("/api/meeting/my_meeting.info", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                ManageDetailsSignGLBean bean = gson.fromJson(result,ManageDetailsSignGLBean.class);
                if (bean.getCode() == 200){
                    if (mView != null){
                        mView.getMeetingDetails(bean.getData());
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * Enrolls with status 1 and empty accessory, reason_for_leave and id_code fields, exactly as
     * MeetingDetailPresenter.setEnroll does.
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
                if (operateBean.getCode() == 200){
                    if (mView != null){
                        // The view receives the server's msg text rather than a fixed message.
                        mView.setEnroll(operateBean.getMsg());
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * The user_id_list is passed through as one string; the format of the ids inside it is set by
     * the caller, not checked here.
     */
    @Override
    public void setSMS(String token, String meeting_id,String user_id_list) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        map.put("user_id_list",user_id_list);
        OkhttpUtils.getInstener().doPost("/api/meeting/meeting.participation.sms", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                ManageTYBean bean = gson.fromJson(result,ManageTYBean.class);
                if (bean.getCode() == 200){
                    if (mView != null){
                        // getSMS takes no arguments, so the view learns only that the request came
                        // back with 200.
                        mView.getSMS();
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * Matches setSMS except for the endpoint and the view method it calls on success.
     */
    @Override
    public void gettuiApp(String token, String meeting_id, String user_id_list) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        map.put("user_id_list",user_id_list);
        OkhttpUtils.getInstener().doPost("/api/meeting/meeting.participation.getui", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                ManageTYBean bean = gson.fromJson(result,ManageTYBean.class);
                if (bean.getCode() == 200){
                    if (mView != null){
                        // Like getSMS, this carries no data from the reply.
                        mView.gettuiApp();
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * Loads the participant list with every filter blank.
     */
    @Override
    public void getMeetingList(String token, String meeting_id) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_id",meeting_id);
        map.put("keyword","");
        map.put("identity","");
        map.put("sms_push_status","");
        map.put("app_push_status","");
        map.put("feedback","");
        map.put("attendance_status","");
        // A limit of 999 on page 1 loads the list in one request rather than page by page as
        // ManageCheckGLPresenter does, so no page counter is kept here.
        map.put("limit","999");
        map.put("page","1");
        OkhttpUtils.getInstener().doPost("/api/meeting/meeting.participation.statistics", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                Gson gson = new Gson();
                ManageCheckGLBean manageCheckBean = gson.fromJson(result,ManageCheckGLBean.class);
                if (manageCheckBean.getCode() == 200){
                    List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> manageCheckList = manageCheckBean.getData().getMeeting_participation_info().getList();
                    if (mView != null){
                        // Both the list and the whole parsed bean are delivered, leaving any other
                        // fields of the bean to the view.
                        mView.onMeetingListSuccess(manageCheckList,manageCheckBean);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(ManageDetailGLContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
