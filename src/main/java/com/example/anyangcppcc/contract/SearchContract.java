/*
 * Connects the search View to a Presenter bound through BasePresenter<View>. Searches are paged
 * and return a count with news items, while news types arrive through their own callback.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.TypeBean;

import java.util.List;

public class SearchContract {

    public interface View extends BaseView{
        void searchSuccess(int count, List<NewsListBean.DataBean.ListBean> list);
        void getNewsType(List<TypeBean.DataBean> list);
    }

    public interface Presenter extends BasePresenter<View>{
        void getSearch(String accessToken, String keyword, int pageNo);
        /**
         * Overload that adds a type filter to the keyword search.
         */
        void getSearch(String accessToken, String keyword, String type, int pageNo);
        void getNewsType(String accessToken);

    }
}
