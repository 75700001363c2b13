/*
 * Lists PopupTypeBean titles as plain text rows, typically inside a popup, and hands the tapped
 * bean itself to an OnItemClickListener. It differs from the other adapters here in passing the
 * whole bean, not its position. The list is held by reference, so changes made to it by the caller
 * appear after a notify.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.PopupTypeBean;

import java.util.List;

public class PopupWindowAdapter extends RecyclerView.Adapter<PopupWindowAdapter.PopupWindowViewHolder> {
    private List<PopupTypeBean> mList;
    private Context mContext;
    private OnItemClickListener mListener;

    public PopupWindowAdapter(Context context, List<PopupTypeBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public PopupWindowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_text, parent, false);
        return new PopupWindowViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PopupWindowViewHolder viewHolder, final int position) {
        viewHolder.listText.setText(mList.get(position).getTitle());
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    /**
     * Receives the tapped row's bean; no call is made if no listener has been set.
     */
    public interface OnItemClickListener {
        public void onItemClick(PopupTypeBean bean);
    }

    class PopupWindowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.list_text)
        TextView listText;

        public PopupWindowViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
