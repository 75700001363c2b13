/*
 * Shows the users linked to one meeting, whose id comes from the intent extra "id", and returns
 * the rows the user picked to the screen that opened it. initDate makes the first request, and
 * later requests come from search, from clearing the search box and from tapping the empty view.
 * All of them send token, id, the name keyword and page to the presenter, which answers through
 * getUserList. getUserList builds a fresh adapter for each non-empty result or shows the empty
 * view. The add button reads the selection from that adapter and ends the screen with it.
 */
package com.example.anyangcppcc.view.ui.manage;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.ManageCheckGLBean;
import com.example.anyangcppcc.bean.UserListAllBean;
import com.example.anyangcppcc.contract.ManageCheckUpdateGLContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.customView.WaveSideBarView;
import com.example.anyangcppcc.presenter.ManageCheckUpdateGLPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.ManageCheckUpdateGLAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;

import java.io.Serializable;
import java.util.List;

@Route(path = "/app/ManageCheckUpdateGLActivity")
public class ManageCheckUpdateGLActivity extends BaseMvpActivity<ManageCheckUpdateGLPresenter> implements ManageCheckUpdateGLContract.View {
    @BindView(R.id.jointPeople_search)
    SearchEditText jointPeopleSearch;
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.add_frame)
    FrameLayout addFrame;
    /**
     * Authorization value in the form "type token", built in initDate.
     */
    private String token;
    private ManageCheckUpdateGLAdapter userListAdapter;
    /**
     * Last non-empty list received; an empty result does not clear it.
     */
    private List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> mList;
    /**
     * Keyword sent with every request; "" asks for all users.
     */
    private String name = "";
    private LinearLayoutManager linearLayoutManager;
    private String id = "";
    private String meeting_status = "";
    /**
     * No line of this class changes it, so every request asks for page 1.
     */
    private int page = 1;

    @OnClick({R.id.img_return, R.id.lin_no_data, R.id.add_jointPeople})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.img_return:
                finish();
                break;
            // Before any non-empty list arrives there is no adapter, so the tap does nothing and
            // the screen stays open.
            case R.id.add_jointPeople:
                if (userListAdapter == null) {
                    break;
                }
                List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> selectList = userListAdapter.getSelectList();
                Intent intent = new Intent();
                // The cast is needed because putExtra accepts a Serializable here; the list and
                // its beans must really be serializable for the intent to carry them.
                intent.putExtra("jointUser", (Serializable) selectList);

                // The caller has to read result code 1002 and the extra "jointUser" to get the
                // selection.
                setResult(1002,intent);
                finish();
                break;
            // Tapping the empty view repeats the last request with the current keyword.
            case R.id.lin_no_data:
                mPresenter.getUserList(token,id,name,page);
                break;
        }

    }

    @Override
    protected void initView() {
        initSearch();
        sideBar.setOnSelectIndexItemListener(s -> {
            for (int i = 0;i<mList.size();i++){
            }
        });

    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        id = getIntent().getStringExtra("id");
        // The only automatic load is here. Search and the empty view repeat it with the typed
        // keyword.
        mPresenter.getUserList(token,id,name,page);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jointpeople_add;
    }

    @Override
    protected ManageCheckUpdateGLPresenter createPresenter() {
        return new ManageCheckUpdateGLPresenter();
    }

    @Override
    public void getUserList(List<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean> listBeans) {
        // Each non-empty result replaces the layout manager and the adapter, so any selection held
        // by the old adapter is lost on reload. An empty result only swaps which container is
        // visible.
        if (listBeans.size()>0){
            mList = listBeans;
            linNoData.setVisibility(View.GONE);
            addFrame.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(this);
            mainRecycler.setLayoutManager(linearLayoutManager);
            userListAdapter = new ManageCheckUpdateGLAdapter(this, listBeans, true);
            mainRecycler.setAdapter(userListAdapter);
            userListAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int position) {
                    // The row's position indexes the list that built this adapter, and its id is
                    // sent to the presenter as a string.
                    mPresenter.getUserDetails(token,listBeans.get(position).getId()+"");
                }
            });
        }else {
            linNoData.setVisibility(View.VISIBLE);
            addFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserDetails(ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean listBean) {

    }

    @Override
    public void getListALL(List<UserListAllBean.DataBean> listBeans) {

    }

    private void initSearch() {
        jointPeopleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().equals("")) {
                    // A cleared field loads the whole list again.
                    name = "";
                    mPresenter.getUserList(token,id,name,page);
                }
            }
        });
        jointPeopleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // 先隐藏键盘
                    ((InputMethodManager) jointPeopleSearch.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(ManageCheckUpdateGLActivity.this
                                            .getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // 按关键字搜索
                    name = textView.getText().toString();
                    mPresenter.getUserList(token,id,name,page);
                    return true;
                }
                return false;
            }
        });
        jointPeopleSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                jointPeopleSearch.setFocusableInTouchMode(true);
                // Returning false lets the field handle the touch as usual after focus is enabled.
                return false;
            }
        });
    }
}
