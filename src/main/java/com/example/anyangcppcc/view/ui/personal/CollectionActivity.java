/*
 * Lists news items by category, with keyword search, paged loading and pull-to-refresh, all driven
 * through a SearchPresenter. initDate builds the auth token and asks the presenter for categories.
 * getNewsType turns the categories into tabs, picks the first one if none is chosen, and requests
 * page 1. Every request goes through getSearch(token, keyword, type, page), and the presenter
 * answers in searchSuccess, which resets or appends the list depending on the page. The fields
 * type and page are shared state; every listener updates them before it sends a request.
 */
package com.example.anyangcppcc.view.ui.personal;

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
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.SearchContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.SearchPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.HomeNewsAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/app/CollectionActivity")
public class CollectionActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.news_smart)
    SmartRefreshLayout newsSmart;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.search_tab)
    TabLayout searchTab;

    /**
     * Loading dialog created in initView. It is shown before searches the user triggers and
     * dismissed only in searchSuccess.
     */
    private Dialog dialog;
    /**
     * Created on the first searchSuccess, so it stays null until a result arrives.
     */
    private HomeNewsAdapter homeNewsAdapter;

    /**
     * Built as tokenType, a space, then token, all read from stored preferences; for tokenType "T"
     * and token "x" it is "T x". It is sent with every presenter call.
     */
    private String token;
    //分类id
    private int type = 0;
    //页码
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collection;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(mContext, "加载中...");

        initSearch();

        // Blocks interaction with the list content while a refresh or load-more is in progress.
        newsSmart.setDisableContentWhenLoading(true);
        newsSmart.setDisableContentWhenRefresh(true);
        newsSmart.setOnRefreshListener(this);
        newsSmart.setOnLoadMoreListener(this);
        // A finish duration of zero lets the footer return with no delay after loading ends.
        footerChannel.setFinishDuration(0);
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();

        // The first list request is sent from getNewsType once categories arrive, so it carries a
        // real category id instead of the initial 0.
        mPresenter.getNewsType(token);
    }

    private void initSearch() {
        mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search box goes back to browsing by category: the tabs reappear and
                // page 1 of the current category is fetched with an empty keyword.
                if (editable.toString().equals("")) {
                    dialog.show();
                    searchTab.setVisibility(View.VISIBLE);
                    page = 1;
                    mPresenter.getSearch(token, "", type + "", page);
                }
            }
        });
        mainSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a keyword search. The tabs are hidden
                // while those results show, but the current type still filters the request.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mainSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    // Hides the soft keyboard before the loading dialog appears.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dialog.show();
                    searchTab.setVisibility(View.GONE);
                    page = 1;
                    mPresenter.getSearch(token, v.getText().toString(), type + "", page);
                    return true;
                }
                return false;
            }
        });
        //获取完整点击事件
        mainSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Focus in touch mode is enabled only once the box is touched; returning false
                // lets the edit text still handle the touch normally.
                mainSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @OnClick(R.id.img_return)
    public void onClick() {
        finish();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void searchSuccess(int pageIndex, List<NewsListBean.DataBean.ListBean> listBeans) {
        // Page 1 replaces the list: with results, the old items are cleared and the list is shown;
        // with none, the no-data view takes its place. Later pages append. An empty later page
        // rolls page back by one (for example, from 3 to 2), so the next load-more asks for the
        // same page again, and the footer is marked as having no more data.
        if (pageIndex == 1) {
            if (listBeans.size() > 0) {
                linNoData.setVisibility(View.GONE);
                newsSmart.setVisibility(View.VISIBLE);
                if (homeNewsAdapter != null) {
                    homeNewsAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                newsSmart.setVisibility(View.GONE);
            }
        } else {
            if (listBeans.size() <= 0) {
                page = page - 1;
                newsSmart.finishLoadMoreWithNoMoreData();
            }
        }

        // The first result creates the adapter directly from the list. Later results go through
        // updateData, which refills the list after clearDate has emptied it on page 1.
        if (homeNewsAdapter == null) {
            searchList.setLayoutManager(new LinearLayoutManager(this));
            homeNewsAdapter = new HomeNewsAdapter(listBeans, this);
            searchList.setAdapter(homeNewsAdapter);
            homeNewsAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Whatever int the adapter reports is forwarded as the id extra to the detail
                    // screen.
                    ARouter.getInstance().build("/app/NewsDetailsActivity").withInt("id", position).navigation();
                }
            });
        } else {
            homeNewsAdapter.updateData(listBeans);
        }

        // Runs for every result, including empty pages, so the dialog, refresh header and footer
        // are always released here.
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void getNewsType(List<TypeBean.DataBean> data) {
        // The tabs are rebuilt from scratch each time categories arrive.
        searchTab.removeAllTabs();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                searchTab.addTab(searchTab.newTab().setText(data.get(i).getTitle()));
            }
            // Keeps a category that is already chosen; only the initial 0 is replaced with the
            // first category's id.
            if (type == 0) {
                type = data.get(0).getId();
            }
            //加载第一页的数据
            page = 1;
            mPresenter.getSearch(token, "", type + "", page);

            //监听选中页面
            searchTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTitle().equals(tab.getText())) {
                            type = data.get(i).getId();
                        }
                    }
                    dialog.show();
                    page = 1;
                    mPresenter.getSearch(token, "", type + "", page);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh ignores the search box and always sends an empty keyword.
        page = 1;
        mPresenter.getSearch(token, "", type + "", page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more uses the current search text, unlike refresh. page is advanced first and is
        // rolled back in searchSuccess if that page comes back empty.
        page++;
        mPresenter.getSearch(token, mainSearch.getText().toString(), type + "", page);
    }

    private void refreshFinish() {
        newsSmart.finishRefresh();
        // Load-more finishes after a 500 ms delay, while finishRefresh finishes at once.
        newsSmart.finishLoadMore(500);
    }
}
