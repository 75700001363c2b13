/*
 * Shows the user's own list of items as a paged, filterable list. Status tabs, a search box,
 * pull-to-refresh, load-more and a retry view all end in the same presenter call,
 * getMyMricoList(token, keyword, type, page). The fields type, keyword and page are the state
 * those inputs share. Results come back through the getMyMricoList(total, list) callback, which
 * switches between the list and an empty-state view, undoes page on an empty load, and ends any
 * running refresh or load-more.
 */
package com.example.anyangcppcc.view.ui.mrico;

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
import com.example.anyangcppcc.bean.MricoListBean;
import com.example.anyangcppcc.contract.MricoListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.MricoListPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.MricoAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/app/MricoListActivity")
public class MricoListActivity extends BaseMvpActivity<MricoListPresenter> implements MricoListContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mrico_search)
    SearchEditText mricoSearch;
    @BindView(R.id.mrico_list)
    RecyclerView mricoList;
    @BindView(R.id.mrico_tab)
    TabLayout mricoTab;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    @BindView(R.id.mrico_smart)
    SmartRefreshLayout mricoSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    /**
     * The value is built in initDate as "tokenType token" and is sent with every list request.
     */
    private String token;
    /**
     * An empty string means no status filter (the "全部" tab). Other tabs set a numeric code as a
     * string.
     */
    private String type = "";
    /**
     * The page number starts at 1. Load-more increments it; refresh, tab changes, search and retry
     * reset it to 1.
     */
    private int page = 1;
    private String keyword = "";//当前列表的搜索关键字
    private MricoAdapter listAdapter;

    @Override
    protected void initView() {

        // Disables the list while a request runs, so a new pull cannot start until refreshFinish
        // ends the current one.
        mricoSmart.setDisableContentWhenLoading(true);
        mricoSmart.setDisableContentWhenRefresh(true);
        mricoSmart.setOnRefreshListener(this);
        mricoSmart.setOnLoadMoreListener(this);
        // Starts a refresh in code, which triggers onRefresh, so the first page loads through the
        // same path as a pull-to-refresh.
        mricoSmart.autoRefresh();

        // With a finish duration of 0, the footer closes immediately when load-more ends.
        footerChannel.setFinishDuration(0);

        initSearch();

        initTab();
    }

    private void initTab() {
        String tabText[] = {"全部","已提交", "已采纳", "未采纳","待评价","已评价"};

        // Clearing first means a repeat call rebuilds the tabs instead of adding a second set.
        mricoTab.removeAllTabs();
        for (int j = 0; j < tabText.length; j++) {

            mricoTab.addTab(mricoTab.newTab().setText(tabText[j]));
        }

        mricoTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // The filter code is chosen by comparing the displayed label, so a label has to
                // match in both tabText and this chain. For example, selecting "待评价" sets type to
                // "6". A label that matches nothing leaves type as it was.
                if (tab.getText().equals("全部")){

                    type = "";
                }else if (tab.getText().equals("已提交")){

                    type = "0";
                }else if (tab.getText().equals("已采纳")){

                    type = "1";
                }else if (tab.getText().equals("未采纳")){

                    type = "2";
                }else if (tab.getText().equals("待评价")){

                    type = "6";
                }else if (tab.getText().equals("已评价")){

                    type = "7";
                }

                // Switching tabs drops the search keyword, even if the search box still shows
                // text.
                page = 1;
                keyword = "";
                mPresenter.getMyMricoList(token,"",type,page);
            }

            // Reselecting the current tab does nothing, so tapping it again does not reload.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void initDate() {

        // Both parts default to empty. Stored values "X" and "Y" give "X Y", and with nothing
        // stored the result is a single space.
        token = SPUtils.getParam("tokenType","").toString() + " " + SPUtils.getParam("token","").toString();
    }

    private void initSearch() {


        mricoSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Only an emptied box triggers a request: it reloads the unfiltered first page.
                // Typing alone sends nothing until the search action.
                if (s.toString().equals("")) {
                    page = 1;
                    keyword = "";
                    mPresenter.getMyMricoList(token,"",type,page);
                }
            }
        });

        mricoSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // Only the search action sets the keyword, and load-more keeps it; refresh, tab
                // changes and retries send an empty keyword.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    ((InputMethodManager) mricoSearch.getContext().getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
                    //搜索功能
                    page = 1;
                    // The keyword is read from the editor that fired the action and is kept for
                    // later load-more calls.
                    keyword = v.getText().toString();
                    mPresenter.getMyMricoList(token,keyword,type,page);

                    // Returning true consumes the search action; any other action returns false
                    // and keeps its default handling.
                    return true;
                }
                return false;
            }
        });

        mricoSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Makes the field focusable only after a touch. Returning false lets the touch go
                // on to normal handling.
                mricoSearch.setFocusableInTouchMode(true);

                return false;
            }
        });
    }

    /**
     * A single handler serves three views and chooses by id. For add_mrico, the binding also calls
     * the no-argument onClick first.
     */
    @OnClick({R.id.lin_no_data,R.id.add_mrico,R.id.img_return})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.img_return:
                finish();
                break;
            case R.id.add_mrico:
                ARouter.getInstance().build("/app/AddMricoActivity").navigation();
                break;
            // The no-data view works as a retry button: it reloads the first page with the current
            // type and no keyword.
            case R.id.lin_no_data:
                page = 1;
                keyword = "";
                mPresenter.getMyMricoList(token,"",type,page);
                break;
        }
    }

    /**
     * Ends both the refresh and the load-more animations, whichever one started the request; the
     * load-more finish is delayed 500 ms.
     */
    private void refreshFinish(){

        mricoSmart.finishRefresh();
        mricoSmart.finishLoadMore(500);
    }

    @Override
    protected MricoListPresenter createPresenter() {
        return new MricoListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mrico_list;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Keeps the current keyword and type, so later pages of a search stay filtered.
        page++;
        mPresenter.getMyMricoList(token,keyword,type,page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        page = 1;
        keyword = "";
        mPresenter.getMyMricoList(token,"",type,page);
    }

    @Override
    public void getMyMricoList(int total, List<MricoListBean.DataBean.ListBean> list) {

        // When total is 1, the result replaces the list. The no-more-data footer is reset, and a
        // non-empty list clears old items before the new list reaches updateData below.
        if (total == 1){
            mricoSmart.setNoMoreData(false);

            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                mricoSmart.setVisibility(View.VISIBLE);

                if (listAdapter != null) {

                    listAdapter.clearDate();
                }
            }else{
                // An empty first result hides the refresh layout and shows the clickable no-data
                // view.
                linNoData.setVisibility(View.VISIBLE);
                mricoSmart.setVisibility(View.GONE);
            }
        }else{

            if (list.size() <= 0){

                // Undoes the increment from onLoadMore. For example, if page 3 comes back empty,
                // page returns to 2 and the next load-more asks for page 3 again.
                page--;
                mricoSmart.finishLoadMoreWithNoMoreData();
            }
        }

        // The layout manager and adapter are created on the first result; later results are passed
        // to updateData.
        if (listAdapter == null) {

            mricoList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new MricoAdapter(this, list);
            mricoList.setAdapter(listAdapter);
        }else {

            listAdapter.updateData(list);
        }

        // Runs on every result, so the refresh or load-more animation always ends.
        refreshFinish();
    }

    /**
     * Has an empty body. The binding calls it just before onClick(View) when add_mrico is clicked.
     */
    @OnClick(R.id.add_mrico)
    public void onClick() {
    }
}
