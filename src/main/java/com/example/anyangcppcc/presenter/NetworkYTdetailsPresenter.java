/*
 * Drives a topic detail screen through the shared OkhttpUtils instance, with one request per user
 * action. The actions are loading the detail with its comments, sharing, signing up, commenting,
 * replying, deleting a comment and giving a point. Each success is parsed with Gson, and most call
 * a matching view method only when the code is 200 and a view is still attached. Sign-up reports
 * through a toast instead, and share reports nothing. The view is set by attachView and cleared by
 * detachView, and every failure is only logged.
 */
package com.example.anyangcppcc.presenter;

import android.util.Log;

import com.example.anyangcppcc.bean.NetworkShareBean;
import com.example.anyangcppcc.bean.NetworkYTdetailsBean;
import com.example.anyangcppcc.contract.NetworkYTdetailsContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.ToastUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NetworkYTdetailsPresenter implements NetworkYTdetailsContract.Presenter {

    /**
     * The attached view, package-private. Every callback that uses it checks it for null, because
     * it is cleared by detachView.
     */
    NetworkYTdetailsContract.View mView;


    @Override
    public void attachView(NetworkYTdetailsContract.View mView) {
        this.mView = mView;
    }

    @Override
    public void detachView() {
        if (mView != null) {
            mView = null;
        }
    }

    @Override
    public void getYTdetailsList(String token, String id, final int page) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstener().doPost("/api/topics.detail", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                NetworkYTdetailsBean bean = new Gson().fromJson(result, NetworkYTdetailsBean.class);
                if (bean.getCode() == 200 && mView != null) {
                    // When the data holds a comment list, the view receives the header first and
                    // then the list, in that order. Without a comment list, only the header call
                    // is made and the list callback is skipped.
                    if (bean.getData().getCommentList() != null) {
                        List<NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX> list = bean.getData().getCommentList().getList();
                        mView.YTdetailsHeadSuccess(page, bean.getData());
                        mView.YTdetailsListSuccess(page, list);
                    } else {
                        mView.YTdetailsHeadSuccess(page, bean.getData());
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });
    }

    @Override
    public void getYTdetailsShare(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        // A successful share response is parsed, but no view method or toast follows.
        OkhttpUtils.getInstener().doPost("/api/sign.share", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                NetworkShareBean bean = new Gson().fromJson(result, NetworkShareBean.class);
                bean.getCode();
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });
    }

    @Override
    public void getYTdetailsSign(String token, String id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        OkhttpUtils.getInstener().doPost("/api/topics/sign", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                NetworkShareBean bean = new Gson().fromJson(result, NetworkShareBean.class);
                // Success is shown with a toast from ToastUtil, not through the view. It therefore
                // appears even when no view is attached, and other codes show nothing.
                if (bean.getCode() == 200) {
                    ToastUtil.show("报名成功");
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });
    }

    @Override
    public void getYTdetailsComment(String token,String tid,String content,String type,String name) {

        Map<String, String> map = new HashMap<>();
        // A comment sends the topic id as "tid" along with its content, type and name.
        map.put("tid", tid);
        map.put("content", content);
        map.put("type", type);
        map.put("name", name);
        OkhttpUtils.getInstener().doPost("/api/topics.comment", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                // Returning before parsing means a response that arrives after detachView is
                // discarded without work.
                if (mView == null) {
                    return;
                }
                NetworkShareBean bean = new Gson().fromJson(result, NetworkShareBean.class);
                if (bean.getCode()==200) {
                    mView.YTdetailsComment();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });
    }

    @Override
    public void getYTDeletePoint(String token, String id) {
        Map<String, String> map = new HashMap<>();
        // The id here names the comment to delete. The view callback has no arguments, so the view
        // must know which item it removed.
        map.put("id", id);

        OkhttpUtils.getInstener().doPost("/api/topics/comment.del", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                NetworkShareBean bean = new Gson().fromJson(result, NetworkShareBean.class);
                if (bean.getCode()==200) {
                    mView.getYTDeletePoint();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });
    }

    @Override
    public void getYTdetailsReply(String token,String tid, String content,String type,String name,String fuid) {
        Map<String, String> map = new HashMap<>();
        map.put("tid", tid);
        map.put("content", content);
        map.put("type", type);
        map.put("name", name);
        // A reply sends the same fields as a comment plus "fuid".
        map.put("fuid", fuid);
        OkhttpUtils.getInstener().doPost("/api/topics.reply", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                NetworkShareBean bean = new Gson().fromJson(result, NetworkShareBean.class);
                if (bean.getCode()==200) {
                    mView.YTdetailsReply();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });

    }

    @Override
    public void getYTdetailsPoint(String token, String cid, String point) {
        Map<String, String> map = new HashMap<>();
        // The point request uses "cid" rather than "tid", so it targets a comment rather than the
        // topic.
        map.put("cid", cid);
        map.put("point", point);

        OkhttpUtils.getInstener().doPost("/api/topics/point", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                if (mView == null) {
                    return;
                }
                NetworkShareBean bean = new Gson().fromJson(result, NetworkShareBean.class);
                if (bean.getCode()==200) {
                    mView.YTdetailsPoint();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                Log.e("------", "---" + e.getMessage());
            }
        });
    }


}
