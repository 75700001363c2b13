/*
 * Lists meetings page by page, filtered by a status tab or by a typed search topic, and opens a
 * meeting's detail screen on tap. Every load goes through getMeetingList, which sends token,
 * topic, meeting_status and page to the presenter, and the answer comes back through onSuccess or
 * onOnFailed. Refresh, tab changes, searches, clearing the search box and each later resume set
 * page back to 1. Load-more raises page, and page is lowered again when that further page is empty
 * or fails. A type-1 answer clears the adapter before its rows are added; any other type hands its
 * rows straight to the adapter.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.app.Dialog;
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
import com.example.anyangcppcc.bean.ManageListGLBean;
import com.example.anyangcppcc.contract.ManageListGLContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.ManageListGLPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.ManageListGLAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/app/ManageListActivity")
public class ManageListGLActivity extends BaseMvpActivity<ManageListGLPresenter> implements ManageListGLContract.View, OnRefreshListener, OnLoadMoreListener {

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

    private ManageListGLAdapter listAdapter;
    private Dialog dialog;

    private String token; //token
    /**
     * 1-based number of the last requested page.
     */
    private int page = 1;
    //主页面查询,为空
    private String topic = "";
    //主页全部 =99  报名中=1  已结束 =4
    private String meeting_status = "99";
    /**
     * Skips the reload on the first onResume, because initView's autoRefresh already loads page 1;
     * later resumes, such as returning from another screen, reload page 1.
     */
    private boolean firstResume = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_manage_list;
    }

    @Override
    protected ManageListGLPresenter createPresenter() {
        return new ManageListGLPresenter();
    }

    @Override
    protected void initView() {
        initTabUI();
        initSearch();
        // Blocks touches on the list while a refresh or load-more is running.
        meetingSmart.setDisableContentWhenLoading(true);
        meetingSmart.setDisableContentWhenRefresh(true);

        meetingSmart.setOnRefreshListener(this);
        meetingSmart.setOnLoadMoreListener(this);
        meetingSmart.autoRefresh();


        // A zero finish duration ends the footer's load-more animation without delay.
        footerChannel.setFinishDuration(0);

        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");

    }

    @Override
    protected void initDate() {
        // For example, a tokenType of Bearer and a token of abc give "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    public void onSuccess(int type, List<ManageListGLBean.DataBean.ListBean> mlist) {
        // Type 1 is a first-page answer. Rows found hide the empty view and clear the adapter; no
        // rows show the empty view and hide the list.
        if (type == 1) {
            if (mlist.size() > 0) {
                linNoData.setVisibility(View.GONE);
                meetingSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                meetingSmart.setVisibility(View.GONE);

            }
        } else {
            // 加载更多
            if (mlist.size() <= 0) {
                // Undoes onLoadMore's increment, so an empty page 3 leaves page at 2, and stops
                // further load-more.
                --page;
                meetingSmart.finishLoadMoreWithNoMoreData();
            }

        }

        // The adapter is created once, from the first answer's rows; later answers go through
        // updateData.
        if (listAdapter == null) {
            meetingList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new ManageListGLAdapter(this, mlist);
            meetingList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The adapter hands the clicked row's meeting_id, sent as the "id" extra.
                    ARouter.getInstance().build("/app/ManageDetailsSignActivity")
                            .withString("id", position + "").navigation();
                }
            });

        } else {
            listAdapter.updateData(mlist);
        }

        // Closes the dialog from a tab change and ends whichever refresh or load-more animation is
        // running.
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void onOnFailed(String error) {
        ToastUtil.show(error);
        // A failed further page rolls page back so the next load-more asks for it again; a failed
        // first page stays at 1.
        if (page > 1) {
            --page;
        }
        dialog.dismiss();
        refreshFinish();
    }

    private void initTabUI() {
        String[] title = {"全部", "报名中", "已结束"};
        // Removing the existing tabs first keeps the three tabs from doubling if this runs again.
        meetingTab.removeAllTabs();
        for (int i = 0; i < title.length; i++) {
            meetingTab.addTab(meetingTab.newTab().setText(title[i]));
        }
        // Added after the tabs so that adding them triggers no load. A status change restarts at
        // page 1 and keeps the current topic, with the dialog shown until an answer closes it.
        meetingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getText().equals("全部")) {
                    meeting_status = "99";
                } else if (tab.getText().equals("报名中")) {
                    meeting_status = "1";
                } else if (tab.getText().equals("已结束")) {
                    meeting_status = "4";
                }
                dialog.show();
                page = 1;
                getMeetingList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does not reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 初始化搜索框
     */
    private void initSearch() {
        //查询监听
        meetingSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box acts here: it brings back the tab bar and reloads page 1
                // with no topic, keeping the selected status.
                if (s.toString().equals("")) {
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
                // Only the keyboard's search action runs a query; other actions return false so
                // their default handling continues.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭输入法
                    InputMethodManager imm = (InputMethodManager) meetingSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    //确认搜索查询
                    meetingTab.setVisibility(View.GONE);
                    // The typed text becomes the topic and the tab bar is hidden, but
                    // meeting_status keeps the last tab's value and is still sent.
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
                //设置搜索框可获取焦点
                meetingSearch.setFocusableInTouchMode(true);
                // Returning false lets the touch reach the text field normally, so focus and the
                // cursor still work.
                return false;
            }
        });
    }

    @OnClick({R.id.img_return, R.id.lin_no_data,R.id.tv_add_meeting})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // Tapping the empty view retries with the current page, topic and status.
                getMeetingList();
                break;
            case R.id.tv_add_meeting:
                ARouter.getInstance().build("/app/AddMeetingActivity")
                        .navigation();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //刷新列表
        if (firstResume) {
            firstResume = false;
        } else {
            page = 1;
            getMeetingList();
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getMeetingList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; onSuccess or onOnFailed lowers it again if that page is empty
        // or fails.
        ++page;
        getMeetingList();
    }


    private void getMeetingList() {
        mPresenter.getMeetingList(token, topic, meeting_status, page);
    }

    private void refreshFinish() {
        meetingSmart.finishRefresh();
        // Both are called after every answer because either animation may be running; the
        // load-more finish is delayed by 500 ms.
        meetingSmart.finishLoadMore(500);
    }
}
