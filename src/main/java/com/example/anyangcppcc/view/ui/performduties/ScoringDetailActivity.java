/*
 * Shows a paged, filterable list of score details. Results can be narrowed by a search text and
 * three popup filters: category, score type and term. Every query goes through the presenter with
 * the same six values: token, memo, type, sType, koji and page. Results come back through
 * getScoreDetailList, and the term options come back through getkoji. Pull-to-refresh, the "all"
 * reset and every filter or search change set page back to 1, while load-more increments it. The
 * loading dialog is shown before user-triggered requests and dismissed when either presenter
 * callback arrives.
 */
package com.example.anyangcppcc.view.ui.performduties;

import android.app.Dialog;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.ScoreDetailListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.ScoringDetailContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.ScoringDetailPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.ScoreDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/ScoringDetailActivity")
public class ScoringDetailActivity extends BaseMvpActivity<ScoringDetailPresenter> implements ScoringDetailContract.View, OnRefreshListener, OnLoadMoreListener {
    /**
     * The views bound here with click handling are score_koji, score_stype, score_type and
     * lin_no_data, and their clicks all route to onClick.
     */
    @BindView(R.id.score_koji)
    TextView scoreKoji;
    @BindView(R.id.score_stype)
    TextView scoreStype;
    @BindView(R.id.score_type)
    TextView scoreType;
    @BindView(R.id.score_list)
    RecyclerView scoreList;
    @BindView(R.id.score_smart)
    SmartRefreshLayout scoreSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.score_search)
    SearchEditText scoreSearch;
    @BindView(R.id.score_tab)
    LinearLayout scoreTab;
    @BindView(R.id.score_detail)
    ConstraintLayout scoreDetail;
    //加载提示
    private Dialog dialog;
    //列表适配器
    private ScoreDetailAdapter listAdapter;
    //弹窗列表
    private List<PopupTypeBean> popupList;
    //页码
    private int page = 1;
    //搜索内容
    private String memo = "";
    //分类
    private String type = "0";
    //分数分类
    private String sType = "0";
    //届次
    private String koji = "0";
    //用户授权验证
    private String token;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scoring_details;
    }

    @Override
    protected void initView() {
        //初始化搜索
        initSearch();

        //提示
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");

        // Content is blocked from touches while a refresh or load-more is running, so filters
        // cannot be changed mid-request through the list area.
        scoreSmart.setDisableContentWhenLoading(true);
        scoreSmart.setDisableContentWhenRefresh(true);
        scoreSmart.setOnRefreshListener(this);
        scoreSmart.setOnLoadMoreListener(this);
        // Starts the first fetch through onRefresh with page 1 and all filters "0"; onRefresh
        // reads token, which initDate fills.
        scoreSmart.autoRefresh();

        // A zero finish duration removes the footer's closing animation; the separate 500 ms delay
        // in refreshFinish still applies.
        footerChannel.setFinishDuration(0);
    }

    @Override
    protected void initDate() {
        // Missing preferences fall back to empty strings, so the header becomes a single space
        // rather than null.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        popupList = new ArrayList<>();
    }

    @Override
    protected ScoringDetailPresenter createPresenter() {
        return new ScoringDetailPresenter();
    }

    @Override
    public void getScoreDetailList(int code, List<ScoreDetailListBean.DataBean.ListBean> list) {
        dialog.dismiss();

        if (code == 1) {
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                scoreSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                scoreSmart.setVisibility(View.GONE);
            }
        } else {
            if (list.size() <= 0) {
                page--;

                scoreSmart.finishLoadMoreWithNoMoreData();
            }
        }

        // The adapter and layout manager are created lazily on the first result; later results go
        // through updateData on the same adapter.
        if (listAdapter == null) {
            scoreList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new ScoreDetailAdapter(this, list);
            scoreList.setAdapter(listAdapter);

            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {

                }
            });
        } else {
            listAdapter.updateData(list);
        }

        // Ends both the refresh and load-more indicators whichever of the two started the request.
        refreshFinish();
    }

    @OnClick({R.id.score_koji, R.id.score_stype, R.id.score_type, R.id.lin_no_data, R.id.score_all, R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.score_koji:
                dialog.show();
                mPresenter.getkoji(token);
                break;

            case R.id.score_stype:
                getStype();
                break;

            case R.id.score_type:
                getType();
                break;

            case R.id.lin_no_data:
                // Retries with the current filters and page without showing the dialog.
                mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
                break;

            // Resets the three filters and their header labels but keeps memo, so an active search
            // text still applies to the reloaded first page.
            case R.id.score_all:
                dialog.show();
                type = "0";
                sType = "0";
                koji = "0";
                scoreKoji.setText("届次");
                scoreStype.setText("类型");
                scoreType.setText("类别");

                page = 1;
                mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
                break;

            case R.id.img_return:
                finish();
                break;
        }
    }

    /**
     * 获取类别
     */
    private void getType() {
        // popupList is shared by the three filter popups and is cleared and refilled before each
        // one opens, so it holds only the entries of the latest popup.
        popupList.clear();
        popupList.add(new PopupTypeBean("0", "类别"));
        popupList.add(new PopupTypeBean("1", "提案"));
        popupList.add(new PopupTypeBean("2", "会议"));
        popupList.add(new PopupTypeBean("3", "专题议政"));
        popupList.add(new PopupTypeBean("4", "活动"));
        popupList.add(new PopupTypeBean("5", "申报"));
        popupList.add(new PopupTypeBean("6", "述职"));
        popupList.add(new PopupTypeBean("7", "社情民意"));

        // Picking an entry stores its id as the filter, shows its name in the header, and reloads
        // from page 1 with the other filters unchanged.
        PopupWindowUtil.openTypePopupWindow(this, this, scoreDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String name, String id) {
                type = id;
                scoreType.setText(name);

                dialog.show();
                page = 1;
                mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
            }
        });
    }

    /**
     * 获取分数分类
     */
    private void getStype() {
        popupList.clear();
        popupList.add(new PopupTypeBean("0", "类型"));
        popupList.add(new PopupTypeBean("1", "基本分"));
        popupList.add(new PopupTypeBean("2", "附加分"));

        PopupWindowUtil.openTypePopupWindow(this, this, scoreDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String name, String id) {
                sType = id;
                scoreStype.setText(name);

                dialog.show();
                page = 1;
                mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
            }
        });
    }

    @Override
    public void getkoji(List<TypeBean.DataBean> list) {
        dialog.dismiss();

        popupList.clear();
        popupList.add(new PopupTypeBean("0", "届次"));
        for (int i = 0; i < list.size(); i++) {
            PopupTypeBean popup = new PopupTypeBean();
            // Term ids are turned into strings by string concatenation so they can be sent in the
            // same form as the other filters.
            popup.setId(list.get(i).getId() + "");
            popup.setTitle(list.get(i).getTitle());

            popupList.add(popup);
        }

        PopupWindowUtil.openTypePopupWindow(this, this, scoreDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String name, String id) {
                koji = id;
                scoreKoji.setText(name);

                dialog.show();
                page = 1;
                mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
            }
        });
    }

    /**
     * 初始化搜索
     */
    private void initSearch() {
        //文本变化
        scoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Clearing the search box brings the filter tab back and reloads page 1 with memo
                // emptied; other text changes trigger nothing until the search key is pressed.
                if (editable.toString().equals("")) {
                    scoreTab.setVisibility(View.VISIBLE);

                    page = 1;
                    memo = "";
                    mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
                }
            }
        });
        //软键盘搜索事件响应
        scoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                //判断是否为搜索键
                if (actionId == 3) {
                    //隐藏软键盘
                    InputMethodManager imm = (InputMethodManager) scoreSearch.getContext().getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    page = 1;
                    memo = textView.getText().toString();

                    // The filter tab is hidden while a search text is active and shown again by
                    // afterTextChanged when the box is emptied.
                    scoreTab.setVisibility(View.GONE);
                    mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);

                    return true;
                }

                return false;
            }
        });
        //edittext触摸监听事件
        scoreSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Touch makes the field focusable in touch mode; returning false lets the edit
                // text still handle the touch itself.
                scoreSearch.setFocusableInTouchMode(true);

                return false;
            }
        });

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull-down always restarts from the first page with the current filters and search
        // text.
        page = 1;
        mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        page++;
        mPresenter.getScoreDetailList(token, memo, type, sType, koji, page);
    }

    private void refreshFinish() {
        scoreSmart.finishRefresh();
        // The load-more indicator is closed after a 500 ms delay, while the refresh indicator
        // closes at once.
        scoreSmart.finishLoadMore(500);
    }
}
