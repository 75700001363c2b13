/*
 * Lists proposal beans as RecyclerView rows showing title, submitter, creation time and a rounded
 * status label coloured by the status text. onBindViewHolder builds a fresh background drawable on
 * every bind. A row tap navigates through ARouter to the detail route, passing the item's id. The
 * constructor's list is kept by reference and changed in place by updateData (append) and
 * clearDate (empty), each followed by a full refresh.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.MricoListBean;
import com.example.anyangcppcc.utils.StringUtils;

import java.util.List;

public class MricoAdapter extends RecyclerView.Adapter<MricoAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Backing list, mutated directly by updateData and clearDate, so the caller's list must allow
     * add and clear.
     */
    private List<MricoListBean.DataBean.ListBean> mList;

    public MricoAdapter(Context context, List<MricoListBean.DataBean.ListBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_proposal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        MricoListBean.DataBean.ListBean bean = mList.get(position);
        holder.itemTitle.setText(bean.getTitle());
        // Submitter name is shown after a fixed label prefix.
        holder.itemUser.setText("提交人：" + bean.getPublisher());
        holder.itemTime.setText(bean.getCreated_at());
        //根据不同提案的状态显示不同的颜色
        String status = bean.getStatus();
        // A new drawable per bind means no colour carries over from whatever a recycled row showed
        // before.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setGradientType(GradientDrawable.RECTANGLE);
        // The radius is in pixels, so the corners are 10 px regardless of screen density.
        drawable.setCornerRadius(10);
        // With an empty status, the status text and its background are cleared, so a recycled view
        // shows no status.
        if (!StringUtils.isEmpty(status)) {
            // status is known to be non-empty here, so equals is called on it directly; the checks
            // run in order and the first match wins.
            if (status.equals("已提交")) {
                drawable.setColor(Color.parseColor("#E7A352"));
            } else if (status.equals("已采纳")) {
                drawable.setColor(Color.parseColor("#82C41E"));
            } else if (status.equals("未采纳")) {
                drawable.setColor(Color.parseColor("#61B7CB"));
            } else if (status.equals("转承办")) {
                drawable.setColor(Color.parseColor("#9CB2E0"));
            } else if (status.equals("已反馈")){
                drawable.setColor(Color.parseColor("#9DD2A5"));
            } else if (status.equals("已评价")) {
                drawable.setColor(Color.parseColor("#DD7AA5"));
            } else {
                // Any other non-empty status gets the same colour as the transfer branch above.
                drawable.setColor(Color.parseColor("#9CB2E0"));
            }
            holder.itemStatus.setBackground(drawable);
            holder.itemStatus.setText(status);
        } else {
            holder.itemStatus.setBackground(null);
            holder.itemStatus.setText("");
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The only extra is the int id under the key "id"; the target screen must read
                // that key.
                ARouter.getInstance().build("/app/MricoDetailActivity")
                        .withInt("id",mList.get(position).getId())
                        .navigation();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_user)
        TextView itemUser;
        @BindView(R.id.item_time)
        TextView itemTime;
        @BindView(R.id.item_status)
        TextView itemStatus;
        @BindView(R.id.is_label)
        TextView isLabel;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void updateData(List<MricoListBean.DataBean.ListBean> list) {
        // Appends, so successive pages accumulate; clearDate is needed to replace the contents.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDate() {
        // Empties the caller's list in place and redraws, leaving zero rows.
        mList.clear();
        notifyDataSetChanged();
    }
}
