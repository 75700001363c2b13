/*
 * Pages through news by category. It uses HomePresenter, and only its type and list callbacks do
 * any work. getNewsType creates one tab per category and loads page 1 of the first one; a tab
 * change, pull-to-refresh or the no-data view starts again at page 1, and load-more asks for page
 * + 1. type and page are shared between these paths, and every list request sends them.
 * newsSuccess either replaces the adapter's data on page 1 or passes later pages to updateData,
 * and it rolls page back when a later page comes back empty.
 */
package com.example.anyangcppcc.view.ui.news;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.BannerListBean;
import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.HomeContract;
import com.example.anyangcppcc.presenter.HomePresenter;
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

/**
 * 政协资讯列表：按资讯类别分页，下拉刷新、上拉加载。Uses the home presenter's news type and news
 * list requests; the other home sections are not requested here.
 */
@Route(path = "/app/NewsListActivity")
public class NewsListActivity extends BaseMvpActivity<HomePresenter> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.news_tab)
    TabLayout newsTab;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.news_smart)
    SmartRefreshLayout newsSmart;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    /**
     * Shown for the first load, tab changes and retries; newsSuccess dismisses it, and an empty
     * category list dismisses it in getNewsType.
     */
    private Dialog dialog;
    /**
     * Stays null until the first list response; the first response creates it and later ones reuse
     * it.
     */
    private HomeNewsAdapter homeNewsAdapter;
    private String token;
    //分类id
    private int type;
    //页码
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_list;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "加载中...");
        // Blocks touches on the list while a refresh or load is running, so a tab's rows cannot be
        // tapped partway through a reload.
        newsSmart.setDisableContentWhenLoading(true);
        newsSmart.setDisableContentWhenRefresh(true);
        newsSmart.setOnRefreshListener(this);
        newsSmart.setOnLoadMoreListener(this);
        // The footer hides with no delay once the load ends.
        footerChannel.setFinishDuration(0);
        dialog.show();
        // The list is first loaded from getNewsType, once the categories arrive.
        mPresenter.getNewsType(token);
    }

    @Override
    protected void initDate() {
        // Joined as token type, one space, token; every request uses it.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    public void getNewsType(List<TypeBean.DataBean> data) {
        newsTab.removeAllTabs();
        // Five or more categories make the tabs scroll; up to four share the width equally.
        if (data.size() > 4) {
            newsTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            newsTab.setTabMode(TabLayout.MODE_FIXED);
        }
        // With no categories the list is hidden and the no-data view is shown; tapping that view
        // then requests the categories again.
        if (data.size() <= 0) {
            dialog.dismiss();
            linNoData.setVisibility(View.VISIBLE);
            newsSmart.setVisibility(View.GONE);
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            newsTab.addTab(newsTab.newTab().setText(data.get(i).getTitle()));
        }
        type = data.get(0).getId();
        page = 1;
        mPresenter.getNewsList(token, type + "", page);
        // Added after the tabs, so selecting the first tab fires nothing; the call above loads it.
        newsTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // data is the list passed to this call, so a tab position maps to the category at
                // the same index.
                type = data.get(tab.getPosition()).getId();
                dialog.show();
                page = 1;
                mPresenter.getNewsList(token, type + "", page);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void newsSuccess(int pageNum, List<NewsListBean.DataBean.ListBean> list) {
        // The response's page number decides whether to append or replace.
        if (pageNum != 1) {
            //加载更多
            if (list.size() <= 0) {
                // An empty later page steps page back to the last page that had data.
                page--;
                newsSmart.finishLoadMoreWithNoMoreData();
            }
        } else {
            // Page 1 replaces the current rows; clearing them here keeps a refresh or tab change
            // from showing the old rows with the new ones.
            if (homeNewsAdapter != null) {
                homeNewsAdapter.clearDate();
            }
            // Only page 1 changes the no-data view, so an empty later page leaves the rows that
            // are already shown.
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                newsSmart.setVisibility(View.VISIBLE);
            } else {
                linNoData.setVisibility(View.VISIBLE);
                newsSmart.setVisibility(View.GONE);
            }
        }

        if (homeNewsAdapter == null) {
            searchList.setLayoutManager(new LinearLayoutManager(this));
            homeNewsAdapter = new HomeNewsAdapter(list, this);
            searchList.setAdapter(homeNewsAdapter);
            homeNewsAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int id) {
                    // The clicked news id is sent as the int extra "id" that NewsDetailsActivity
                    // reads.
                    ARouter.getInstance().build("/app/NewsDetailsActivity")
                            .withInt("id", id)
                            .navigation();
                }
            });
        } else {
            homeNewsAdapter.updateData(list);
        }

        dialog.dismiss();
        // Every response ends both a refresh and a load-more, whichever of them started the
        // request.
        refreshFinish();
    }

    /**
     * The home presenter's banner, notice and meeting callbacks have no use on this screen, so
     * they are left empty.
     */
    @Override
    public void bannerSuccess(List<BannerListBean.DataBean> dataBeanList) {

    }

    @Override
    public void noticeSuccess(List<NoticeListBean.DataBean.ListBean> dataBeanList) {

    }

    @Override
    public void getMeetingList(List<MeetingListBean.DataBean.ListBean> dataBeanList) {

    }

    @OnClick({R.id.img_return, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // Retries the categories when none came, else page 1 of the current category.
                dialog.show();
                page = 1;
                // A tab count of zero means the categories never loaded, so they are requested
                // again.
                if (newsTab.getTabCount() > 0) {
                    mPresenter.getNewsList(token, type + "", page);
                } else {
                    mPresenter.getNewsType(token);
                }
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh always reloads page 1 of the current category.
        page = 1;
        mPresenter.getNewsList(token, type + "", page);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // page is raised before the request; newsSuccess lowers it again if the new page is empty.
        page++;
        mPresenter.getNewsList(token, type + "", page);
    }

    private void refreshFinish() {
        newsSmart.finishRefresh();
        // The load-more footer ends after 500 ms, while the refresh ends at once.
        newsSmart.finishLoadMore(500);
    }
}
