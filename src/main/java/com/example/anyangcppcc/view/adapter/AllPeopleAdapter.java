/*
 * Shows people as list_people rows with a name, the koji value, the post and a round avatar loaded
 * by Glide. The list is held by reference from the constructor and read by getItemCount and
 * onBindViewHolder. Tapping a row passes its position to the listener set through
 * setOnClickListener, when one is set.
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
import com.example.anyangcppcc.bean.UserListAllBean;

import java.util.List;

/**
 * 全部委员适配器
 */
public class AllPeopleAdapter extends RecyclerView.Adapter<AllPeopleAdapter.ViewHolder> {
    private List<UserListAllBean.DataBean.UserListBean> mList;
    private Context mContext;
    /**
     * Null until setOnClickListener is called; taps do nothing before then.
     */
    private OnClickListener mOnClickListener;

    public AllPeopleAdapter(Context c, List<UserListAllBean.DataBean.UserListBean> l) {
        this.mContext = c;
        this.mList = l;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_people, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        UserListAllBean.DataBean.UserListBean bean = mList.get(position);
        holder.itemName.setText(bean.getName());
        holder.itemJiebie.setText(bean.getKoji());
        holder.itemUnits.setText(bean.getPost());

        // Glide shows app_logo while loading and when the load fails, then crops the image to a
        // circle. Loading into the holder's ImageView replaces any earlier request for that view,
        // so a recycled row does not keep showing the previous person's avatar.
        Glide.with(mContext)
                .load(bean.getAvatar())
                .apply(RequestOptions.placeholderOf(R.mipmap.app_logo)
                        .error(R.mipmap.app_logo))
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(holder.itemAvatar);


        // Each bind sets a new listener in place of the old one, and position stays fixed at its
        // bind-time value.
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
     * Static nested holder that uses no adapter state; ButterKnife fills its four views in the
     * constructor.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_avatar)
        ImageView itemAvatar;
        @BindView(R.id.item_name)
        TextView itemName;
        @BindView(R.id.item_jiebie)
        TextView itemJiebie;
        @BindView(R.id.item_units)
        TextView itemUnits;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
