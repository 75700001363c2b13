/*
 * Shows a paged list of activities that can be filtered by a tab and narrowed by a search keyword,
 * and draws each page the presenter returns through getActiveList. Selecting a tab, submitting a
 * search, clearing the search box, pull-to-refresh and load-more all share the page, status and
 * attendance fields and send them to the presenter with the token. Whether the tab row is hidden
 * tells refresh and load-more if the search text belongs in the request. getActiveList replaces
 * the list for page 1, appends for later pages and steps page back when a later page comes back
 * empty.
 */
package com.example.anyangcppcc.view.ui.active;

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
import com.example.anyangcppcc.bean.ActiveListBean;
import com.example.anyangcppcc.contract.ActiveListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.ActiveListPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.ActiveListAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 活动列表页
 */
@Route(path = "/app/ActiveListActivity")
public class ActiveListActivity extends BaseMvpActivity<ActiveListPresenter> implements ActiveListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.active_search)
    SearchEditText activeSearch;
    @BindView(R.id.active_tab)
    TabLayout activeTab;
    @BindView(R.id.active_list)
    RecyclerView activeList;
    @BindView(R.id.active_smart)
    SmartRefreshLayout activeSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;

    private Dialog dialog;
    private String token;
    /**
     * Empty means no filter; the tab listener always sets attendance and status together, so only
     * one of the two is ever non-empty.
     */
    private String attendance = ""; //签到状态筛选
    private String status = "";   //活动状态筛选

    /**
     * The page last requested: fresh queries reset it to 1, onLoadMore raises it first, and
     * getActiveList lowers it again when that page was empty, so the next load-more asks for the
     * same page again.
     */
    private int page=1;
    private ActiveListAdapter activeAdapter;

    @Override
    protected ActiveListPresenter createPresenter() {
        return new ActiveListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_active_list;
    }

    @Override
    protected void initView() {
        initTabUI();
        initSearch();
        // Blocks touches on the list while a refresh or load-more is running.
        activeSmart.setDisableContentWhenLoading(true);
        activeSmart.setDisableContentWhenRefresh(true);
        activeSmart.setOnRefreshListener(this);
        activeSmart.setOnLoadMoreListener(this);
        // Triggers onRefresh, which sends the first request for page 1 with an empty keyword.
        activeSmart.autoRefresh();
        footerChannel.setFinishDuration(0);
        // One loading dialog is shared by every request path; getActiveList dismisses it when a
        // page arrives.
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
    }

    @Override
    protected void initDate() {
        // Auth value sent with every request: the stored token type and token, joined by one
        // space.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    private void initTabUI() {
        String tab[] = {"全部", "报名中", "已签到", "缺席"};
        // The tabs are added before the listener is attached, so the first tab being selected as
        // it is added does not send a request.
        activeTab.removeAllTabs();
        for (String str : tab) {
            activeTab.addTab(activeTab.newTab().setText(str));
        }

        activeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Filters are chosen by comparing the tab label, so these strings must match the
                // array above; for example "报名中" gives status "1" and attendance "".
                if (tab.getText().equals("全部")) {
                    attendance = "";
                    status = "";
                } else if (tab.getText().equals("报名中")) {
                    attendance = "";
                    status = "1";

                } else if (tab.getText().equals("已签到")) {
                    attendance = "2";
                    status = "";

                } else if (tab.getText().equals("缺席")) { // 缺席
                    attendance = "4";
                    status = "";
                }
                dialog.show();
                // The tab request sends an empty keyword and asks for page 1 of the tab's filter.
                page = 1;
                mPresenter.getActiveListDate(token,"",status,attendance,page);
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }

    /**
     * 搜索栏
     */
    private void initSearch() {
        activeSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // 输入框清空时恢复标签栏并重新加载列表
                if (editable.toString().equals("")){
                    // Showing the tab row again takes the page out of search mode, so refresh and
                    // load-more stop sending the keyword.
                    activeTab.setVisibility(View.VISIBLE);
                    dialog.show();
                    // Reloads page 1 with the current tab filters still applied.
                    page = 1;
                    mPresenter.getActiveListDate(token,"",status,attendance,page);
                }
            }
        });
        activeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Any other IME action returns false and is left to the default handling.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) activeSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Hiding the tab row marks search mode; onRefresh and onLoadMore check for
                    // GONE to decide whether to send the search text.
                    activeTab.setVisibility(View.GONE);
                    dialog.show();
                    page = 1;
                    mPresenter.getActiveListDate(token,textView.getText().toString(),status,attendance,page);
                    return true;
                }
                return false;
            }
        });
        activeSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                activeSearch.setFocusableInTouchMode(true);
                // Returning false lets the touch continue to the view's normal handling after
                // focus is enabled.
                return false;
            }
        });
    }

    @Override
    public void getActiveList(int page, List<ActiveListBean.DataBean.ListBean> data) {
        if (page == 1) {
            // Clears any earlier "no more data" state so load-more works again after a new query.
            activeSmart.setNoMoreData(false);
            //数据为空时设置空布局
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                activeSmart.setVisibility(View.VISIBLE);
                // Old rows are cleared only when the new first page has data; on an empty first
                // page the list is hidden instead.
                if (activeAdapter != null){
                    activeAdapter.clearDate();
                }

            }else{
                linNoData.setVisibility(View.VISIBLE);
                activeSmart.setVisibility(View.GONE);
            }
        }else {
            //没有更多数据时回退页码
            if (data.size()<=0){
                // Example: page 3 returns nothing, so page drops from 3 to 2 and the footer shows
                // that there is no more data.
                this.page--;
                activeSmart.finishLoadMoreWithNoMoreData();
            }
        }
        //把数据放到recyclerview中
        if (activeAdapter == null){
            activeList.setLayoutManager(new LinearLayoutManager(this));
            activeAdapter = new ActiveListAdapter(this,data);
            activeList.setAdapter(activeAdapter);
            activeAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The tapped position is turned into a string and sent to the detail page as
                    // "id".
                    ARouter.getInstance().build("/app/ActiveDetailsActivity").withString("id",""+position).navigation();
                }
            });
        }else {
            activeAdapter.updateData(data);
        }
        dialog.dismiss();
        // Ends both the refresh and the load-more animations whichever one started this request.
        refreshFinish();
    }

    @OnClick({R.id.img_return,R.id.lin_no_data})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // The empty view reloads page 1 with no keyword or filters, leaving page, status
                // and attendance as they are.
                mPresenter.getActiveListDate(token,"","","",1);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Pull-to-refresh resets page to 1 and keeps the selected tab's filters.
        String keyword = activeTab.getVisibility() == View.GONE ? activeSearch.getText().toString() : "";
        mPresenter.getActiveListDate(token,keyword,status,attendance,page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; getActiveList undoes this when the page comes back empty.
        page++;
        String keyword = activeTab.getVisibility() == View.GONE ? activeSearch.getText().toString() : "";
        mPresenter.getActiveListDate(token,keyword,status,attendance,page);
    }
    /**
     * 结束刷新和加载更多的动画
     */
    private void refreshFinish() {
        activeSmart.finishRefresh();
        // Ends the load-more animation after a 500 ms delay.
        activeSmart.finishLoadMore(500);
    }
}
