/*
 * Fills the public proposal list. Each row shows the title, proposer, creation time and a colored
 * status badge, plus a separate label for joint proposals. Rows come from mList, which updateData
 * grows and clearDate empties, each followed by a full notifyDataSetChanged. Tapping a row opens
 * the proposal detail route through ARouter and passes the proposal id.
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
import com.example.anyangcppcc.bean.PublicProposalBean;

import java.util.List;

public class PublicProposalAdapter extends RecyclerView.Adapter<PublicProposalAdapter.ViewHolder> {
    private Context mContext;
    /**
     * This is the caller's own list, not a copy. updateData and clearDate change it in place, so
     * the caller sees those changes too.
     */
    private List<PublicProposalBean.DataBean.ListBean> mList;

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

    public PublicProposalAdapter(Context mContext, List<PublicProposalBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false; RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_proposal, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
        final PublicProposalBean.DataBean.ListBean proposalBean = mList.get(i);
        viewHolder.itemTitle.setText(proposalBean.getTitle());
        viewHolder.itemUser.setText("提案人：" + proposalBean.getName());
        viewHolder.itemTime.setText(proposalBean.getCreated_at());
        //背景色
        GradientDrawable gradientDrawable = new GradientDrawable();
        // Both badges are built in code as rounded rectangles with solid fills from setColor; the
        // corner radius of 10 is in pixels.
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT); //设置渐变类型
        gradientDrawable.setCornerRadius(10);//设置按钮的边框弧度
        //是否联名
        if (proposalBean.getIs_join() == 0) {
            viewHolder.isLabel.setVisibility(View.GONE);
        } else {
            viewHolder.isLabel.setVisibility(View.VISIBLE);
            viewHolder.isLabel.setText("联名");
            gradientDrawable.setColor(Color.parseColor("#DA6B55"));
            viewHolder.isLabel.setBackground(gradientDrawable);
        }

        //设置状态背景色
        String s = proposalBean.getStatus();
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable1.setGradientType(GradientDrawable.LINEAR_GRADIENT); //设置渐变类型
        gradientDrawable1.setCornerRadius(10);//设置按钮的边框弧度
        // The status text picks the badge color by exact match; for example, a status of 已立案 gets
        // #82C41E. Three of the listed statuses share one color, and any unlisted status falls
        // back to the color used for 转社情民意. getStatus must not return null, because equals is
        // called on it.
        if (s.equals("待审核")) {
            gradientDrawable1.setColor(Color.parseColor("#E7A352"));
        } else if (s.equals("已立案")) {
            gradientDrawable1.setColor(Color.parseColor("#82C41E"));
        } else if (s.equals("不立案")) {
            gradientDrawable1.setColor(Color.parseColor("#61B7CB"));
        } else if (s.equals("转来信")) {
            gradientDrawable1.setColor(Color.parseColor("#61B7CB"));
        } else if (s.equals("待交办")) {
            gradientDrawable1.setColor(Color.parseColor("#61B7CB"));
        } else if (s.equals("并案")) {
            gradientDrawable1.setColor(Color.parseColor("#CC4C59"));
        } else if (s.equals("转社情民意")) {
            gradientDrawable1.setColor(Color.parseColor("#9CB2E0"));
        } else if (s.equals("承办反馈")) {
            gradientDrawable1.setColor(Color.parseColor("#9DD2A5"));
        } else if (s.equals("委员已评价")) {
            gradientDrawable1.setColor(Color.parseColor("#DD7AA5"));
        } else {
            gradientDrawable1.setColor(Color.parseColor("#9CB2E0"));
        }
        //根据状态设置背景
        viewHolder.itemStatus.setBackground(gradientDrawable1);

        // The badge shows the raw status string, so its color and its text come from the same
        // value.
        viewHolder.itemStatus.setText(s);

        // The handler captures this row's bean, so a tap opens the item bound last. The id is
        // turned into a string by concatenating it with an empty string, then passed under the id
        // key.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转
                ARouter.getInstance().build("/app/ProposalPersonalActivity").withString("id", proposalBean.getId() + "").navigation();
            }
        });
    }


    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends rather than replaces: a list of 10 plus a page of 10 gives 20 rows. Call clearDate
     * first to start over.
     */
    public void updateData(List<PublicProposalBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list and redraws, leaving zero rows until updateData adds more.
     */
    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }
}
