/*
 * A Presenter loads one news item by id and sets a collection with a tag; the View gets a
 * NewsDetailBean.DataBean or a collection message.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NewsDetailBean;

public class NewsDetailsContract {
    public interface Presenter extends BasePresenter<View> {
        void getNewsDetails(String token, String id);
        void getCollection(String token,String articleId,String tag);
    }

    public interface View extends BaseView {
        void getNewsDetails(NewsDetailBean.DataBean dataBean);
        void getCollection(String msg);
    }
}
