/*
 * Fetches the type list for mrico entries and submits new or edited entries for the AddMrico view,
 * using the shared OkhttpUtils instance for the request and Gson to parse the reply. Each method
 * builds its form fields, calls a fixed path, and passes a result to the view only when the reply
 * code is 200. The view reference is the only state. attachView must come before any request, and
 * after detachView later replies are dropped because every callback checks mView before using it.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.AddMricoContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddMricoPresenter implements AddMricoContract.Presenter {

    private AddMricoContract.View mView;

    @Override
    public void getMricoType(String api,final boolean isShow) {
        // isShow is not sent to the server; the callback captures it and hands it back to the view
        // unchanged, together with the list.
        OkhttpUtils.getInstener().doGet("/api/mrico/mrico.type",api,new OnNetListener(){
            @Override
            public void OnSuccess(String response) {
                TypeBean typeBean = new Gson().fromJson(response, TypeBean.class);
                if (typeBean.getCode() == 200) {
                    List<TypeBean.DataBean> data = typeBean.getData();
                    // An empty type list produces no callback, so the view only ever receives a
                    // non-empty list.
                    if (data.size()>0 && mView != null) {
                        mView.getMricoType(data,isShow);
                    }
                }
            }

            // Network failures are not passed on, so the view gets no callback when the request
            // fails.
            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void addMrico(String api, String title, String content, String type, String enclosureLlist) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        map.put("enclosure_list", enclosureLlist);

        OkhttpUtils.getInstener().doPost("/api/mrico/mrico.add", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode()==200 && mView != null) {
                    mView.addSuccess(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void editMrico(String api, String title, String content, String type, String enclosureLlist, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        map.put("enclosure_list", enclosureLlist);
        map.put("id", id);

        // Edit posts the same fields as addMrico plus id. It reports success through the same
        // addSuccess callback, so that callback alone does not tell the view which of the two
        // calls finished.
        OkhttpUtils.getInstener().doPost("/api/mrico/mrico.edit", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode()==200 && mView != null) {
                    mView.addSuccess(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(AddMricoContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Once the reference is cleared, every pending callback skips the view, because each one
        // tests mView first.
        if (mView != null) {
            mView = null;
        }
    }
}
