/*
 * Backs the contact list: fetches users with role 2 and filters them by a search key on the
 * client. It also loads one user's details, or a list grouped by a differentiate value. Each reply
 * is parsed with Gson and delivered only when the code is 200 and a view is still attached;
 * failures give the view no call. The filtered list lives in a field that each successful search
 * refills.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.UserDetailsBean;
import com.example.anyangcppcc.bean.UserListAllBean;
import com.example.anyangcppcc.bean.UserListBean;
import com.example.anyangcppcc.contract.MailListContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.StringUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MailListPresenter implements MailListContract.Presenter {

    private MailListContract.View mView;
    /**
     * The same list object is used for every search. A view that keeps this reference without
     * copying it sees it cleared and refilled on the next successful reply.
     */
    private List<UserListBean.DataBean> mList = new ArrayList<>();

    @Override
    public void getUserList(String user_id, String key) {
        Map<String, String> map = new HashMap<>();
        // The key is not sent; the server returns all role 2 users and the filtering happens
        // below.
        map.put("role_id", "2");
        OkhttpUtils.getInstener().doPost("/api/user/user.users", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                UserListBean bean = gson.fromJson(s, UserListBean.class);
                if (bean.getCode() == 200){
                    mList.clear();
                    List<UserListBean.DataBean> datas = bean.getData();
                    // With an empty key all users pass. Otherwise a user is kept when name or post
                    // contains the key as a case-sensitive substring, so key "Li" keeps name "Li
                    // Wei" but not "li wei".
                    if (StringUtils.isEmpty(key)){
                        mList.addAll(datas);
                    }else {
                        for (int i = 0; i < datas.size(); i++) {
                            if (datas.get(i).getName().contains(key) || datas.get(i).getPost().contains(key)){
                                mList.add(datas.get(i));
                            }
                        }
                    }
                    mView.getUserList(mList);
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getUserDetails(String user_id, String id) {
        // The target user's id is appended to the query as user_id, while the caller's id goes in
        // the separate slot.
        OkhttpUtils.getInstener().doGet("/api/user/user.view?user_id="+id, user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                UserDetailsBean bean = gson.fromJson(s, UserDetailsBean.class);
                if (bean.getCode() == 200){
                    // Details arrive as a list; only its first element is passed on.
                    UserDetailsBean.DataBean data = bean.getData().get(0);
                    mView.getUserDetails(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getListALL(String user_id, String data) {
        Map<String, String> map = new HashMap<>();
        map.put("differentiate", data);
        map.put("role_id", "2");
        OkhttpUtils.getInstener().doPost("/api/user/all.user.list", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                UserListAllBean bean = gson.fromJson(s, UserListAllBean.class);
                if (bean.getCode() == 200){
                    List<UserListAllBean.DataBean> datas = bean.getData();
                    mView.getListALL(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void attachView(MailListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) mView = null;
    }
}
