/*
 * Loads the debriefing type list and submits new or edited debriefings, reporting back to the
 * attached view. Types come from a GET that carries only the token. Add and edit POST title,
 * content, type and enclosure form fields, and edit also sends id. Type replies are parsed as
 * TypeBean and checked with == 200, while add and edit replies are parsed as OperateBean and
 * checked with equals("200"). Add and edit both report through addSuccess with the server's
 * message.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.AddDebriefingContract;
import com.example.anyangcppcc.okhttp.ApiConstant;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddDebriefingPresenter implements AddDebriefingContract.Presenter {
    private AddDebriefingContract.View mView ;
    @Override
    public void getDebriefingType(String token) {
        OkhttpUtils.getInstener().doGet(ApiConstant.DEBRIEFING_TYPE, token, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                // Returning before parsing skips the Gson work once the view has gone.
                if (mView == null){
                    return;
                }
                TypeBean bean = new Gson().fromJson(data,TypeBean.class);
                if (bean.getCode() == 200){
                    // The server's entries are passed on unchanged and in response order.
                    List<TypeBean.DataBean> list = bean.getData();
                    mView.getDebriefingType(list);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void addDebriefing(String token, String title, String content, String type, String enclosure) {
        Map<String,String> map = new HashMap<>();
        map.put("title",title);
        map.put("content",content);
        map.put("type",type);
        map.put("enclosure",enclosure);
        OkhttpUtils.getInstener().doPost(ApiConstant.DEBRIEFING_ADD, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                // Unlike editDebriefing, parsing comes first and the view check sits inside the
                // success branch.
                OperateBean bean = new Gson().fromJson(data,OperateBean.class);
                if (bean.getCode().equals("200")){
                    if (mView != null){
                        mView.addSuccess(bean.getMsg());
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void editDebriefing(String token, String title, String content, String type, String enclosure,String id) {
        Map<String,String> map = new HashMap<>();
        map.put("title",title);
        map.put("content",content);
        map.put("type",type);
        map.put("enclosure",enclosure);
        // This is the only field that edit adds to the add form.
        map.put("id",id);
        OkhttpUtils.getInstener().doPost(ApiConstant.DEBRIEFING_EDIT, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                if (mView == null){
                    return;
                }
                OperateBean bean = new Gson().fromJson(data,OperateBean.class);
                if (bean.getCode().equals("200")){
                    // Edits reuse addSuccess, so the view cannot tell an edit from an add by the
                    // callback alone.
                    mView.addSuccess(bean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(AddDebriefingContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
