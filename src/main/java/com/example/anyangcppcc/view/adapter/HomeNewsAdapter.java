/*
 * Shows news items in a RecyclerView. onBindViewHolder fills the title and time, loads the cover
 * with Glide from a fixed base address plus the item's cover path, and sets a click that sends the
 * item's id. updateData and clearDate edit the list, then call notifyDataSetChanged to redraw
 * every row. ButterKnife binds the row views when each ViewHolder is built.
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
import com.bumptech.glide.request.RequestOptions;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.NewsListBean;

import java.util.List;

/**
 * News rows: cover, title and time. A click reports the news id, not the position. Keeps the
 * caller's list itself, so updateData and clearDate change that same list.
 */
public class HomeNewsAdapter extends RecyclerView.Adapter<HomeNewsAdapter.ViewHolder> {
    private List<NewsListBean.DataBean.ListBean> mList;
    private Context mContext;
    private OnClickListener mOnClickListener;

    public HomeNewsAdapter(List<NewsListBean.DataBean.ListBean> list, Context context) {
        mList = list;
        mContext = context;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent but not attached, so the layout params come from the parent and
        // the RecyclerView adds the view itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_home_news, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int position) {
        NewsListBean.DataBean.ListBean bean = mList.get(position);
        viewHolder.newsTitle.setText(bean.getTitle());
        viewHolder.newsTime.setText(bean.getCreated_at());
        // The app logo shows while the cover loads and stays if loading fails.
        Glide.with(mContext)
                .load("http://images.example//statics/" + bean.getCover())
                .apply(RequestOptions.placeholderOf(R.mipmap.app_logo).error(R.mipmap.app_logo))
                .into(viewHolder.newsImg);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mOnClickListener != null) {
                    // The id comes from the bean fetched for this bind, so a recycled row reports
                    // the item it now shows.
                    mOnClickListener.onClick(bean.getId());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Appends to the current rows. Call clearDate first to replace them.
     */
    public void updateData(List<NewsListBean.DataBean.ListBean> list) {
        mList.addAll(list);
        // Redraws all rows, because no finer-grained change is reported.
        notifyDataSetChanged();
    }

    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.news_img)
        ImageView newsImg;
        @BindView(R.id.news_title)
        TextView newsTitle;
        @BindView(R.id.news_time)
        TextView newsTime;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Fills the three @BindView fields from itemView; they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
