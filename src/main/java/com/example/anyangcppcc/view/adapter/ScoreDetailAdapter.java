/*
 * Shows score detail entries as RecyclerView rows with type, memo, a tinted stype badge, creation
 * time and score. When a ViewHolder is created, it records the constant state of the badge
 * background from item_score_detail once. Each bind builds a fresh copy of that background and
 * tints it by stype. updateData and clearDate change the constructor's list in place and refresh
 * every row, so the caller holding that list sees the same contents.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.example.anyangcppcc.bean.ScoreDetailListBean;

import java.util.List;

public class ScoreDetailAdapter extends RecyclerView.Adapter<ScoreDetailAdapter.ViewHolder> {

    private Context mContext;

    private List<ScoreDetailListBean.DataBean.ListBean> listData;

    private OnClickListener mOnClickListener;

    public ScoreDetailAdapter(Context mContext, List<ScoreDetailListBean.DataBean.ListBean> listData) {
        this.mContext = mContext;
        this.listData = listData;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_score_detail, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ScoreDetailListBean.DataBean.ListBean bean = listData.get(position);
        holder.itemMemo.setText(bean.getMemo());
        holder.itemType.setText(bean.getType_cn());
        int stype = bean.getStype();
        // A new mutated copy on every bind means the tint never reaches other rows that share the
        // resource's state, and a recycled row starts again from the layout color. The cast
        // requires the item_stype background to be a GradientDrawable.
        GradientDrawable myGrad =  (GradientDrawable) holder.stypeBackground.newDrawable().mutate();
        holder.itemStype.setBackground(myGrad);
        // Only stype 1 and 2 are tinted. Any other value, e.g. 0, keeps the untinted layout color
        // of the fresh copy.
        if (stype == 1){
            myGrad.setColor(Color.parseColor("#61B7CB"));
        }else if (stype == 2){
            myGrad.setColor(Color.parseColor("#82C41E"));
        }
        holder.itemStype.setText(bean.getStype_cn());
        holder.itemTime.setText(bean.getCreated_at());
        // The score is concatenated with the suffix 分, so a score of 12 shows as 12分.
        holder.itemScore.setText(bean.getPractical_score() + "分");
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_type)
        TextView itemType;
        @BindView(R.id.item_memo)
        TextView itemMemo;
        @BindView(R.id.item_stype)
        TextView itemStype;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_score)
        TextView itemScore;
        /**
         * Read once per holder from the inflated badge, before any bind tints it, so every bind
         * can start from the layout's own background.
         */
        final Drawable.ConstantState stypeBackground;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            stypeBackground = itemStype.getBackground().getConstantState();
        }
    }

    public void updateData(List<ScoreDetailListBean.DataBean.ListBean> list){
        // Appends rather than replaces, so a later page adds rows after those already shown.
        // notifyDataSetChanged then rebinds every row.
        listData.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDate() {
        listData.clear();
        notifyDataSetChanged();
    }

}
