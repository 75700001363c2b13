/*
 * Shows help topics as a RecyclerView list, one text row per entry, and reports a tapped row's
 * position to an optional listener so the caller can look the entry up in its own list. The
 * adapter keeps the caller's list and has no method here to change it, so the caller must notify
 * the adapter after changing that list.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.HelpListBean;

import java.util.List;

public class HelpAdapter extends RecyclerView.Adapter<HelpAdapter.ViewHolder> {

    private Context mContext;

    private List<HelpListBean.DataBean> mList;

    private OnClickListener mOnClickListener;

    public HelpAdapter(Context mContext, List<HelpListBean.DataBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_help_text, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        HelpListBean.DataBean bean = mList.get(position);
        holder.tvTopic.setText(bean.getTopic());

        // Set anew on every bind, so a recycled row reports the position it was last bound to;
        // nothing happens while no listener is set.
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
        return mList.size();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Static, so holders keep no reference to the adapter; tvTopic is usable only after
     * ButterKnife.bind runs in the constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_topic)
        TextView tvTopic;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


    }
}
