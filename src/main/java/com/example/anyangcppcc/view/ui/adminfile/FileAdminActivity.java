/*
 * Shows a paged list of administrative files filtered by search title, type, mark and 届次, and
 * opens a file's detail page when a row is tapped. The type and 届次 tabs first ask the presenter
 * for options; getFileType and getkoji then fill the shared popupList and open a popup, while the
 * mark tab fills it locally. Each choice stores an id in its filter field, relabels its tab and
 * calls getFileListScreen, which asks the presenter for page 1 with the current title and all
 * three filters. Tapping a row calls readFile for that file, and onSuccess then routes to the
 * detail page with the same id.
 */
package com.example.anyangcppcc.view.ui.adminfile;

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
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.FileAdminBean;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.FileAdminContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.presenter.FileAdminPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.PopupWindowUtil;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.FileAdminListAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 行政档案列表页
 */
@Route(path = "/app/FileAdminActivity")
public class FileAdminActivity extends BaseMvpActivity<FileAdminPresenter> implements FileAdminContract.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.file_admin_smart)
    SmartRefreshLayout fileAdminSmart;
    @BindView(R.id.file_admin_list)
    RecyclerView fileAdminList;
    @BindView(R.id.file_admin_search)
    SearchEditText fileAdminSearch;
    @BindView(R.id.file_tab_type)
    TextView fileTabType;
    @BindView(R.id.file_tab_focu)
    TextView fileTabFocu;
    @BindView(R.id.file_tab_koji)
    TextView fileTabKoji;
    @BindView(R.id.file_admin_activity)
    ConstraintLayout fileAdminActivity;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.file_admin_tab)
    LinearLayout fileAdminTab;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;


    private String token;
    /**
     * Stays 0 until the first list request sets it to 1.
     */
    private int page;
    /**
     * Search text sent as title; set when the search key is pressed and cleared when the box is
     * emptied.
     */
    private String title = "";
    /**
     * Filter ids from the popups; an empty string means no filter.
     */
    private String type = "";
    private String is_focu = "";
    private String file_koji = "";
    /**
     * Reused by all three popups and cleared before each fill; its first entry has an empty id, so
     * choosing it clears that filter and restores the tab's default label.
     */
    private List<PopupTypeBean> popupList;

    private Dialog dialog;
    /**
     * Set when a row is tapped and read by onSuccess to open that file.
     */
    private int id;  //文件id
    private FileAdminListAdapter listAdapter;

    @Override
    protected FileAdminPresenter createPresenter() {
        return new FileAdminPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_file_admin;
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "加载中。。。");
        //禁用事件
        fileAdminSmart.setDisableContentWhenLoading(true);
        fileAdminSmart.setDisableContentWhenRefresh(true);
        //设置刷新和加载更多监听
        fileAdminSmart.setOnRefreshListener(this);
        fileAdminSmart.setOnLoadMoreListener(this);
        // Triggers onRefresh, which loads page 1 with every filter empty.
        fileAdminSmart.autoRefresh();
        footerChannel.setFinishDuration(0);
        initSearch();
    }

    @Override
    protected void initDate() {
        // Auth value sent with every request: the stored token type and token, joined by one
        // space.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // Made here because the mark tab and both presenter callbacks fill it.
        popupList = new ArrayList<>();
    }

    @OnClick({R.id.img_return, R.id.lin_no_data, R.id.file_tab_all, R.id.file_tab_type, R.id.file_tab_focu, R.id.file_tab_koji})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.lin_no_data:
                // Reapplies the current title and filters from page 1.
                getFileListScreen();
                break;
            case R.id.file_tab_type:
                // The dialog stays up until getFileType answers.
                dialog.show();
                //获取文件类型
                mPresenter.getFileType(token);
                break;
            case R.id.file_tab_all:
                // Clears the three filters and their labels but keeps the search title.
                type = "";
                is_focu = "";
                file_koji = "";
                fileTabType.setText("类型");
                fileTabFocu.setText("标记");
                fileTabKoji.setText("届次");
                dialog.show();
                getFileListScreen();
                break;
            case R.id.file_tab_koji:
                dialog.show();
                mPresenter.getkoji(token);
                break;
            case R.id.file_tab_focu:
                // Mark options are fixed: "" clears the filter, "0" gives 未收藏 and "1" gives 已收藏.
                popupList.clear();
                popupList.add(new PopupTypeBean("", "标记"));
                popupList.add(new PopupTypeBean("0", "未收藏"));
                popupList.add(new PopupTypeBean("1", "已收藏"));
                PopupWindowUtil.openTypePopupWindow(this, this, fileAdminActivity, popupList, new PopupWindowUtil.OnClickItemListener() {
                    @Override
                    public void onClickItem(String title, String is_focuID) {
                        is_focu = is_focuID;
                        fileTabFocu.setText(title);
                        dialog.show();
                        getFileListScreen();
                    }
                });
                break;
        }
    }

    /**
     * 搜索栏
     */
    private void initSearch() {
        fileAdminSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Emptying the box shows the tabs again, drops the title and reloads with the
                // remaining filters.
                if (editable.toString().equals("")) {
                    fileAdminTab.setVisibility(View.VISIBLE);
                    title = "";
                    getFileListScreen();
                }
            }
        });
        fileAdminSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) fileAdminSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // Hiding the filter row while searching; it comes back when the box is
                    // emptied.
                    fileAdminTab.setVisibility(View.GONE);
                    title = textView.getText().toString();
                    getFileListScreen();
                    return true;
                }
                return false;
            }
        });
        fileAdminSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                fileAdminSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }

    @Override
    public void getFileList(int page, List<FileAdminBean.ListBean> data) {
        // The page argument is the page this response is for.
        if (page == 1) {
            // Clears any earlier "no more data" state so load-more works again after a new query.
            fileAdminSmart.setNoMoreData(false);
            //数据为空时设置空布局
            if (data.size() > 0) {
                linNoData.setVisibility(View.GONE);
                fileAdminSmart.setVisibility(View.VISIBLE);
                if (listAdapter != null) {
                    // Old rows are cleared only when the new first page has data; an empty first
                    // page just hides the list.
                    listAdapter.clearDate();
                }

            } else {
                linNoData.setVisibility(View.VISIBLE);
                fileAdminSmart.setVisibility(View.GONE);
            }
        } else {
            //没有更多数据时回退页码
            if (data.size() <= 0) {
                // Example: page 2 returns nothing, so page drops from 2 to 1 and the footer shows
                // that no more data is left.
                this.page--;
                fileAdminSmart.finishLoadMoreWithNoMoreData();
            }
        }
        //把数据放到recyclerview中
        if (listAdapter == null) {
            fileAdminList.setLayoutManager(new LinearLayoutManager(this));
            listAdapter = new FileAdminListAdapter(data, this);
            fileAdminList.setAdapter(listAdapter);
            listAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // Reads fid at the tapped position from the list passed to the call that
                    // created the adapter, and keeps it for onSuccess.
                    id = data.get(position).getFid();
                    mPresenter.readFile(token, id + "");
                }
            });
        } else {
            listAdapter.updateData(data);
        }

        dialog.dismiss();
        refreshFinish();
    }

    @Override
    public void getFileType(List<TypeBean.DataBean> data) {
        // Closes the dialog opened by the type tab before the popup appears.
        dialog.dismiss();
        popupList.clear();
        popupList.add(new PopupTypeBean("", "类型"));
        // Server ids become strings so they fit PopupTypeBean's id.
        for (int i = 0, len = data.size(); i < len; i++) {
            PopupTypeBean popupTypeBean = new PopupTypeBean();
            popupTypeBean.setId(data.get(i).getId() + "");
            popupTypeBean.setTitle(data.get(i).getTitle());
            popupList.add(popupTypeBean);
        }
        // 显示类型列表
        PopupWindowUtil.openTypePopupWindow(this, this, fileAdminActivity, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String typeID) {
                // Choosing the first entry sets type to "" and puts "类型" back on the tab.
                type = typeID;
                fileTabType.setText(title);
                dialog.show();
                getFileListScreen();
            }
        });
    }

    @Override
    public void getkoji(List<TypeBean.DataBean> data) {
        // Same flow as getFileType, but the choice goes into file_koji and the 届次 tab.
        dialog.dismiss();
        popupList.clear();
        popupList.add(new PopupTypeBean("", "届次"));
        for (int i = 0, len = data.size(); i < len; i++) {
            PopupTypeBean popupTypeBean = new PopupTypeBean();
            popupTypeBean.setId(data.get(i).getId() + "");
            popupTypeBean.setTitle(data.get(i).getTitle());
            popupList.add(popupTypeBean);
        }
        // 显示届次列表
        PopupWindowUtil.openTypePopupWindow(this, this, fileAdminActivity, popupList, new PopupWindowUtil.OnClickItemListener() {
            @Override
            public void onClickItem(String title, String kojiId) {
                file_koji = kojiId;
                fileTabKoji.setText(title);
                dialog.show();
                getFileListScreen();
            }
        });
    }

    /**
     * 点击事件跳转详细页
     */
    @Override
    public void onSuccess() {
        // Runs after readFile succeeds, using the id stored when the row was tapped.
        ARouter.getInstance().build("/app/FileDetailsActivity").withString("id", id + "").navigation();
    }

    /**
     * 按条件筛选
     */
    private void getFileListScreen() {
        // A new title or filter starts again at page 1; onLoadMore asks for the next page itself.
        page = 1;
        mPresenter.setFileList(token, title, type, is_focu, file_koji, page);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        page = 1;
        // Pull-to-refresh reloads page 1 with the current title and filters.
        getFileListScreen();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Raised before the request; getFileList lowers it again if the page is empty.
        page++;
        mPresenter.setFileList(token, title, type, is_focu, file_koji, page);
    }

    /**
     * 结束刷新和加载更多的动画
     */
    private void refreshFinish() {
        fileAdminSmart.finishRefresh();
        // Ends the load-more animation after a 500 ms delay.
        fileAdminSmart.finishLoadMore(500);
    }
}
