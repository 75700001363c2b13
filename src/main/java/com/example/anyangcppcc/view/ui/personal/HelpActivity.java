/*
 * Shows help questions grouped by type. Pull-to-refresh, started automatically in initView, asks
 * the presenter for the type list. getHelpType then rebuilds the tabs and requests the list for
 * the current type, and getHelpList fills the RecyclerView or shows the empty view. The presenter
 * calls back into getHelpType and getHelpList. token, built in initDate, is passed on every
 * request, and type carries the selected type id between these callbacks. Tapping a row opens
 * HelpDetailActivity with that row's id.
 */
package com.example.anyangcppcc.view.ui.personal;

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
import com.example.anyangcppcc.bean.HelpListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.HelpContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.HelpPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.HelpAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/app/HelpActivity")
public class HelpActivity extends BaseMvpActivity<HelpPresenter> implements HelpContract.View, OnRefreshListener {

    @BindView(R.id.main_search)
    SearchEditText mainSearch;
    @BindView(R.id.help_tab)
    TabLayout helpTab;
    @BindView(R.id.help_list)
    RecyclerView helpList;
    @BindView(R.id.help_smart)
    SmartRefreshLayout helpSmart;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;

    private String token;
    // 问题类型
    private int type = 0;
    /**
     * Loading dialog created once in initView; it is shown when a tab is picked and dismissed
     * whenever a list arrives.
     */
    private Dialog dialog;

    @Override
    protected HelpPresenter createPresenter() {
        return new HelpPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(mContext, "加载中...");
        // Blocks touches on the list while a refresh runs; autoRefresh then triggers onRefresh, so
        // the first type request goes through the same path as a manual pull.
        helpSmart.setDisableContentWhenRefresh(true);
        helpSmart.setOnRefreshListener(this);
        helpSmart.autoRefresh();
    }

    @Override
    protected void initDate() {
        // Authorization string sent with every request: the saved token type, a space, then the
        // saved token, e.g. type "T" and token "abc" give "T abc".
        token = SPUtils.getParam("tokenType", "").toString() +
                " " +
                SPUtils.getParam("token", "").toString();

    }

    @Override
    public void getHelpType(final List<TypeBean.DataBean> data) {
        // Listeners are removed first because adding the first tab to an empty TabLayout selects
        // it, which would fire an old listener, send an extra list request and stack another
        // listener on each refresh.
        helpTab.clearOnTabSelectedListeners();
        helpTab.removeAllTabs();
        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                helpTab.addTab(helpTab.newTab().setText(data.get(i).getTitle()));
            }
            // 0 means no type chosen yet, so the first load uses the first type's id; later
            // refreshes keep the last chosen id.
            if (type == 0) {
                type = data.get(0).getId();
            }
            // Requests the list directly because rebuilding the tabs fires no selection callback;
            // the int id is sent as a string, e.g. 5 becomes "5".
            mPresenter.getHelpList(token, "", "" + type, 1);
            helpTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // Maps the tab back to its type by title; the loop has no break, so if two
                    // types share a title the later one's id is used.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTitle().equals(tab.getText())) {
                            type = data.get(i).getId();
                        }
                    }
                    dialog.show();
                    mPresenter.getHelpList(token, "", "" + type, 1);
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
    public void getHelpList(final List<HelpListBean.DataBean> beanList) {
        // Dismissed even when the dialog was never shown, as on the first load after a refresh.
        dialog.dismiss();
        // An empty list hides the refresh layout and shows the no-data view instead.
        if (beanList.size() > 0) {
            linNoData.setVisibility(View.GONE);
            helpSmart.setVisibility(View.VISIBLE);
            // A new layout manager and adapter are set on every response, replacing the previous
            // list.
            helpList.setLayoutManager(new LinearLayoutManager(this));
            HelpAdapter adapter = new HelpAdapter(this, beanList);
            helpList.setAdapter(adapter);
            adapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int i) {
                    // HelpDetailActivity reads this "id" extra, with -1 as its default.
                    ARouter.getInstance()
                            .build("/app/HelpDetailActivity")
                            .withInt("id", beanList.get(i).getId())
                            .navigation();
                }
            });
        } else {
            linNoData.setVisibility(View.VISIBLE);
            helpSmart.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.img_return, R.id.lin_no_data})
    public void onClick(View view) {
        // Only img_return acts; a click on lin_no_data reaches default and does nothing.
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;

            default:
                break;
        }
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The refresh indicator is closed right after the request is sent, not when the response
        // comes back.
        mPresenter.getHelpType(token);
        helpSmart.finishRefresh();
    }
}
