/*
 * Shows meeting beans as RecyclerView rows with topic, type, start date and an attendance status
 * label coloured by its text. onCreateViewHolder inflates the row, MeetingViewHolder binds its
 * TextViews through ButterKnife, and onBindViewHolder copies the bean at each position into them.
 * The list is kept in place: updateData appends and clearDate empties, each followed by a full
 * refresh. A row tap passes the meeting id to the listener set through setOnClickListener.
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
import com.example.anyangcppcc.bean.MeetingListBean;

import java.util.ArrayList;
import java.util.List;

public class MeetingListAdapter extends RecyclerView.Adapter<MeetingListAdapter.MeetingViewHolder> {

    private Context mContext;
    private List<MeetingListBean.DataBean.ListBean> listData;
    private OnClickListener mOnClickListener;

    public MeetingListAdapter(Context mContext) {
        this.mContext = mContext;
        // Starts with an empty list so updateData can append before any data has been supplied.
        this.listData = new ArrayList<>();
    }

    public MeetingListAdapter(Context mContext, List<MeetingListBean.DataBean.ListBean> listData) {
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
        MeetingListBean.DataBean.ListBean bean = listData.get(position);
        holder.itemTitle.setText(bean.getMeeting_topic());
        holder.itemType.setText("会议类型：" + bean.getType_name());
        String time = bean.getMeeting_start_time();
        // Keeps only the text before the first space. For "ab cd", indexOf gives 2 and
        // substring(0, 2) gives "ab". A value with no space gives -1, and substring throws.
        String date = time.substring(0, bean.getMeeting_start_time().indexOf(" "));
        holder.itemTime.setText(date);
        // The label colour follows the attendance status text, not the meeting's own status.
        String meetingStatus = bean.getAttendance_status_cn();
        // The background must be a GradientDrawable. mutate gives this view its own copy, so the
        // colour set below does not reach other rows that share the inflated background.
        GradientDrawable drawable = (GradientDrawable) holder.itemStatus.getBackground().mutate();
        // A status matching no branch keeps the drawable's previous colour, so a recycled row
        // shows its old colour with the new text.
        if ("已报名".equals(meetingStatus) || "待处理".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#61B7CB"));
        } else if ("已签到".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#82C41E"));
        } else if ("已请假".equals(meetingStatus) || "请假被拒绝".equals(meetingStatus) || "请假审核中".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#E7A352"));
        } else if ("已旷会".equals(meetingStatus)) {
            drawable.setColor(Color.parseColor("#CC4C59"));
        }
        holder.itemStatus.setText(meetingStatus);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null){
                    // Only the meeting id is reported, looked up at the position captured when the
                    // row was bound.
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

    public void updateData(List<MeetingListBean.DataBean.ListBean> list) {
        // Appends to the existing rows, so paging adds items; clearDate must come first to replace
        // the data.
        listData.addAll(list);
        notifyDataSetChanged();
    }
    public void clearDate() {
        // Empties the shared list in place and redraws, leaving zero rows.
        listData.clear();
        notifyDataSetChanged();
    }


}
