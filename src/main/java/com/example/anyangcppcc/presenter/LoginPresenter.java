/*
 * Drives login: sends an SMS code, logs in by code or by password, then fetches the user's profile
 * and role. Requests made before login pass an empty user id to OkhttpUtils, and later ones pass
 * the id they are given. Every success callback returns at once if no view is attached. login and
 * sendSms report both server messages and exceptions through onError, while getRoleList reports
 * nothing when it fails.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.LoginBean;
import com.example.anyangcppcc.bean.RoleListBean;
import com.example.anyangcppcc.bean.SendSmsBean;
import com.example.anyangcppcc.contract.LoginContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class LoginPresenter implements LoginContract.Presenter {

    private LoginContract.View mView;
    /**
     * Holds the endpoint chosen by the last login call. It starts empty and stays set between
     * calls.
     */
    private String api_login = "";

    @Override
    public void login(String account, String password, String code, String cid, int loginType) {
        Map<String, String> map = new HashMap<>();
        // loginType 0 sends mobile and code to /api/codeLogin, and loginType 1 sends name and
        // password to /api/passwordLogin. Both then add choose_role_id "2" and client_id.
        if (loginType == 0){
            map.put("mobile",account);
            map.put("code",code);
            api_login = "/api/codeLogin";
        }else if (loginType == 1){
            map.put("name",account);
            map.put("password",password);
            api_login = "/api/passwordLogin";
        }
        map.put("choose_role_id","2");
        map.put("client_id",cid);
        // An empty string fills the user id slot here, as it does in sendSms.
        OkhttpUtils.getInstener().doPost(api_login, "", map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                LoginBean bean = gson.fromJson(s, LoginBean.class);
                // A non-200 reply is passed to onError with the server's msg. Exceptions in
                // OnFailed go to onError as their toString text.
                if (bean.getCode() == 200){
                    mView.onSuccess(bean);
                }else {
                    mView.onError(bean.getMsg());
                }

            }

            @Override
            public void OnFailed(Exception e) {
                if (mView == null){
                    return;
                }
                mView.onError(e.toString());
            }
        });
    }

    @Override
    public void sendSms(String mobile) {
        Map<String, String> map = new HashMap<>();
        map.put("mobile",mobile);
        OkhttpUtils.getInstener().doPost("/api/sendSms", "", map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                SendSmsBean bean = gson.fromJson(s, SendSmsBean.class);
                mView.onError(bean.getMsg());
                // SendSmsBean carries its code as a string, so it is compared with equals. On
                // success the view receives the code found under data.
                if (bean.getCode().equals("200")){
                    mView.getSendSms(bean.getData().getCode());
                }else {
                    mView.onError(bean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {
                if (mView == null){
                    return;
                }
                mView.onError(e.toString());
            }
        });
    }

    @Override
    public void getInformationDate(String user_id) {
        OkhttpUtils.getInstener().doPost("/api/auth/me", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                InformationBean bean = gson.fromJson(s, InformationBean.class);
                // The parsed profile is passed to the view without a code check, so the view also
                // receives error replies.
                mView.getInformationDate(bean);
            }

            @Override
            public void OnFailed(Exception e) {
                if (mView == null){
                    return;
                }
                mView.onError(e.toString());
            }
        });
    }

    @Override
    public void getRoleList(String user_id) {
        OkhttpUtils.getInstener().doPost("/api/role/online.user.role.list", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                RoleListBean bean = gson.fromJson(s, RoleListBean.class);
                if (bean.getCode() == 200){
                    // Only the first role in data is used, as an int role id.
                    int role_id = bean.getData().get(0).getRole_id();
                    mView.getRole(role_id);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(LoginContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null)  mView = null;
    }
}
