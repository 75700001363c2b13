/*
 * Lists attachment file names in a RecyclerView in one of two modes chosen at construction. In
 * read mode the name is shown in blue and tapping it reports the position. In edit mode a delete
 * icon is shown and tapping that icon reports the position instead. The same listener serves both
 * modes, so what a tap means depends on the mode the caller chose, and the caller owns the list.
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
import com.example.anyangcppcc.bean.UploadFileBean;

import java.util.List;

public class EnclosureAdapter extends RecyclerView.Adapter<EnclosureAdapter.EnclosureViewHolder> {

    private Context mContext;

    private List<UploadFileBean.DataBean> mList;

    private OnClickListener mOnClickListener;

    /**
     * Boxed; it is unboxed on each bind, so passing null fails there.
     */
    private Boolean showDelete;

    public EnclosureAdapter(List<UploadFileBean.DataBean> mList, Context mContext, Boolean showDelete) {
        this.mList = mList;
        this.mContext = mContext;
        this.showDelete = showDelete;
    }

    @NonNull
    @Override
    public EnclosureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_enclosure, parent, false);
        return new EnclosureViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull EnclosureViewHolder holder, final int position) {
        // The display name is the text before the first ΩΩ, then its last path segment:
        // "docs/2/plan.docxΩΩx" gives "docs/2/plan.docx" and then "plan.docx". A name with neither
        // the marker nor a slash is shown whole.
        String filePath = mList.get(position).getOriginal_name().split("ΩΩ")[0];
        String[] split = filePath.split("/");
        holder.itemName.setText(split[split.length - 1]);
        // Read mode: the icon is removed from the layout and only the name is clickable.
        if (!showDelete) {
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemName.setTextColor(Color.parseColor("#2DA2FF"));
            holder.itemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(position);
                    }
                }
            });
        } else {
            // Edit mode: only the icon is clickable, and the name keeps its layout color.
            holder.itemDelete.setVisibility(View.VISIBLE);
            holder.itemDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        mOnClickListener.onClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class EnclosureViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_name)
        TextView itemName;

        @BindView(R.id.item_delete)
        ImageView itemDelete;

        public EnclosureViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

}
