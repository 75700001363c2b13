/*
 * Loads a paged list of proposals, choosing the request from the label and status passed in by the
 * previous screen. getDate turns label, status, page and keyword into one of two presenter calls.
 * The presenter answers through getProposalList or getPublicProposalList, and a flag of 1 marks a
 * first-page result. page and keyword are shared by pull-to-refresh, load-more, the search box and
 * the no-data view. Each callback then ends the refresh and load-more animations.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.MyProposalBean;
import com.example.anyangcppcc.bean.PublicProposalBean;
import com.example.anyangcppcc.contract.ProposalListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.ProposalListPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.ProposalAdapter;
import com.example.anyangcppcc.view.adapter.PublicProposalAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 提案列表页面
 */

@Route(path = "/app/ProposalListActivity")
public class ProposalListActivity extends BaseMvpActivity<ProposalListPresenter>
        implements ProposalListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.proposal_list)
    RecyclerView listProposal;

    @BindView(R.id.proposal_smart)
    SmartRefreshLayout proposalSmart;

    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;

    @BindView(R.id.proposal_search)
    SearchEditText proposalSearch;

    //无数据时的页面
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    /**
     * Only one of these adapters is used for a given label, and each is created when its first
     * result arrives.
     */
    private ProposalAdapter adapter;
    private PublicProposalAdapter adapterPublic;

    /**
     * Starts at 1. Refresh and search reset it to 1, load-more adds 1, and an empty later page
     * takes that 1 back.
     */
    private int page = 1;
    private String status;
    private String token;
    // Keyword sent with the most recent request, reused when loading the next page.
    private String keyword = "";
    /**
     * Stays -1 if the extra is missing, and getDate makes no request for any value other than 0, 1
     * or 2.
     */
    private int label;//0，1一样   2 不一样

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal_list;
    }

    @Override
    protected ProposalListPresenter createPresenter() {
        return new ProposalListPresenter();
    }

    @Override
    protected void initView() {
        // Blocks touches on the list while a refresh or load-more is running.
        proposalSmart.setDisableContentWhenLoading(true);
        proposalSmart.setDisableContentWhenRefresh(true);
        proposalSmart.setOnRefreshListener(this);
        proposalSmart.setOnLoadMoreListener(this);
        // The first request is made through onRefresh, which this call triggers.
        proposalSmart.autoRefresh();
        // The footer's finished state is shown for 0 ms.
        footerChannel.setFinishDuration(0);

        initSearch();
    }

    //初始化搜索
    private void initSearch() {
        //搜索内容
        proposalSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Clearing the box reloads page 1 with no keyword; any other edit sends nothing, and
            // searching waits for the keyboard's search action.
            @Override
            public void afterTextChanged(Editable s) {
                String search = s.toString();
                if (search.equals("")) {
                    page = 1;
                    getDate("");
                }
            }
        });

        //监听键盘搜索
        proposalSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; returning false lets other actions keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager) proposalSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    //键盘搜索
                    String search = v.getText().toString();
                    page = 1;
                    getDate(search);
                    return true;
                }
                return false;
            }
        });

        //触摸时允许获取焦点
        proposalSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returns false so the touch still reaches the text field and moves the cursor as
                // usual.
                proposalSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    protected void initDate() {
        //跳转其他页面传递进来的标题
        label = getIntent().getIntExtra("label", -1);
        status = getIntent().getStringExtra("status");
        String title = getIntent().getStringExtra("title");
        // Joins the stored token type and token with a space; for example, "Bearer" and "abc" give
        // "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString()
                + " " + SPUtils.getParam("token", "").toString();

        tvTitle.setText(title + "列表");
    }

    @OnClick({R.id.img_return, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            // Requests again with an empty keyword; page keeps its current value.
            case R.id.lin_no_data://无数据点击刷新数据
                getDate("");
                break;
        }
    }

    @Override
    public void getPublicProposalList(int flag, List<PublicProposalBean.DataBean.ListBean> list) {
        // For a later page, an empty result undoes the page++ from onLoadMore and stops further
        // loading. For page 1, old rows are cleared before the new ones are added, and an empty
        // result shows the no-data view in place of the list.
        if (flag != 1) {
            if (list.size() <= 0) {
                page--;
                proposalSmart.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                proposalSmart.setVisibility(View.VISIBLE);
                if (adapterPublic != null) {
                    adapterPublic.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                proposalSmart.setVisibility(View.GONE);
            }
        }

        // The first response sets the layout manager and adapter; later responses go through
        // updateData, after clearDate if it was page 1.
        if (adapterPublic == null) {
            listProposal.setLayoutManager(new LinearLayoutManager(this));
            adapterPublic = new PublicProposalAdapter(this, list);
            listProposal.setAdapter(adapterPublic);
        } else {
            adapterPublic.updateData(list);
        }
        refreshFinish();
    }


    @Override
    public void getProposalList(int flag, List<MyProposalBean> list) {
        if (flag != 1) {
            if (list.size() <= 0) {
                page--;
                proposalSmart.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                proposalSmart.setVisibility(View.VISIBLE);
                if (adapter != null) {
                    adapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                proposalSmart.setVisibility(View.GONE);
            }
        }

        if (adapter == null) {
            listProposal.setLayoutManager(new LinearLayoutManager(this));
            adapter = new ProposalAdapter(this, list);
            listProposal.setAdapter(adapter);
        } else {
            adapter.updateData(list);
        }
        refreshFinish();
    }

    private void getDate(String message) {
        // Stored so that onLoadMore asks for the next page with the same search words.
        keyword = message;
        // Sent with every request, taken from the name of the stored InformationBean.
        String refuseNo = SPUtils.getBean(InformationBean.class).getName();

        // Labels 0 and 1 use the same request and differ only in the fourth argument, "" for label
        // 0 and "2" for label 1.
        if (label == 0) {
            mPresenter.getMyProposal(token, message, status, "", page, refuseNo);
        } else if (label == 1) {
            mPresenter.getMyProposal(token, message, status, "2", page, refuseNo);
        } else if (label == 2) {
            // Maps the public tab's types: "16" sets the fourth argument to "1", "17" sets the
            // third argument to "1", and "all" leaves both empty.
            if (status.equals("16")) {
                //优秀提案
                mPresenter.getPublicProposalList(token, message, "", "1", page);
            } else if (status.equals("17")) {
                //重点提案
                mPresenter.getPublicProposalList(token, message, "1", "", page);
            } else {
                mPresenter.getPublicProposalList(token, message, "", "", page);
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always clears the keyword, even if the search box still shows text.
        page = 1;
        getDate("");
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // For example, after a search for "x" on page 1, this asks for page 2 with "x"; if page 2
        // is empty, page goes back to 1.
        page++;
        getDate(keyword);
    }

    //刷新或者加载完毕以后
    private void refreshFinish() {
        // Called from both result callbacks, so whichever gesture is running gets ended; load-more
        // ends after a 500 ms delay.
        proposalSmart.finishRefresh();
        proposalSmart.finishLoadMore(500);
    }
}
