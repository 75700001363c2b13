/*
 * Shows one member's score detail entries in a paged, pull-to-refresh list that can be narrowed by
 * search text and three popup filters. Every query goes through the presenter's getScoreDetailList
 * with the same shared state (token, user_id, memo, type, sType, koji, page). Results come back
 * through getScoreDetailList(int, List) here, which fills or extends the adapter. A filter change,
 * a search, a refresh or clearing the search box sets page to 1 before querying, while load-more
 * advances it. The loading dialog is shown before filter and session requests and dismissed in the
 * view callbacks.
 */
package com.example.anyangcppcc.view.ui.chairman;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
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
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.ScoreDetailListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.MenberScoringDetailContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.MemberScoringDetailPresenter;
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

@Route(path = "/app/MemberScoringDetailActivity")
public class MemberScoringDetailActivity extends BaseMvpActivity<MemberScoringDetailPresenter> implements MenberScoringDetailContract.View, OnRefreshListener, OnLoadMoreListener {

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
    @BindView(R.id.user_title)
    TextView userTitle;

    /**
     * Current page. Any new query resets it to 1 and load-more raises it. It is lowered again when
     * a later page comes back empty.
     */
    private int page = 1;
    /**
     * Search text sent with every query. An empty value means no text filter, and afterTextChanged
     * and the search action are the only places that change it.
     */
    private String memo = "";
    /**
     * Filter ids. "0" matches the first entry of each popup, which carries the placeholder label,
     * so "0" is the unfiltered value for type, sType and koji alike.
     */
    private String type = "0";
    private String sType = "0";
    private String koji = "0";

    private ScoreDetailAdapter listAdapter;
    private String token;
    private String user_id;

    /**
     * Loading dialog, created once in initView and reused by every request.
     */
    private Dialog dialog;
    /**
     * One list shared by the three filter popups. Each popup clears and refills it before opening.
     */
    private List<PopupTypeBean> popupList;

    @Override
    protected void initView() {
        initSearch();
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");

        // Blocks touches on the content while a refresh or load-more is running.
        scoreSmart.setDisableContentWhenLoading(true);
        scoreSmart.setDisableContentWhenRefresh(true);
        scoreSmart.setOnRefreshListener(this);
        scoreSmart.setOnLoadMoreListener(this);
        // Starts a refresh at once, which calls onRefresh and so loads page 1 with the default
        // filters.
        scoreSmart.autoRefresh();
        footerChannel.setFinishDuration(0);
    }

    @Override
    protected void initDate() {
        // The auth value is the stored token type and token joined by a space, e.g. "Bearer" and
        // "abc" give "Bearer abc".
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // Member whose scores are listed. It is passed unchanged to every query.
        user_id = getIntent().getStringExtra("user_id");
        String userName = getIntent().getStringExtra("userName");
        userTitle.setText(userName + "-得分明细");
        popupList = new ArrayList<>();
    }

    @Override
    protected MemberScoringDetailPresenter createPresenter() {
        return new MemberScoringDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_scoring_details;
    }

    @OnClick({R.id.img_return, R.id.score_all, R.id.score_koji, R.id.score_stype, R.id.score_type, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.score_all:
                // Resets the three filters and their labels but keeps memo, so any typed search
                // stays applied.
                dialog.show();
                type = "0";
                sType = "0";
                koji = "0";
                page = 1;
                scoreKoji.setText("届次");
                scoreStype.setText("类型");
                scoreType.setText("类别");
                mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
                break;
            case R.id.score_koji:
                dialog.show();
                // The dialog is dismissed in getkoji once the session list arrives.
                mPresenter.getkoji(token);
                break;
            case R.id.score_stype:
                getStype();
                break;
            case R.id.score_type:
                getType();
                break;
            case R.id.lin_no_data:
                // Tapping the empty view retries the same query with the current page and filters.
                mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
                break;
            default:
                break;
        }
    }

