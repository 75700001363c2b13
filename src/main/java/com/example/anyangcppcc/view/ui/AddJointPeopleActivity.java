/*
 * Shows the user list so the user can pick related people and return them to the caller. The list
 * comes from MailListPresenter. It is loaded in initDate with an empty name and again on every
 * change to the search text and on the search key. Each non-empty result rebuilds the layout
 * manager and adapter; an empty one shows the no-data view instead. The side bar scrolls to the
 * first user whose pinyin equals the chosen letter. Confirming returns the adapter's selected
 * users under result code 1002.
 */
package com.example.anyangcppcc.view.ui;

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
import com.example.anyangcppcc.bean.UserDetailsBean;
import com.example.anyangcppcc.bean.UserListAllBean;
import com.example.anyangcppcc.bean.UserListBean;
import com.example.anyangcppcc.contract.MailListContract;
import com.example.anyangcppcc.customView.SearchEditText;
import com.example.anyangcppcc.customView.WaveSideBarView;
import com.example.anyangcppcc.presenter.MailListPresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.UserListAdapter;

import java.io.Serializable;
import java.util.List;

/**
 * 添加相关人界面
 */
@Route(path = "/app/AddJointPeopleActivity")
public class AddJointPeopleActivity extends BaseMvpActivity<MailListPresenter> implements MailListContract.View {
    @BindView(R.id.jointPeople_search)
    SearchEditText jointPeopleSearch;
    @BindView(R.id.main_recycler)
    RecyclerView mainRecycler;
    @BindView(R.id.side_bar)
    WaveSideBarView sideBar;
    private UserListAdapter userListAdapter;
    /**
     * Last non-empty result, which the side bar searches. An empty result leaves the previous list
     * here.
     */
    private List<UserListBean.DataBean> mList;
    private String token;
    /**
     * Current search text. It starts empty and follows the search box.
     */
    private String name="";
    /**
     * Recreated with each non-empty result, because the side bar scrolls through it.
     */
    private LinearLayoutManager linearLayoutManager;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.add_frame)
    FrameLayout addFrame;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_jointpeople_add;
    }

    @Override
    protected void initView() {
        initSearch();
        // Does nothing until the first non-empty list arrives. For letter "B" and pinyin values A,
        // A, B, B it scrolls to item 2.
        sideBar.setOnSelectIndexItemListener(new WaveSideBarView.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                if (mList == null) {
                    return;
                }
                for (int i=0;i<mList.size();i++){
                    String letter = mList.get(i).getPinyin();
                    if(letter.equals(index)){
                        // An offset of 0 puts the matching user at the top of the list.
                        linearLayoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }
        });
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType","").toString()+" "+SPUtils.getParam("token","").toString();
        // The first load uses the empty name.
        mPresenter.getUserList(token,name);
    }

    @Override
    protected MailListPresenter createPresenter() {
        return new MailListPresenter();
    }

    @Override
    public void getUserList(List<UserListBean.DataBean> list) {
        // An empty result hides the list frame and shows the no-data view, which reloads the list
        // when tapped.
        if(list.size()>0){
            mList=list;
            linNoData.setVisibility(View.GONE);
            addFrame.setVisibility(View.VISIBLE);
            linearLayoutManager = new LinearLayoutManager(this);
            mainRecycler.setLayoutManager(linearLayoutManager);

            userListAdapter = new UserListAdapter(AddJointPeopleActivity.this, list,true);
            mainRecycler.setAdapter(userListAdapter);
            userListAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int mPositon) {
                    // Tapping a row asks the presenter for that user's details by id.
                    mPresenter.getUserDetails(token,""+list.get(mPositon).getId());
                }
            });
        }else {
            linNoData.setVisibility(View.VISIBLE);
            addFrame.setVisibility(View.GONE);
        }
    }

    @Override
    public void getListALL(List<UserListAllBean.DataBean> listBeans) {

    }

    @Override
    public void getUserDetails(UserDetailsBean.DataBean bean) {

    }

    @OnClick({R.id.img_return, R.id.add_jointPeople,R.id.lin_no_data})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.add_jointPeople:
                // Before any list has loaded there is no adapter, so confirming does nothing.
                if (userListAdapter == null) {
                    break;
                }
                List<UserListBean.DataBean> selectList = userListAdapter.getSelectList();
                Intent intent = new Intent();
                // The caller reads the picks under the key "jointUser" with result code 1002. The
                // list must be serializable for the cast to succeed.
                intent.putExtra("jointUser", (Serializable) selectList);
                setResult(1002,intent);
                finish();
                break;
            case R.id.lin_no_data:
                // Reloads with an empty filter but leaves name unchanged.
                mPresenter.getUserList(token,"");
                break;
        }
    }
    /**
     * 设置搜索的事件
     */
    private void initSearch(){
        // 对内容变化进行监听
        jointPeopleSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit sends a new request, so typing queries once per change.
                name=s.toString();
                mPresenter.getUserList(token,name);
            }
        });
        // 对回车事件进行监听
        jointPeopleSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search key hides the keyboard and repeats the query with the box's text.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //隐藏键盘
                    InputMethodManager imm = (InputMethodManager) jointPeopleSearch.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    name = v.getText().toString();
                    mPresenter.getUserList(token, name);
                    return true;
                }
                return false;
            }
        });
        jointPeopleSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false leaves the touch to the field's normal handling.
                jointPeopleSearch.setFocusableInTouchMode(true);
                return false;
            }
        });
    }
}
