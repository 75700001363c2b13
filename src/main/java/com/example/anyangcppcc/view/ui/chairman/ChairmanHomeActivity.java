/*
 * Shows a paged score ranking for one term, chosen from tabs, with a header filled from the first
 * entry of page one. initDate builds the auth token and reads the stored koji. getKoji then
 * fetches the term list, and initTab builds the tabs, picks kojiId and loads page 1. Every load
 * goes through getRankingList, which posts kojiId, an optional name filter and mPage, then hands
 * the rows to initRecycler to replace or append them. Refresh, tab changes, search, the no-data
 * view and the back key all reset mPage to 1 before loading; only load-more advances it.
 */
package com.example.anyangcppcc.view.ui.chairman;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.view.adapter.RankingAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/app/ChairmanHomeActivity")
public class ChairmanHomeActivity extends BaseIActivity implements OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.score_and_rank)
    TextView scoreAndRank;
    @BindView(R.id.ranking_list)
    RecyclerView rankingList;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.ranking_smart)
    SmartRefreshLayout rankingSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.chairman_title)
    RelativeLayout chairmanTitle;
    @BindView(R.id.koji_tab)
    TabLayout kojiTab;

    /**
     * Built in initDate as the stored tokenType, a space and the stored token, and sent with every
     * request.
     */
    private String token;
    /**
     * Current 1-based page: reset to 1 by every reload path, raised by onLoadMore and stepped back
     * in initRecycler when an appended page comes back empty.
     */
    private int mPage;
    /**
     * Created on the first list delivered and reused afterwards; null means no list has been shown
     * yet.
     */
    private RankingAdapter listAdapter;
    /**
     * Id of the selected term as a string; it stays empty until initTab runs, so a load before
     * that posts an empty koji.
     */
    private String kojiId = "";
    /**
     * Term title from the stored InformationBean, matched against tab titles in initTab.
     */
    private String koji;
    /**
     * Created in initView, shown on tab changes and dismissed when any ranking request returns,
     * whether it succeeds or fails.
     */
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chairman_detail;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
        // Content is blocked while a refresh or load-more runs, so rows can't be tapped
        // mid-update.
        rankingSmart.setDisableContentWhenLoading(true);
        rankingSmart.setDisableContentWhenRefresh(true);
        rankingSmart.setOnRefreshListener(this);
        rankingSmart.setOnLoadMoreListener(this);
        // Triggers onRefresh, which requests page 1.
        rankingSmart.autoRefresh();//自动刷新
        footerChannel.setFinishDuration(0);
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // The stored InformationBean is required here; its koji title selects the initial tab.
        InformationBean infor = SPUtils.getBean(InformationBean.class);
        koji = infor.getKoji();
        getKoji();
    }

    //获取届期列表
    private void getKoji() {
        // On a non-200 code or a failure, no tabs are built and no ranking request is made from
        // here.
        OkhttpUtils.getInstener().doGet("/api/config/config.get?mark=koji", token, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                Gson gson = new Gson();
                TypeBean typeBean = gson.fromJson(response, TypeBean.class);
                if (typeBean.getCode() == 200) {
                    List<TypeBean.DataBean> data = typeBean.getData();
                    initTab(data);
                }
            }

            @Override
            public void OnFailed(Exception e) {

            }
        });
    }

    //初始化届期tab
    private void initTab(List<TypeBean.DataBean> data) {
        // Clearing first lets a repeated call rebuild the tabs instead of adding duplicates.
        kojiTab.removeAllTabs();
        // An empty term list adds no tabs, leaves kojiId as it was and loads nothing.
        if (data.size() > 0) {
            // Defaults to the first term: ids 7 and 8 with no title match give kojiId "7".
            kojiId = data.get(0).getId() + "";
            for (int i = 0; i < data.size(); i++) {
                kojiTab.addTab(kojiTab.newTab().setText(data.get(i).getTitle()));
                // Picks the tab whose title equals the user's stored koji. If none matches, kojiId
                // stays on tab 0, which is selected by default.
                if (data.get(i).getTitle().equals(koji)) {
                    kojiTab.getTabAt(i).select();
                    kojiId = data.get(i).getId() + "";
                }
            }
            mPage = 1;
            getRankingList("", mPage);
            // The listener is registered only after the tabs are added and the initial tab is
            // selected, so those setup selections don't trigger its reload.
            kojiTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Maps the tab back to its id by title; if titles repeat, the last match wins.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTitle().equals(tab.getText())) {
                            kojiId = data.get(i).getId() + "";
                        }
                    }
                    dialog.show();
                    mPage = 1;
                    getRankingList("", mPage);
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

    //搜索 排名查询
    private void getRankingList(String name, int page) {
        // circles, group and party are always sent as 0, and the page size is 10; name is empty
        // except for searches and for load-more after a search.
        Map<String, String> map = new HashMap<>();
        map.put("name", name);
        map.put("koji", kojiId);
        map.put("circles", "0");
        map.put("group", "0");
        map.put("page", page + "");//当前页码
        map.put("limit", "10");
        map.put("party", "0");
        OkhttpUtils.getInstener().doPost("/api/score/ranking_list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String response) {
                dialog.dismiss();
                Gson gson = new Gson();
                RankingBean rankingBean = gson.fromJson(response, RankingBean.class);
                if (rankingBean.getCode() == 200) {
                    List<RankingBean.DataBean.ListBean> list = rankingBean.getData().getList();
                    // an empty later page means no more data, not an empty ranking
                    if (list.size() > 0 || page > 1) {
                        linNoData.setVisibility(View.GONE);
                        rankingSmart.setVisibility(View.VISIBLE);
                        // Page 1 fills the header from its first row and replaces the list; later
                        // pages are appended.
                        if (page == 1) {
                            // Safe only because page 1 reaches here solely when the list is
                            // non-empty.
                            RankingBean.DataBean.ListBean bean = list.get(0);
                            userName.setText(bean.getName());
                            // Score 95 and top 3 give "总分：95分", three tabs, then "排名：第3名".
                            scoreAndRank.setText("总分：" + bean.getPractical_score_total() + "分\t\t"
                                    + "\t排名：第" + bean.getTop() + "名");
                            // The avatar is cropped to a circle, with the app logo shown while
                            // loading or on error.
                            Glide.with(ChairmanHomeActivity.this)
                                    .load(bean.getAvatar())
                                    .apply(RequestOptions
                                            .placeholderOf(R.mipmap.app_logo)
                                            .error(R.mipmap.app_logo))
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into(userImg);
                            initRecycler(1, list);
                        } else if (page > 1) {
                            initRecycler(0, list);
                        }
                    } else {
                        // An empty first page shows the no-data view, which reloads page 1 when
                        // tapped, and resets the header to placeholders.
                        linNoData.setVisibility(View.VISIBLE);
                        rankingSmart.setVisibility(View.GONE);
                        userName.setText("————");
                        scoreAndRank.setText("总分：--分\t\t"
                                + "\t排名：第--名");
                        Glide.with(ChairmanHomeActivity.this)
                                .load("")
                                .apply(RequestOptions
                                        .placeholderOf(R.mipmap.app_logo)
                                        .error(R.mipmap.app_logo))
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into(userImg);
                        // initRecycler, which otherwise ends the spinners, isn't called on this
                        // path.
                        refreshFinish();
                    }
                } else {
                    refreshFinish();
                }
            }

            @Override
            public void OnFailed(Exception e) {
                dialog.dismiss();
                refreshFinish();
            }
        });
    }


    /**
     * Type 1 replaces the rows with a fresh first page and re-enables load-more; any other type
     * appends a later page. An empty appended page rolls mPage back, for example from 3 to 2, so
     * the next load-more asks for page 3 again, and marks the list as having no more data.
     */
    private void initRecycler(int type, List<RankingBean.DataBean.ListBean> list) {
        if (type == 1) {
            rankingSmart.setNoMoreData(false);
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                rankingSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                rankingSmart.setVisibility(View.GONE);
            }
        } else {
            if (list.size() <= 0) {
                mPage--;
                rankingSmart.finishLoadMoreWithNoMoreData();
            }
        }
        // The first list creates the adapter together with the layout manager and the row-tap
        // route; after that, rows go through updateData, preceded by clearDate for page 1.
        if (listAdapter == null) {
            rankingList.setLayoutManager(new LinearLayoutManager(ChairmanHomeActivity.this));
            listAdapter = new RankingAdapter(ChairmanHomeActivity.this, list);
            rankingList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new RankingAdapter.OnClickListener() {
                @Override
                public void onClick(RankingBean.DataBean.ListBean bean) {
                    // A row tap opens the member detail page with that row's name, user id and
                    // term.
                    ARouter.getInstance().build("/app/MemberDetailsActivity")
                            .withString("userName", bean.getName())
                            .withString("user_id", bean.getUser_id() + "")
                            .withString("koji", bean.getKoji())
                            .navigation();
                }
            });
        } else {
            listAdapter.updateData(list);
        }
        refreshFinish();
    }

    @Override//上拉加载
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mPage++;
        getRankingList(StringUtils.isEmpty(title) ? "" : title, mPage);
    }

    @Override//下拉刷新
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Refresh drops the name filter for this request but leaves title unchanged.
        mPage = 1;
        getRankingList("", mPage);
    }

    //结束上拉刷新，下拉加载
    private void refreshFinish() {
        // Ends whichever indicator is running; load-more finishes after 500 ms.
        rankingSmart.finishRefresh();
        rankingSmart.finishLoadMore(500);
    }

    /**
     * Name filter from the last search, read by onLoadMore and onKeyDown; the back key clears it.
     */
    private String title;

    @OnClick({R.id.img_return, R.id.chairman_search, R.id.lin_no_data})
    public void onClick(View view) {// 点击事件
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.chairman_search:// 查询
                // The popup is anchored under the title bar. Picking a name stores it, closes the
                // popup and loads page 1 filtered by that name, and the time value is ignored.
                PopupWindowUtil.openSearchPopupWindow(ChairmanHomeActivity.this, chairmanTitle,
                        new PopupWindowUtil.OnClickItemListener() {
                            @Override
                            public void onClickItem(String title, String time) {
                                ChairmanHomeActivity.this.title = title;
                                PopupWindowUtil.dissmissPopupWindow();
                                mPage = 1;
                                getRankingList(title, mPage);
                            }
                        });
                break;
            case R.id.lin_no_data:// 刷新
                mPage = 1;
                getRankingList("", mPage);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key pressed during a search clears it, reloads page 1 unfiltered and is
        // consumed.
        if (StringUtils.isEmpty(title) || keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        } else {
            title = "";
            mPage = 1;
            getRankingList("", mPage);
            return true;
        }
    }
}
