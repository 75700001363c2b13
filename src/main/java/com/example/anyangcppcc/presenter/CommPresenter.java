/*
 * Drives the circle feed screen. It loads three kinds of post lists and performs comment,
 * thumbs-up, follow, delete and switch actions, each as one OkhttpUtils request whose reply is
 * parsed with Gson. The three list loaders end in commSuccess with flag 1 for page 1 and flag 0
 * for any later page. Actions report success through setComment, passing a small integer that
 * identifies which action finished. Every callback returns early when no view is attached, and
 * setFollow keeps its chosen path in the api_url field across calls.
 */
package com.example.anyangcppcc.presenter;

import com.example.anyangcppcc.bean.CircleListBean;
import com.example.anyangcppcc.bean.CircleMyListBean;
import com.example.anyangcppcc.bean.OperateTwoBean;
import com.example.anyangcppcc.bean.ToExamineBean;
import com.example.anyangcppcc.contract.CommContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommPresenter implements CommContract.Presenter {
    private CommContract.View mView;
    /**
     * Holds the path chosen by the last setFollow call and is never reset between calls.
     */
    private String api_url;

    @Override
    public void getCommList(String api, int page) {

        Map<String, String> map = new HashMap<>();
        // Each request asks for up to 999 items per page. page is sent as text and also picks the
        // flag handed to the view.
        map.put("limit", "999");
        map.put("page", "" + page);
        OkhttpUtils.getInstener().doPost("/api/circle/circle.my.all", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                CircleListBean contactBean = new Gson().fromJson(response, CircleListBean.class);
                if (contactBean.getCode() == 200) {
                    List<CircleListBean.DataBean.ListBean> list = contactBean.getData().getList();
                    // page 1 maps to flag 1 and any higher page maps to flag 0. A page of 0 or
                    // below sends nothing to the view. For example, page 3 calls commSuccess(0,
                    // list).
                    if (page == 1) {
                        mView.commSuccess(1, list);
                    } else if (page > 1) {
                        mView.commSuccess(0, list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getCircleMyList(String api, int page) {
        Map<String, String> map = new HashMap<>();
        // key, status, date and comment_status go out as empty strings on every call.
        map.put("key", "");
        map.put("status", "");
        map.put("date", "");
        map.put("comment_status", "");
        map.put("limit", "999");
        map.put("page", "" + page);
        OkhttpUtils.getInstener().doPost("/api/circle/circle.my.list", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                List<CircleListBean.DataBean.ListBean> list = new ArrayList<>();
                CircleMyListBean circleMyListBean = new Gson().fromJson(response, CircleMyListBean.class);
                if (circleMyListBean.getCode() == 200) {
                    List<CircleMyListBean.DataBean.ListBean> list1 = circleMyListBean.getData().getList();
                    CircleMyListBean.DataBean.UserBean user = circleMyListBean.getData().getUser();
                    // Each own post is rebuilt as a CircleListBean item, so all three loaders hand
                    // the view the same item type. Name, post and avatar come from the single user
                    // object in the reply, so every item carries the same author values. Two
                    // numeric constructor arguments are passed as 0.
                    for (int i = 0; i < list1.size(); i++) {
                        CircleMyListBean.DataBean.ListBean listBean = list1.get(i);
                        list.add(new CircleListBean.DataBean.ListBean(listBean.getId(), listBean.getContent(), listBean.getCreated_at(), 0, user.getName(), user.getPost(), user.getAvatar(),
                                listBean.getPraise_points(), 0, listBean.getPhotos_list(), listBean.getUpList(), listBean.getComment_list()));
                    }
                    if (page == 1) {
                        mView.commSuccess(1, list);
                    } else if (page > 1) {
                        mView.commSuccess(0, list);
                    }
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void getCircleFollowList(String api, int page) {
        Map<String, String> map = new HashMap<>();
        map.put("key", "");
        // status is "1" here, whereas getCircleMyList sends it empty.
        map.put("status", "1");
        map.put("date", "");
        map.put("comment_status", "");
        map.put("limit", "999");
        map.put("page", "" + page);
        OkhttpUtils.getInstener().doPost("/api/circle/circle.follow.list", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                CircleListBean circleListBean = new Gson().fromJson(response, CircleListBean.class);
                if (circleListBean.getCode() == 200) {
                    List<CircleListBean.DataBean.ListBean> list = circleListBean.getData().getList();
                    // Every item from the follow list is marked with is_focu 1 before it reaches
                    // the view.
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setIs_focu(1);
                    }
                    if (page == 1) {
                        mView.commSuccess(1, list);
                    } else if (page > 1) {
                        mView.commSuccess(0, list);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 评论
     */
    @Override
    public void setComment(String api, String id, String content) {
        Map<String, String> map = new HashMap<>();
        map.put("aid", id);
        map.put("content", content);
        OkhttpUtils.getInstener().doPost("/api/circle/circle.comment", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    // setComment codes used in this class are: 0 comment posted, 1 thumbs-up with
                    // type "1", 2 any other thumbs-up type, 3 followed, 4 concern removed or other
                    // follow type, 5 post deleted, 6 comment removed, and 8 circle switch open.
                    mView.setComment(0);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void setSwitch(String api) {
        Map<String, String> map = new HashMap<>();
        OkhttpUtils.getInstener().doGet("/api/public/switch", api, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                ToExamineBean switchBean = new Gson().fromJson(response, ToExamineBean.class);
                if (switchBean.getCode() == 200) {
                    // The view hears only when the circle switch reports is_open equal to 1. Any
                    // other value, or a non-200 code, produces no callback.
                    if (switchBean.getData().getCircle().getIs_open() == 1) {
                        mView.setComment(8);
                    }
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 点赞
     */
    @Override
    public void setThumbsUp(String api, String id, final String type) {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        map.put("type", type);
        OkhttpUtils.getInstener().doPost("/api/circle/circle.thumbs.up", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    // type is compared as a string. Exactly "1" gives code 1, and anything else,
                    // including "2", gives code 2.
                    if (type.equals("1")) {
                        mView.setComment(1);
                    } else {
                        mView.setComment(2);
                    }

                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    /**
     * 关注（type 1）或取消关注（type 2）
     */
    @Override
    public void setFollow(String api, int userId, final int type) {
        Map<String, String> map = new HashMap<>();
        map.put("user_id", "" + userId);
        // type 1 and type 2 choose different paths. Any other type leaves api_url as the previous
        // call set it, and on success that case reports code 4.
        if (type == 1) {
            api_url = "/api/circle/circle.follow";
        } else if (type == 2) {
            api_url = "/api/circle/circle.remove.concerns";
        }
        OkhttpUtils.getInstener().doPost(api_url, api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    if (type == 1) {
                        mView.setComment(3);
                    } else {
                        mView.setComment(4);
                    }
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });

    }

    @Override
    public void deleteCircle(String api, int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        OkhttpUtils.getInstener().doPost("/api/circle/circle.delete", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    mView.setComment(5);
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    @Override
    public void deleteComment(String api, int id) {
        Map<String, String> map = new HashMap<>();
        map.put("id", "" + id);
        // Removing a comment posts to the comment examine path with type "2" rather than to a
        // delete path.
        map.put("type", "2");
        OkhttpUtils.getInstener().doPost("/api/circle/circle.comment.examine", api, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                if (mView == null) return;
                OperateTwoBean operateTwoBean = new Gson().fromJson(response, OperateTwoBean.class);
                if (operateTwoBean.getCode() == 200) {
                    mView.setComment(6);
                }

            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }


    @Override
    public void attachView(CommContract.View view) {
        this.mView = view;
    }

    @Override
    public void detachView() {
        // Later callbacks see a null mView and return without touching the view.
        if (mView != null) {
            mView = null;
        }
    }
}
