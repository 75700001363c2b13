/*
 * Pairs the notice screen's callbacks with a Presenter bound to them through BasePresenter<View>.
 * Paged requests carry a page number, and list results come back with a total count.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.RoleBean;

import java.util.List;

public class NoticeContract {

    public interface View extends BaseView{

        void noticeSuccess(int total, List<NoticeListBean.DataBean.ListBean> list);
        void getPushList(int total, List<RoleBean.ListBean> list);
        /**
         * Takes a list position, whereas the Presenter's readNotice takes a message id.
         */
        void readNotice(int pos);
    }

    public interface Presenter extends BasePresenter<View>{
        void getNotice(String accessToken, String userId, String status, int page_no);
        void getRole(String accessToken, int pageNo);
        void readNotice(String accessToken, String messageId);

    }

}
