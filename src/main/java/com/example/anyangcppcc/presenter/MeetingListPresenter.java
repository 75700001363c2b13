/*
 * Fetches the current user's meetings page by page from my_meeting.list and drops each one whose
 * meeting_status_cn equals either of two review labels. Each page goes to the view with a
 * first-page flag. Unlike ManageListGLPresenter, it returns before parsing as soon as no view is
 * attached. It reports network failures as well as non-200 codes through onOnFailed. The only
 * state is mView, managed by attachView and detachView.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.contract.MeetingListContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetingListPresenter implements MeetingListContract.Presenter{

    private MeetingListContract.View mView;

    /**
     * The name argument goes to meeting_topic, state to meeting_status and type to
     * attendance_status, ten rows per page. The parameter order differs from the key order, so
     * callers must pass name, state, type.
     */
    @Override
    public void getMeetingList(String token,String name ,String state, String type , int page) {
        Map<String,String> map = new HashMap<>();
        map.put("attendance_status",type);
        map.put("meeting_type","");
        map.put("meeting_topic",name);
        map.put("meeting_status",state);
        map.put("koji","");
        map.put("limit","10");
        map.put("page",page + "");
        OkhttpUtils.getInstener().doPost("/api/meeting/my_meeting.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) return;
                Gson gson = new Gson();
                List<MeetingListBean.DataBean.ListBean> mList = new ArrayList<>();
                MeetingListBean bean = gson.fromJson(result,MeetingListBean.class);
                if (bean.getCode() == 200){
                    List<MeetingListBean.DataBean.ListBean> mList2 = bean.getData().getList();
                    if (mList2.size() > 0){
                        mList.clear();
                        for (int i = 0 ; i < mList2.size(); i++){
                            // Entries matching either label are left out, so a page can hold fewer
                            // than ten items even when more pages follow.
                            if (!mList2.get(i).getMeeting_status_cn().equals("待审核") && !mList2.get(i).getMeeting_status_cn().equals("审核拒绝")){
                                mList.add(mList2.get(i));
                            }
                        }
                    }
                    // Page 1 gives flag 1 and any higher page gives flag 0; page 0 or below gets
                    // no callback at all.
                    if (page == 1){
                        mView.onSuccess(1,mList);
                    }else if (page>1){
                        mView.onSuccess(0,mList);
                    }
                }else {
                    mView.onOnFailed(bean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                if (mView == null) return;
                mView.onOnFailed(e.toString());
            }
        });

    }

    @Override
    public void attachView(MeetingListContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
