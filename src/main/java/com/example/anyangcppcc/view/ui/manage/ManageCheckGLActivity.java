/*
 * Shows the participants of one meeting, whose id arrives as the intent extra "id", and lets the
 * user filter them by attendance tab, search by keyword, pull to refresh, load more pages, and
 * change a participant's attendance state from buttons in each row. Every user action first sets
 * the shared fields page and meeting_status, then calls getMeetingList, which passes them with
 * token, id and the search box text to the presenter. The presenter answers through onSuccess or
 * onOnFailed; both dismiss the loading dialog and end the refresh. A state change goes through
 * getUpdateState to the presenter, and onUpdateSuccess then reloads page 1 so rows and tab counts
 * match the server.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.DividerItemDecoration;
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
import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.contract.ManageCheckGLContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.ManageCheckGLPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.ManageCheckGLAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter opens this screen through the path "/app/MeetingCheckActivity", so callers must use that
 * path and pass the meeting id as the string extra "id".
 */
@Route(path = "/app/MeetingCheckActivity")
public class ManageCheckGLActivity extends BaseMvpActivity<ManageCheckGLPresenter> implements ManageCheckGLContract.View, OnRefreshListener, OnLoadMoreListener {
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
     * Shown before tab switches and state changes, and dismissed in both onSuccess and onOnFailed
     * so it cannot stay on screen after a request ends.
     */
    private Dialog dialog;
    /**
     * Holds the same rows as the adapter, so a row position from a click can be turned into a user
     * id; page 1 replaces it and later pages append to it.
     */
    private List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> datalist;
    private String token;
    /**
     * Page number starting at 1; refresh, tab change, search and state change reset it to 1, and
     * load-more increments it.
     */
    private int page = 1;
    private ManageCheckGLAdapter listAdapter;
    private String topic = "";
    private String attendance_status = "99";
    /**
     * Filter sent with every list request: "" for the all tab, and "2", "5" or "7" for the other
     * three tabs.
     */
    private String meeting_status = "";
    /**
     * Meeting id read in initDate; it is sent with list and state requests and forwarded to the
     * add screen.
     */
    private String id = "";

