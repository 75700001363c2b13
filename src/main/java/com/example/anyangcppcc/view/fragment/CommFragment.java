/*
 * Shows a tabbed, paged list of circle posts (all, followed, mine) and lets the user like, comment
 * on, follow, delete and open images of those posts. initData builds the auth token, fetches the
 * feature switches and asks the presenter for the review switch, while initUI wires the refresh
 * layout and tabs. Every reload sets page and calls setDate, which picks a presenter request by
 * loadType. The presenter answers through commSuccess for list pages and setComment for action
 * results. Row edits go straight into listAll, the list the adapter shows, and the request goes to
 * the server at the same time.
 */
package com.example.anyangcppcc.view.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpFragment;
import com.example.anyangcppcc.bean.CircleListBean;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.SwitchBean;
import com.example.anyangcppcc.contract.CommContract;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.presenter.CommPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.KeyMapDailog;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.CircleAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 交流
 */
public class CommFragment extends BaseMvpFragment<CommPresenter> implements CommContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.comm_tab)
    TabLayout commTab;
    @BindView(R.id.notice_list)
    RecyclerView noticeList;
    @BindView(R.id.comm_smart)
    SmartRefreshLayout commSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;

    /**
     * loadType 0, 1 and 2 match the tabs all, followed and mine; page is 1-based. is_open starts
     * at 0, and 0 matches neither branch in the comment or add-post handlers, so those clicks do
     * nothing until isCirclePush stores a value.
     */
    private int loadType = 0, page = 1, is_open;
    /**
     * The adapter is built on this same instance, so changes made here show on screen once
     * notifyDataSetChanged is called.
     */
    private List<CircleListBean.DataBean.ListBean> listAll;
    private CircleAdapter listAdapter;
    private String token, userName;
    /**
     * Cleared for good by result code 8 in setComment; while set, a posted comment reloads page 1.
     */
    private boolean isToExamine = true;
    private InformationBean informationBean;
    /**
     * One shared loading dialog: it is shown before tab loads and actions, and dismissed in
     * commSuccess and setComment.
     */
    private Dialog dialog;
    KeyMapDailog dialogK;
    @BindView(R.id.lin_circle)
    ConstraintLayout linCircle;
    private int is_circle_open;

    @Override
    protected CommPresenter createPresenter() {
        return new CommPresenter();
    }

    @Override
    protected void initData() {
        // Joins the stored type and token with a space, e.g. tokenType "Bearer" and token "abc"
        // give "Bearer abc"; every request takes this string.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        userName = SPUtils.getBean(InformationBean.class).getName();
        informationBean = SPUtils.getBean(InformationBean.class);
        // Asynchronous: is_open and is_circle_open stay 0 until the reply arrives, and only a
        // reply with code 200 sets them.
        isCirclePush();
        mPresenter.setSwitch(token);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_comm;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        dialog = DialogUtils.openLoadingDialog(mContext, "加载中。。。");
        // Zero finish duration ends the load-more footer animation without delay; content is
        // disabled during refresh and load so rows are not tapped while listAll changes.
        footerChannel.setFinishDuration(0);
        commSmart.setDisableContentWhenLoading(true);
        commSmart.setDisableContentWhenRefresh(true);
        commSmart.setOnRefreshListener(this);
        commSmart.setOnLoadMoreListener(this);
        // autoRefresh ends up calling onRefresh, which requests page 1 of the current tab.
        commSmart.autoRefresh();
        listAll = new ArrayList<>();
        initTabUI();
    }

    @Override
    public void commSuccess(int type, List<CircleListBean.DataBean.ListBean> list) {
        // Type 1 is handled as a first page: a non-empty result drops the old adapter and its data
        // so the block below builds a fresh one, while an empty result shows the no-data panel
        // instead of the list.
        if (type == 1) {
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                commSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAll.clear();
                    listAdapter.clearDate();
                    listAdapter = null;
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                commSmart.setVisibility(View.GONE);
            }
        } else {
            // An empty later page undoes the increment from onLoadMore, e.g. page 3 returning
            // nothing sets page back to 2, and marks the footer as having no more data.
            if (list.size() <= 0) {
                page--;
                commSmart.finishLoadMoreWithNoMoreData();
                return;
            }
        }
        // The adapter and its listeners are created only when none exists; otherwise the page is
        // appended and the view refreshed.
        if (listAdapter == null) {
            listAll.addAll(list);
            noticeList.setLayoutManager(new LinearLayoutManager(mContext));
            listAdapter = new CircleAdapter(mContext, listAll);
            noticeList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new CircleAdapter.OnClickItemListener() {
                @Override
                public void onClickThumbs(int position, String have_followed) {
                    mPresenter.setThumbsUp(token, listAll.get(position).getId() + "", have_followed);
                    List<String> upList = listAll.get(position).getUpList();
                    // The like is applied locally at once: "1" adds one to praise_points and the
                    // user's name to upList, e.g. 5 becomes 6; any other value subtracts one and
                    // drops matching names.
                    if (have_followed.equals("1")) {
                        listAll.get(position).setPraise_points(listAll.get(position).getPraise_points() + 1);
                        upList.add(userName);
                        listAll.get(position).setUpList(upList);
                    } else {
                        listAll.get(position).setPraise_points(listAll.get(position).getPraise_points() - 1);
                        for (int i = 0; i < upList.size(); i++) {
                            if (upList.get(i).equals(userName)) {
                                upList.remove(i);
                            }
                        }
                        listAll.get(position).setUpList(upList);
                    }
                }

                @Override
                public void onClickComment(int position) {
                    // 1 opens the comment input and 2 shows that the feature is closed by the
                    // administrator; 0 before the switch reply does nothing.
                    if (is_open == 1) {
                        dialogK = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
                            @Override
                            public void sendBack(String message) {
                                // After a 10 ms delay, the loading dialog appears, the comment is
                                // sent for this row's id and the input dialog closes; the result
                                // returns through setComment.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.show();
                                        mPresenter.setComment(token, listAll.get(position).getId() + "", message);
                                        dialogK.dismiss();
                                    }
                                }, 10);
                            }
                        });
                        dialogK.show(getActivity().getSupportFragmentManager(), "dialog");
                    } else if (is_open == 2) {
                        ToastUtil.show("该功能已被管理员关闭");
                    }
                }

                @Override
                public void onClickFollow(int position, int type) {
                    // Type 3 means delete the post after confirmation; types 1 and 2 follow or
                    // unfollow the post's author.
                    if (type == 3) {
                        AlertDialog dialog1 = new AlertDialog.Builder(mContext)
                                .setMessage("是否确认删除")//设置显示的内容
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                        CommFragment.this.dialog.show();
                                        mPresenter.deleteCircle(token, listAll.get(position).getId());
                                        listAll.remove(listAll.get(position));
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//响应事件
                                        dialog.cancel();
                                    }
                                }).create();
                        dialog1.show();
                        dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0177D5"));
                        dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0177D5"));

                    } else {
                        mPresenter.setFollow(token, listAll.get(position).getUser_id(), type);
                        // Every row by the same user_id gets the new follow flag, so all posts of
                        // one author show the same state; other type values leave the flags
                        // unchanged.
                        for (int i = 0; i < listAll.size(); i++) {
                            if (listAll.get(i).getUser_id() == listAll.get(position).getUser_id()) {
                                if (type == 1) {
                                    listAll.get(i).setIs_focu(1);
                                } else if (type == 2) {
                                    listAll.get(i).setIs_focu(0);
                                }
                            }
                        }
                    }

                }

                @Override
                public void deleteComment(int index, int replyIndex, int id) {
                    AlertDialog dialog1 = new AlertDialog.Builder(mContext)
                            .setMessage("是否确认删除")//设置显示的内容
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {//添加确定按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                    CommFragment.this.dialog.show();
                                    mPresenter.deleteComment(token, id);
                                    // The comment is removed from the row's comment_list right
                                    // away; the adapter is refreshed when setComment receives the
                                    // server result.
                                    listAll.get(index).getComment_list().remove(replyIndex);
                                }
                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                                @Override
                                public void onClick(DialogInterface dialog, int which) {//响应事件
                                    dialog.cancel();
                                }
                            }).create();
                    dialog1.show();
                    dialog1.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0177D5"));
                    dialog1.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0177D5"));
                }

                @Override
                public void onClickImage(int position, int imgPosition) {
                    List<String> photos_list = listAll.get(position).getPhotos_list();
                    // Opens the picture viewer with the post's photo list and the tapped index;
                    // the cast assumes getPhotos_list returns an ArrayList.
                    ARouter.getInstance().build("/app/SeePictureActivity").withStringArrayList("imgList", (ArrayList<String>) photos_list).withInt("position", imgPosition).navigation();
                }
            });
        } else {
            listAll.addAll(list);
            listAdapter.notifyDataSetChanged();
        }
        dialog.dismiss();
        commSmart.finishRefresh();
        // Stops the refresh spinner and ends the footer's load-more state after 500 ms.
        commSmart.finishLoadMore(500);
    }

    /**
     * Receives action results by code: 0 comment posted, 3 followed, 4 unfollowed, 5 withdrawn, 8
     * review switch.
     */
    @Override
    public void setComment(int type) {
        dialog.dismiss();
        if (type == 0) {
            // While isToExamine is true, a new comment reloads the first page. Once code 8
            // arrives, the user is instead told the comment awaits review.
            if (isToExamine) {
                page = 1;
                setDate();
            } else {
                ToastUtil.show("发布评论成功，等待管理员审核");
            }
        } else if (type == 3) {
            ToastUtil.show("关注成功");
        } else if (type == 4) {
            ToastUtil.show("取消关注成功");
        } else if (type == 5) {
            ToastUtil.show("撤回成功");
        } else if (type == 8) {
            isToExamine = false;
            // The switch changes no row, and its reply may come before the list has an adapter.
            return;
        }
        // Redraws rows after local edits such as a removed comment or changed follow flags.
        listAdapter.notifyDataSetChanged();
    }

    /**
     * Tabs are matched by their text, so each label here must equal the strings checked in
     * onTabSelected.
     */
    private void initTabUI() {
        String[] stringArray = {"全部", "关注", "我的"};
        commTab.removeAllTabs();
        for (int i = 0; i < stringArray.length; i++) {
            commTab.addTab(commTab.newTab().setText(stringArray[i]));
        }
        commTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dialog.show();
                // Each selection shows the loading dialog and reloads page 1 of the chosen list;
                // reselecting the current tab does nothing.
                if (tab.getText().equals("全部")) {
                    loadType = 0;
                } else if (tab.getText().equals("关注")) {
                    loadType = 1;
                } else if (tab.getText().equals("我的")) {
                    loadType = 2;
                }
                page = 1;
                setDate();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }

    /**
     * The no-data panel works as a retry button that reloads page 1 of the current tab.
     */
    @OnClick({R.id.add_circle, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_circle:
                if (is_open == 1) {
                    // is_circle_open goes to the add-post screen as an extra.
                    ARouter.getInstance().build("/app/AddCircleActivity").withInt("is_circle_open", is_circle_open).navigation();
                } else if (is_open == 2) {
                    ToastUtil.show("该功能已被管理员关闭");
                }
                break;
            case R.id.lin_no_data:
                page = 1;
                setDate();
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page of the current tab.
        page = 1;
        setDate();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        setDate();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        setDate();
    }

    /**
     * Only reads loadType and page, so callers set page before calling; a loadType outside 0 to 2
     * sends no request.
     */
    private void setDate() {
        if (loadType == 0) {
            mPresenter.getCommList(token, page);
        } else if (loadType == 1) {
            mPresenter.getCircleFollowList(token, page);
        } else if (loadType == 2) {
            mPresenter.getCircleMyList(token, page);
        }
    }

    private void isCirclePush() {
        // Reads the feature switches for posting and the circle; a failed request leaves both
        // flags unchanged.
        OkhttpUtils.getInstener().doGet("/api/public/switch", token, new OnNetListener() {
            @Override
            public void OnSuccess(String result) {
                SwitchBean switchBean = new Gson().fromJson(result, SwitchBean.class);
                if (switchBean.getCode() == 200) {
                    is_open = switchBean.getData().getCircle_push().getIs_open();
                    is_circle_open = switchBean.getData().getCircle().getIs_open();
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }
}
