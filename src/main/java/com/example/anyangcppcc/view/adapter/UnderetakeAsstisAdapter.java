/*
 * Shows the assisting units of a proposal's undertaking as a list of names, reusing the
 * list_enclosure row layout. onCreateViewHolder inflates that layout and the ViewHolder binds its
 * delete icon and name view through ButterKnife. Each bind hides the delete icon and sets the name
 * from the constructor's list. The adapter only reads that list and never changes it.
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
import com.example.anyangcppcc.bean.ProposalDetailsBean;

import java.util.List;

public class UnderetakeAsstisAdapter extends RecyclerView.Adapter<UnderetakeAsstisAdapter.ViewHolder> {

    private Context mContext;

    private List<ProposalDetailsBean.DataBean.HappeningBean.UndertakeBean.AsstisBean> mList;

    public UnderetakeAsstisAdapter(Context mContext, List<ProposalDetailsBean.DataBean.HappeningBean.UndertakeBean.AsstisBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_enclosure, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        ProposalDetailsBean.DataBean.HappeningBean.UndertakeBean.AsstisBean bean = mList.get(i);
        // The icon is hidden on every bind, not only once, so it stays hidden whatever the
        // layout's default visibility is and whatever state a recycled holder has.
        holder.itemDelete.setVisibility(View.GONE);
        holder.itemName.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_delete)
        ImageView itemDelete;
        @BindView(R.id.item_name)
        TextView itemName;

        /**
         * ButterKnife.bind fills itemDelete and itemName through
         * UnderetakeAsstisAdapter$ViewHolder_ViewBinding. It throws if list_enclosure lacks either
         * id.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
