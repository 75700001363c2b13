/*
 * Loads the detail for one network user, identified by aid, and gives the parsed data to the
 * attached view. The view comes from attachView and is cleared by detachView. The server code is
 * checked first and the attached view second, so a 200 response is parsed even when no view is
 * attached, but it is only delivered while one is.
 */
package com.example.anyangcppcc.presenter;

import android.util.Log;

import com.example.anyangcppcc.bean.NetworkHDdetailsBean;
import com.example.anyangcppcc.contract.NetworkHDdetailsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class NetworkHDdetailsPresenter implements NetworkHDdetailsContract.Presenter {


    NetworkHDdetailsContract.View mView;

    @Override
    public void attachView(NetworkHDdetailsContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }

    }

    @Override
    public void getHDuserDetail(String token, String aid) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", aid);
        OkhttpUtils.getInstener().doPost("/api/network/user_detail", token, map, new OnNetListener() {

            @Override
            public void OnSuccess(String result) {
                NetworkHDdetailsBean bean = new Gson().fromJson(result, NetworkHDdetailsBean.class);
                // Any code other than 200 is silently ignored. The view is not told that the
                // request failed.
                if (bean.getCode() == 200) {
                    NetworkHDdetailsBean.DataBean data = bean.getData();

                    // This check comes after the data has been extracted, so a detached presenter
                    // parses the response and then discards it.
                    if (mView != null) {
                        mView.HDuserDetailSuccess(data);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {
                // A network failure is logged and never reported to the view.
                Log.e("------", "---" + e.getMessage());
            }
        });
    }
}
