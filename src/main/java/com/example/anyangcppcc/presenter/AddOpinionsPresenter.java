/*
 * Loads the social-opinion type list and submits new or edited opinions for the AddOpinions view,
 * with OkhttpUtils doing the transport and Gson parsing each reply. The request bodies are form
 * fields built from the method arguments. A reply reaches the view only when its code is 200 and a
 * view is attached. Add and edit both report through addSuccess with the server's message. mView
 * is the only state: attachView sets it, and detachView clears it, after which replies are
 * discarded.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.AddOpinionsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddOpinionsPresenter implements AddOpinionsContract.Presenter {

    private AddOpinionsContract.View mView;

    @Override
    public void getSocialType(String api, final boolean isShow) {
        OkhttpUtils.getInstener().doGet("/api/social/social.type", api, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                TypeBean typeBean = new Gson().fromJson(response, TypeBean.class);
                if (typeBean.getCode() == 200) {
                    List<TypeBean.DataBean> data = typeBean.getData();
                    // Nothing is delivered for an empty list. For a non-empty list, isShow goes
                    // back to the view exactly as it was passed in.
                    if (data.size() > 0 && mView != null) {
                        mView.getSocialType(data,isShow);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 提交意见
     */
    @Override
    public void addSocial(String api, String title, String content, String type, String enclosure, String userId, String isJoin) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        map.put("enclosure", enclosure);
        map.put("user_id", userId);
        map.put("is_join", isJoin);
        /*区别这里*/
        map.put("suggested_hosting", "");

        // A non-200 code produces no view callback. A network failure also ends in the empty
        // OnFailed below without one.
        OkhttpUtils.getInstener().doPost("/api/social/social.add", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200 && mView != null) {
                    mView.addSuccess(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void editSocial(String api, String title, String content, String type, String enclosure, String userId, String isJoin, String socialId) {
        // Unlike addSocial, the edit body names the record by social_id and carries no
        // suggested_hosting field.
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        map.put("enclosure", enclosure);
        map.put("user_id", userId);
        map.put("is_join", isJoin);
        map.put("social_id", socialId);

        OkhttpUtils.getInstener().doPost("/api/social/social.edit", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                // Success on edit reuses addSuccess, so the view receives the same callback for
                // adding and for editing.
                if (operateTwoBean.getCode() == 200 && mView != null) {
                    mView.addSuccess(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(AddOpinionsContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Clearing the reference makes every later reply skip the view, since each callback checks
        // mView.
        if (mView != null) {
            mView = null;
        }
    }
}
