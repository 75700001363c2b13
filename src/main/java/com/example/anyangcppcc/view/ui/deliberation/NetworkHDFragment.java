/*
 * Shows a searchable, pull-to-refresh list fetched through the presenter, and opens a detail
 * screen when an item is tapped. initUI builds the auth token, sets up the refresh layout and
 * RecyclerView, and sends the first request with an empty keyword. The presenter answers through
 * HDListSuccess with a page number and the items. listdata is kept alongside the adapter so that a
 * tapped position can be mapped to an item id. Searching sends the typed keyword, while clearing
 * the field or pulling to refresh sends an empty one. Each response ends both the refresh and the
 * load-more indicators.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpFragment;
import com.example.anyangcppcc.bean.NetworkHdBean;
import com.example.anyangcppcc.contract.NetworkHDContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.NetworkHDPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.NetworkHDAdapter;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class NetworkHDFragment extends BaseMvpFragment<NetworkHDPresenter> implements NetworkHDContract.View, OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.rv_topics)
    RecyclerView rvTopics;
    @BindView(R.id.notice_smart)
    SmartRefreshLayout noticeSmart;
    @BindView(R.id.file_admin_search)
    SearchEditText fileAdminSearch;
    NetworkHDAdapter adapter;
    /**
     * Authorization value sent with every list request; set once in initUI.
     */
    private String token = "";
    /**
     * Items in the same order as the adapter's rows; the click handler reads ids from it by
     * position.
     */
    private List<NetworkHdBean.DataBean> listdata;

    @Override
    protected NetworkHDPresenter createPresenter() {
        return new NetworkHDPresenter();
    }

    @Override
    protected void initData() {

    }

    @Override
    public void initUI(View v, @Nullable Bundle savedInstanceState) {
        // Joins the stored type and token with one space, e.g. type "T" and token "x" give "T x".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        listdata = new ArrayList<>();
        noticeSmart.setRefreshHeader(new MaterialHeader(getActivity()));
        noticeSmart.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Translate));
        // The content stops reacting to touches while a refresh or load-more is running.
        noticeSmart.setDisableContentWhenLoading(true);
        noticeSmart.setDisableContentWhenRefresh(true);
        noticeSmart.setOnRefreshListener(this);
        noticeSmart.setOnLoadMoreListener(this);
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this.getActivity());
        layoutmanager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTopics.addItemDecoration(new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL));
        rvTopics.setLayoutManager(layoutmanager);
        adapter = new NetworkHDAdapter(R.layout.item_network_hd);
        rvTopics.setAdapter(adapter);
        // First load, with an empty keyword. It comes after setAdapter because HDListSuccess
        // writes into the adapter.
        mPresenter.getHDList(token, "");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes listdata, so listdata must match the adapter's rows. The id is
                // turned into a string for the "aid" extra that the detail screen reads.
                ARouter.getInstance().build("/app/NetworHDdetailsActivity").withString("aid", listdata.get(position).getId() + "").navigation();
            }// 跳转ui页面
        });
        // Pull-up loading stays off while the list does not fill the screen.
        noticeSmart.setEnableLoadMoreWhenContentNotFull(false);
        initSearch();
    }


    @Override
    public void HDListSuccess(int page, List<NetworkHdBean.DataBean> listdata) {

        // Page 1 replaces the whole list. Later pages are appended, and the layout is told to
        // start another load-more.
        if (page == 1) {
            this.listdata = listdata;
            adapter.setNewData(listdata);
        } else {
            this.listdata.addAll(listdata);
            adapter.addData(listdata);
            noticeSmart.autoLoadMore();
        }
        adapter.notifyDataSetChanged();
        refreshFinish();
    }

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
                // Clearing the field reloads the unfiltered list; non-empty text waits for the
                // editor action below.
                if (editable.toString().equals("")) {
                    mPresenter.getHDList(token, editable.toString());
                }
            }
        });
        fileAdminSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int action, KeyEvent keyEvent) {
                // Only editor action 3 hides the keyboard and searches with the current text.
                // Returning false for other actions leaves them to default handling.
                if (action == 3) {
                    //获取InputMenthodManager,隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) fileAdminSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    mPresenter.getHDList(token, fileAdminSearch.getText().toString());
                    return true;
                }
                return false;
            }
        });
        fileAdminSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                fileAdminSearch.setFocusableInTouchMode(true);
                return false;
            } //使EditText触摸的时可聚焦
        });
    }

    private void refreshFinish() {
        noticeSmart.finishRefresh();
        // Load-more finishes after a 500 ms delay, while refresh finishes at once.
        noticeSmart.finishLoadMore(500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_network_shaky;
    }

    /**
     * Pulling up requests nothing; it only ends the indicators.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        refreshFinish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh always reloads with an empty keyword, even when the search field holds text.
        mPresenter.getHDList(token, "");
    }
}
