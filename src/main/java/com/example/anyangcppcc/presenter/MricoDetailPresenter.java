/*
 * Sends mrico requests through the shared OkhttpUtils instance and passes the parsed results to
 * whichever view is currently attached. The view must be attached with attachView before a
 * response arrives, or the result is dropped. detachView clears the reference, so responses that
 * arrive later are ignored. getMricoDetail posts an id and hands the view only the data part of
 * the parsed detail. setEvaluate posts an evaluation and signals the view with no arguments when
 * it succeeds.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MricoDetailBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.contract.MricoDetailContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class MricoDetailPresenter implements MricoDetailContract.Presenter {

    /**
     * The attached view. It is null before attachView and after detachView, and every success
     * callback checks it before use.
     */
    private MricoDetailContract.View mView;

    @Override
    public void getMricoDetail(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstener().doPost("/api/mrico/mrico.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                MricoDetailBean bean = new Gson().fromJson(result, MricoDetailBean.class);
                // Only a code of 200 with a view still attached reaches the view. Any other code
                // produces no callback.
                if (bean.getCode() == 200 && mView != null) {
                    MricoDetailBean.DataBean data = bean.getData();
                    mView.getMricoDetail(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });

    }

    @Override
    public void setEvaluate(String token, String id, String replyContent, String reply_cmode, String reply_sdegree) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("reply_content", replyContent);
        // The request keys differ from the parameter names: reply_cmode is sent as "cmode" and
        // reply_sdegree as "sdegree".
        map.put("cmode", reply_cmode);
        map.put("sdegree", reply_sdegree);
        OkhttpUtils.getInstener().doPost("/api/mrico/mrico.evaluate", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                // This check comes before parsing, so a response that arrives after detachView is
                // never parsed.
                if (mView == null) {
                    return;
                }
                OperateTwoBean bean = new Gson().fromJson(result, OperateTwoBean.class);
                if (bean.getCode() == 200) {
                    mView.setEvaluate();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(MricoDetailContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
