/*
 * Shows declaration entries in a RecyclerView, each row giving the title, a labelled declaration
 * type and a colored status badge, and passes row taps by position to an optional listener. The
 * list given to the constructor is kept as is; updateData appends to it and clearDate empties it,
 * and each is followed by a full redraw.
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
import com.example.anyangcppcc.bean.DeclareListBean;

import java.util.List;

public class DeclareListAdapter extends RecyclerView.Adapter<DeclareListAdapter.DeclareViewHolder> {

    private Context mContext;

    private List<DeclareListBean.DataBean.ListBean> listData;

    /**
     * Optional; while it is null, taps do nothing.
     */
    private OnClickListener mOnClickListener;

    public DeclareListAdapter(Context mContext, List<DeclareListBean.DataBean.ListBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @NonNull
    @Override
    public DeclareViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reuses the debriefing row layout, whose item_title, item_type, item_time and item_status
        // ids are the ones DeclareViewHolder binds.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_debriefing, parent, false);
        return new DeclareViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DeclareViewHolder holder, final int position) {
        DeclareListBean.DataBean.ListBean bean = listData.get(position);
        holder.itemTitle.setText(bean.getTitle());
        holder.itemType.setText("申报类型：" + bean.getType_name());
        // mutate() makes the badge drawable private to this row before recoloring, so other rows
        // using the same background keep their colors; the cast needs a GradientDrawable
        // background.
        GradientDrawable gradientDrawable = (GradientDrawable) holder.itemStatus.getBackground().mutate();
        // Only three statuses are handled: 待审核 stays as it is, 已审核 becomes 已通过 and 已拒绝 becomes
        // 未通过. Any other value sets neither color nor text, which leaves the badge as it was last
        // bound.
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
        // The captured position is the one at bind time; rebinding replaces this handler.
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

    class DeclareViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_title)
        TextView itemTitle;

        @BindView(R.id.item_type)
        TextView itemType;

        @BindView(R.id.item_time)
        TextView itemTime;

        @BindView(R.id.item_status)
        TextView itemStatus;

        public DeclareViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void updateData(List<DeclareListBean.DataBean.ListBean> list) {
        listData.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, so a later updateData starts a new set from the first row.
     */
    public void clearDate() {
        listData.clear();
        notifyDataSetChanged();
    }

}
