/*
 * Paged list of debriefings, filtered either by a review-status tab or by a search keyword. Tabs,
 * the search box, the empty-state view, pull-to-refresh and load-more each set or advance page and
 * call the presenter's getDebriefingList. Results come back to onSuccess, which shows the empty
 * state, clears or appends to the adapter and ends the footer when data runs out, and to OnFailed.
 * status, keyword and page are the shared state: a keyword search sends an empty status, and
 * refresh and load-more reuse whichever filter is active. Tapping a row opens the details screen
 * with that row's id and type.
 */
package com.example.anyangcppcc.view.ui.debriefing;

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
import com.example.anyangcppcc.bean.DebriefingListBean;
import com.example.anyangcppcc.contract.DebriefingContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.DebriefingPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.DebriefingListAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 功能：民情通报列表
 **/
@Route(path = "/app/DebriefingActivity")
public class DebriefingActivity extends BaseMvpActivity<DebriefingPresenter> implements DebriefingContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.debriefing_search)
    SearchEditText debriefingSearch;
    @BindView(R.id.debriefing_smart)
    SmartRefreshLayout debriefingSmart;
    @BindView(R.id.debriefing_tab)
    TabLayout debriefingTab;
    @BindView(R.id.debriefing_list)
    RecyclerView debriefingList;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    private String token;
    private Dialog dialog;
    /**
     * "" is sent for the first tab; the other three tabs send "0", "1" and "2".
     */
    private String status = "";
    private DebriefingListAdapter listAdapter;
    /**
     * One-based page number. It is raised before a load-more request and lowered again when that
     * request fails or returns nothing.
     */
    private int page = 1;
    /**
     * Keyword of the current search; "" when no search is active.
     */
    private String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_debriefing;
    }

    @Override
    protected void initView() {
        // A zero finish duration ends the footer's loading state at once.
        footerChannel.setFinishDuration(0);
        // The list ignores touches while a refresh or load-more is running.
        debriefingSmart.setDisableContentWhenLoading(true);
        debriefingSmart.setDisableContentWhenRefresh(true);
        debriefingSmart.setOnRefreshListener(this);
        debriefingSmart.setOnLoadMoreListener(this);
        // autoRefresh goes through onRefresh, which requests page 1.
        debriefingSmart.autoRefresh();
        initTabUI();
        initSearch();
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    private void initTabUI() {
        // The tabs are mapped to status by their text in onTabSelected: first to "", second to
        // "0", third to "1", fourth to "2".
        final String[] tabName = new String[]{"全部", "待审核", "已通过", "未通过"};
        debriefingTab.removeAllTabs();
        for (int i = 0; i < tabName.length; i++) {
            debriefingTab.addTab(debriefingTab.newTab().setText(tabName[i]));
        }
        debriefingTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                for (int i = 0; i < tabName.length; i++) {
                    if (tab.getText().equals("待审核")) {
                        status = "0";
                    } else if (tab.getText().equals("已通过")) {
                        status = "1";
                    } else if (tab.getText().equals("未通过")) {
                        status = "2";
                    } else if (tab.getText().equals("全部")) {
                        status = "";
                    }
                }
                dialog.show();
                page = 1;
                // The keyword is cleared so that later refreshes and load-mores use this tab's
                // status.
                keyword = "";
                mPresenter.getDebriefingList(token, "", status, page);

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
        debriefingSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Only an emptied box triggers a request: page 1 with no keyword and an empty
                // status. The status field keeps the current tab's value, so the next refresh
                // filters by that tab again.
                if (editable.toString().equals("")) {
                    keyword = "";
                    dialog.show();
                    page = 1;
                    mPresenter.getDebriefingList(token, "", "", page);
                }
            }
        });
        debriefingSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) debriefingSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);


                    dialog.show();
                    page = 1;
                    // A search sends an empty status, so the tab filter is ignored while a keyword
                    // is set.
                    keyword = textView.getText().toString();
                    mPresenter.getDebriefingList(token, keyword, "", page);
                    return true;
                }
                return false;
            }
        });
        debriefingSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Turns on touch focus for the search box; returning false lets the touch continue
                // to the view.
                debriefingSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

    }

    @OnClick({R.id.img_return, R.id.add_debriefing, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return: {
                finish();
                break;
            }
            case R.id.add_debriefing: {
                ARouter.getInstance().build("/app/AddDebriefingActivity").navigation();
                break;
            }
            // Retries page 1 using the tab status and no keyword. Unlike the other requests, no
            // loading dialog is shown.
            case R.id.lin_no_data:
                page = 1;
                mPresenter.getDebriefingList(token, "", status, page);
                break;
        }
    }

    @Override
    protected DebriefingPresenter createPresenter() {
        return new DebriefingPresenter();
    }

    /**
     * 获取总通报列表
     */
    @Override
    public void onSuccess(int total_page, final List<DebriefingListBean.DataBean.ListBean> listBeans) {
        // A total_page of 1 is handled as a fresh result: load-more is enabled again, and the old
        // rows are cleared, or the empty view is shown when there are none.
        if (total_page == 1) {
            debriefingSmart.setNoMoreData(false);
            if (listBeans.size() > 0) {
                linNoData.setVisibility(View.GONE);
                debriefingSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                debriefingSmart.setVisibility(View.GONE);
            }
        } else {
            // Any other total_page with an empty list means a load-more ran past the end. Example:
            // page 3 comes back empty, so page returns to 2 and the footer shows that there is no
            // more data.
            if (listBeans.size() <= 0) {
                page--;
                debriefingSmart.finishLoadMoreWithNoMoreData();
            }
        }
        // The first response creates the adapter; later responses go through updateData.
        if (listAdapter == null) {
            debriefingList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new DebriefingListAdapter(this, listBeans);
            debriefingList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int item) {
                    // The id and type are passed as strings built from the tapped row.
                    ARouter.getInstance().build("/app/DebriefingDetailsActivity")
                            .withString("id", listBeans.get(item).getId() + "")
                            .withString("type", listBeans.get(item).getType() + "")
                            .navigation();
                }
            });
        } else {
            listAdapter.updateData(listBeans);
        }
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void OnFailed(String msg) {
        // Shows a toast, undoes a load-more's page step and ends the dialog and refresh state.
        ToastUtil.show(msg);
        // Example: a load-more raised page from 2 to 3 and then failed, so page goes back to 2;
        // page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        page = 1;
        // While a keyword is set, status is sent empty, matching the request the search itself
        // made.
        mPresenter.getDebriefingList(token, keyword, keyword.equals("") ? status : "", page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page step is taken before the request, and onSuccess or OnFailed undoes it when
        // nothing comes back.
        page++;
        mPresenter.getDebriefingList(token, keyword, keyword.equals("") ? status : "", page);
    }

    private void refreshFinish() {
        debriefingSmart.finishRefresh();
        // The load-more state ends after a 500 ms delay, while the refresh ends right away.
        debriefingSmart.finishLoadMore(500);
    }
}
