/*
 * Shows a paged ranking list loaded from the server, with the signed-in user's name and avatar and
 * a score and rank line taken from the launching intent. Pull-to-refresh asks for page 1, and
 * loading more asks for the next page. getRankingList posts the request, and its callback hands
 * the result to initRecycler, which resets or extends the adapter and then ends the refresh or
 * load animation. mPage tracks the page last asked for; it is stepped back when a later page fails
 * or comes back empty, so the next load asks for it again.
 */
package com.example.anyangcppcc.view.ui.performduties;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.bean.RankingBean;
import com.example.anyangcppcc.okhttp.OkhttpUtils;
import com.example.anyangcppcc.okhttp.OnNetListener;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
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

/**
 * 排名
 */
@Route(path = "/app/RankingActivity")
public class RankingActivity extends BaseIActivity implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.user_img)
    ImageView userImg;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.score_and_rank)
    TextView scoreAndRank;
    @BindView(R.id.ranking_list)
    RecyclerView rankingList;
    @BindView(R.id.ranking_smart)
    SmartRefreshLayout rankingSmart;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    private InformationBean informationBean;
    /**
     * Authorization value built from the stored tokenType and token, joined by one space, and sent
     * with every list request.
     */
    private String token;
    /**
     * Read from the intent and sent as the koji parameter. getRankingList uses it and token, so
     * both must be set before the first request is sent.
     */
    private String koji;
    /**
     * The page last requested, starting at 1. It changes before each request and is rolled back on
     * a failure or an empty later page.
     */
    private int mPage;
    /**
     * Stays null until the first result arrives, then is reused so that later pages go through
     * updateData.
     */
    private RankingAdapter listAdapter;

    @Override
    protected void initView() {
        // The content ignores touches while a refresh or load is running.
        rankingSmart.setDisableContentWhenLoading(true);
        rankingSmart.setDisableContentWhenRefresh(true);
        rankingSmart.setOnRefreshListener(this);
        rankingSmart.setOnLoadMoreListener(this);
        // Starts a refresh, which reaches onRefresh and so requests page 1.
        rankingSmart.autoRefresh();
        footerChannel.setFinishDuration(0);
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString()+ " "+ SPUtils.getParam("token", "").toString();
        informationBean = SPUtils.getBean(InformationBean.class);
        // Without a saved profile, the name and avatar stay as laid out. Glide shows the app logo
        // while loading and on error, and crops the image to a circle.
        if(informationBean!=null) {
            userName.setText(informationBean.getName());
            Glide.with(this)
                    .load(informationBean.getAvatar())
                    .load("http://server.example//statics/" + informationBean.getAvatar())
                    .apply(RequestOptions.placeholderOf(R.mipmap.app_logo)
                            .error(R.mipmap.app_logo))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(userImg);
        }
        String score = getIntent().getStringExtra("score");
        String rank = getIntent().getStringExtra("rank");
        koji = getIntent().getStringExtra("koji");
        scoreAndRank.setText("总分："+score+"分"+"\t\t\t排名：第"+rank+"名");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @OnClick({R.id.img_return, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // Tapping the no-data view retries from page 1, the same as a pull-to-refresh.
                mPage = 1;
                getRankingList(mPage);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPage = 1;
        getRankingList(mPage);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advanced before the request; requestFailed or an empty result undoes it. Example: with
        // pages 1 and 2 shown, mPage becomes 3 and page 3 is requested.
        mPage++;
        getRankingList(mPage);
    }

    private void refreshFinish(){
        rankingSmart.finishRefresh();
        // Both calls run whichever operation was in progress, and the load footer closes after a
        // 500 ms delay.
        rankingSmart.finishLoadMore(500);
    }

    /**
     * 履职排行榜
     */
    private void getRankingList(final int page){
        Map<String, String> map = new HashMap<>();
        map.put("name", "");
        map.put("koji",koji);
        map.put("circles","0");
        map.put("group","0");
        // Each page holds up to 10 entries, and the other filters are sent as fixed values.
        map.put("page", "" + page);
        map.put("limit","10");
        map.put("party","0");
        // page is final so the callback knows which page this response belongs to, even if mPage
        // has changed since the request.
        OkhttpUtils.getInstener().doPost("/api/score/ranking_list", token, map, new OnNetListener() {
            @Override
            public void OnSuccess(String data) {
                Gson gson = new Gson();
                RankingBean rankingBean = gson.fromJson(data, RankingBean.class);
                if(rankingBean.getCode()==200){
                    List<RankingBean.DataBean.ListBean> list = rankingBean.getData().getList();
                    // Page 1 replaces the shown data (type 1), and any later page is handed over
                    // as type 0.
                    if (page == 1) {//第一页
                        initRecycler(1, list);
                    } else if (page > 1) {
                        initRecycler(0, list);
                    }
                } else {
                    // A reply with a code other than 200 is handled the same way as a network
                    // failure.
                    requestFailed(page);
                }
            }
            @Override
            public void OnFailed(Exception e) {
                requestFailed(page);
            }
        });
    }

    private void requestFailed(int page) {
        // Rolls back only a page above 1 that is still the current one. Example: with mPage at 3,
        // a failure of page 3 sets mPage to 2, so the next load asks for page 3 again. If a
        // refresh has since set mPage to 1, a late failure of page 3 leaves it alone.
        if (page > 1 && page == mPage) {
            mPage--;
        }
        ToastUtil.show("加载失败");
        refreshFinish();
    }

    private void initRecycler(int type, List<RankingBean.DataBean.ListBean> list){
        if(type ==1){
            if(list.size()>0){
                linNoData.setVisibility(View.GONE);
                rankingSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    // Clears the old rows before the new first page is passed to updateData below.
                    listAdapter.clearDate();
                }
            }else {
                // An empty first page hides the refresh layout and shows the no-data view, which
                // retries page 1 when tapped.
                linNoData.setVisibility(View.VISIBLE);
                rankingSmart.setVisibility(View.GONE);
            }
        }else {
            // An empty later page ends the list. mPage goes back, for example from 4 to 3, and the
            // footer stops offering more.
            if (list.size() <= 0) {
                mPage--;
                rankingSmart.finishLoadMoreWithNoMoreData();
            }
        }
        // The first result, even an empty one, creates the adapter with a vertical
        // LinearLayoutManager.
        if (listAdapter == null) {
            rankingList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new RankingAdapter(this, list);
            rankingList.setAdapter(listAdapter);
        } else {
            listAdapter.updateData(list);
        }
        refreshFinish();
    }
}
