/*
 * Shows a grid or list of operation entries as icon plus name, and reports a tapped row's position
 * through the shared OnClickListener. Items come from the list given to the constructor, which is
 * held without copying. Each icon is loaded by Glide from a number stored as a string in the bean.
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
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.OperationBean;

import java.util.List;

public class OperationAdapter extends RecyclerView.Adapter<OperationAdapter.OperationViewHolder> {
    private List<OperationBean> mList;
    private Context mContext;
    private OnClickListener mOnClickListener;

    public OperationAdapter(Context context, List<OperationBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public OperationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OperationViewHolder(LayoutInflater.from(mContext).inflate(R.layout.list_operation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OperationViewHolder holder, int position) {
        holder.operationName.setText(mList.get(position).getName());
        // getImage must hold a decimal integer: Integer.valueOf throws NumberFormatException
        // otherwise. Glide treats the resulting Integer as an Android resource id, e.g. a stored
        // R.mipmap value.
        Glide.with(mContext)
                .load(Integer.valueOf(mList.get(position).getImage()))
                .into(holder.operationImg);
        // The click listener is replaced on every bind, and a null listener means taps do nothing.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    class OperationViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.operation_img)
        ImageView operationImg;
        @BindView(R.id.operation_name)
        TextView operationName;

        public OperationViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
