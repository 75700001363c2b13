/*
 * Posts a status and key filter to the topics list endpoint and passes the list inside the
 * response data to the attached view. The view is set by attachView and cleared by detachView. The
 * success callback returns before parsing if no view is attached, and request failures are only
 * logged.
 */
package com.example.anyangcppcc.presenter;

import android.util.Log;

import com.example.anyangcppcc.bean.NetworkYtBean;
import com.example.anyangcppcc.contract.NetworkYTContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkYTPresenter implements NetworkYTContract.Presenter {

    NetworkYTContract.View mView;

    @Override
    public void attachView(NetworkYTContract.View mView) {
        // Replaces any previously attached view without notifying it.
        this.mView = mView;

    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getYTList(String token, String status, String key, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("status", status);
        map.put("key", key);

        OkhttpUtils.getInstener().doPost("/api/topics/list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                // Checked before parsing, so a late response after detachView costs no JSON work.
                if (mView == null) {
                    return;
                }
                NetworkYtBean bean = new Gson().fromJson(result, NetworkYtBean.class);
                if (bean.getCode()==200) {
                    List<NetworkYtBean.DataBean.ListBean> list = bean.getData().getList();
                    // The first argument is 1 for every response, whatever page the caller passed
                    // in.
                    mView.YTListSuccess(1,list);
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });


    }

}
