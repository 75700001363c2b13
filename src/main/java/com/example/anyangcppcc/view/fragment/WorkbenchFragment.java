/*
 * Shows the workbench as a four-column grid of module labels and turns a tap on a label into
 * navigation. initData builds the fixed label list and gives it to WorkbenchAdapter together with
 * a listener that passes the tapped label to openModule. openModule maps each label to an ARouter
 * path, except for the contacts label, which clicks a button in the host screen instead.
 */
package com.example.anyangcppcc.view.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIFragment;
import com.example.anyangcppcc.view.adapter.WorkbenchAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 工作台：模块入口列表。每个入口由标签决定图标（WorkbenchAdapter）和打开的页面（openModule），通讯录切到主页的通讯录标签。
 */
public class WorkbenchFragment extends BaseIFragment {
    @BindView(R.id.workbench_list)
    RecyclerView workbenchList;
    /**
     * Label order here is the grid order; each entry must match a case label in openModule
     * exactly.
     */
    private List<String> mList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_workbench;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Four columns: the 16 labels fill four rows.
        workbenchList.setLayoutManager(new GridLayoutManager(mContext, 4));
    }

    @Override
    protected void initData() {
        // Cleared first so that running initData again does not append the labels a second time.
        mList.clear();
        mList.add("掌上提案");
        mList.add("社情民意");
        mList.add("微建议");
        mList.add("会议管理");
        mList.add("管理会议");
        mList.add("活动管理");
        mList.add("专题议政");
        mList.add("网络议政");
        mList.add("文件资料");
        mList.add("政协资讯");
        mList.add("履职申报");
        mList.add("年度述职");
        mList.add("履职统计");
        mList.add("履职明细");
        mList.add("履职档案");
        mList.add("通讯录");
        // The adapter is given mList itself, so it shares the list with this fragment.
        WorkbenchAdapter workbenchAdapter = new WorkbenchAdapter(mContext, mList);
        // 必须在列表显示前设置，点击回传的是标签
        workbenchAdapter.setOnItemClickListener(new WorkbenchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(String str) {
                openModule(str);
            }
        });
        workbenchList.setAdapter(workbenchAdapter);
    }

    /**
     * 按标签打开模块页面
     */
    private void openModule(String label) {
        String path;
        // Compared with String.equals. A label that has no case falls into default and does
        // nothing.
        switch (label) {
            case "掌上提案":
                path = "/app/ProposalActivity";
                break;
            case "社情民意":
                path = "/app/SocialsActivity";
                break;
            case "微建议":
                path = "/app/MricoListActivity";
                break;
            case "会议管理":
                path = "/app/MeetingListActivity";
                break;
            case "管理会议":
                path = "/app/ManageListActivity";
                break;
            case "活动管理":
                path = "/app/ActiveListActivity";
                break;
            case "专题议政":
                path = "/app/SpecialMeetingListActivity";
                break;
            case "网络议政":
                path = "/app/NetworkActivity";
                break;
            case "文件资料":
                path = "/app/FileAdminActivity";
                break;
            case "政协资讯":
                path = "/app/NewsListActivity";
                break;
            case "履职申报":
                path = "/app/DeclareActivity";
                break;
            case "年度述职":
                path = "/app/DebriefingActivity";
                break;
            case "履职统计":
                path = "/app/ChairmanStatisticsActivity";
                break;
            case "履职明细":
                path = "/app/ScoringDetailActivity";
                break;
            case "履职档案":
                path = "/app/ChairmanHomeActivity";
                break;
            case "通讯录":
                // 通讯录是主页的一个标签，点它的底部按钮切过去
                mContext.findViewById(R.id.main_notice).performClick();
                return;
            default:
                return;
        }
        // Runs for every case that set a path; the two branches that return skip it.
        ARouter.getInstance().build(path).navigation();
    }
}
