/*
 * Shows a paged, pull-to-refresh list of declarations that can be filtered by a review-status tab
 * or by a searched keyword. Every reload calls DeclarePresenter.getDeclareList with the token,
 * keyword, status and page. Results come back to onSuccess or OnFailed, which update the adapter,
 * the empty-state view and the refresh layout. The fields page, status and keyword are shared by
 * every trigger: tab change, clearing the search box, the search action, tapping the empty view,
 * refresh and load-more. A keyword search ignores the status filter, and refresh and load-more
 * repeat whichever filter was used last.
 */
package com.example.anyangcppcc.view.ui.declare;

import android.app.Dialog;
import android.content.Context;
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
import com.example.anyangcppcc.bean.DeclareListBean;
import com.example.anyangcppcc.contract.DeclareContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.DeclarePresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.DeclareListAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/app/DeclareActivity")
public class DeclareActivity extends BaseMvpActivity<DeclarePresenter> implements DeclareContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.declare_search)
    SearchEditText declareSearch;
    @BindView(R.id.declare_tab)
    TabLayout declareTab;
    @BindView(R.id.declare_list)
    RecyclerView declareList;
    @BindView(R.id.declare_smart)
    SmartRefreshLayout declareSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;

    private Dialog dialog;
    private String token;
    private DeclareListAdapter listAdapter;
    /**
     * The status filter sent to the server: "" for all, otherwise "0", "1" or "2", depending on
     * the selected tab.
     */
    private String status = "";
    /**
     * Page index starting at 1; every new query resets it to 1, load-more raises it, and an empty
     * or failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Keyword of the last submitted search, or "" when the list is not filtered by keyword.
     */
    private String keyword = "";

    @Override
    protected DeclarePresenter createPresenter() {
        return new DeclarePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_declare;
    }

    @Override
    protected void initView() {
        // The footer shows its finished state without any delay.
        footerChannel.setFinishDuration(0);
        // Blocks the list during refresh and load-more, so a tap can't start another request while
        // one is running.
        declareSmart.setDisableContentWhenLoading(true);
        declareSmart.setDisableContentWhenRefresh(true);
        declareSmart.setOnRefreshListener(this);
        declareSmart.setOnLoadMoreListener(this);
        // autoRefresh leads into onRefresh, which fetches page 1 with the current filter.
        declareSmart.autoRefresh();
        initTabUI();
        initSearch();
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
    }

    @Override
    protected void initDate() {
        // The authorization value is the token type and the token joined by a single space.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    public void onSuccess(int refreshStatus, final List<DeclareListBean.DataBean.ListBean> listBean) {
        // refreshStatus 1 marks a first-page result: a non-empty page clears the old rows and
        // hides the empty view, and an empty page shows the empty view. Any other value is a later
        // page, and an empty one undoes the increment and tells the footer there is no more data;
        // for example, page 3 returning nothing sets page back to 2.
        if (refreshStatus == 1) {
            if (listBean.size() > 0) {
                linNoData.setVisibility(View.GONE);
                declareSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    listAdapter.clearDate();
                }
            } else {
                linNoData.setVisibility(View.VISIBLE);
                declareSmart.setVisibility(View.GONE);
            }
        } else {
            if (listBean.size() <= 0) {
                page--;
                declareSmart.finishLoadMoreWithNoMoreData();
            }
        }

        // The adapter is built once, on the first result, and later results go through updateData
        // after any clear above. The item click opens the details screen with the item's id and
        // type passed as strings.
        if (listAdapter==null){
            declareList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new DeclareListAdapter(this, listBean);
            declareList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int i) {
                    ARouter.getInstance().build("/app/DeclareDetailsActivity")
                            .withString("id", listBean.get(i).getId() + "")
                            .withString("type", listBean.get(i).getType() + "")
                            .navigation();
                }
            });
        }else {
            listAdapter.updateData(listBean);
        }

        // Always dismissed here, whichever trigger started the load, so refresh and load-more also
        // end cleanly.
        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void OnFailed(String msg) {
        // On failure, a load-more page is rolled back, and page 1 stays at 1.
        ToastUtil.show(msg);
        if (page > 1) {
            page--;
        }
        dialog.dismiss();
        refreshFinish();
    }

    @OnClick({R.id.img_return, R.id.add_declare, R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.add_declare:
                ARouter.getInstance().build("/app/AddDeclareActivity").navigation();
                break;
            // Tapping the empty view retries from page 1 with the current status and no keyword.
            case R.id.lin_no_data:
                page = 1;
                keyword = "";
                mPresenter.getDeclareList(token, "", status, page);
                break;
        }
    }

    private void initTabUI() {
        // The tab labels are also used to map a selection back to its status code, so changing a
        // label requires changing the comparisons below.
        String tabs[] = new String[]{"全部", "待审核", "已通过", "未通过"};
        declareTab.removeAllTabs();
        for (int i = 0; i < tabs.length; i++) {
            declareTab.addTab(declareTab.newTab().setText(tabs[i]));
        }
        declareTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The pending, passed and not-passed tabs map to "0", "1" and "2", and the all tab
                // maps to "".
                for (int i = 0; i < tabs.length; i++) {
                    if (tab.getText().equals("待审核")) {
                        status = "0";
                    } else if (tab.getText().equals("已通过")) {
                        status = "1";
                    } else if (tab.getText().equals("未通过")) {
                        status = "2";
                    } else if (tab.getText().equals("全部")) {
                        status = "";
                    }
                }
                // Any tab change drops the keyword and reloads page 1 with the new status.
                dialog.show();
                page = 1;
                keyword = "";
                mPresenter.getDeclareList(token, "", status, page);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initSearch() {
        declareSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the search box returns to the list filtered only by status.
                if (s.toString().equals("")) {
                    dialog.show();
                    page = 1;
                    keyword = "";
                    mPresenter.getDeclareList(token, "", status, page);
                }
            }
        });
        declareSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A keyword search sends "" as the status, so it covers all statuses; the keyword
                // is stored so refresh and load-more repeat the search.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) declareSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Hides the keyboard before the loading dialog appears.
                    imm.hideSoftInputFromWindow(DeclareActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    dialog.show();
                    page = 1;
                    keyword = v.getText().toString();
                    mPresenter.getDeclareList(token, keyword, "", page);
                    return true;
                }
                return false;
            }
        });

        declareSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false lets the edit text handle the touch as usual after it is made
                // focusable.
                declareSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // A non-empty keyword means a search is active, so status is sent as "", matching the
        // search action. For example, keyword "road" sends status "", while no keyword on the
        // pending tab sends "0".
        mPresenter.getDeclareList(token, keyword, keyword.equals("") ? status : "", page);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is raised before the request; onSuccess or OnFailed lowers it again if nothing
        // comes back.
        page++;
        mPresenter.getDeclareList(token, keyword, keyword.equals("") ? status : "", page);
    }

    private void refreshFinish() {
        declareSmart.finishRefresh();
        // Refresh ends at once, while load-more ends after a 500 ms delay.
        declareSmart.finishLoadMore(500);
    }
}
