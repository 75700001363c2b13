/*
 * Shows proposals in a RecyclerView: title, proposer, creation time, a joint-proposal tag and a
 * colored status badge. Each tap opens "/app/ProposalPersonalActivity" through ARouter, passing
 * the proposal id as a string. updateData appends to the list held from the constructor, and
 * clearDate empties it; both redraw every row, so refreshing from the start means clearDate and
 * then updateData.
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

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.MyProposalBean;

import java.util.List;

public class ProposalAdapter extends RecyclerView.Adapter<ProposalAdapter.ViewHolder> {
    private Context mContext;
    private List<MyProposalBean> mList;

    public ProposalAdapter(Context context, List<MyProposalBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_proposal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        final MyProposalBean proposalBean = mList.get(position);
        viewHolder.itemTitle.setText(proposalBean.getTitle());
        viewHolder.itemUser.setText("提案人：" + proposalBean.getPublisher());
        viewHolder.itemTime.setText(proposalBean.getCreated_at());
        // 是否联名
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);  // 为矩形
        drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        drawable.setCornerRadius(10f);  // 圆角
        // Only category "个人提案" hides the tag; any other category shows "联名". getCategory must be
        // non-null because equals is called on it.
        if (proposalBean.getCategory().equals("个人提案")) {
            viewHolder.isLabel.setVisibility(View.GONE);
        } else {
            viewHolder.isLabel.setVisibility(View.VISIBLE);
            viewHolder.isLabel.setText("联名");
            drawable.setColor(Color.parseColor("#DA6B55"));
            viewHolder.isLabel.setBackground(drawable);
        }
        // 状态
        int status = proposalBean.getProposal_status();
        GradientDrawable drawable1 = new GradientDrawable();
        drawable1.setShape(GradientDrawable.RECTANGLE); // 为长方形
        drawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT); // 渐变样式
        drawable1.setCornerRadius(10f);
        // Badge color by status code: 2, 5 and 6 share one color, and 4 and any unlisted code such
        // as 7 share another. For example, status 11 picks "#DD7AA5" and status 7 falls to the
        // default "#9CB2E0".
        switch (status) {
            case 0:
                drawable1.setColor(Color.parseColor("#E7A352"));
                break;
            case 1:
                drawable1.setColor(Color.parseColor("#82C41E"));
                break;
            case 2:
                drawable1.setColor(Color.parseColor("#61B7CB"));
                break;
            case 3:
                drawable1.setColor(Color.parseColor("#CC4C59"));
                break;
            case 4:
                drawable1.setColor(Color.parseColor("#9CB2E0"));
                break;
            case 5:
                drawable1.setColor(Color.parseColor("#61B7CB"));
                break;
            case 6:
                drawable1.setColor(Color.parseColor("#61B7CB"));
                break;
            case 10: // 待评价
                drawable1.setColor(Color.parseColor("#9DD2A5"));
                break;
            case 11:
                drawable1.setColor(Color.parseColor("#DD7AA5"));
                break;
            default:
                drawable1.setColor(Color.parseColor("#9CB2E0"));
                break;
        }
        viewHolder.itemStatus.setBackground(drawable1);
        // Code 10 shows the fixed text "待评价" whatever getStatus holds; every other code shows the
        // server's status text.
        if (status == 10) {
            viewHolder.itemStatus.setText("待评价");
        } else {
            viewHolder.itemStatus.setText(proposalBean.getStatus());
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The id is turned into a string with + "" because the receiving route reads it as
                // a String extra.
                ARouter.getInstance().build("/app/ProposalPersonalActivity")
                        .withString("id", proposalBean.getId() + "")
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Adds items after the existing rows; the held list must be mutable, or addAll throws.
     */
    public void updateData(List<MyProposalBean> list) {
        mList.addAll(list);
        this.notifyDataSetChanged();
    }

    public void clearDate() {
        mList.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Static nested holder, so it keeps no reference to the adapter; ButterKnife fills its five
     * fields when it is constructed.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
