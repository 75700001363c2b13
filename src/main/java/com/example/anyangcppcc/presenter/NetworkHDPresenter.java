/*
 * Posts a title filter to the network list endpoint and passes the parsed list to the attached
 * view. The view is set by attachView and cleared by detachView. Responses that arrive while none
 * is attached are discarded, and request failures are only logged.
 */
package com.example.anyangcppcc.presenter;

import android.util.Log;

import com.example.anyangcppcc.bean.NetworkHdBean;
import com.example.anyangcppcc.contract.NetworkHDContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkHDPresenter implements NetworkHDContract.Presenter {

    /**
     * Package-private and unmodified, so other classes in this package can also read or replace
     * the view.
     */
    NetworkHDContract.View mView;

    @Override
    public void attachView(NetworkHDContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getHDList(String token, String title) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        OkhttpUtils.getInstener().doPost("/api/network/list", token, map, new OnNetListener() {

            @Override
            public void OnSuccess(String result) {
                NetworkHdBean bean = new Gson().fromJson(result, NetworkHdBean.class);
                if (bean.getCode() == 200 && mView != null) {
                    List<NetworkHdBean.DataBean> data = bean.getData();
                    // The first argument is always 1 because this request sends no page number.
                    mView.HDListSuccess(1, data);
                }
            }

            @Override
            public void OnFailed(Exception e) {
                // A failure is only logged. The view receives no callback, so any loading state it
                // shows stays as it is.
                Log.e("------", "---" + e.getMessage());
            }
        });
    }

}
