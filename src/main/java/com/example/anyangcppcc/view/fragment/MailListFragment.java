/*
 * Shows a member directory in one of three modes chosen by tabs: a flat, searchable list with a
 * letter side bar, or lists grouped by "circles" or by "area". Tab changes, pull-to-refresh, taps
 * on the empty view and search input all turn the shared type and name fields into a presenter
 * request. The presenter answers through getUserList or getListALL. Each of these picks which
 * container is visible, rebuilds its adapter, and dismisses the loading dialog and refresh
 * spinner. Tapping any entry requests that user's details, and getUserDetails opens the details
 * screen with the returned bean.
 */
package com.example.anyangcppcc.view.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpFragment;
import com.example.anyangcppcc.bean.UserDetailsBean;
import com.example.anyangcppcc.bean.UserListAllBean;
import com.example.anyangcppcc.bean.UserListBean;
import com.example.anyangcppcc.contract.MailListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.customView.WaveSideBarView;
import com.example.anyangcppcc.presenter.MailListPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.UserListAdapter;
import com.example.anyangcppcc.view.adapter.UserListExAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

public class MailListFragment extends BaseMvpFragment<MailListPresenter> implements MailListContract.View, OnRefreshListener {

    @BindView(R.id.mail_search)
    SearchEditText mailSearch;
    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;
    @BindView(R.id.mail_tab)
    TabLayout mailTab;
    @BindView(R.id.mail_smart)
    SmartRefreshLayout mailSmart;
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.all_recycler)
    ExpandableListView allRecycler;
    @BindView(R.id.all_smart)
    SmartRefreshLayout allSmart;
    @BindView(R.id.main_frame)
    FrameLayout mainFrame;
    private UserListAdapter userListAdapter;
    /**
     * Search text, empty at first; every flat-list request sends it, including those from tabs,
     * refresh and retry, so returning to the first tab keeps the last search.
     */
    private String name = "";
    private LinearLayoutManager linearLayoutManager;
    /**
     * Last non-empty flat result, used by the side bar to turn a letter into a position; null
     * until the first non-empty result, and an empty result later does not clear it.
     */
    private List<UserListBean.DataBean> mList;
    /**
     * Authorization value made of the stored token type, one space, then the token, e.g. type "T"
     * and token "x" give "T x".
     */
    private String token;
    private Dialog dialog;
    /**
     * Current mode: 0 is the flat list, 1 is grouped by "circles", 2 is grouped by "area"; refresh
     * and the empty-view tap both dispatch on it.
     */
    private int type = 0;

    @Override
    protected MailListPresenter createPresenter() {
        return new MailListPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_list;
    }

    @Override
    protected void initData() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        mPresenter.getUserList(token, name);
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Created once and reused: shown on each tab change and dismissed by both result
        // callbacks.
        dialog = DialogUtils.openLoadingDialog(getActivity(), "加载中...");
        initSearch();
        initTab();
        mailSmart.setDisableContentWhenRefresh(true);
        mailSmart.setOnRefreshListener(this);
        // Fires onRefresh, which loads the flat list while type is still 0.
        mailSmart.autoRefresh();
        allSmart.setDisableContentWhenRefresh(true);
        // Both refresh layouts share this fragment as listener, so onRefresh picks the request
        // from type, not from which layout was pulled.
        allSmart.setOnRefreshListener(this);

        // Scroll to the first entry whose pinyin initial matches the selected index letter
        sideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                // Letters tapped before any non-empty list has arrived are ignored.
                if (mList == null) {
                    return;
                }
                // Linear scan where the first match wins, e.g. pinyin A, A, B with letter "B" puts
                // position 2 at the top (offset 0); no match means no scroll; linearLayoutManager
                // is set in the same call as mList, so it exists here.
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).getPinyin().equals(index)) {
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        break;
                    }
                }
            }
        });
    }

    private void initTab() {
        String[] tabs = {"全部", "界别", "区域"};
        // Clears existing tabs first so calling this again does not duplicate them.
        mailTab.removeAllTabs();
        for (int i = 0; i < tabs.length; i++) {
            mailTab.addTab(mailTab.newTab().setText(tabs[i]));
        }
        // Requests are chosen by comparing the tab text with the labels above, so a label changed
        // in one place must change in the other; only onTabSelected acts, and reselecting the
        // current tab does nothing.
        mailTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                dialog.show();
                if (tab.getText().equals("全部")) {
                    // type is set before the request so later refreshes and empty-view retries
                    // repeat the same mode.
                    type = 0;
                    mPresenter.getUserList(token, name);
                } else if (tab.getText().equals("界别")) {
                    type = 1;
                    mPresenter.getListALL(token, "circles");
                } else if (tab.getText().equals("区域")) {
                    type = 2;
                    mPresenter.getListALL(token, "area");
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }


    @OnClick(R.id.lin_no_data)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lin_no_data:
                // Retries the request for the current mode; the result callback then hides or
                // shows the empty view again.
                if (type == 0) {
                    mPresenter.getUserList(token, name);
                } else if (type == 1) {
                    mPresenter.getListALL(token, "circles");
                } else if (type == 2) {
                    mPresenter.getListALL(token, "area");
                }
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The spinner is stopped by the result callback (finishRefresh there), not here.
        if (type == 0) {
            mPresenter.getUserList(token, name);
        } else if (type == 1) {
            mPresenter.getListALL(token, "circles");
        } else if (type == 2) {
            mPresenter.getListALL(token, "area");
        }
    }

    @Override
    public void getUserList(List<UserListBean.DataBean> data) {
        // A flat result always swaps back to the flat container, hiding the grouped one.
        allSmart.setVisibility(View.GONE);
        mainFrame.setVisibility(View.VISIBLE);
        if (data.size() > 0) {
            mList = data;
            linNoData.setVisibility(View.GONE);
            mailSmart.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are built for each result rather than updating the
            // old ones, so the scroll position starts again at the top.
            linearLayoutManager = new LinearLayoutManager(getActivity());
            mainRecycler.setLayoutManager(linearLayoutManager);
            userListAdapter = new UserListAdapter(getActivity(), data, false);
            mainRecycler.setAdapter(userListAdapter);
            userListAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Looks up the id in the list captured for this adapter and sends it as a
                    // string.
                    mPresenter.getUserDetails(token, data.get(position).getId() + "");
                }
            });
        } else {
            linNoData.setVisibility(View.VISIBLE);
            mailSmart.setVisibility(View.GONE);
        }
        // Runs for both empty and non-empty results, so the dialog and spinner stop either way.
        dialog.dismiss();
        mailSmart.finishRefresh();
    }

    @Override
    public void getUserDetails(UserDetailsBean.DataBean data) {
        // The route path and the "userDetailsBean" key must match what the receiving screen reads.
        ARouter.getInstance().build("/app/UserDetailsActivity")
                .withSerializable("userDetailsBean", data).navigation();
    }

    @Override
    public void getListALL(List<UserListAllBean.DataBean> data) {
        mainFrame.setVisibility(View.GONE);
        allSmart.setVisibility(View.VISIBLE);
        if (data.size() > 0) {
            linNoData.setVisibility(View.GONE);
            allSmart.setVisibility(View.VISIBLE);
            // Removes the default expand arrow from group rows.
            allRecycler.setGroupIndicator(null);
            UserListExAdapter userListExAdapter = new UserListExAdapter(getActivity(), data);
            allRecycler.setAdapter(userListExAdapter);
            allRecycler.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
                @Override
                public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long l) {
                    // Finds the member by group index, then by child index in that group's
                    // user_list; returning true marks the click as handled.
                    mPresenter.getUserDetails(token, data.get(groupPosition).getUser_list().get(childPosition).getId() + "");
                    return true;
                }
            });
        } else {
            linNoData.setVisibility(View.VISIBLE);
            allSmart.setVisibility(View.GONE);
        }
        dialog.dismiss();
        // Only the grouped layout's spinner is stopped here; the flat one is stopped in
        // getUserList.
        allSmart.finishRefresh();
    }

    private void initSearch() {
        mailSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Every edit sends the full current text, so clearing the box reloads the
                // unfiltered list.
                name = editable.toString();
                mPresenter.getUserList(token, name);
            }
        });

        mailSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // On the keyboard's search action, hides the keyboard, sends the text and returns
                // true to consume the action; other actions fall through.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) mailSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    name = v.getText().toString();
                    mPresenter.getUserList(token, name);
                    return true;
                }
                return false;
            }
        });
        mailSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mailSearch.setFocusableInTouchMode(true);
                // Returns false so the normal touch handling still runs after making the field
                // focusable.
                return false;
            }
        });
    }

}
