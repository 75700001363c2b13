/*
 * A RecyclerView adapter tied to the list_item_proposal layout, with a ViewHolder that binds the
 * same five text views as SocialAdapter's holder. getItemCount returns 0 unconditionally, so an
 * attached RecyclerView shows no rows and never asks this adapter to bind a position.
 * setOnClickListener only stores the given listener.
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

public class SocialListAdapter extends RecyclerView.Adapter<SocialListAdapter.ViewHolder> {

    private Context mContext;

    private OnClickListener mOnClickListener;

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.list_item_proposal, parent, false);
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    @Override
    public int getItemCount() {
        // The constant zero is what keeps RecyclerView from calling onBindViewHolder on this
        // adapter.
        return 0;
    }

    /**
     * The annotated ids must match those in SocialListAdapter$ViewHolder_ViewBinding, which
     * ButterKnife.bind uses to fill these fields.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_user)
        TextView itemUser;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.is_label)
        TextView isLabel;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
