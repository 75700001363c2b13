/*
 * Shows a score ranking in which each row has the rank number, a circular avatar, the name and the
 * total score. Rows come from mList; updateData grows it and clearDate empties it, each followed
 * by a full redraw. A tap hands the bean at that row's position to the nested OnClickListener, if
 * one is set.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.RankingBean;

import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RankingAdapter.ViewHolder> {
    private Context mContext;
    private List<RankingBean.DataBean.ListBean> mList;
    /**
     * Null until setOnClickListener is called, and checked at tap time.
     */
    private OnClickListener mOnClickListener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_num)
        TextView itemNum;
        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_score)
        TextView itemScore;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public RankingAdapter(Context mContext, List<RankingBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_ranking, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int position) {
        final RankingBean.DataBean.ListBean listBean = mList.get(position);
        // Glide loads the avatar into the row asynchronously. app_logo is shown while the image
        // loads and again if loading fails, and CircleCrop trims the image to a circle.
        Glide.with(mContext).load(listBean.getAvatar())
                .apply(RequestOptions
                        .placeholderOf(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(viewHolder.itemImg);
        // Concatenation turns the rank into a string, so setText never treats a number as a string
        // resource id.
        viewHolder.itemNum.setText(listBean.getTop() + "");
        viewHolder.itemName.setText(listBean.getName());
        // The total score gets the 分 suffix; for example, 95 is shown as 95分.
        viewHolder.itemScore.setText(listBean.getPractical_score_total() + "分");
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // The bean is looked up in mList at tap time, using the position captured when
                    // the row was bound.
                    mOnClickListener.onClick(mList.get(position));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Appends to the caller's list and redraws every row: 20 ranked rows plus 20 more gives 40.
     */
    public void updateData(List<RankingBean.DataBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Empties the shared list, leaving zero rows until updateData adds more.
     */
    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }

    /**
     * Callback for row taps; it receives the full list item rather than an index.
     */
    public interface OnClickListener {
        void onClick(RankingBean.DataBean.ListBean bean);
    }

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }
}
