/*
 * Fetches notices and push lists page by page and marks notices as read, reporting each result to
 * the attached view. All requests go through the shared OkhttpUtils instance with a page size of
 * 10. List callbacks use flag 1 for the first page and 0 for later pages. The view is held between
 * attachView and detachView, and every success callback returns early when none is attached.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.RoleBean;
import com.example.anyangcppcc.contract.NoticeContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.SPUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NoticePresenter implements NoticeContract.Presenter {

    private NoticeContract.View mView;

    @Override
    public void attachView(NoticeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getNotice(String token, String title, String type, final int page) {
        Map<String, String> map = new HashMap<>();
        // koji and is_read are always sent as empty strings, while title and type come from the
        // caller.
        map.put("title", title);
        map.put("koji", "");
        map.put("is_read", "");
        map.put("type", type);
        map.put("limit", "10");
        // page is sent as its decimal text, and limit is fixed at 10.
        map.put("page", "" + page);
        OkhttpUtils.getInstener().doPost("/api/notice/notice.my.list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                NoticeListBean bean = new Gson().fromJson(result, NoticeListBean.class);
                if (bean.getCode() == 200) {
                    List<NoticeListBean.DataBean.ListBean> list = bean.getData().getList();
                    // Page 1 reports flag 1 and higher pages report flag 0. For example, page 2
                    // calls noticeSuccess(0, list). A page of 0 or below gives no callback.
                    if (page == 1) {
                        mView.noticeSuccess(1, list);
                    } else if (page > 1) {
                        mView.noticeSuccess(0, list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getRole(String token, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("limit", "10");
        map.put("page", "" + page);
        // The role id is read from SPUtils under "role_id" and defaults to "2" when none is
        // stored. It is converted with toString before sending.
        map.put("choose_role_id", SPUtils.getParam("role_id", "2").toString());
        OkhttpUtils.getInstener().doPost("/api/public/role.index", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                // Any exception while parsing or walking getData().getPush_list().getList() is
                // caught and discarded, so the view gets no callback in that case.
                try {
                    RoleBean bean = new Gson().fromJson(result, RoleBean.class);
                    if (bean.getCode() == 200) {
                        List<RoleBean.ListBean> list = bean.getData().getPush_list().getList();
                        // The same flag rule as getNotice applies: 1 for page 1, 0 for later
                        // pages, and nothing for a page of 0 or below.
                        if (page == 1) {
                            mView.getPushList(1,list);
                        } else if (page > 1) {
                            mView.getPushList(0,list);
                        }
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void readNotice(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstener().doPost("/api/notice/notice.read", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                OperateTwoBean bean = new Gson().fromJson(result, OperateTwoBean.class);
                // The view receives 0 when the code is 200 and 1 for any other code. A network
                // failure calls neither.
                if (bean.getCode() == 200) {
                    mView.readNotice(0);
                } else {
                    mView.readNotice(1);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

}
