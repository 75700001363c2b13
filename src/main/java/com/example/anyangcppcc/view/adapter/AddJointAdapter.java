/*
 * Lists users as "name(koji)" rows in a list_enclosure layout, in one of two modes fixed at
 * construction by showDelete. With showDelete false, the delete icon is hidden, the name is drawn
 * in a highlight colour, and tapping the name reports the row position. With showDelete true, the
 * icon is shown and tapping the icon reports the position. Both modes send the position to the
 * same single listener, so the caller gives it meaning based on the mode it chose.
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
import com.example.anyangcppcc.bean.UserListBean;

import java.util.List;

public class AddJointAdapter extends RecyclerView.Adapter<AddJointAdapter.AddJointViewHolder> {

    private List<UserListBean.DataBean> mList;
    private Context mContext;
    /**
     * Boxed Boolean that is unboxed in onBindViewHolder, so it must not be null.
     */
    private Boolean showDelete;
    /**
     * Optional; taps are dropped until setOnClickListener supplies one.
     */
    private OnClickListener mOnClickListener;

    public AddJointAdapter(List<UserListBean.DataBean> list, Context c, Boolean showDelete) {
        this.mList = list;
        this.mContext = c;
        this.showDelete = showDelete;
    }

    @NonNull
    @Override
    public AddJointViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_enclosure, parent, false);
        return new AddJointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AddJointViewHolder holder, int position) {
        UserListBean.DataBean data = mList.get(position);
        // For example, a user with name A and koji B is shown as "A(B)".
        holder.itemName.setText(data.getName() + "(" + data.getKoji() + ")");
        if (!showDelete) {
            holder.itemDelete.setVisibility(View.GONE);
            holder.itemName.setTextColor(Color.parseColor("#2DA2FF"));
            holder.itemName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnClickListener != null) {
                        // position is the index at bind time, and both modes pass that same value.
                        mOnClickListener.onClick(position);
                    }
                }
            });
        } else {
            // In delete mode the name keeps its layout colour and gets no listener here, so only
            // the icon reports taps.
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
        // Reads the list given to the constructor, so the caller's later changes appear once it
        // calls a notify method.
        return mList.size();
    }

    public void setOnClickListener(OnClickListener mOnClickListener) {
        this.mOnClickListener = mOnClickListener;
    }

    class AddJointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_delete)
        ImageView itemDelete;
        @BindView(R.id.item_name)
        TextView itemName;

        public AddJointViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
