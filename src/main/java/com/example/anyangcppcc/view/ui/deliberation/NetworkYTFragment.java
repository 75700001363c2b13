/*
 * Shows a searchable, pull-to-refresh list of online topics and opens a topic's details when a row
 * is tapped. initUI sets up the refresh layout, list and adapter, then asks the presenter for the
 * unfiltered list. The presenter answers through YTListSuccess, which replaces or appends rows and
 * closes the refresh and load animations. listdata mirrors the adapter's rows, so click handlers
 * can find a row's id by its position. Searching, clearing the search box and pulling to refresh
 * all go through the same presenter call with a different keyword.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpFragment;
import com.example.anyangcppcc.bean.NetworkYtBean;
import com.example.anyangcppcc.contract.NetworkYTContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.NetworkYTPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.NetworkYTAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 网上议题
 */

public class NetworkYTFragment extends BaseMvpFragment<NetworkYTPresenter> implements NetworkYTContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * Bound by NetworkYTFragment_ViewBinding from the inflated layout; null before binding and
     * after unbind.
     */
    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.notice_smart)
    SmartRefreshLayout noticeSmart;
    /**
     * Built in initUI as the stored token type, a space and the stored token, for example "Bearer"
     * and "abc" give "Bearer abc"; every presenter call in this class passes it.
     */
    private String token = "";
    @BindView(R.id.file_admin_search)
    SearchEditText fileAdminSearch;
    NetworkYTAdapter adapter;
    /**
     * Must stay aligned with the adapter's row positions, because the item click handler reads
     * listdata.get(position) to get the id it routes with.
     */
    private List<NetworkYtBean.DataBean.ListBean> listdata;

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Read before the first request below, since every getYTList call needs it.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        listdata = new ArrayList<>();
        noticeSmart.setRefreshHeader(new MaterialHeader(getActivity()));//设置 Header 为 Material风格
        noticeSmart.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));//设置 Footer 为 球脉冲
        noticeSmart.setDisableContentWhenLoading(true);//是否在加载的时候禁止列表的操作
        noticeSmart.setDisableContentWhenRefresh(true);//是否在刷新的时候禁止列表的操作
        noticeSmart.setOnRefreshListener(this);
        noticeSmart.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopics.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        rvTopics.setLayoutManager(manager);
        adapter = new NetworkYTAdapter(R.layout.item_network_yt);
        rvTopics.setAdapter(adapter);

        // First load with an empty keyword; onRefresh and the clear-search path send these same
        // arguments.
        mPresenter.getYTList(token, "1", "",1);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The path matches the @Route on NetworkYTdetailsActivity, which reads this "id"
                // extra with getStringExtra.
                ARouter.getInstance()
                        .build("/app/NetworkYTdetailsActivity")
                        .withString("id", "" + listdata.get(position).getId())
                        .navigation();
            }
        });
        // Keeps the load-more footer from firing when the rows do not fill the screen.
        noticeSmart.setEnableLoadMoreWhenContentNotFull(false);
        initSearch();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected NetworkYTPresenter createPresenter() {
        return new NetworkYTPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_network_topics;
    }

    /**
     * With refresh == 1 the rows are replaced, otherwise they are appended; for example 10 shown
     * rows plus a 5-row reply give 15. In both cases refreshFinish then closes whichever header or
     * footer animation is running.
     */
    @Override
    public void YTListSuccess(int refresh, List<NetworkYtBean.DataBean.ListBean> list) {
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
     * Wires the search box: clearing the text reloads the full list, the keyboard search key runs
     * a filtered query, and touching the box makes it focusable.
     */
    private void initSearch() {
        fileAdminSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Fires once the box becomes empty, for example after deleting the last character,
                // so the unfiltered list returns without pressing search.
                if (editable.toString().equals("")) {
                    mPresenter.getYTList(token, "1", editable.toString(),1);
                }
            }
        });
        fileAdminSearch.setOnEditorActionListener( new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled and consumed with true; any other action
                // returns false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) fileAdminSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // Queries with the typed text as keyword and refresh flag 1, so the filtered
                    // result replaces the current rows.
                    mPresenter.getYTList(token, "1", fileAdminSearch.getText().toString(),1);
                    return true;
                }
                return false;
            }
        });
        fileAdminSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the view's normal handling, such as
                // placing the cursor.
                fileAdminSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }
    private void initRefreshLayout() {
    }
    /**
     * Closes both animations because callers do not track which one started; the footer closes
     * after a 500 ms delay.
     */
    private void refreshFinish() {
        noticeSmart.finishRefresh();
        noticeSmart.finishLoadMore(500);
    }
    /**
     * Issues no request and only closes the footer, so the list changes only through refresh and
     * search.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshFinish();
    }

    /**
     * Always sends an empty keyword, so a pull-to-refresh shows the full list even if the search
     * box still holds text.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getYTList(token, "1", "",1);
    }

}
