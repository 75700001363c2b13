/*
 * Shows file entries in a RecyclerView with a theme, a focus icon, the creation time and a sender
 * label, and sends row taps by position to an optional listener. The constructor keeps the
 * caller's list; updateData appends to it and clearDate empties it, and each redraws every row.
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
import com.example.anyangcppcc.bean.FileAdminBean;

import java.util.List;

public class FileAdminListAdapter extends RecyclerView.Adapter<FileAdminListAdapter.ViewHolder> {

    private Context mContext;

    private List<FileAdminBean.ListBean> mList;

    private OnClickListener mOnClickListener;

    public FileAdminListAdapter(List<FileAdminBean.ListBean> mList, Context mContext) {
        this.mList = mList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_file_admin, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        FileAdminBean.ListBean bean = mList.get(position);
        holder.itemTitle.setText(bean.getTheme());
        // 是 selects the focused icon and 否 the unfocused one; other values leave the icon from the
        // row's previous binding. equals is called on the value itself, so a null is_focu throws
        // here.
        if (bean.getIs_focu().equals("是")) {
            holder.itemLabel.setImageResource(R.mipmap.icon_focu);
        } else if (bean.getIs_focu().equals("否")) {
            holder.itemLabel.setImageResource(R.mipmap.icon_focu_no);
        }
        // created_at is shown exactly as received, with no formatting.
        holder.itemTime.setText(bean.getCreated_at());
        // The sender name gets a 发件人： prefix.
        holder.itemUsername.setText("发件人：" + bean.getName());
        // The handler is replaced on each bind and reports the position captured then; taps are
        // dropped while no listener is set.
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

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_label)
        ImageView itemLabel;

        @BindView(R.id.item_title)
        TextView itemTitle;

        @BindView(R.id.item_username)
        TextView itemUsername;

        @BindView(R.id.item_time)
        TextView itemTime;

        @BindView(R.id.item_isRead)
        TextView itemIsRead;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    /**
     * Adds the page to the end of the current list; use clearDate first to replace it.
     */
    public void updateData(List<FileAdminBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }

}
