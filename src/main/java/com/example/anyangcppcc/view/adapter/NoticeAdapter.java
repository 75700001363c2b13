/*
 * Shows notices in a RecyclerView, each row with title, type label, type icon and creation time.
 * The list passed to the constructor is kept as is, not copied, so updateData and clearDate change
 * the caller's list too, and each then redraws every row. A row tap reports the row's position
 * through the OnClickListener, if one has been set.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.utils.StringUtils;

import java.util.List;

public class NoticeAdapter extends RecyclerView.Adapter<NoticeAdapter.NoticeViewHolder> {
    private List<NoticeListBean.DataBean.ListBean> mList;
    private Context mContext;
    private OnClickListener mOnClickListener;

    public NoticeAdapter(Context context, List<NoticeListBean.DataBean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_notice, parent, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder viewHolder, int position) {
        NoticeListBean.DataBean.ListBean bean = mList.get(position);
        viewHolder.noticeTitle.setText(bean.getTitle());
        // Each of the three known type strings gets its own icon, and any other non-empty type
        // shows its own text with the immediate icon. An empty type shows the label "政协通知" with
        // that same icon, so it looks just like a real "政协通知" row.
        if (!StringUtils.isEmpty(bean.getType())) {
            viewHolder.noticeLabel.setText(bean.getType());
            if (bean.getType().equals("政协要闻")) {
                viewHolder.noticeImg.setImageResource(R.mipmap.icon_system);
            } else if (bean.getType().equals("政协通知")) {
                viewHolder.noticeImg.setImageResource(R.mipmap.icon_immediate);
            } else if (bean.getType().equals("系统公告")) {
                viewHolder.noticeImg.setImageResource(R.mipmap.icon_website);
            } else {
                viewHolder.noticeImg.setImageResource(R.mipmap.icon_immediate);
            }
        } else {
            viewHolder.noticeLabel.setText("政协通知");
            viewHolder.noticeImg.setImageResource(R.mipmap.icon_immediate);
        }
        viewHolder.noticeTime.setText(bean.getCreated_at());
        // The listener is set again on every bind, so a recycled view reports the position it was
        // most recently bound to.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Appends to the current rows rather than replacing them, so successive pages add up; call
     * clearDate first to start over.
     */
    public void updateData(List<NoticeListBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object the adapter was built with, then redraws, leaving zero rows.
     */
    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }

    class NoticeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.notice_img)
        ImageView noticeImg;
        @BindView(R.id.notice_label)
        TextView noticeLabel;
        @BindView(R.id.notice_time)
        TextView noticeTime;
        @BindView(R.id.notice_title)
        TextView noticeTitle;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
