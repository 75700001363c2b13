/*
 * Pairs a password View with a Presenter in which sendSms takes only a mobile number and
 * forgetPassword adds a verification code and a new password. Each View callback receives a
 * message string.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;

public class UpdatePasswordContract {

    public interface View extends BaseView{
        void getSendSms(String msg);

        void forgetPassword(String msg);
    }

    public interface Presenter extends BasePresenter<View>{
        void sendSms(String mobile);

        void forgetPassword(String mobile, String verifyCode, String newPassword);
    }

}
