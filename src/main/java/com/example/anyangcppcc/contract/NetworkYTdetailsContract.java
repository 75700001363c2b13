/*
 * A Presenter works on one circle: it loads a paged comment list, signs, shares, points, comments,
 * replies and deletes a point. The View has header and list callbacks, both taking the page, plus
 * argument-free point, comment, reply and delete-point notices; sign and share have no named
 * callback.
 */
package com.example.anyangcppcc.contract;

import com.example.anyangcppcc.base.BasePresenter;
import com.example.anyangcppcc.base.BaseView;
import com.example.anyangcppcc.bean.NetworkYTdetailsBean;

import java.util.List;

public class NetworkYTdetailsContract {
    public interface Presenter extends BasePresenter<View>{
        void getYTdetailsList(String id, String circleId, int page);
        void getYTdetailsSign(String id, String circleId);
        void getYTdetailsShare(String id, String circleId);
        void getYTdetailsPoint(String id, String circleId, String useId);
        void getYTdetailsComment(String id, String circleId, String userId, String project, String content);
        /**
         * Takes both userId and toUserId, with content before project, the reverse of
         * getYTdetailsComment.
         */
        void getYTdetailsReply(String id, String circleId, String userId, String toUserId, String content, String project);
        void getYTDeletePoint(String id, String circleId);
    }
    public interface View extends BaseView{
        void YTdetailsHeadSuccess(int page, NetworkYTdetailsBean.DataBean dataBean);
        void YTdetailsListSuccess(int page, List<NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX> dataBeanList);
        void YTdetailsPoint();
        void YTdetailsComment();
        void YTdetailsReply();
        void getYTDeletePoint();
    }
}
