/*
 * Shows activity records in a RecyclerView, one list_item_debriefing row per bean: the topic, the
 * type after a fixed label, the date part of the creation time, and an attendance status whose
 * badge colour depends on the status text. The adapter keeps the List object the constructor
 * received, so updateData appends to it and clearDate empties it, and each then refreshes every
 * row. Tapping a row passes that bean's id to the listener set through setOnClickListener, when
 * one is set.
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
import com.example.anyangcppcc.bean.ActiveListBean;
import com.example.anyangcppcc.utils.StringUtils;

import java.util.List;

public class ActiveListAdapter extends RecyclerView.Adapter<ActiveListAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Held by reference and not copied, so updateData and clearDate change the caller's own list.
     */
    private List<ActiveListBean.DataBean.ListBean> data;
    /**
     * Null until setOnClickListener is called; row taps do nothing while it is null.
     */
    private OnClickListener mOnClickListener;


    public ActiveListAdapter(Context mContext, List<ActiveListBean.DataBean.ListBean> data) {
        this.mContext = mContext;
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_debriefing, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
        ActiveListBean.DataBean.ListBean bean = data.get(position);
        holder.itemTitle.setText(bean.getActivity_topic());
        holder.itemType.setText("活动类型：" + bean.getType());
        // When StringUtils reports the creation time empty, the date view is hidden. The else
        // branch sets VISIBLE again because a recycled row may have been hidden by an earlier
        // bind.
        if (StringUtils.isEmpty(bean.getCreated_at())) {
            holder.itemTime.setVisibility(View.GONE);
        } else {
            holder.itemTime.setVisibility(View.VISIBLE);
            // Keeps the text before the first space, such as the date part of a date-time string.
            // The value must contain a space, because indexOf returns -1 otherwise and
            // substring(0, -1) throws.
            String t = bean.getCreated_at().substring(0, bean.getCreated_at().indexOf(" "));
            holder.itemTime.setText(t);
        }

        String status = bean.getAttendance();
        // The item_status background must be a GradientDrawable or this cast throws. Its colour is
        // changed on this row's own mutated copy.
        GradientDrawable myGrad = (GradientDrawable) holder.itemStatus.getBackground().mutate();
        // A status outside these five texts leaves the drawable with whatever colour it already
        // has.
        if ("已报名".equals(status) || "未操作".equals(status)) {
            myGrad.setColor(Color.parseColor("#61B7CB"));
        } else if ("已签到".equals(status)) {
            myGrad.setColor(Color.parseColor("#82C41E"));
        } else if ("已请假".equals(status)) {
            myGrad.setColor(Color.parseColor("#E7A352"));
        } else if ("缺席".equals(status)) {
            myGrad.setColor(Color.parseColor("#CC4C59"));
        }
        holder.itemStatus.setText(status);


        // The listener captures position at bind time, so the click reads the bean at the index
        // the row had when it was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickListener != null) {
                    mOnClickListener.onClick(data.get(position).getId());
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Size of the shared list, so changes from updateData and clearDate show up here at once.
        return data.size();
    }

    /**
     * Inner row holder; ButterKnife fills its four TextViews from the inflated row in the
     * constructor.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    public void updateData(List<ActiveListBean.DataBean.ListBean> list){
        // Appends rather than replaces; notifyDataSetChanged then rebinds all visible rows.
        this.data.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the same list object the caller passed in, then refreshes so no old rows remain on
     * screen.
     */
    public void clearDate(){
        this.data.clear();
        notifyDataSetChanged();
    }
}
