/*
 * A Presenter handles login, profile loading, SMS sending and the role list; the View receives the
 * LoginBean, an error message, the InformationBean, an SMS message or a single int role id.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.LoginBean;

public class LoginContract {
    public interface Presenter extends BasePresenter<View> {
        /**
         * Besides phone and password, login takes a key, a token and an int line.
         */
        void login(String phone, String password, String key, String token,int line);
        void getInformationDate(String token);
        void sendSms(String phone);
        void getRoleList(String token);
    }

    public interface View extends BaseView {
        void onSuccess(LoginBean loginBean);

        void onError(String msg);
        void getInformationDate(InformationBean information);
        void getSendSms(String msg);
        void getRole(int id);
    }
}