    @Override
    protected void initView() {
        // Starts with four tabs that all show a zero count; onSuccess rewrites their text with
        // real counts after each load.
        initTabUI("0", "0", "0", "0");
        initSearch();
        datalist = new ArrayList<>();
        // While a refresh or load-more runs, the list content does not accept touches, so a row
        // cannot be tapped while its page is being replaced.
        meetingSmart.setDisableContentWhenLoading(true);
        meetingSmart.setDisableContentWhenRefresh(true);
        meetingSmart.setOnRefreshListener(this);
        meetingSmart.setOnLoadMoreListener(this);
        // Fires onRefresh, which loads page 1; this is the first list request of the screen.
        meetingSmart.autoRefresh();
        // A finish duration of 0 hides the footer at once when load-more ends.
        footerChannel.setFinishDuration(0);
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        meetingList.addItemDecoration(dividerItemDecoration);
        meetingList.setLayoutManager(linearLayoutManager);
        listAdapter = new ManageCheckGLAdapter(R.layout.adapter_meeting_check);
        meetingList.setAdapter(listAdapter);
        // Each row button sends one state code: tv_yd sends "2", tv_qj sends "5" and tv_qx sends
        // "7", the same codes the tab filter uses. A click on any other child view sends no
        // request.
        listAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            if (view.getId() == R.id.tv_yd) {
                getUpdateState(position, "2");
            } else if (view.getId() == R.id.tv_qj) {
                getUpdateState(position, "5");
            } else if (view.getId() == R.id.tv_qx) {
                getUpdateState(position, "7");
            }
            listAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void initDate() {
        // Builds the authorization value as type, a space, then token; for example "Bearer" and
        // "abc" give "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // getStringExtra returns null when the extra is missing, which replaces the "" default.
        id = getIntent().getStringExtra("id");

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_meeting_check;
    }

    @Override
    protected ManageCheckGLPresenter createPresenter() {
        return new ManageCheckGLPresenter();
    }


    @Override
    public void onSuccess(int code, List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> list, ManageCheckGLBean manageCheckGLBean) {
        // There are three cases. A later page with no rows marks the end of the data and keeps the
        // rows already shown; page stays at its incremented value until a refresh resets it. A
        // later page with rows appends them to both datalist and the adapter. Page 1 replaces both
        // with the new list.
        if (list.size() <= 0 && page > 1) {
            meetingSmart.finishLoadMoreWithNoMoreData();
        } else if (list.size() > 0 && page > 1) {
            datalist.addAll(list);
            listAdapter.addData(list);
        } else {
            datalist = list;
            listAdapter.setNewData(list);
        }
        // Tab counts come from the briefing on every success, whatever the page. The signed-in tab
        // adds sign_user and apply_user, so 10 and 2 show as "已签到12". The four getTabAt calls rely
        // on the four tabs made in initTabUI.
        ManageCheckGLBean.DataBean.BriefingBean briefingBean = manageCheckGLBean.getData().getBriefing();
        meetingTab.getTabAt(0).setText("全部" + briefingBean.getTotal_user());
        meetingTab.getTabAt(1).setText("已签到" + (briefingBean.getSign_user() + briefingBean.getApply_user()));
        meetingTab.getTabAt(2).setText("已请假" + briefingBean.getLeave_user());
        meetingTab.getTabAt(3).setText("缺席" + briefingBean.getAbsent_user());
        listAdapter.notifyDataSetChanged();
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void onOnFailed(String msg) {
        ToastUtil.show(msg);
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void onUpdateSuccess(String msg) {
        getMeetingList();
    }

    /**
     * Each tab shows a label followed by its count. The listener is added on every call, so a
     * second call would leave two listeners and send two requests per tab change.
     */
    private void initTabUI(String all, String sign, String matter, String absent) {
        String[] tabName = new String[]{
                "全部" + all, "已签到" + sign, "已请假" + matter, "缺席" + absent
        };
        meetingTab.removeAllTabs();
        for (int i = 0; i < tabName.length; i++) {
            //新建一个Tab对象
            meetingTab.addTab(meetingTab.newTab().setText(tabName[i]));
        }
        meetingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab is matched by substring because its text also carries the count; for
                // example "已请假3" selects filter "5".
                String text = (String) tab.getText();
                if (text.contains("全部")) {
                    meeting_status = "";
                } else if (text.contains("已签到")) {
                    meeting_status = "2";
                } else if (text.contains("已请假")) {
                    meeting_status = "5";
                } else if (text.contains("缺席")) {
                    meeting_status = "7";
                }
                // Only a change of tab reloads; tapping the selected tab again goes to
                // onTabReselected, which does nothing.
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

    @OnClick({R.id.img_return, R.id.tv_add_meeting})
    public void onClick(View view) {
        if (view.getId() == R.id.img_return) {
            finish();
        } else if (view.getId() == R.id.tv_add_meeting) {
            // Opens the add screen for the same meeting, passing the id under the same "id" key.
            ARouter.getInstance().build("/app/ManageCheckUpdateGLActivity").withString("id", id).navigation();
        }
    }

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
                // Clearing the box shows the tabs again and reloads page 1, keeping the current
                // tab filter.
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
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // The search key hides the tabs and reloads page 1. The request still sends the
                // current meeting_status, so the tab selected before the search keeps filtering
                // the results.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) meetingSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(ManageCheckGLActivity.this
                                            .getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // 按关键字搜索
                    meetingTab.setVisibility(View.GONE);
                    topic = textView.getText().toString();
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
                // Focus is enabled on first touch; returning false lets the field handle the touch
                // as usual.
                meetingSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        getMeetingList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        getMeetingList();
    }

    private void getUpdateState(int position, String state) {
        dialog.show();
        page = 1;
        // The position indexes datalist, which lines up with the adapter because both are filled
        // together; page is reset so onUpdateSuccess reloads from page 1.
        mPresenter.getUpdateState(token, id, datalist.get(position).getUser_id() + "", state);
    }

    private void getMeetingList() {
        // The keyword is read from the search box when the request is made, so refresh, paging and
        // tab changes all keep the typed filter.
        mPresenter.getMeetingList(token, meetingSearch.getText().toString(), id, meeting_status, page);
    }

    private void refreshFinish() {
        meetingSmart.finishRefresh();
        // Load-more is closed 500 ms later, while the refresh closes at once.
        meetingSmart.finishLoadMore(500);
    }
}
