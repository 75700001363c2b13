/*
 * Shows a paged, filterable list of meetings with pull-to-refresh, load-more, tab filters and a
 * keyword search. Every trigger (initial auto refresh, pull, load-more, tab change, search,
 * cleared search, no-data tap) only updates the shared fields page, topic, meeting_status and
 * attendance_status and then calls getMeetingList. That method hands all of them with the token to
 * the presenter. The presenter answers through onSuccess or onOnFailed, which show or hide the
 * list, roll back page when needed, close the loading dialog and stop the refresh indicators.
 */
package com.example.anyangcppcc.view.ui.special_meeting;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.contract.SpecialMeetingListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.SpecialMeetingListPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.MeetingListAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * The ARouter path lets other screens open this activity by path instead of by class.
 */
@Route(path = "/app/SpecialMeetingListActivity")
public class SpecialMeetingListActivity extends BaseMvpActivity<SpecialMeetingListPresenter>
        implements SpecialMeetingListContract.View, OnRefreshListener,OnLoadMoreListener {
    @BindView(R.id.meeting_search)
    SearchEditText meetingSearch;
    @BindView(R.id.meeting_tab)
    TabLayout meetingTab;
    @BindView(R.id.meeting_list)
    RecyclerView meetingList;
    @BindView(R.id.meeting_smart)
    SmartRefreshLayout meetingSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    /**
     * Stays null until the first successful response, which creates and attaches it; later
     * responses reuse it.
     */
    private MeetingListAdapter listAdapter;
    /**
     * One-based page number sent with each request; load-more raises it before the call and the
     * callbacks lower it when that page yields nothing or fails.
     */
    private int page = 1;
    /**
     * The starting filter values are the same ones the first tab sets, so the initial load matches
     * the first tab, which is selected by default.
     */
    private String attendance_status = "99";
    private String meeting_status = "";
    private String token;
    /**
     * Search keyword; an empty string is sent when no search is active.
     */
    private String topic = "";
    private Dialog dialog;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_meeting_list;
    }

    @Override
    protected SpecialMeetingListPresenter createPresenter() {
        return new SpecialMeetingListPresenter();
    }

    @Override
    protected void initView() {
        initTabUI();
        initSearch();
        // Blocks touches on the list while a refresh or load-more runs, so a request cannot be
        // started from the list in the middle of another.
        meetingSmart.setDisableContentWhenLoading(true);
        meetingSmart.setDisableContentWhenRefresh(true);
        meetingSmart.setOnRefreshListener(this);
        meetingSmart.setOnLoadMoreListener(this);
        // Starts the refresh animation, which calls onRefresh and so loads page 1 without a user
        // gesture.
        meetingSmart.autoRefresh();
        footerChannel.setFinishDuration(0);
        // Created once and reused: tab changes show it, and both response callbacks dismiss it.
        dialog = DialogUtils.openLoadingDialog(this,"加载中。。。");

    }

    @Override
    protected void initDate() {
        // Joins the stored token type and token with a space; every request sends this field, so
        // it has to be set before the first request goes out.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    public void onSuccess(int count, List<MeetingListBean.DataBean.ListBean> data) {
        // count equal to 1 marks a first-page result; anything else is handled as a load-more
        // page.
        if (count == 1) {
            // A new first page re-enables load-more in case an earlier query had reached its last
            // page.
            meetingSmart.setNoMoreData(false);
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                meetingSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    // Drops the rows of the previous query before the new first page is passed to
                    // updateData below.
                    listAdapter.clearDate();
                }
            } else {
                // An empty first page swaps the list for the no-data panel, which can be tapped to
                // retry.
                linNoData.setVisibility(View.VISIBLE);
                meetingSmart.setVisibility(View.GONE);
            }

        } else {
            // An empty later page undoes the increment made in onLoadMore: for example page 3
            // coming back empty sets page back to 2 and marks the footer as having no more data.
            if (data.size() <= 0) {
                page -= 1;
                meetingSmart.finishLoadMoreWithNoMoreData();
            }
        }
        // The first successful response creates the layout manager and adapter; every later one
        // goes through updateData.
        if (listAdapter == null) {
            meetingList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new MeetingListAdapter(this, data);
            meetingList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    ARouter.getInstance()
                    .build("/app/")
                    .withString("id",""+position)
                    .navigation();
                }
            });
        } else {
            listAdapter.updateData(data);
        }
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void onOnFailed(String error) {
        ToastUtil.show(error);
        // A failed load-more undoes its increment, so the next load-more asks for the same page
        // again: page 4 failing leaves page at 3, and the next pull-up requests 4.
        if (page > 1) {
            page -= 1;
        }
        dialog.dismiss();
        refreshFinish();
    }


    /**
     * The four tab labels in this array are also the keys the listener below compares against, so
     * renaming one means changing both places.
     */
    private void initTabUI() {
        String[] tlist = new String[]{
                "全部", "报名中", "已签到", "缺席"
        };
        meetingTab.removeAllTabs();
        for (int i = 0; i < tlist.length; i++) {
            meetingTab.addTab(meetingTab.newTab().setText(tlist[i]));
        }

        meetingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each label sets a pair of filter values; a label that matches none of the
                // branches leaves the previous filters in place but still reloads.
                if (tab.getText().equals("全部")) {
                    meeting_status = "";
                    attendance_status = "99";
                } else if (tab.getText().equals("报名中")) {
                    meeting_status = "1";
                    attendance_status = "";
                } else if (tab.getText().equals("已签到")) {
                    meeting_status = "";
                    attendance_status = "2";
                } else if (tab.getText().equals("缺席")) {
                    meeting_status = "";
                    attendance_status = "7";
                }
                // Any tab change restarts from page 1 with the loading dialog showing.
                dialog.show();
                page = 1;
                getMeetingList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initSearch() {
        meetingSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence cs, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search box brings the tabs back and reloads page 1 with no keyword,
                // keeping the filters of the tab last selected.
                if (editable.toString().equals("")) {
                    meetingTab.setVisibility(View.VISIBLE);
                    page = 1;
                    topic = "";
                    getMeetingList();
                }
            }
        });

        meetingSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a query; returning true marks the action
                // as handled, and false lets the system handle other actions.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) meetingSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 1;
                    topic = v.getText().toString();
                    // Tabs are hidden while a keyword search is shown, but the filter values of
                    // the selected tab are still sent with it.
                    meetingTab.setVisibility(View.GONE);
                    getMeetingList();
                    return true;
                }
                return false;
            }
        });

        meetingSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to the normal handling, so the box still
                // takes focus and opens the keyboard.
                meetingSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

    }

    @OnClick({R.id.img_return, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // Retries with the current page, topic and filters, without resetting page.
                getMeetingList();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getMeetingList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; the response callbacks lower it again if the page
        // is empty or fails.
        page += 1;
        getMeetingList();
    }

    //获取会议列表
    private void getMeetingList() {
        // All current query state goes out in one call; the result comes back through onSuccess or
        // onOnFailed.
        mPresenter.getMeetingList(token, topic, meeting_status, attendance_status, page);
    }

    private void refreshFinish() {
        // Both indicators are stopped whichever gesture started the request; load-more finishes
        // after a 500 ms delay.
        meetingSmart.finishRefresh();
        meetingSmart.finishLoadMore(500);
    }


}
