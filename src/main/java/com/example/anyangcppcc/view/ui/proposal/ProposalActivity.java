/*
 * Shows three proposal categories as tabs above a two-column grid of operations. Choosing a tab
 * sets label, outlines that tab, refills the shared operationBeanList with its operations and
 * installs a new adapter. Tapping an operation opens the proposal list screen with the operation's
 * type as "status", its name as "title" and the current label. initView ends by calling
 * myOperation, which fills operationBeanList, so initDate must already have created that list.
 */
package com.example.anyangcppcc.view.ui.proposal;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.OperationBean;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.example.anyangcppcc.view.adapter.OperationAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 提案页面
 */
@Route(path = "/app/ProposalActivity")
public class ProposalActivity extends BaseIActivity {

    /**
     * Grid of the current tab's operations; the two-column vertical layout manager is set once in
     * initView.
     */
    @BindView(R.id.operation_list)
    RecyclerView operationList;

    //我的提案背景
    @BindView(R.id.proposal_my)
    LinearLayout proposalMy;

    //公开提案背景
    @BindView(R.id.proposal_public)
    LinearLayout proposalPublic;

    //联名提案背景
    @BindView(R.id.proposal_joint)
    LinearLayout proposalJoint;

    /**
     * Rebuilt in place by each tab method; the click listener reads from this same list, so a
     * clicked position maps to the item that is shown.
     */
    private List<OperationBean> operationBeanList;

    /**
     * Backgrounds of the three tabs, changed in place by setStroke so the selected tab gets a
     * colored outline.
     */
    private GradientDrawable myDrawable;
    private GradientDrawable publicDrawable;
    private GradientDrawable jointDrawable;


    /**
     * Sent as the "label" extra; the list screen uses it to choose which request to make.
     */
    private int label = 0;//0 代表我的提案，1代表联名提案，2代表公开提案

    @Override
    protected int getLayoutId() {
        return R.layout.activity_proposal;
    }

    @Override
    protected void initView() {
        // Each tab's layout background must be a GradientDrawable, or these casts throw
        // ClassCastException.
        myDrawable = (GradientDrawable) proposalMy.getBackground();
        publicDrawable = (GradientDrawable) proposalPublic.getBackground();
        jointDrawable = (GradientDrawable) proposalJoint.getBackground();

        //网格布局显示操作
        operationList.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));

        // The "my proposals" tab is selected when the screen opens.
        myOperation();
    }


    @Override
    protected void initDate() {
        operationBeanList = new ArrayList<>();
    }

    @OnClick({R.id.img_return, R.id.add_proposal, R.id.proposal_my, R.id.proposal_public, R.id.proposal_joint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            // Opens the add screen with no extras.
            case R.id.add_proposal: {
                //添加提案
                ARouter.getInstance().build("/app/AddProposalActivity").navigation();
            }
            break;
            case R.id.proposal_my:
                //我的提案
                myOperation();
                break;
            case R.id.proposal_public:
                //公开提案
                publicOperation();
                break;
            case R.id.proposal_joint:
                //联名提案
                jointOperation();
                break;
        }

    }

    /**
     * Label 0: a 3-pixel blue outline on this tab, grey on the other two, and three operations,
     * where "all" has an empty type and the others have types "0" and "1".
     */
    private void myOperation() {
        label = 0;
        myDrawable.setStroke(3, Color.parseColor("#3975F5"));
        publicDrawable.setStroke(3, Color.parseColor("#DBDBDB"));
        jointDrawable.setStroke(3, Color.parseColor("#DBDBDB"));

        operationBeanList.clear();
        operationBeanList.add(new OperationBean("全部提案", "", R.mipmap.operation_all));
        operationBeanList.add(new OperationBean("待审核", "0", R.mipmap.operation_shen));
        operationBeanList.add(new OperationBean("已立案", "1", R.mipmap.operation_li));

        setAdapter();
    }

    /**
     * Label 1 has five operations; types "14" and "15" are used only here.
     */
    private void jointOperation() {
        label = 1;
        jointDrawable.setStroke(3, Color.parseColor("#CB4CE2"));
        myDrawable.setStroke(3, Color.parseColor("#DBDBDB"));
        publicDrawable.setStroke(3, Color.parseColor("#DBDBDB"));

        operationBeanList.clear();
        operationBeanList.add(new OperationBean("全部提案", "", R.mipmap.operation_all));
        operationBeanList.add(new OperationBean("领衔提案", "14", R.mipmap.operation_ling));
        operationBeanList.add(new OperationBean("被联名", "15", R.mipmap.operation_lian));
        operationBeanList.add(new OperationBean("待审核", "0", R.mipmap.operation_shen));
        operationBeanList.add(new OperationBean("已立案", "1", R.mipmap.operation_li));

        setAdapter();
    }

    /**
     * Label 2; types "16" and "17" are the values the list screen maps to public-list filters.
     */
    private void publicOperation() {
        label = 2;
        publicDrawable.setStroke(3, Color.parseColor("#FF6655"));
        myDrawable.setStroke(3, Color.parseColor("#DBDBDB"));
        jointDrawable.setStroke(3, Color.parseColor("#DBDBDB"));

        operationBeanList.clear();
        operationBeanList.add(new OperationBean("全部提案", "", R.mipmap.operation_all));
        operationBeanList.add(new OperationBean("优秀提案", "16", R.mipmap.operation_you));
        operationBeanList.add(new OperationBean("重点提案", "17", R.mipmap.operation_zhong));

        setAdapter();
    }

    /**
     * 适配器显示
     */
    private void setAdapter() {
        // A new adapter is made on every tab switch rather than updating the old one.
        OperationAdapter adapter = new OperationAdapter(this, operationBeanList);
        operationList.setAdapter(adapter);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int position) {
                // label is read when the tap happens, so it matches the current tab; for example,
                // position 1 on the public tab sends status "16", title "优秀提案" and label 2.
                ARouter.getInstance()
                        .build("/app/ProposalListActivity")
                        .withString("status", operationBeanList.get(position).getType())
                        .withString("title", operationBeanList.get(position).getName())
                        .withInt("label",label)
                        .navigation();
            }
        });
    }

}
