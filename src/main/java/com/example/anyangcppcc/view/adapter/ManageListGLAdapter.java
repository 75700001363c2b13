/*
 * Shows meeting beans as RecyclerView rows, each with topic, type, start time and a status label
 * whose background colour depends on the status text. onCreateViewHolder inflates the row layout,
 * MeetingViewHolder binds its four TextViews through ButterKnife, and onBindViewHolder fills them
 * from the bean at that position. The list is shared state: updateData appends to it and clearDate
 * empties it, each followed by a full refresh. Tapping a row hands that meeting's id to the
 * listener given to setOnClickListener.
 */
package com.example.anyangcppcc.view.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.ManageListGLBean;

import java.util.List;

public class ManageListGLAdapter extends RecyclerView.Adapter<ManageListGLAdapter.MeetingViewHolder> {

    private Context mContext;
    /**
     * Held by reference: the caller's list is the same object that updateData grows and clearDate
     * empties in place, so it must be a mutable list.
     */
    private List<ManageListGLBean.DataBean.ListBean> listData;
    /**
     * Optional; taps do nothing while it is null.
     */
    private OnClickListener mOnClickListener;

    public ManageListGLAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public ManageListGLAdapter(Context mContext, List<ManageListGLBean.DataBean.ListBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MeetingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_debriefing, parent, false);
        return new MeetingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MeetingViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        ManageListGLBean.DataBean.ListBean bean = listData.get(position);
        holder.itemTitle.setText(bean.getMeeting_topic());
        // The type name is shown after a fixed label prefix, with no null check, so a null name
        // shows as the text null.
        holder.itemType.setText("会议类型：" + bean.getType_name());
        holder.itemTime.setText(bean.getMeeting_start_time());
        String meetingStatus = bean.getMeeting_status_cn();
        // The status view's background must be a GradientDrawable from the layout, or this cast
        // throws. The colour is then set on this row's own mutated copy.
        GradientDrawable drawable = (GradientDrawable) holder.itemStatus.getBackground().mutate();
        // A status matching no branch leaves this row's drawable with whatever colour it already
        // had, so a reused row keeps its previous status colour.
        if ("报名中".equals(meetingStatus) || "待处理".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#61B7CB"));
        } else if ("已签到".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#82C41E"));
        } else if ("已请假".equals(meetingStatus) || "请假被拒绝".equals(meetingStatus) || "请假审核中".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#E7A352"));
        } else if ("已结束".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#CC4C59"));
        }
        holder.itemStatus.setText(meetingStatus);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    // Only the meeting id leaves the adapter; it is read from the list at the
                    // position this row was bound for.
                    mOnClickListener.onClick(listData.get(position).getMeeting_id());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MeetingViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;

        public MeetingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    public void updateData(List<ManageListGLBean.DataBean.ListBean> list) {
        // Appends rather than replaces, so loading a further page keeps earlier rows; call
        // clearDate first to start over.
        listData.addAll(list);
        // Redraws every row instead of notifying only the inserted range.
        notifyDataSetChanged();
    }

    public void clearDate() {
        listData.clear();
        notifyDataSetChanged();
    }


}
