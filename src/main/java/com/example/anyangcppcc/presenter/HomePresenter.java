/*
 * Feeds the home screen: banners, the latest notices, news types and paged news, the user's
 * meetings, and a login trigger that reports a client id. Every method sends one request through
 * OkhttpUtils. Each data method parses the reply with Gson and, on code 200 with a view attached,
 * passes the list to the matching view method. Failures are logged with LogUtils but still give
 * the view no call. getMeetingList filters the server list before handing it over, and getTrigger
 * does not read its reply.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.BannerListBean;
import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.HomeContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.LogUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomePresenter implements HomeContract.Presenter{

    private HomeContract.View mView;

    @Override
    public void attachView(HomeContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) mView = null;
    }

    @Override
    public void getBanner(String user_id, String cid) {
        // No parameter map is sent, so the banner request carries only the path and user id.
        OkhttpUtils.getInstener().doPost("/api/information/information.banner", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                BannerListBean bean = gson.fromJson(s, BannerListBean.class);
                if (bean.getCode() == 200 && mView != null){
                    List<BannerListBean.DataBean> datas = bean.getData();
                    mView.bannerSuccess(datas);
                }
            }
            @Override
            public void OnFailed(Exception e) {
                LogUtils.d(e.toString());
            }
        });
    }

    @Override
    public void getNotice(String user_id) {
        // The notice query is fixed: empty title, koji and type, is_read "0", and the first page
        // of 3 rows.
        Map<String, String> map = new HashMap<>();
        map.put("title", "");
        map.put("koji", "");
        map.put("is_read", "0");
        map.put("type", "");
        map.put("limit", "3");
        map.put("page", "1");
        OkhttpUtils.getInstener().doPost("/api/notice/notice.my.list", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                NoticeListBean bean = gson.fromJson(s, NoticeListBean.class);
                if (bean.getCode() == 200 && mView != null){
                    // Notices come nested under data.list, unlike the banner list, which is data
                    // itself.
                    List<NoticeListBean.DataBean.ListBean> datas = bean.getData().getList();
                    mView.noticeSuccess(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {
                LogUtils.d(e.toString());
            }
        });
    }

    @Override
    public void getNewsType(String user_id) {
        // This uses GET and checks the view before parsing, so nothing is parsed after detach.
        OkhttpUtils.getInstener().doGet("/api/information/information.type", user_id, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                if (mView == null){
                    return;
                }
                Gson gson = new Gson();
                TypeBean bean = gson.fromJson(s, TypeBean.class);
                if (bean.getCode() == 200){
                    List<TypeBean.DataBean> datas = bean.getData();
                    mView.getNewsType(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {
                LogUtils.d(e.toString());
            }
        });
    }

    @Override
    public void getNewsList(String user_id, String type, int page) {
        // Only type and page vary. The other filters are sent empty and the page size is fixed at
        // 10.
        Map<String, String> map = new HashMap<>();
        map.put("title", "");
        map.put("koji", "");
        map.put("is_focu", "");
        map.put("type", type);
        map.put("page", page+"");
        map.put("limit", "10");
        OkhttpUtils.getInstener().doPost("/api/information/information.list", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                NewsListBean bean = gson.fromJson(s, NewsListBean.class);
                if (bean.getCode() == 200 && mView != null){
                    List<NewsListBean.DataBean.ListBean> datas = bean.getData().getList();
                    // As with the file inbox, page 1 sends flag 1 to the view, any later page
                    // sends 0, and a page below 1 sends nothing.
                    if (page == 1) {
                        mView.newsSuccess(1,datas);
                    } else if (page > 1){
                        mView.newsSuccess(0, datas);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {
                LogUtils.d(e.toString());
            }
        });
    }

    @Override
    public void getMeetingList(String user_id) {
        // attendance_status "99" and the other fixed filters ask for the first 10 meetings; the
        // values are passed as given.
        Map<String, String> map = new HashMap<>();
        map.put("attendance_status", "99");
        map.put("meeting_type", "");
        map.put("meeting_topic", "");
        map.put("meeting_status", "");
        map.put("koji", "");
        map.put("limit", "10");
        map.put("page", "1");

        OkhttpUtils.getInstener().doPost("/api/meeting/my_meeting.list", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {
                Gson gson = new Gson();
                // A fresh list is built for each reply, so entries from an earlier call never
                // carry into this one. It stays empty when the server list is empty.
                List<MeetingListBean.DataBean.ListBean> datas = new ArrayList<>();
                MeetingListBean bean = gson.fromJson(s, MeetingListBean.class);
                if (bean.getCode()==200 && mView != null){
                    List<MeetingListBean.DataBean.ListBean> result = bean.getData().getList();
                    if (result.size() > 0){
                        datas.clear();
                        for (int i = 0; i < result.size(); i++) {
                            // Keeps each meeting whose status text matches neither of the two
                            // labels. Each comparison is an exact String.equals, so a label with
                            // extra spaces is kept.
                            if (!result.get(i).getMeeting_status_cn().equals("待审核") && !result.get(i).getMeeting_status_cn().equals("审核拒绝")){
                                datas.add(result.get(i));
                            }
                        }
                    }
                    // The view is called even when every meeting was filtered out, and then
                    // receives an empty list.
                    mView.getMeetingList(datas);
                }
            }

            @Override
            public void OnFailed(Exception e) {
                LogUtils.d(e.toString());
            }
        });
    }

    @Override
    public void getTrigger(String user_id, String cid) {
        Map<String, String> map = new HashMap<>();
        map.put("client_id",cid);
        // Reports client_id for the user; the success body is not read.
        OkhttpUtils.getInstener().doPost("/api/user/trigger.login", user_id, map, new OnNetListener() {
            @Override
            public void OnSuccess(String s) {

            }

            @Override
            public void OnFailed(Exception e) {
                LogUtils.d(e.toString());
            }
        });
    }
}
