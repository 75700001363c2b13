/*
 * Loads one page of the user's debriefing records for the Debriefing view, filtered by key and
 * status, and reports either the list or an error message. The reply code is a string that must
 * equal "200". Server errors and network failures both reach the view through OnFailed. mView is
 * the only state, and replies arriving after detachView are dropped.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.DebriefingListBean;
import com.example.anyangcppcc.contract.DebriefingContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebriefingPresenter implements DebriefingContract.Presenter {

    private DebriefingContract.View mView;

    @Override
    public void attachView(DebriefingContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getDebriefingList(String api, String key, String status, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("status", status);
        // type, koji, party and group are always sent empty, and each page asks for 10 records.
        map.put("type", "");
        map.put("koji", "");
        map.put("party", "");
        map.put("group", "");
        map.put("limit", "10");
        map.put("page", page + "");
        OkhttpUtils.getInstener().doPost("/api/debriefing/debriefing.my.list", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) {
                    return;
                }
                DebriefingListBean debriefingListBean = new Gson().fromJson(response, DebriefingListBean.class);
                if (debriefingListBean.getCode().equals("200")) {
                    List<DebriefingListBean.DataBean.ListBean> list = debriefingListBean.getData().getList();
                    // Page 1 gives flag 1 and any later page gives flag 0. A page of 0 or below
                    // with a 200 code produces no callback at all.
                    if (page == 1) {
                        mView.onSuccess(1, list);
                    } else if (page > 1) {
                        mView.onSuccess(0, list);
                    }
                } else {
                    mView.OnFailed(debriefingListBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                if (mView != null) {
                    // The exception's toString text is what the view receives as the error
                    // message.
                    mView.OnFailed(e.toString());
                }
            }
        });
    }
}
