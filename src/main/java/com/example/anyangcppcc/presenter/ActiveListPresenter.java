/*
 * Fetches one page of activities filtered by topic, status and attendance, drops entries whose
 * status is 0 or 2, and hands the rest to the attached view. Each request asks for ten items and
 * always sends empty type and activity_koji filters. The page number picks the flag given to the
 * view: 1 for the first page, 0 for later ones.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ActiveListBean;
import com.example.anyangcppcc.contract.ActiveListContract;
import com.example.anyangcppcc.okhttp.ApiConstant;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ActiveListPresenter implements ActiveListContract.Presenter {
    private ActiveListContract.View mView ;
    @Override
    public void attachView(ActiveListContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }

    @Override
    public void getActiveListDate(String token, String activityTopic, String status, String attendance,int page) {
        // Raw Map of strings. The page number is converted by concatenation, so 3 becomes "3".
        Map map = new HashMap();
        map.put("activity_topic",activityTopic);
        map.put("status",status);
        map.put("type","");
        map.put("activity_koji","");
        map.put("attendance",attendance);
        map.put("page",page+"");
        map.put("limit","10");
        OkhttpUtils.getInstener().doPost(ApiConstant.ACTIVITY_LIST, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                ActiveListBean bean = new Gson().fromJson(data,ActiveListBean.class);
                // Starts empty, so a page whose entries are all filtered out still reaches the
                // view as an empty list.
                List<ActiveListBean.DataBean.ListBean> list1 = new ArrayList<>();
                if (bean.getCode() == 200){
                    List<ActiveListBean.DataBean.ListBean> list = bean.getData().getList();
                    if (list.size() > 0){
                        list1.clear();
                        // skip entries with status 0 or 2
                        for (int i = 0 ; i < list.size(); i++){
                            // Worked case: statuses [0, 1, 2, 3] keep only the second and fourth
                            // entries.
                            if ((list.get(i).getStatus() != 0) && (list.get(i).getStatus() != 2)){
                                list1.add(list.get(i));
                            }
                        }
                    }
                    if (mView == null){
                        return;
                    }
                    // A page of 0 or below matches neither branch, so the view is not called.
                    if (page == 1){
                        mView.getActiveList(1,list1);
                    }else if (page > 1){
                        mView.getActiveList(0,list1);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
