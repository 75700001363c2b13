/*
 * Backs the meeting-creation screen: it fetches meeting types for a popup and posts a new meeting.
 * getMeetingType POSTs an empty form and turns each returned type into a PopupTypeBean built from
 * its id as text and its type_name. getAddMeeting posts the filled form plus several keys that are
 * always empty, and on code 200 notifies the view with no arguments. Both callbacks check for an
 * attached view only at the point of delivery.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MeetingTypeListBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.SuperviseBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.AddMeetingContract;
import com.example.anyangcppcc.okhttp.ApiConstant;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMeetingPresenter implements AddMeetingContract.Presenter {

    private AddMeetingContract.View mView;

    @Override
    public void attachView(AddMeetingContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void getMeetingType(String token) {
        // The map has no fields, but doPost is still used, so the type list is fetched with a
        // POST.
        HashMap<String,String> map = new HashMap<>();
        OkhttpUtils.getInstener().doPost(ApiConstant.MEETING_TYPE_LIST, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                MeetingTypeListBean bean = new Gson().fromJson(data,MeetingTypeListBean.class);
                // Built before the code check, and delivered only when the reply is 200.
                List<PopupTypeBean> list = new ArrayList<>();
                if (bean.getCode() == 200){
                    List<MeetingTypeListBean.DataBean> list1 = bean.getData();
                    for (int i =0 ;i <list1.size(); i++){
                        // id+"" converts the id to a String, so 7 becomes "7".
                        list.add(new PopupTypeBean(list1.get(i).getId()+"",list1.get(i).getType_name()));
                    }
                    if (mView != null){
                        mView.getMeetingType(list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getAddMeeting(String token, String meetingTopic, String organizer, String content,
                              String meetingType, String startTime, String endTime,String meetingPlace,
                              String userIdList, String accessory) {
        Map<String,String> map = new HashMap<>();
        map.put("meeting_topic",meetingTopic);//主题
        map.put("meeting_type",meetingType);//会议类型
        map.put("organizer",organizer);//主持人
        map.put("meeting_place",meetingPlace);//地点
        map.put("content",content);//内容
        map.put("accessory",accessory);//相关文件
        map.put("meeting_start_time",startTime);//开始时间
        map.put("meeting_end_time",endTime);//结束时间
        // User ids arrive already joined into one string; this presenter neither splits nor checks
        // them.
        map.put("user_id_list",userIdList);//函请人员
        // These five keys are always sent as empty strings, so the server gets every field even
        // when unused.
        map.put("longitude","");
        map.put("latitude","");
        map.put("no_score_user_id_list","");
        map.put("attending_leaders","");
        map.put("review_people","");
        OkhttpUtils.getInstener().doPost(ApiConstant.MEETING_CREATE, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                SuperviseBean bean = new Gson().fromJson(data,SuperviseBean.class);
                List<TypeBean.DataBean> list = new ArrayList<>();
                if (bean.getCode() == 200){
                    List<SuperviseBean.DataBean> list1 = bean.getData();
                    for (int i =0 ;i <list1.size(); i++){
                        list.add(new TypeBean.DataBean(list1.get(i).getId(),list1.get(i).getName()));
                    }
                    // The view's success hook takes no data, so nothing from the reply reaches the
                    // UI.
                    if (mView != null){
                        mView.getAddMeeting();
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
