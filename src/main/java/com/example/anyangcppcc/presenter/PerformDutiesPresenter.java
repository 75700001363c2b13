/*
 * Backs a duties screen with three independent requests: a score ranking, role data and the koji
 * options. Each passes its parsed result to the attached view. Every success callback returns
 * before parsing when no view is attached. Request failures produce no callback, so the view only
 * ever hears about successful 200 responses.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.RoleIndexBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.PerformDutiesContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PerformDutiesPresenter implements PerformDutiesContract.Presenter {

    private PerformDutiesContract.View mView;

    @Override
    public void getScore(String token, String name, String koji) {

        // Only name and koji vary. Every other filter is fixed, so the result is always the first
        // page of up to 10 ranked entries.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("koji", koji);
        map.put("circles", "0");  //  届
        map.put("group", "0");    // 组
        map.put("page", "1");
        map.put("limit", "10");
        map.put("party", "0");    // 党派
        OkhttpUtils.getInstener().doPost("/api/score/ranking_list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                // Only the list inside the data reaches the view. Paging details in the response
                // are not passed on.
                RankingBean bean = new Gson().fromJson(result, RankingBean.class);
                if (bean.getCode() == 200) {
                    List<RankingBean.DataBean.ListBean> list = bean.getData().getList();
                    mView.getScore(list);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getRole(String token, String koji) {
        Map<String, String> map = new HashMap<>();
        map.put("koji", koji);
        OkhttpUtils.getInstener().doPost("/api/public/role.index.app", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                RoleIndexBean bean = new Gson().fromJson(result, RoleIndexBean.class);
                // The code is compared with equals against the text "200", not as a number as in
                // the other requests.
                if (bean.getCode().equals("200")) {
                    RoleIndexBean.DataBean data = bean.getData();
                    mView.getRole(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getKoji(String token) {
        // A GET with the mark selector in the query string. No form map is sent, only the token.
        OkhttpUtils.getInstener().doGet("/api/config/config.get?mark=koji", token, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                TypeBean bean = new Gson().fromJson(result, TypeBean.class);
                // On a 200 code the whole data list is handed to getkoji. Other codes give the
                // view nothing.
                if (bean.getCode() == 200) {
                    List<TypeBean.DataBean> data = bean.getData();
                    mView.getkoji(data);
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });

    }

    @Override
    public void attachView(PerformDutiesContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }
}
