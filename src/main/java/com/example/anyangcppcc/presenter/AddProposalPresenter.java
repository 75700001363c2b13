/*
 * Backs the proposal form. It loads proposal types, the supervising-unit list and the first page
 * of filing notices, and it submits new or edited proposals. Every request goes through
 * OkhttpUtils, the reply is parsed with Gson, and results reach the view only on code 200.
 * Supervising units are reshaped into the same TypeBean item used for types, so the view gets both
 * lists in one shape. Most callbacks check mView before parsing, so attachView must precede
 * requests, and detachView makes late replies disappear.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.ProposalNoticeBean;
import com.example.anyangcppcc.bean.SuperviseBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.AddProposalContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddProposalPresenter implements AddProposalContract.Presenter {

    private AddProposalContract.View mView;

    /**
     * 获取分类
     */
    @Override
    public void getProposalType(String api) {
        OkhttpUtils.getInstener().doGet("/api/proposal/proposal.type", api, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) {
                    return;
                }
                TypeBean typeBean = new Gson().fromJson(response, TypeBean.class);
                if (typeBean.getCode() == 200) {
                    List<TypeBean.DataBean> data = typeBean.getData();
                    // The list is passed on even when it is empty, unlike the mrico and social
                    // type loaders, which skip an empty list.
                    mView.getProposalType(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 获取督办单位列表
     */
    @Override
    public void getSupervise(String api) {
        Map<String, String> map = new HashMap<>();
        // role_id is fixed at "2" for every call, and callers cannot choose another role.
        map.put("role_id", "2");
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.supervise.list", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) {
                    return;
                }
                SuperviseBean superviseBean = new Gson().fromJson(response, SuperviseBean.class);
                List<TypeBean.DataBean> data1 = new ArrayList<>();
                if (superviseBean.getCode() == 200) {
                    List<SuperviseBean.DataBean> data = superviseBean.getData();
                    // Each supervising unit becomes a TypeBean.DataBean built from its id and
                    // name, in the reply's order. For example, a reply with two units gives a
                    // two-item list in the same order.
                    for (int i = 0; i < data.size(); i++) {
                        data1.add(new TypeBean.DataBean(data.get(i).getId(), data.get(i).getName()));
                    }
                    // The view receives the converted list even when the reply held no units, in
                    // which case the list is empty.
                    mView.getSupervise(data1);
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 提交提案
     */
    @Override
    public void addProposal(String api, String title, String content, String type, String suggestedHosting, String isPublic, String num, String userId, String isJoin, String annex, String ptype, String keyword, String selfEvaluation) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        // The proposed host unit is sent under suggested_hosting here, while editProposal sends
        // its unit under the key Pundertake.
        map.put("suggested_hosting", suggestedHosting);
        map.put("is_public", isPublic);
        map.put("num", num);
        map.put("user_id", userId);
        map.put("is_join", isJoin);
        map.put("annex", annex);
        /*这里添加ptype字段*/
        map.put("ptype", ptype);
        map.put("keyword", keyword);
        map.put("self_evaluation", selfEvaluation);

        // New proposals post to proposal.person, and edits post to proposal.proposal.edit.
        // addProposal is the one callback here that parses the reply before checking mView.
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.person", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200 && mView != null) {
                    mView.addSuccess(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 修改提案
     */
    @Override
    public void editProposal(String api, String title, String content, String type, String undertake, String isPublic, String num, String userId, String isJoin, String annex, String ptype, String id, String keyword, String selfEvaluation) {
        Map<String, String> map = new HashMap<>();
        map.put("title", title);
        map.put("content", content);
        map.put("type", type);
        map.put("Pundertake", undertake);
        map.put("is_public", isPublic);
        map.put("num", num);
        map.put("user_id", userId);
        map.put("is_join", isJoin);
        map.put("annex", annex);
        map.put("ptype", ptype);
        // id selects the proposal being changed. Apart from that key and the unit key, the body
        // matches addProposal.
        map.put("id", id);
        map.put("keyword", keyword);
        map.put("self_evaluation", selfEvaluation);

        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.proposal.edit", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) {
                    return;
                }
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    mView.addSuccess(operateTwoBean.getMsg());
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 获取提案立案通知
     */
    @Override
    public void getProposalNotice(String api) {
        Map<String, String> map = new HashMap<>();
        // Page and limit are fixed at 1 and 15, and there is no page argument, so only that first
        // request is ever made from here.
        map.put("page", "1");
        map.put("limit", "15");
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.notice.list", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) {
                    return;
                }
                ProposalNoticeBean proposalNoticeBean = new Gson().fromJson(response, ProposalNoticeBean.class);
                if (proposalNoticeBean.getCode() == 200) {
                    List<ProposalNoticeBean.ListBean> list = proposalNoticeBean.getData().getList();
                    mView.getProposalNotice(list);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(AddProposalContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // After this, replies still arriving are dropped by the mView checks in each callback.
        if (mView != null) {
            mView = null;
        }
    }
}