    //获取类别
    private void getType() {
        // Fixed category ids "0" to "7". Entry "0" with the placeholder label clears the filter.
        popupList.clear();
        popupList.add(new PopupTypeBean("0", "类别"));
        popupList.add(new PopupTypeBean("1", "提案"));
        popupList.add(new PopupTypeBean("2", "会议"));
        popupList.add(new PopupTypeBean("3", "专题议政"));
        popupList.add(new PopupTypeBean("4", "活动"));
        popupList.add(new PopupTypeBean("5", "申报"));
        popupList.add(new PopupTypeBean("6", "述职"));
        popupList.add(new PopupTypeBean("7", "社情民意"));

        // Choosing an item stores its id in type, shows its title and reloads page 1. The other
        // filters and memo stay as they are.
        PopupWindowUtil.openTypePopupWindow(this, this, scoreDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String id) {
                type = id;
                scoreType.setText(title);
                dialog.show();
                page = 1;
                mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
            }
        });
    }

    //获取得分类型
    private void getStype() {
        // Score kinds. Entry "0" clears the filter; "1" and "2" select one kind.
        popupList.clear();
        popupList.add(new PopupTypeBean("0", "类型"));
        popupList.add(new PopupTypeBean("1", "基本分"));
        popupList.add(new PopupTypeBean("2", "附加分"));

        PopupWindowUtil.openTypePopupWindow(this, this, scoreDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String id) {
                sType = id;
                scoreStype.setText(title);
                dialog.show();
                page = 1;
                mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
            }
        });
    }

    @Override
    public void getkoji(List<TypeBean.DataBean> list) {
        dialog.dismiss();
        popupList.clear();
        popupList.add(new PopupTypeBean("0", "届次"));
        for (int i = 0; i < list.size(); i++) {
            PopupTypeBean bean = new PopupTypeBean();
            // Appending "" turns the id into a String for the popup bean.
            bean.setId(list.get(i).getId() + "");
            bean.setTitle(list.get(i).getTitle());
            popupList.add(bean);
        }
        PopupWindowUtil.openTypePopupWindow(this, this, scoreDetail, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String id) {
                koji = id;
                scoreKoji.setText(title);
                dialog.show();
                page = 1;
                mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
            }
        });
    }

    @Override
    public void getScoreDetailList(int n, final List<ScoreDetailListBean.DataBean.ListBean> list) {
        dialog.dismiss();
        if (n == 1) {
            scoreSmart.setNoMoreData(false);
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                scoreSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null)
                    listAdapter.clearDate();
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
        // The adapter and layout manager are created on the first result. Later results go to
        // updateData, with clearDate having run just before on a first page that has rows.
        if (listAdapter == null) {
            //线性布局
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
        // Ends whichever refresh or load-more animation led to this call.
        refreshFinish();
    }

    //搜索框操作
    private void initSearch() {
        // Only an emptied box triggers a query: the filter tab returns and page 1 reloads without
        // search text. Typing alone sends nothing.
        scoreSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            //监听删除内容
            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    scoreTab.setVisibility(View.VISIBLE);
                    page = 1;
                    memo = "";
                    mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
                }
            }
        });
        scoreSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action runs a search. Other actions return false so
                // the field's default handling goes on.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) scoreSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);// 隐藏键盘
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    page = 1;
                    memo = v.getText().toString();
                    // The filter tab is hidden while search results show. afterTextChanged shows
                    // it again when the text is cleared.
                    scoreTab.setVisibility(View.GONE);
                    mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
                    return true;
                }
                return false;
            }
        });

        scoreSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false so the touch still reaches the field's own handling once focus is
                // enabled.
                scoreSearch.setFocusableInTouchMode(true);
                return false;
            }
        });

    }

    //刷新操作
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reuses the current filters and search text, only restarting at page 1.
        page = 1;
        mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
    }

    //加载操作
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the query. getScoreDetailList rolls it back if the page is empty.
        page++;
        mPresenter.getScoreDetailList(token, user_id, memo, type, sType, koji, page);
    }

    private void refreshFinish() {
        scoreSmart.finishRefresh();
        // The load-more animation finishes after a 500 ms delay, while the refresh finishes at
        // once.
        scoreSmart.finishLoadMore(500);
    }

}
