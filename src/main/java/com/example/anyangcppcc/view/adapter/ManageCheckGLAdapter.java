package com.example.anyangcppcc.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.ManageCheckGLBean;

/**
 * Attendance rows: the participant's name, the attendance state, and three buttons (signed, leave,
 * absent) whose clicks go to the item child click listener.
 */
public class ManageCheckGLAdapter extends BaseQuickAdapter<ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean, BaseViewHolder> {
    public ManageCheckGLAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ManageCheckGLBean.DataBean.MeetingParticipationInfoBean.ListBean item) {
        helper.setText(R.id.item_name, item.getUser_name());
        // The same status codes the screen's tabs filter on: 2 signed, 5 leave, 7 absent.
        String state;
        switch (item.getAttendance_status()) {
            case 2:
                state = "已签到";
                break;
            case 5:
                state = "已请假";
                break;
            case 7:
                state = "缺席";
                break;
            default:
                state = "未签到";
                break;
        }
        helper.setText(R.id.item_state, state);
        helper.addOnClickListener(R.id.tv_yd);
        helper.addOnClickListener(R.id.tv_qj);
        helper.addOnClickListener(R.id.tv_qx);
    }
}
