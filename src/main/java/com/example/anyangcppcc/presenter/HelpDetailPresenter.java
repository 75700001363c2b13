/*
 * Loads one help item and submits a rating for it. Each request sends the item id along with the
 * user id, and results go to the attached view when the reply code is 200. Replies that arrive
 * after detachView are parsed but dropped, and failed requests give the view no call.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.HelpDetailBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.contract.HelpDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class HelpDetailPresenter implements HelpDetailContract.Presenter {

    private HelpDetailContract.View mView;
    @Override
    public void attachView(HelpDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) mView = null;
    }

    @Override
    public void getHelpDetail(String user_id, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // The item id goes in the body as id, while user_id is passed to OkhttpUtils separately.
        OkhttpUtils.getInstener().doPost("/api/help/help.detail", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                HelpDetailBean bean = gson.fromJson(s, HelpDetailBean.class);
                if (bean.getCode() == 200 && mView != null){
                    HelpDetailBean.DataBean datas = bean.getData();
                    mView.getHelpDetail(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void evaluateHelp(String user_id, String id, String practical) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // practical is sent as given; this method does not check its value.
        map.put("practical", practical);
        OkhttpUtils.getInstener().doPost("/api/help/help.evaluate", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                OperateTwoBean bean = gson.fromJson(s, OperateTwoBean.class);
                if (bean.getCode() == 200 && mView != null){
                    // Only a signal is passed on; nothing in the parsed body beyond its code is
                    // used.
                    mView.evaluateHelp();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
