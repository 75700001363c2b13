/*
 * Shows push notices as rows of the list_notice layout, each with a fixed icon, the jump type as
 * its label and the content as its title. The list is shared with the caller; updateData grows it
 * and clearDate empties it, each followed by a full redraw. Taps are passed on as the row position
 * to a listener set through setOnClickListener.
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
import com.example.anyangcppcc.bean.RoleBean;

import java.util.List;

public class PushListAdapter extends RecyclerView.Adapter<PushListAdapter.NoticeViewHolder> {
    private Context mContext;
    private List<RoleBean.ListBean> mList;
    /**
     * Null until setOnClickListener is called; the click handler checks it at tap time, so taps
     * before then are ignored.
     */
    private OnClickListener mOnClickListener;


    class NoticeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.notice_img)
        ImageView noticeImg;
        @BindView(R.id.notice_label)
        TextView noticeLabel;
        @BindView(R.id.notice_time)
        TextView noticeTime;
        @BindView(R.id.notice_title)
        TextView noticeTitle;

        public NoticeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }


    public PushListAdapter(Context mContext, List<RoleBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;

    }

    @NonNull
    @Override
    public NoticeViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Inflated with attachToRoot false so RecyclerView can add the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_notice, viewGroup, false);
        return new NoticeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NoticeViewHolder viewHolder, final int position) {
        RoleBean.ListBean listBean = mList.get(position);
        viewHolder.noticeLabel.setText(listBean.getJump_type());
        viewHolder.noticeTitle.setText(listBean.getContent());
        // Every row gets the same mipmap icon, whatever its jump type.
        viewHolder.noticeImg.setImageResource(R.mipmap.icon_website);

        // The position is captured when the row is bound, so the listener receives the index from
        // that bind.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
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

    public void setOnClickListener(OnClickListener listener) {
        mOnClickListener = listener;
    }

    /**
     * Adds the new items after the existing ones: 5 rows plus a page of 5 gives 10.
     */
    public void updateData(List<RoleBean.ListBean> list) {
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Also clears the caller's list, since the adapter holds that same list.
     */
    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }
}
