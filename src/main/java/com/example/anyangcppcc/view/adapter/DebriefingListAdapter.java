/*
 * Shows debriefing entries in a RecyclerView. Each row is inflated from the debriefing item layout
 * and filled with the entry's title, a labelled type and a colored status badge. A tap on a row
 * reports its adapter position to an optional listener. The constructor keeps the caller's list
 * itself, and updateData and clearDate change that same list and then redraw every row, so the
 * caller and the adapter share one list.
 */
package com.example.anyangcppcc.view.adapter;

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
import com.example.anyangcppcc.bean.DebriefingListBean;

import java.util.List;

public class DebriefingListAdapter extends RecyclerView.Adapter<DebriefingListAdapter.DebriefingViewHolder> {

    private Context mContext;

    private List<DebriefingListBean.DataBean.ListBean> listData;

    /**
     * Optional; while it is null, row taps are ignored.
     */
    private OnClickListener mOnClickListener;

    public DebriefingListAdapter(Context mContext, List<DebriefingListBean.DataBean.ListBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @NonNull
    @Override
    public DebriefingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_debriefing, parent, false);
        return new DebriefingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DebriefingViewHolder holder, final int position) {
        DebriefingListBean.DataBean.ListBean bean = listData.get(position);
        holder.itemTitle.setText(bean.getTitle());
        holder.itemType.setText("述职类型：" + bean.getType_name());
        // mutate() gives this row's badge its own drawable, so recoloring it does not recolor
        // other rows that share the same background; the cast requires the item_status background
        // to be a GradientDrawable.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.itemStatus.getBackground().mutate();
        // 待审核 keeps its text, 已审核 is shown as 已通过 and 已拒绝 as 未通过, each with its own color; any
        // other status changes nothing, so the badge keeps whatever it last showed.
        if ("待审核".equals(bean.getStatus())) {
            gradientDrawable.setColor(Color.parseColor("#61B7CB"));
            holder.itemStatus.setText("待审核");
        } else if ("已审核".equals(bean.getStatus())) {
            gradientDrawable.setColor(Color.parseColor("#82C41E"));
            holder.itemStatus.setText("已通过");
        } else if ("已拒绝".equals(bean.getStatus())) {
            gradientDrawable.setColor(Color.parseColor("#CC4C59"));
            holder.itemStatus.setText("未通过");
        }

        // The handler is replaced on every bind, so a recycled row reports the position it was
        // last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class DebriefingViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;

        @BindView(R.id.item_type)
        TextView itemType;

        @BindView(R.id.item_time)
        TextView itemTime;

        @BindView(R.id.item_status)
        TextView itemStatus;

        public DebriefingViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Appends rather than replaces; call clearDate first to show a fresh set.
     */
    public void updateData(List<DebriefingListBean.DataBean.ListBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDate() {
        listData.clear();
        notifyDataSetChanged();
    }

}
