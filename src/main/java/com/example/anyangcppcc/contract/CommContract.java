/*
 * Gathers circle-feed actions on one Presenter: three paged list loads, thumbs-up, commenting,
 * deleting comments or circles, a switch and follow. The View declares just two callbacks, one for
 * a page of CircleListBean items and one for a comment result keyed by an int id.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.CircleListBean;

import java.util.List;

public class CommContract {
    public interface Presenter extends BasePresenter<View> {
        void getCommList(String token, int page);
        void getCircleFollowList(String token, int page);
        void getCircleMyList(String token, int page);
        void setThumbsUp(String id, String first, String second);
        void setComment(String id, String content, String first);
        void deleteComment(String commentId,int circleId);
        void deleteCircle(String circleId,int type);
        void setSwitch(String circleId);
        void setFollow(String id,int followState,int type);
    }
    public interface View extends BaseView {
        void commSuccess(int page, List<CircleListBean.DataBean.ListBean> dataList);
        void setComment(int id);
    }
}
