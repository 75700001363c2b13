/*
 * Loads one activity's details and submits enrollment for it, forwarding results to whichever view
 * is attached. Both requests are POSTs through the OkhttpUtils singleton. Each callback parses the
 * JSON with Gson and notifies the view only when the code is 200 and a view is still attached.
 * attachView must run first for results to reach the UI, and detachView clears the reference. The
 * OnFailed bodies are empty, so failures and non-200 replies leave the view unchanged.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.ActiveDetailBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.contract.ActiveDetailContract;
import com.example.anyangcppcc.okhttp.ApiConstant;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ActiveDetailPresenter implements ActiveDetailContract.Presenter {
    /**
     * Written by attachView and detachView, and read inside the network callbacks.
     */
    private ActiveDetailContract.View mView;

    @Override
    public void getActiveDetails(String token, String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        OkhttpUtils.getInstener().doPost(ApiConstant.ACTIVITY_DETAIL, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                ActiveDetailBean bean = new Gson().fromJson(data,ActiveDetailBean.class);
                // Here the bean is parsed before the view check, the reverse of setEnroll.
                if (bean.getCode() == 200){
                    ActiveDetailBean.DataBean bean1 = bean.getData();
                    // The view may have detached before the response arrives.
                    if (mView != null){
                        mView.getActiveDetails(bean1);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setEnroll(String token, String id) {
        Map<String,String> map = new HashMap<>();
        map.put("id",id);
        // Status is fixed at "1" and the leave fields are empty, so only id varies between calls.
        map.put("status","1");
        map.put("leave_reason","");
        map.put("leave_attachment","");
        OkhttpUtils.getInstener().doPost(ApiConstant.ACTIVITY_OPERATION, token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                if (mView == null){
                    return;
                }
                OperateTwoBean bean = new Gson().fromJson(data,OperateTwoBean.class);
                if (bean.getCode() == 200){
                    // The view receives the raw response string, not the parsed bean.
                    mView.setEnroll(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(ActiveDetailContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        if (mView != null){
            mView = null;
        }
    }
}
