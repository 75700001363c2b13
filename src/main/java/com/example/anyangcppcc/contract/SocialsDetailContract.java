/*
 * Links a social activity detail View to a Presenter bound through BasePresenter<View>, for
 * fetching details and submitting an evaluation, both keyed by access token and activity id.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.SocialDetailBean;

public class SocialsDetailContract {

    public interface View extends BaseView{
        void getSocialsDetail(SocialDetailBean.DataBean data);

        void setEvaluate();
    }


    public interface Presenter extends BasePresenter<View>{
        void getSocialsDetail(String accessToken, String activityId);

        void setEvaluate(String accessToken, String activityId, String degree, String evaluate, String agree);
    }

}
