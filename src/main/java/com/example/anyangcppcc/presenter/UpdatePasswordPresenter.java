/*
 * Handles password recovery. sendSms asks the server to send a code to a mobile number, and
 * forgetPassword submits that number, the code and a new password. Both post through the shared
 * OkhttpUtils instance with an empty token. Both deliver to the attached view only on success.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.SendSmsBean;
import com.example.anyangcppcc.contract.UpdatePasswordContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class UpdatePasswordPresenter implements UpdatePasswordContract.Presenter {
    private UpdatePasswordContract.View mView;

    @Override
    public void sendSms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        OkhttpUtils.getInstener().doPost("/api/sendSms", "", map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                SendSmsBean sendSmsBean = gson.fromJson(json, SendSmsBean.class);
                // Here the reply code is compared as the string "200", unlike the numeric checks
                // in the other presenters. On success the view receives the code value taken from
                // the reply's data.
                if (sendSmsBean.getCode().equals("200") && mView != null) {
                    mView.getSendSms(sendSmsBean.getData().getCode());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void forgetPassword(String mobile, String code, String newPassword) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile", mobile);
        map.put("code", code);
        map.put("newpassword", newPassword);
        // This request always sends type 1.
        map.put("type", "1");
        OkhttpUtils.getInstener().doPost("/api/user.forget.password", "", map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                OperateTwoBean operateTwoBean = gson.fromJson(json, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200 && mView != null) {
                    // The view receives this fixed message, not the server's own message.
                    mView.forgetPassword("修改成功");
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(UpdatePasswordContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
