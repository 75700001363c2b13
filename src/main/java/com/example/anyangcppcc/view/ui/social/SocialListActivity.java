/*
 * Shows a paged, searchable list of reports that the presenter fetches, with pull-to-refresh and
 * load-more. initDate reads the type and label extras, sets the title and is_join from label, and
 * builds the token and user name from stored preferences. Every request goes through
 * mPresenter.getMySocialList with the current page and keyword, and results return through
 * getMySocialList(pageNumber, data), which resets or extends the adapter and ends the loading
 * indicators. A refresh, a tap on the empty view and clearing the search box all restart at page 1
 * with no keyword. The search key restarts at page 1 with the typed keyword, and load-more keeps
 * the keyword.
 */
package com.example.anyangcppcc.view.ui.social;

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
import com.example.anyangcppcc.bean.SocialListBean;
import com.example.anyangcppcc.contract.SocialListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.SocialListPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.SocialAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

/**
 * 列表页面
 */
@Route(path = "/app/SocialListActivity")
public class SocialListActivity extends BaseMvpActivity<SocialListPresenter>
        implements SocialListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.social_list)
    RecyclerView socialList;
    @BindView(R.id.social_smart)
    SmartRefreshLayout socialSmart;
    @BindView(R.id.social_search)
    SearchEditText socialSearch;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    private String type = "";//查询类型ID 全部:''、已提交:0、已采纳:1、发起联名:8、被联名:9
    /**
     * Becomes "1" only when label is 1; otherwise it is sent empty.
     */
    private String is_join = "";
    /**
     * Built as tokenType, a space, then token; for stored values "X" and "Y" it is "X Y".
     */
    private String token;
    private String userName;//当前登录人姓名
    /**
     * -1 when the extra is absent; then no title is set and is_join stays empty.
     */
    private int label;
    /**
     * The last page requested, starting at 1; load-more raises it before asking, and an empty
     * result lowers it again.
     */
    private int page = 1;
    private String keyword = "";//当前列表的搜索关键字

    private SocialAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_social_list;
    }

    @Override
    protected SocialListPresenter createPresenter() {
        return new SocialListPresenter();
    }

    @Override
    protected void initView() {
        //加载时禁止操作内容
        socialSmart.setDisableContentWhenLoading(true);
        //刷新时禁止操作内容
        socialSmart.setDisableContentWhenRefresh(true);
        socialSmart.setOnRefreshListener(this);
        socialSmart.setOnLoadMoreListener(this);
        // Starts the first load, which goes through onRefresh.
        socialSmart.autoRefresh();
        // A finish duration of 0 closes the footer's finished state immediately.
        footerChannel.setFinishDuration(0);
        initSearch();
    }

    @Override
    protected void initDate() {
        // Replaces the default empty string; getStringExtra gives null when the caller sent no
        // "type".
        type = getIntent().getStringExtra("type");
        label = getIntent().getIntExtra("label", -1);
        token = SPUtils.getParam("tokenType", "").toString()
                + " " + SPUtils.getParam("token", "").toString();
        userName = SPUtils.getBean(InformationBean.class).getName();
        if (label == 0) {
            tvTitle.setText("我的社情");
        } else if (label == 1) {
            tvTitle.setText("联名社情");
            is_join = "1";
        }
    }

    @Override
    public void getMySocialList(int pageNumber, List<SocialListBean.DataBean.ListBean> data) {
        // A first-page result resets the no-more-data flag, then shows either the list or the
        // empty view.
        if (pageNumber == 1) {
            socialSmart.setNoMoreData(false);
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                socialSmart.setVisibility(View.VISIBLE);
                // Rows are cleared only for a non-empty first page; after an empty first page the
                // old rows stay but are hidden along with the list.
                if (listAdapter != null) {
                    listAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                socialSmart.setVisibility(View.GONE);
            }
        } else {
            // An empty later page rolls page back, so the next load-more asks for the same number
            // again; for example, if page 3 comes back empty, page becomes 2 and the next
            // load-more requests 3 again.
            if (data.size() <= 0) {
                page--;
                socialSmart.finishLoadMoreWithNoMoreData();
            }
        }
        // The first result creates the layout manager and adapter, even if it is empty; later
        // results go to updateData.
        if (listAdapter == null) {
            socialList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new SocialAdapter(this, data);
            socialList.setAdapter(listAdapter);
        } else {
            listAdapter.updateData(data);
        }
        // Ends both the refresh and the load-more indicators, whichever one started this request.
        refreshFinish();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refreshing drops any search keyword and sends an empty one.
        page = 1;
        keyword = "";
        mPresenter.getMySocialList(token, "", type, is_join, page, userName);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; getMySocialList undoes it if that page comes back empty.
        page += 1;
        mPresenter.getMySocialList(token, keyword, type, is_join, page, userName);
    }

    @OnClick({R.id.img_return, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;

            case R.id.lin_no_data:
                // Tapping the empty view retries from page 1 without a keyword.
                page = 1;
                keyword = "";
                mPresenter.getMySocialList(token, "", type, is_join, page, userName);
                break;
        }
    }

    private void initSearch() {
        socialSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only an emptied box reloads; other edits wait for the search key.
                if (s.toString().equals("")) {
                    page = 1;
                    keyword = "";
                    mPresenter.getMySocialList(token, "", type, is_join, page, userName);
                }
            }
        });
        socialSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Other editor actions return false so the default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) socialSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 1;
                    // Saved so that later load-more pages continue the same search.
                    keyword = v.getText().toString();
                    mPresenter.getMySocialList(token, v.getText().toString(),
                            type, is_join, page, userName);
                    return true;
                }
                return false;
            }
        });
        socialSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the field's own handling after focus is
                // enabled.
                socialSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    private void refreshFinish() {
        socialSmart.finishRefresh();
        // The load-more finish is passed 500, a delay in milliseconds.
        socialSmart.finishLoadMore(500);
    }
}
