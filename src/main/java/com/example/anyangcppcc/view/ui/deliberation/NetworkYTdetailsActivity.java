/*
 * Shows one online topic: a header with its title, counts, times, content and sharer names,
 * followed by a list of comments that can be liked, replied to or deleted. initView reads the "id"
 * extra and the token, shows the loading dialog, builds the list and header, and asks the
 * presenter for the details. The presenter answers through YTdetailsHeadSuccess, which fills the
 * header, stores thisid and dismisses the loading dialog, and through YTdetailsListSuccess, which
 * fills the comments. Each action callback reloads the list for the current page. Header actions
 * use thisid, so they depend on the head response having arrived first.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.NetworkYTdetailsBean;
import com.example.anyangcppcc.contract.NetworkYTdetailsContract;
import com.example.anyangcppcc.presenter.NetworkYTdetailsPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.FastUtil;
import com.example.anyangcppcc.utils.KeyMapDailog;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.view.adapter.NetworkYTdetailsAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/NetworkYTdetailsActivity")
public class NetworkYTdetailsActivity extends BaseMvpActivity<NetworkYTdetailsPresenter>
        implements NetworkYTdetailsContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.notice_smart)
    SmartRefreshLayout noticeSmart;
    @BindView(R.id.lin_circle)
    LinearLayout linCircle;
    /**
     * Holds the open comment input dialog so the delayed runnable can dismiss it; replaced each
     * time a comment dialog opens.
     */
    KeyMapDailog dialogK;
    private TextView tv_title, tv_views, tv_comments_total, tv_begin_time, tv_end_time,
            tv_content, tv_comment, tv_created_at, tv_head_enroll, tv_head_comment,
            tv_share_name, tv_share_img;
    private RelativeLayout rv_share_list;
    private String token = "";
    /**
     * Shared loading dialog, shown before each request; in this class only YTdetailsHeadSuccess
     * dismisses it.
     */
    private Dialog dialog;
    /**
     * Topic id from the intent, used for list, refresh and share-report requests.
     */
    private String id;
    /**
     * Only ever set to 1 here, so every reload asks for the first page.
     */
    private int page = 1;
    NetworkYTdetailsAdapter adapter;
    InformationBean informationBean;
    /**
     * thisname is the stored user's name, null if no InformationBean was saved; it drives the like
     * toggle and goes to the adapter. thisid is the topic id from the head response and stays null
     * until that response arrives.
     */
    private String thisname, thisid;
    /**
     * Mirrors the adapter's rows so child-click handlers can read a comment's id, fuid and likers
     * by position.
     */
    private List<NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX> listdata;
    /**
     * Reused across head responses to join sharer names; the like handler declares its own local
     * buffer with the same name.
     */
    private StringBuffer thumbsString = new StringBuffer();
    /**
     * Share link base; thisid is appended to it each time a share is started.
     */
    private String url = "http://cppcc.example/webApp.html?id=";
    /**
     * Looks up the header's views; it must run after the header is inflated and before the header
     * click listeners are set, because tv_head_enroll and the other fields stay null until then.
     */
    public void addHeadView(View head){
        tv_title = head.findViewById(R.id.tv_title);
        tv_views = head.findViewById(R.id.tv_views);
        tv_comments_total = head.findViewById(R.id.tv_comments_total);
        tv_begin_time = head.findViewById(R.id.tv_begin_time);
        tv_end_time = head.findViewById(R.id.tv_end_time);
        tv_content = head.findViewById(R.id.tv_content);
        tv_comment = head.findViewById(R.id.tv_comment);
        tv_created_at = head.findViewById(R.id.tv_created_at);
        tv_head_enroll = head.findViewById(R.id.tv_head_enroll);
        tv_head_comment = head.findViewById(R.id.tv_head_comment);
        tv_share_name = head.findViewById(R.id.tv_share_name);
        tv_share_img = head.findViewById(R.id.tv_share_img);
        rv_share_list = head.findViewById(R.id.rv_share_list);
    }

    @Override
    protected void initView() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // Shown before the first request and closed when the head response arrives.
        dialog = DialogUtils.openLoadingDialog(mContext, "加载中。。。");
        id = getIntent().getStringExtra("id");
        dialog.show();
        // May be null, in which case thisname stays null.
        informationBean = SPUtils.getBean(InformationBean.class);
        if (informationBean != null) {
            thisname = informationBean.getName();
        }
        listdata = new ArrayList<>();
        noticeSmart.setRefreshHeader(new MaterialHeader(this));//设置 Header 为 Material风格
        noticeSmart.setRefreshFooter(new BallPulseFooter(this).setSpinnerStyle(SpinnerStyle.Translate));//设置 Footer 为 球脉冲
        noticeSmart.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        noticeSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        noticeSmart.setOnRefreshListener(this);
        noticeSmart.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopics.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rvTopics.setLayoutManager(manager);
        // Receives thisname so each row can be drawn with the current user's name in mind.
        adapter = new NetworkYTdetailsAdapter(R.layout.list_yt_details, this, thisname);
        rvTopics.setAdapter(adapter);
        mPresenter.getYTdetailsList(token, id, page);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                switch (id) {
                    case R.id.details_likes:
                        // Loading dialog for the like or unlike request that follows.
                        dialog.show();
                        //点赞逻辑
                        StringBuffer thumbsString = new StringBuffer();
                        //判断是否已经点赞
                        List<String> points_list = listdata.get(position).getPoints_list();
                        for (int i = 0; i < points_list.size(); i++) {
                            if (i == points_list.size() - 1) {
                                thumbsString.append(points_list.get(i));
                            } else {
                                thumbsString.append(points_list.get(i) + ",");
                            }
                        }
                        // The same button toggles: "2" is sent when the current name is one of
                        // the likers, "1" otherwise.
                        if (points_list.contains(thisname)) {
                            //已经点过赞
                            mPresenter.getYTdetailsPoint(token, listdata.get(position).getId() + "", "2");
                        } else {
                            //还没有点过赞
                            mPresenter.getYTdetailsPoint(token, listdata.get(position).getId() + "", "1");
                        }
                        break;
                    case R.id.tv_comments:
                        //评论
                        dialogK = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
                            @Override
                            public void sendBack(final String data) {
                                //处理接口返回的逻辑
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        dialog.show();
                                        mPresenter.getYTdetailsReply(token, listdata.get(position).getId() + "", data, "1", "", listdata.get(position).getFuid() + "");
                                        dialogK.dismiss();
                                    }
                                }, 10);
                            }
                        });
                        dialogK.show(getSupportFragmentManager(), "dialog");
                        break;
                    case R.id.tv_item_delete:
                        // Asks for confirmation before deleting the tapped comment.
                        AlertDialog alertDialog1 = new AlertDialog.Builder(mContext)
                                .setMessage("是否确认删除")
                                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // Qualified with the activity because the dialog parameter
                                        // of onClick hides the loading dialog field.
                                        NetworkYTdetailsActivity.this.dialog.show();
                                        mPresenter.getYTDeletePoint(token, listdata.get(position).getId() + "");
                                    }
                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                    }
                                }).create();
                        // The dialog's buttons can be recolored only after show, since getButton
                        // returns them once the dialog is created.
                        alertDialog1.show();
                        alertDialog1.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0177D5"));
                        alertDialog1.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0177D5"));
                        break;
                }
            }
        });
        //添加Header
        View head = LayoutInflater.from(this).inflate(R.layout.head_yt_details, null);
        adapter.addHeaderView(head);
        addHeadView(head);
        tv_head_enroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enroll request for the topic id from the head response.
                mPresenter.getYTdetailsSign(token, thisid);
            }
        });
        tv_head_comment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogK = new KeyMapDailog("请输入评论", new KeyMapDailog.SendBackListener() {
                    @Override
                    public void sendBack(final String data) {
                        //处理接口返回的逻辑
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                dialog.show();
                                // Posts a top-level comment on the topic, not a reply, using
                                // thisid.
                                mPresenter.getYTdetailsComment(token, thisid, data, "1", "");
                                dialogK.dismiss();
                            }
                        }, 10);
                    }
                });
                dialogK.show(getSupportFragmentManager(), "dialog");
            }
        });
        tv_share_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FastUtil.startShareText(NetworkYTdetailsActivity.this, url + thisid, "标题");
            }
        });
        // Load-more is turned off; onLoadMore only closes the footer if it is triggered anyway.
        noticeSmart.setEnableLoadMore(false);
        noticeSmart.setEnableLoadMoreWhenContentNotFull(false);
    }

    private void refreshFinish() {
        noticeSmart.finishRefresh();
        noticeSmart.finishLoadMore(500);
    }

    @OnClick({R.id.img_return, R.id.img_share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.img_share:
                // Reports the share with the intent id, then opens the share sheet with a link
                // built from thisid; the two ids come from different sources.
                mPresenter.getYTdetailsShare(token, id);
                FastUtil.startShareText(NetworkYTdetailsActivity.this, url + thisid, "标题");
                break;
        }
    }

    @Override
    protected void initDate() {
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noticeSmart.finishLoadMore();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to the first page before reloading the details.
        page = 1;
        mPresenter.getYTdetailsList(token, id, page);
    }

    /**
     * Fills the header and joins up to 10 sharer names. With 12 names, the loop appends indexes 0
     * to 8 with a comma, index 9 with none, then breaks at 10, giving ten names followed by
     * "等12个委员已分享". With 3 names it gives "a,b,c" and the count 3. An empty list leaves the buffer
     * empty, which hides the share row.
     */
    @Override
    public void YTdetailsHeadSuccess(int refresh, NetworkYTdetailsBean.DataBean bean) {
        thisid = bean.getId() + "";
        tv_title.setText(bean.getTitle());
        tv_views.setText("阅读：" + bean.getViews());
        tv_comments_total.setText("评论：" + bean.getComment_count());
        tv_begin_time.setText("开始时间" + bean.getBegin_time());
        tv_end_time.setText("结束时间" + bean.getEnd_time());
        tv_content.setText(bean.getContent());
        tv_comment.setText(bean.getComment());
        tv_created_at.setText(bean.getCreated_at());
        // Clears names left from an earlier response, because the buffer is a field.
        if (thumbsString.length() > 0) {
            thumbsString.delete(0, thumbsString.length());
        }
        //share 信息，最多显示前10个名字
        List<String> share_list = bean.getShare_list();
        for (int i = 0; i < share_list.size(); i++) {
            if (i > 9) {
                break;
            }
            if (i == share_list.size() - 1 || i == 9) {
                thumbsString.append(share_list.get(i));
            } else {
                thumbsString.append(share_list.get(i) + ",");
            }
        }
        if (StringUtils.isEmpty(thumbsString.toString())) {
            rv_share_list.setVisibility(View.GONE);
        } else {
            rv_share_list.setVisibility(View.VISIBLE);
        }
        tv_share_name.setText(thumbsString.toString() + "等" + share_list.size() + "个委员已分享");

        // Only place in this class that closes the loading dialog.
        dialog.dismiss();
    }

    /**
     * With refresh == 1 the rows are replaced, otherwise they are appended; refreshFinish then
     * closes the animations.
     */
    @Override
    public void YTdetailsListSuccess(int refresh, List<NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX> list) {
        if (refresh == 1) {
            listdata = list;
            adapter.setNewData(list);
        } else {
            listdata.addAll(list);
            adapter.addData(list);
            noticeSmart.autoLoadMore();
        }
        adapter.notifyDataSetChanged();
        refreshFinish();
    }

    /**
     * After a comment succeeds, reloads the current page so the new comment shows; the like,
     * delete and reply callbacks below do the same.
     */
    @Override
    public void YTdetailsComment() {
        mPresenter.getYTdetailsList(token, id, page);
    }

    @Override
    public void YTdetailsPoint() {
        mPresenter.getYTdetailsList(token, id, page);
    }

    @Override
    public void getYTDeletePoint() {
        mPresenter.getYTdetailsList(token, id, page);
    }

    @Override
    public void YTdetailsReply() {
        mPresenter.getYTdetailsList(token, id, page);
    }

    @Override
    protected NetworkYTdetailsPresenter createPresenter() {
        return new NetworkYTdetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network_details;
    }
}
