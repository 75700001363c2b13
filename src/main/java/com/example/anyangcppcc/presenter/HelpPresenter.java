/*
 * Fetches help categories and the help list for a topic and type. Each reply is parsed with Gson,
 * and the data goes to the attached view only on code 200 while a view is attached. Failed
 * requests give the view no call.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.HelpListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.HelpContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpPresenter implements HelpContract.Presenter{

    private HelpContract.View mView;

    @Override
    public void getHelpType(String user_id) {
        // This call uses the doPost overload without a parameter map, so only the path and user id
        // are given.
        OkhttpUtils.getInstener().doPost("/api/help/type.list", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                TypeBean bean = gson.fromJson(s, TypeBean.class);
                if (bean.getCode()==200 && mView != null){
                    List<TypeBean.DataBean> datas = bean.getData();
                    mView.getHelpType(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getHelpList(String user_id, String topic, String type, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("topic",topic);
        map.put("type",type);
        // page is sent as text and the limit is fixed at 99. Unlike the file inbox, no first-page
        // flag is passed to the view, so each reply arrives as a plain list.
        map.put("page",page+"");
        map.put("limit","99");
        OkhttpUtils.getInstener().doPost("/api/help/help.list", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                HelpListBean bean = gson.fromJson(s, HelpListBean.class);
                if (bean.getCode() == 200 && mView != null){
                    List<HelpListBean.DataBean> datas = bean.getData();
                    mView.getHelpList(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(HelpContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) mView = null;
    }
}
