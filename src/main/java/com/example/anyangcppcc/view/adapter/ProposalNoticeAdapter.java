/*
 * Lists notice titles as tappable rows, reusing the list_enclosure layout with its delete icon
 * hidden and the title drawn in a fixed color. A tap is passed on as the row's position to the
 * listener set through setOnClickListener. With no listener set, taps do nothing.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.example.anyangcppcc.bean.ProposalNoticeBean;

import java.util.List;

public class ProposalNoticeAdapter extends RecyclerView.Adapter<ProposalNoticeAdapter.ViewHolder> {
    private Context mContext;
    private List<ProposalNoticeBean.ListBean> listBean;
    /**
     * Stays null until setOnClickListener is called. It may be set after rows are bound, because
     * the click handler reads it at tap time.
     */
    private OnClickListener mOnClickListener;

    public ProposalNoticeAdapter(Context mContext, List<ProposalNoticeBean.ListBean> listBean) {
        this.mContext = mContext;
        this.listBean = listBean;
    }

    @NonNull
    @Override
    public ProposalNoticeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_enclosure, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        // The shared row layout's delete icon has no use in this list, so it is hidden on every
        // bind.
        viewHolder.itemDelete.setVisibility(View.GONE);
        ProposalNoticeBean.ListBean bean = listBean.get(position);
        viewHolder.itemName.setText(bean.getTitle());
        // Color.parseColor accepts this #RRGGBB form. The color is set on every bind, so recycled
        // rows keep it as well.
        viewHolder.itemName.setTextColor(Color.parseColor("#0177D5"));
        // A fresh handler replaces the old one on each bind, so a recycled row reports the
        // position it was last bound to.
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
        return listBean.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_delete)
        ImageView itemDelete;
        @BindView(R.id.item_name)
        TextView itemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


        }
    }

    /**
     * Passing null turns tap reporting off again.
     */
    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}
