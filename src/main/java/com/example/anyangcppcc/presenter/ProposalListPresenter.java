/*
 * Loads paged proposal lists for a list screen. One method asks for public proposals and the other
 * for the user's own, each posting its filters, the page and a fixed limit of 10 with the token
 * through OkhttpUtils. Replies are parsed with Gson and, on code 200, passed to the attached view
 * with a flag: 1 for page one and 0 for any later page. A page of 0 or less produces no view call.
 * The own-proposal request also narrows the returned page on the client by comparing each item's
 * publisher with a given name.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MyProposalBean;
import com.example.anyangcppcc.bean.ProposalListBean;
import com.example.anyangcppcc.bean.PublicProposalBean;
import com.example.anyangcppcc.contract.ProposalListContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProposalListPresenter implements ProposalListContract.Presenter {
    private ProposalListContract.View mView;

    @Override
    public void attachView(ProposalListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView!=null){
            mView=null;
        }
    }

    @Override
    public void getPublicProposalList(String token, String title, String akey, String excellent, int page) {
        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        map.put("akey",akey);
        map.put("excellent",excellent);
        // The page is sent as text, so page 2 becomes "2".
        map.put("page",page+"");
        map.put("limit","10");
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.public", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                // Any exception while parsing or reading the reply, such as a missing data object,
                // is caught here and the view gets no call.
                try {
                    Gson gson = new Gson();
                    PublicProposalBean proposalListBean = gson.fromJson(json, PublicProposalBean.class);
                    if (proposalListBean.getCode() == 200){
                        List<PublicProposalBean.DataBean.ListBean> list = proposalListBean.getData().getList();
                        if (mView == null){
                            return;
                        }
                        // Page 1 sends flag 1 and page 3 sends flag 0. The list is passed as
                        // parsed, even when it is empty.
                        if (page == 1){
                            mView.getPublicProposalList(1,list);
                        }else if (page>1){
                            mView.getPublicProposalList(0,list);
                        }
                    }
                }catch (Exception e){

                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getMyProposal(String token, String title, String status, String category, int page, String name) {
        Map<String,String> map=new HashMap<>();
        map.put("title",title);
        // For status 14 or 15 the server gets an empty status, and the split happens after the
        // reply using the name argument. Status must not be null, because equals is called on it.
        if (status.equals("14") || status.equals("15")){
            map.put("status","");
        }else {
            map.put("status",status);
        }
        map.put("category",category);
        map.put("page",page+"");
        map.put("limit","10");
        OkhttpUtils.getInstener().doPost("/api/proposal/proposal.my", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String json) {
                Gson gson = new Gson();
                ProposalListBean proposalListBean = gson.fromJson(json, ProposalListBean.class);
                if (proposalListBean.getCode() == 200){
                    List<MyProposalBean> listFianl=new ArrayList<>();
                    List<MyProposalBean> list = proposalListBean.getData().getList();
                    for (int i = 0; i < list.size(); i++) {
                        MyProposalBean listBean = list.get(i);
                        // Status 14 keeps items whose publisher equals name, 15 keeps items whose
                        // publisher differs, and any other status keeps all items. For example,
                        // with name A and publishers A, B, A, status 14 yields two items and
                        // status 15 yields one.
                        if (status.equals("14")){
                             if (listBean.getPublisher().equals(name)){
                                 listFianl.add(listBean);
                             }
                        }else if (status.equals("15")){
                            if (!listBean.getPublisher().equals(name)){
                                listFianl.add(listBean);
                            }
                        }else{
                            listFianl.add(listBean);
                        }
                    }
                    if (mView == null){
                        return;
                    }
                    if (page == 1){
                        mView.getProposalList(1,listFianl);
                    }else if (page>1){
                        mView.getProposalList(0,listFianl);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
