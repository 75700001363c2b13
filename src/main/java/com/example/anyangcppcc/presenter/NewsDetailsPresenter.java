/*
 * Loads one information item's details and toggles its collect state through the shared
 * OkhttpUtils instance, reporting results to the attached view. The view is held between
 * attachView and detachView. The two callbacks guard it in different orders: getCollection returns
 * before parsing when no view is attached, while getNewsDetails parses first and then checks both
 * the code and the view.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.NewsDetailBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.contract.NewsDetailsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class NewsDetailsPresenter implements NewsDetailsContract.Presenter {

    private NewsDetailsContract.View mView;

    @Override
    public void getCollection(String token, String id, String collection) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // collection is forwarded exactly as given. Its meaning is decided by the caller and the
        // server.
        map.put("collection", collection);
        OkhttpUtils.getInstener().doPost("/api/information/information.collect", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                OperateTwoBean bean = new Gson().fromJson(result, OperateTwoBean.class);
                if (bean.getCode() == 200) {
                    // On success the view receives the server's message text rather than a flag,
                    // so the view decides what to display. Other codes produce no callback.
                    mView.getCollection(bean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getNewsDetails(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);

        OkhttpUtils.getInstener().doPost("/api/information/information.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                NewsDetailBean bean = new Gson().fromJson(result, NewsDetailBean.class);
                // Only a 200 code with a view attached delivers the data part. The whole response
                // object is never passed on.
                if (bean.getCode() == 200 && mView != null) {
                    NewsDetailBean.DataBean data = bean.getData();
                    mView.getNewsDetails(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });

    }

    @Override
    public void attachView(NewsDetailsContract.View mView) {
        // A new view replaces the old one, so only the most recent caller gets responses still in
        // flight.
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

}
