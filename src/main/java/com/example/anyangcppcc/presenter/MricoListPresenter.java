/*
 * Fetches one page of the current user's mrico list and passes it to the attached view, tagged as
 * either a first page or a later page. Pages are fixed at 10 items. The view is held between
 * attachView and detachView, and responses that arrive while no view is attached are dropped.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.MricoListBean;
import com.example.anyangcppcc.contract.MricoListContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MricoListPresenter implements MricoListContract.Presenter {

    private MricoListContract.View mView;

    @Override
    public void attachView(MricoListContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getMyMricoList(String token, String key, String status, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", key);
        // type and koji are always sent as empty strings, so only key, status and page vary
        // between calls.
        map.put("type", "");
        map.put("koji", "");
        map.put("status", status);
        // page is sent as its decimal text. For example, page 3 becomes "3".
        map.put("page", "" + page);
        map.put("limit", "10");
        OkhttpUtils.getInstener().doPost("/api/mrico/mrico.my.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                MricoListBean bean = new Gson().fromJson(result, MricoListBean.class);
                if (bean.getCode() == 200 && mView != null) {
                    List<MricoListBean.DataBean.ListBean> list = bean.getData().getList();
                    // Page 1 reports flag 1 and any page above 1 reports flag 0. For example, page
                    // 3 calls getMyMricoList(0, list). A page of 0 or below produces no callback.
                    if (page == 1) {
                        mView.getMyMricoList(1, list);
                    } else if (page > 1) {
                        mView.getMyMricoList(0, list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }


}
