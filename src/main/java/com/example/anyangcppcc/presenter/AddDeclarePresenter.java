/*
 * Handles declarations the same way AddDebriefingPresenter handles debriefings. A GET loads the
 * type list, and add or edit POST title, content, type and enclosure, with edit adding id. Every
 * callback in this class returns early, before parsing the reply, when no view is attached. Types
 * need an int code of 200. Add and edit replies are OperateBean, whose code must equal "200", and
 * both end in addSuccess with the server message.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.AddDeclareContract;
import com.example.anyangcppcc.okhttp.ApiConstant;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDeclarePresenter implements AddDeclareContract.Presenter {
    private AddDeclareContract.View mView ;
    @Override
    public void getDeclareType(String token) {
        OkhttpUtils.getInstener().doGet(ApiConstant.DECLARE_TYPE, token, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                if (mView == null){
                    return;
                }
                TypeBean bean = new Gson().fromJson(data,TypeBean.class);
                if (bean.getCode() == 200){
                    List<TypeBean.DataBean> list = bean.getData();
                    // The list is forwarded as returned, including when the server sends an empty
                    // one.
                    mView.getDeclareType(list);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void addDeclare(String token, String title, String content, String type, String enclosure) {
        Map<String,String> map = new HashMap<>();
        map.put("title",title);
        map.put("content",content);
        map.put("type",type);
        // Enclosure is forwarded exactly as the caller passes it.
        map.put("enclosure",enclosure);
        OkhttpUtils.getInstener().doPost(ApiConstant.DECLARE_ADD, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                if (mView == null){
                    return;
                }
                OperateBean bean = new Gson().fromJson(data,OperateBean.class);
                // equals is used here, whereas getDeclareType compares an int with ==.
                if (bean.getCode().equals("200")){
                    mView.addSuccess(bean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void editDeclare(String token, String title, String content, String type, String enclosure,String id) {
        Map<String,String> map = new HashMap<>();
        map.put("title",title);
        map.put("content",content);
        map.put("type",type);
        map.put("enclosure",enclosure);
        // Identifies which declaration the edit targets; all other fields match addDeclare.
        map.put("id",id);
        OkhttpUtils.getInstener().doPost(ApiConstant.DECLARE_EDIT, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                if (mView == null){
                    return;
                }
                OperateBean bean = new Gson().fromJson(data,OperateBean.class);
                if (bean.getCode().equals("200")){
                    // Uses the same callback as addDeclare, so the view handles both outcomes
                    // alike.
                    mView.addSuccess(bean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(AddDeclareContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // After this, any reply still in flight returns at the early null check instead of
        // touching the UI.
        if (mView != null){
            mView = null;
        }
    }
}
