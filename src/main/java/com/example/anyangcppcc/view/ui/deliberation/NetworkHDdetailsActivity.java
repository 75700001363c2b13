/*
 * Shows one item's details. The id arrives as the "aid" extra, initView requests the item through
 * the presenter with the stored token, and HDuserDetailSuccess writes the result into the text
 * views. The scan button opens the scanning screen with type 3, and the return button closes this
 * one.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.NetworkHDdetailsBean;
import com.example.anyangcppcc.contract.NetworkHDdetailsContract;
import com.example.anyangcppcc.presenter.NetworkHDdetailsPresenter;
import com.example.anyangcppcc.utils.SPUtils;

/**
 * This path must match the string NetworkHDFragment builds when an item is tapped.
 */
@Route(path = "/app/NetworHDdetailsActivity")
public class NetworkHDdetailsActivity extends BaseMvpActivity<NetworkHDdetailsPresenter> implements NetworkHDdetailsContract.View {
    @BindView(R.id.active_name)
    TextView activeName;
    @BindView(R.id.active_start)
    TextView activeStart;
    @BindView(R.id.active_attendance)
    TextView activeAttendance;
    @BindView(R.id.active_sponsor)
    TextView activeSponsor;
    @BindView(R.id.active_time)
    TextView activeTime;
    @BindView(R.id.active_place)
    TextView activePlace;
    @BindView(R.id.active_content)
    TextView activeContent;
    @BindView(R.id.active_examination)
    RecyclerView activeExamination;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    private String token;
    /**
     * Item id from the launching intent; it is null when the extra is absent.
     */
    private String aid;

    @Override
    protected NetworkHDdetailsPresenter createPresenter() {
        return new NetworkHDdetailsPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hd_details;
    }

    @Override
    protected void initView() {
        // Same "type token" format as the list screen.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        Intent intent = getIntent();
        aid = intent.getStringExtra("aid");
        mPresenter.getHDuserDetail(token, aid);//请求活动详情
    }

    @Override
    protected void initDate() {
    }

    @OnClick({R.id.tv_scan, R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_scan://扫码签到
                ARouter.getInstance().build("/app/ScanningActivity").withInt("type", 3).navigation();
                break;
            case R.id.img_return://返回
                this.finish();
                break;
        }
    }

    @Override
    public void HDuserDetailSuccess(NetworkHDdetailsBean.DataBean data) {
        activeName.setText(data.getTitle());
        // The attendance label is fixed and does not come from data.
        activeAttendance.setText("已报名");
        activeSponsor.setText(data.getPublisher());
        // Start and end times are shown on two lines of one view.
        activeTime.setText("开始：" + data.getBegin_time() + "\n结束：" + data.getEnd_time());
        activePlace.setText(data.getAddress());
        // HTML entities of 1 to 10 letters are removed first, then tags, e.g. "<p>a&nbsp;b</p>"
        // becomes "ab". Numeric entities such as "&#160;" are left in place.
        String content = data.getDetail().replaceAll("\\&[a-zA-Z]{1,10};", "").replaceAll("<[^>]*>", "");
        activeContent.setText(content);
        // Status 1, 2 and 3 each pick a label. Any other value leaves activeStart showing whatever
        // text the layout or an earlier call gave it.
        if (data.getActivity_status() == 1) {
            activeStart.setText("报名中");
        } else if (data.getActivity_status() == 2) {
            activeStart.setText("已开始");
        } else if (data.getActivity_status() == 3) {
            activeStart.setText("已结束");
        }
    }
}
