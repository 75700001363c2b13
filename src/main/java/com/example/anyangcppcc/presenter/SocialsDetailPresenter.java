/*
 * Loads one social item's details by id and posts an evaluation of it. Each request goes through
 * the shared OkhttpUtils instance with the caller's token, and each reply is parsed with Gson.
 * Both requests deliver to the attached view only on code 200: the detail call passes the parsed
 * data object, and the evaluation call only signals success. The view reference set by attachView
 * and cleared by detachView is the only shared state.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.SocialDetailBean;
import com.example.anyangcppcc.contract.SocialsDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class SocialsDetailPresenter implements SocialsDetailContract.Presenter {
    private SocialsDetailContract.View mView;

    @Override
    public void getSocialsDetail(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstener().doPost("/api/social/social.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                SocialDetailBean socialDetailBean = gson.fromJson(json, SocialDetailBean.class);
                // The code is checked before the view, so a reply after detachView is still parsed
                // and then dropped.
                if (socialDetailBean.getCode() == 200 && mView != null) {
                    SocialDetailBean.DataBean data = socialDetailBean.getData();
                    mView.getSocialsDetail(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setEvaluate(String token, String id, String replyContent, String cmode, String sdegree) {
        // The keys reply_content, cmode and sdegree carry the strings exactly as given.
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("reply_content", replyContent);
        map.put("cmode", cmode);
        map.put("sdegree", sdegree);
        OkhttpUtils.getInstener().doPost("/api/social/social.evaluate", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                // Unlike the detail callback, this one returns before parsing when no view is
                // attached.
                if (mView == null) {
                    return;
                }
                Gson gson = new Gson();
                OperateTwoBean operateTwoBean = gson.fromJson(json, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    mView.setEvaluate();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(SocialsDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
