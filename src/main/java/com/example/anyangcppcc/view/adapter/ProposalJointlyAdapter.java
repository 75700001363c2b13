/*
 * Shows each user of a proposal as one row with the user's name and agreement state. It reuses the
 * list_enclosure row layout and hides that layout's delete icon. RecyclerView calls
 * onCreateViewHolder to inflate rows and onBindViewHolder to fill them from mList, and the size of
 * mList sets the row count.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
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

public class ProposalJointlyAdapter extends RecyclerView.Adapter<ProposalJointlyAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Kept by reference to the caller's list; the adapter only reads it.
     */
    private List<ProposalDetailsBean.DataBean.UsersBean> mList;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_delete)
        ImageView itemDelete;
        @BindView(R.id.item_name)
        TextView itemName;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public ProposalJointlyAdapter(Context mContext, List<ProposalDetailsBean.DataBean.UsersBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false, so the parent's layout params apply but RecyclerView
        // adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_enclosure, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        ProposalDetailsBean.DataBean.UsersBean enclosure = mList.get(i);
        // The shared row layout carries a delete icon that this list never uses, so it is hidden
        // on every bind.
        viewHolder.itemDelete.setVisibility(View.GONE);
        // is_agree picks the label: 2 formats the assits_text string resource with the name and a
        // refusal word and parses the result as HTML, while 1 and 0 append a plain suffix to the
        // name. Any other value sets no text.
        if (enclosure.getIs_agree() == 2) {
            viewHolder.itemName.setText(Html.fromHtml(mContext.getString(R.string.assits_text, enclosure.getName(), "拒绝")));
        } else if (enclosure.getIs_agree() == 1) {
            viewHolder.itemName.setText(enclosure.getName() + "（同意)");
        } else if (enclosure.getIs_agree() == 0) {
            viewHolder.itemName.setText(enclosure.getName() + "（未操作)");
        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
