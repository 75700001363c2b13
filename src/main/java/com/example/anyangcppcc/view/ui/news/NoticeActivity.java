/*
 * Shows two paged lists on one screen, system (push) messages and announcement notices, with tabs
 * that switch which refresh layout is visible. Refresh, load-more, tab switches and the empty-view
 * tap all reset or move the shared page counter and call setData, which asks the presenter for the
 * list chosen by loadType. The presenter answers through getPushList or noticeSuccess, which build
 * each adapter on the first answer and update it afterwards. Tapping a notice first calls
 * readNotice on the presenter, and the readNotice callback then opens the detail screen using the
 * id saved at the tap.
 */
package com.example.anyangcppcc.view.ui.news;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.RoleBean;
import com.example.anyangcppcc.contract.NoticeContract;
import com.example.anyangcppcc.presenter.NoticePresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.NoticeAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.PushListAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * @descrip:(通知页面)
 */
@Route(path = "/app/NoticeActivity")
public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements NoticeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.notice_tab)
    TabLayout noticeTab;
    @BindView(R.id.notice_list)
    RecyclerView noticeList;
    @BindView(R.id.notice_smart)
    SmartRefreshLayout noticeSmart;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.push_smart)
    SmartRefreshLayout pushSmart;
    @BindView(R.id.push_list)
    RecyclerView pushList;
    @BindView(R.id.push_footer_channel)
    ClassicsFooter pushFooterChannel;
    /**
     * Sent unchanged as the notice type filter in every getNotice request.
     */
    private String type = "";
    /**
     * Authorization value built in initDate from the stored tokenType and token joined by one
     * space; sent with every presenter request.
     */
    private String token;
    /**
     * Page of the current list, 1-based, shared by both lists. It is reset to 1 on refresh and tab
     * switch, and raised on load-more. An empty load-more lowers it again, so after page 3 comes
     * back empty it returns to 2.
     */
    private int page = 1;
    private NoticeAdapter listAdapter;
    /**
     * Loading dialog, shown when a tab is selected and dismissed by both list callbacks.
     */
    private Dialog dialog;
    /**
     * Id of the tapped notice. readNotice's callback reads it later to open the detail screen, so
     * it must be set before mPresenter.readNotice is called.
     */
    private int id;
    private PushListAdapter pushListAdapter;
    private int loadType = 0;//    0是系统消息(推送)列表 1是公告通知列表

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_notice;
    }

    @Override
    protected void initView() {
        // The dialog is created here but not shown; onTabSelected shows it.
        dialog = DialogUtils.openLoadingDialog(mContext, "加载中...");
        //        通知
        noticeSmart.setDisableContentWhenLoading(true);
        // Blocks touches on the list while a refresh or load-more runs, so taps cannot act on rows
        // that are being replaced.
        noticeSmart.setDisableContentWhenRefresh(true);
        noticeSmart.setOnRefreshListener(this);
        noticeSmart.setOnLoadMoreListener(this);
        // Zero finish duration lets the footer close at once when loading ends.
        footerChannel.setFinishDuration(0);
        //        推送
        pushSmart.setDisableContentWhenLoading(true);
        pushSmart.setDisableContentWhenRefresh(true);
        // Both layouts share this activity's listeners; setData picks the request by loadType, not
        // by which layout fired.
        pushSmart.setOnRefreshListener(this);
        pushSmart.setOnLoadMoreListener(this);
        // Starts the first load. loadType is still 0, so onRefresh requests push-list page 1.
        pushSmart.autoRefresh();
        pushFooterChannel.setFinishDuration(0);
        initTabUI();
    }

    @Override
    protected void initDate() {
        // SPUtils returns an empty default for a missing key, which still gives a single space
        // here.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    private void initTabUI() {
        String[] titles = {"系统消息", "公告通知"};
        // Clears old tabs so a second call does not duplicate them.
        noticeTab.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            noticeTab.addTab(noticeTab.newTab().setText(titles[i]));
        }
        // Added after the tabs, so the automatic selection of the first tab does not fire it; the
        // first push load comes from autoRefresh instead.
        noticeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dialog.show();
                // The branches compare against the same strings as titles, so a renamed title
                // would stop its tab from loading. Reselecting a tab does nothing.
                if (tab.getText().equals("系统消息")) {
                    loadType = 0;
                    page = 1;
                    noticeSmart.setVisibility(View.GONE);
                    pushSmart.setVisibility(View.VISIBLE);
                    setData();
                } else if (tab.getText().equals("公告通知")) {
                    loadType = 1;
                    page = 1;
                    noticeSmart.setVisibility(View.VISIBLE);
                    pushSmart.setVisibility(View.GONE);
                    setData();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab Tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @Override
    public void noticeSuccess(int refreshType, List<NoticeListBean.DataBean.ListBean> data) {
        // refreshType 1 means the presenter answered a refresh (page 1); any other value is a
        // load-more answer.
        if (refreshType == 1) {//如果是刷新
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                noticeSmart.setVisibility(View.VISIBLE);
                // Clears old rows before updateData below gets the new first page. An empty
                // refresh leaves the old rows in the hidden list.
                if (listAdapter != null) listAdapter.clearDate();
            } else {
                linNoData.setVisibility(View.VISIBLE);
                noticeSmart.setVisibility(View.GONE);
            }
        } else {
            if (data.size() <= 0) {//如果没有数据
                // Steps back over the empty page, so the next load-more asks for the same page
                // again, and the footer shows that there is no more data.
                page--;
                noticeSmart.finishLoadMoreWithNoMoreData();
            }
        }
        // The adapter and its click listener are made once, from the first answer; later answers
        // only go through updateData.
        if (listAdapter == null) {
            noticeList.setLayoutManager(new LinearLayoutManager(mContext));
            listAdapter = new NoticeAdapter(mContext, data);
            noticeList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Saves the id for the readNotice callback, then asks the presenter to mark
                    // the notice read.
                    id = data.get(position).getId();
                    mPresenter.readNotice(token, "" + id);
                }
            });
        } else {
            listAdapter.updateData(data);
        }
        // Closes the dialog and ends both refresh and load-more states, whichever one triggered
        // the request.
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void getPushList(int refreshType, List<RoleBean.ListBean> dateBean) {

        // Same refresh and load-more rules as noticeSuccess, applied to the push list and
        // pushSmart.
        if (refreshType == 1) {//如果是刷新
            if (dateBean.size() > 0) {
                linNoData.setVisibility(View.GONE);
                pushSmart.setVisibility(View.VISIBLE);
                if (pushListAdapter != null) pushListAdapter.clearDate();
            } else {
                linNoData.setVisibility(View.VISIBLE);
                pushSmart.setVisibility(View.GONE);
            }
        } else {
            if (dateBean.size() <= 0) {//如果没有数据
                page--;
                pushSmart.finishLoadMoreWithNoMoreData();
            }
        }
        if (pushListAdapter == null) {
            pushList.setLayoutManager(new LinearLayoutManager(mContext));
            pushListAdapter = new PushListAdapter(mContext, dateBean);
            pushList.setAdapter(pushListAdapter);
            pushListAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The push type picks the detail screen and jump_id is passed as its id, as an
                    // int where the screen reads an int. Types outside 1 to 9 do nothing.
                    String type = dateBean.get(position).getType() + "";
                    String id = dateBean.get(position).getJump_id() + "";
                    if (type.equals("1")) {
                        ARouter.getInstance().build("/app/ProposalPersonalActivity").withString("id", id).navigation();
                    } else if (type.equals("2")) {
                        ARouter.getInstance().build("/app/MeetingDetailsSignActivity").withString("id", "" + id).navigation();
                    } else if (type.equals("3")) {
                        ARouter.getInstance().build("/app/").withString("id", "" + id).navigation();
                    } else if (type.equals("4")) {
                        ARouter.getInstance().build("/app/ActiveDetailsActivity").withString("id", "" + id).navigation();
                    } else if (type.equals("5")) {
                        ARouter.getInstance().build("/app/DeclareDetailsActivity").withString("id", "" + id).withString("type", "").navigation();
                    } else if (type.equals("6")) {
                        ARouter.getInstance().build("/app/DebriefingDetailsActivity").withString("id", "" + id).withString("type", "").navigation();
                    } else if (type.equals("7")) {
                        ARouter.getInstance().build("/app/SocialPersonalActivity").withInt("id", Integer.parseInt(id)).navigation();
                    } else if (type.equals("8")) {
                        ARouter.getInstance().build("/app/MricoDetailActivity").withInt("id", Integer.parseInt(id)).navigation();
                    } else if (type.equals("9")) {
                        ARouter.getInstance().build("/app/FileDetailsActivity").withString("id", "" + id).navigation();
                    }


                }
            });
        } else {
            pushListAdapter.updateData(dateBean);
        }
        dialog.dismiss();
        pushSmart.finishRefresh();
        // Ends load-more after a 500 ms delay, as refreshFinish does for the notice list.
        pushSmart.finishLoadMore(500);
    }

    @Override
    public void readNotice(int result) {
        // A result of 0 opens the notice detail screen with the id saved at the tap; any other
        // result only shows a toast.
        if (result == 0) {
            ARouter.getInstance().build("/app/NoticeDetailActivity").withString("id", id + "").navigation();
        } else {
            ToastUtil.show("获取详情失败，请稍后重试");
        }
    }

    @OnClick({R.id.lin_no_data, R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // Tapping the empty view reloads page 1 of whichever list loadType selects.
                page = 1;
                setData();
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; an empty answer lowers it back in the callbacks.
        page++;
        setData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        setData();
    }

    /**
     * loadType 0 loads the push list and 1 loads notices; any other value sends nothing.
     */
    private void setData() {
        if (loadType == 0) {
            mPresenter.getRole(token, page);
        } else if (loadType == 1) {
            mPresenter.getNotice(token, "", type + "", page);
        }
    }

    private void refreshFinish() {
        noticeSmart.finishRefresh();
        noticeSmart.finishLoadMore(500);
    }
}
