/*
 * Shows a search screen. The back arrow closes it, and the keyboard's search action hides the
 * keyboard and asks the presenter for results. The presenter reports back through searchSuccess,
 * which fills the list and the count label. The auth string is built once in initDate from two
 * stored preferences and is sent with every search. Tapping a result opens the news details route
 * through ARouter.
 */
package com.example.anyangcppcc.view.ui;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.SearchContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.SearchPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.HomeNewsAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;

import java.util.List;

/**
 * @describe 搜索界面
 */
@Route(path = "/app/SearchActivity")
public class SearchActivity extends BaseMvpActivity<SearchPresenter> implements SearchContract.View {

    @BindView(R.id.img_return)
    ImageView imgReturn;
    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.search_number)
    TextView searchNumber;

    /**
     * Rebuilt on every successful search, so it only ever holds the latest result list.
     */
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Auth string of the form "<tokenType> <token>". For example, type "T" and token "x" give "T
     * x", and two empty preferences give a single space.
     */
    private String token;
    /**
     * Sent as the page number with every search; nothing in this class changes it from 1.
     */
    private int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initView() {
        imgReturn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SearchActivity.this.finish();
            }
        });
        initSearch();
    }

    private void initSearch() {
        mainSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (editable.toString().equals("")) {

                }
            }
        });
        mainSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Only IME_ACTION_SEARCH is consumed by returning true. Other editor actions
                // return false, so the default handling still runs for them.
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mainSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // Takes the window token from the currently focused view, so some view must
                    // hold focus when the search action fires.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Sends the field's text exactly as typed, an empty string included.
                    mPresenter.getSearch(token, textView.getText().toString(), page);
                    return true;
                }
                return false;
            }
        });
        mainSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mainSearch.setFocusableInTouchMode(true);
                // Returning false lets the touch carry on to the edit text's own handling, so it
                // still gains focus and places the cursor once focus in touch mode is enabled.
                return false;
            }
        });
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
    }

    @Override
    protected SearchPresenter createPresenter() {
        return new SearchPresenter();
    }

    @Override
    public void getNewsType(List<TypeBean.DataBean> types) {

    }

    @Override
    public void searchSuccess(int code, List<NewsListBean.DataBean.ListBean> newsList) {
        // The count is the size of the returned list; for example, three items show "共3条".
        searchNumber.setText("搜索结果：共" + newsList.size() + "条");
        // A new layout manager and adapter are set on each success, so earlier results are
        // replaced rather than appended.
        searchList.setLayoutManager(new LinearLayoutManager(this));
        homeNewsAdapter = new HomeNewsAdapter(newsList, this);
        searchList.setAdapter(homeNewsAdapter);
        homeNewsAdapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // Passes the tapped item's position in the list under the "id" key.
                ARouter.getInstance().build("/app/NewsDetailsActivity").withInt("id", position).navigation();
            }
        });
    }
}
