/*
 * Connects a proposal detail screen to the server. Each request method builds a form map and posts
 * it with the caller's token through the shared OkhttpUtils instance. It then parses the JSON
 * reply with Gson and, on code 200 with a view attached, calls back into the view. The only state
 * the three requests share is the view reference, which attachView sets and detachView clears, so
 * attachView must come first for any result to be delivered. Evaluation and agreement both report
 * success through the same view method, setEvaluate.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.ProposalDetailsBean;
import com.example.anyangcppcc.contract.ProposalDetailsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class ProposalDetailsPresenter implements ProposalDetailsContract.Presenter {
    /**
     * Set only between attachView and detachView. Every response callback reads it when the reply
     * arrives, so if it is null the reply is dropped.
     */
    private ProposalDetailsContract.View mView;

    @Override
    public void attachView(ProposalDetailsContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }

    @Override
    public void getPresenterDetail(String token, String id) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                // A reply that arrives after detachView finds no view and is dropped before
                // parsing.
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                ProposalDetailsBean proposalDetailsBean = gson.fromJson(json, ProposalDetailsBean.class);
                // Any code other than 200 ends with no view call, the same outcome as a network
                // failure in OnFailed.
                if (proposalDetailsBean.getCode() == 200){
                    ProposalDetailsBean.DataBean data = proposalDetailsBean.getData();
                    mView.getPresenterDetail(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setEvaluate(String token, String id, String handling, String cmode, String reply) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("handling",handling);
        map.put("cmode",cmode);
        map.put("reply",reply);
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.evaluate", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                OperateTwoBean operateTwoBean = gson.fromJson(json, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200){
                    mView.setEvaluate();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setAgree(String token, String id, String isAgree) {
        Map<String,String> map=new HashMap<>();
        map.put("id",id);
        map.put("is_agree",isAgree);
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.agree", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                OperateTwoBean operateTwoBean = gson.fromJson(json, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200){
                    // Uses the same setEvaluate callback as the evaluation request, so the view
                    // cannot tell which of the two posts finished.
                    mView.setEvaluate();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
