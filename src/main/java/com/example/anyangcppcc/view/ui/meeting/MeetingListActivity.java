/*
 * Shows a paged list of meetings that can be narrowed by a tab or searched by topic, loading each
 * page through MeetingListPresenter. Every load goes through getMeetingList, which sends the
 * shared fields token, topic, meeting_status, attendance_status and page. The tab listener, the
 * search box, pull-to-refresh and load-more each set some of those fields first and then call it.
 * The presenter answers with onSuccess or onOnFailed, which fill or extend the list, step page
 * back when a later page is empty or fails, and stop the refresh spinners.
 */
package com.example.anyangcppcc.view.ui.meeting;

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
import com.example.anyangcppcc.contract.MeetingListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.MeetingListPresenter;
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

@Route(path = "/app/MeetingListActivity")
public class MeetingListActivity extends BaseMvpActivity<MeetingListPresenter> implements
        MeetingListContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.meeting_search)
    SearchEditText meetingSearch;
    @BindView(R.id.meeting_tab)
    TabLayout meetingTab;
    @BindView(R.id.meeting_list)
    RecyclerView meetingList;
    @BindView(R.id.meeting_smart)
    SmartRefreshLayout meetingSmart;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    /**
     * Built on the first successful response and reused afterwards; later responses clear it or
     * hand it more rows instead of replacing it.
     */
    private MeetingListAdapter listAdapter;
    /**
     * Search text sent with every request; empty means no topic filter. The search action sets it
     * and emptying the box clears it.
     */
    private String topic = "";
    /**
     * This and attendance_status are always set as a pair by the tab listener; their defaults
     * equal the first tab's values, so the first load filters the same way as selecting that tab.
     */
    private String meeting_status = "";
    private String attendance_status = "99";
    private String token;
    /**
     * One-based page number: reset to 1 on refresh, tab change and search, raised by load-more,
     * and lowered again when that page comes back empty or fails.
     */
    private int page = 1;
    /**
     * Shown only by the tab listener, but both result callbacks dismiss it on every response.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_list;
    }

    @Override
    protected MeetingListPresenter createPresenter() {
        return new MeetingListPresenter();
    }

    @Override
    protected void initView() {
        initTabUI();
        initSearch();
        //初始化刷新控件
        meetingSmart.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        meetingSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操与作
        meetingSmart.setOnRefreshListener(this);
        meetingSmart.setOnLoadMoreListener(this);
        // autoRefresh triggers onRefresh, which loads page 1; this is the screen's first load.
        meetingSmart.autoRefresh();

        footerChannel.setFinishDuration(0);
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
    }

    @Override
    protected void initDate() {
        // The token is the stored token type, a space, then the stored token, e.g. "Bearer" and
        // "abc" give "Bearer abc"; it is read once and reused for every request.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();

    }

    /**
     * pageType separates a first page from later pages, and the two branches below handle them
     * differently.
     */
    @Override
    public void onSuccess(int pageType, List<MeetingListBean.DataBean.ListBean> list) {
        if (pageType != 1) {
            if (list.size() <= 0)
            {
                // Undo the increment from onLoadMore: if page 3 comes back empty, page returns to
                // 2, so the next load-more asks for 3 again.
                page--;
                meetingSmart.finishLoadMoreWithNoMoreData();
            }
        } else {
            // A fresh first page must re-enable load-more after an earlier search or filter
            // reached the end.
            meetingSmart.setNoMoreData(false);
            if (list.size() > 0)
            {
                linNoData.setVisibility(View.GONE);
                meetingSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null)
                {
                    // Old rows are cleared before the new first page is handed to the adapter
                    // below, so a refresh replaces the list rather than appending to it.
                    listAdapter.clearDate();
                }
            } else
            {
                // With nothing to show, the refresh layout is hidden and the no-data view, which
                // reloads on click, takes its place.
                linNoData.setVisibility(View.VISIBLE);
                meetingSmart.setVisibility(View.GONE);
            }

        }
        // The adapter is created by whichever response arrives first; every later response passes
        // its rows to updateData.
        if (listAdapter == null) {
            meetingList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new MeetingListAdapter(this, list);
            meetingList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The clicked position, as a string, is passed as the "id" extra of the
                    // details screen.
                    ARouter.getInstance()
                            .build("/app/MeetingDetailsSignActivity")
                            .withString("id", position + "")
                            .navigation();
                }
            });
        } else {
            listAdapter.updateData(list);
        }
        dialog.dismiss();
        refreshFinish();
    }


    /**
     * Shows the error and rolls back a load-more increment; page is only lowered above 1, so it
     * never drops below 1.
     */
    @Override
    public void onOnFailed(String msg) {
        ToastUtil.show(msg);
        if (page > 1) {
            page--;
        }
        dialog.dismiss();
        refreshFinish();
    }

    /**
     * 初始化选项卡
     */
    private void initTabUI() {
        String[] titles = new String[]{"全部", "报名中", "已签到", "缺席"};
        // Existing tabs are removed first, so the four titles appear once each.
        meetingTab.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            meetingTab.addTab(meetingTab.newTab().setText(titles[i]));
        }
        // Tabs are matched by their text, so the titles above and the comparisons below must stay
        // in step. Each selection sets both filters, shows the dialog and reloads page 1 while
        // keeping the current topic; reselecting the current tab does nothing.
        meetingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("全部"))
                {
                    meeting_status = "";
                    attendance_status = "99";
                } else if (tab.getText().equals("报名中"))
                {
                    meeting_status = "1";
                    attendance_status = "";
                } else if (tab.getText().equals("已签到"))
                {
                    meeting_status = "";
                    attendance_status = "2";
                } else if (tab.getText().equals("缺席"))
                {
                    meeting_status = "";
                    attendance_status = "7";
                }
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

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        meetingSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing does not search; only emptying the box does, which ends a search: the
                // tabs come back, topic is cleared and page 1 reloads under the current tab's
                // filters.
                if (s.toString().equals(""))
                {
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
                // Only the keyboard's search action runs a search; returning true consumes it, and
                // false leaves other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH)
                {
                    InputMethodManager imm = (InputMethodManager) meetingSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(MeetingListActivity.this.getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);

                    // The tabs are hidden during a search, but their filter values still go into
                    // the request.
                    meetingTab.setVisibility(View.GONE);
                    topic = v.getText().toString();
                    page = 1;
                    getMeetingList();

                    return true;
                }
                return false;
            }
        });
        meetingSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the touch continue to the box's own handling after focus in
                // touch mode is enabled.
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
                // Retries with the current page and filters unchanged.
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
        // Raised before the request; onSuccess and onOnFailed lower it again if that page is empty
        // or fails.
        page++;
        getMeetingList();
    }

    private void getMeetingList() {
        mPresenter.getMeetingList(token, topic, meeting_status, attendance_status, page);
    }

    private void refreshFinish() {
        meetingSmart.finishRefresh();
        // Refresh stops at once; the load-more footer stops after 500 ms.
        meetingSmart.finishLoadMore(500);
    }
}
