/*
 * Collects the home screen's loads on one Presenter: banners, a trigger, notices, meetings, news
 * types and paged news by code. The View has five callbacks, none named for getTrigger, and only
 * newsSuccess carries a page number.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.BannerListBean;
import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class HomeContract {
    public interface Presenter extends BasePresenter<View> {
        /**
         * getBanner and getTrigger take the same token and appChannel arguments.
         */
        void getBanner(String token, String appChannel);
        void getTrigger(String token, String appChannel);
        void getNotice(String token);
        void getMeetingList(String token);
        void getNewsType(String token);
        void getNewsList(String token,String code,int page);
    }

    public interface View extends BaseView {
        void bannerSuccess(List<BannerListBean.DataBean> dataBeanList);
        void noticeSuccess( List<NoticeListBean.DataBean.ListBean> dataBeanList);
        void getMeetingList(List<MeetingListBean.DataBean.ListBean> dataBeanList);
        void newsSuccess(int page,List<NewsListBean.DataBean.ListBean> dataBeanList);
        void getNewsType(List<TypeBean.DataBean> dataBeanList);
    }
}
