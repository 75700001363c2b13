/*
 * Fetches one page of the user's declare records for the Declare view, with key and status as
 * filters and ten records per page. It reports either the list or an error message. The reply code
 * is read as a string and must equal "200". Any other code forwards the server message to
 * OnFailed, and a network failure forwards the exception text. Nothing is delivered when no view
 * is attached.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.DeclareListBean;
import com.example.anyangcppcc.contract.DeclareContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeclarePresenter implements DeclareContract.Presenter {

    private DeclareContract.View mView;

    @Override
    public void getDeclareList(String api, String key, String status,final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        map.put("status", status);
        // type, koji, party and group go out as empty strings on every call.
        map.put("type", "");
        map.put("koji", "");
        map.put("party", "");
        map.put("group", "");
        map.put("limit", "10");
        map.put("page",page+"");
        OkhttpUtils.getInstener().doPost("/api/declare/declare.my.list", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) {
                    return;
                }
                DeclareListBean declareListBean = new Gson().fromJson(response, DeclareListBean.class);
                if (declareListBean.getCode().equals("200")) {
                    List<DeclareListBean.DataBean.ListBean> list = declareListBean.getData().getList();
                    // For example, page 1 gives onSuccess(1, list), page 2 gives onSuccess(0,
                    // list), and page 0 gives no callback.
                    if (page == 1) {
                        mView.onSuccess(1,list);
                    } else if (page > 1) {
                        mView.onSuccess(0,list);
                    }
                } else {
                    mView.OnFailed(declareListBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                // The failure path needs its own check because a failure can also arrive after
                // detachView.
                if (mView == null) {
                    return;
                }
                mView.OnFailed(e.toString());
            }
        });
    }

    @Override
    public void attachView(DeclareContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing the reference makes both callbacks above return without calling the view.
        if (mView != null) {
            mView = null;
        }
    }
}
