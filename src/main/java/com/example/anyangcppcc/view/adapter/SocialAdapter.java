/*
 * Lists social submissions as RecyclerView rows with title, submitter, creation time, a colored
 * status badge and, for entries whose is_join is not 个人, a join label. onBindViewHolder creates
 * new rounded GradientDrawables on each bind instead of editing layout backgrounds. It also
 * attaches a click listener that opens a detail screen through ARouter for 个人 entries. updateData
 * appends to the constructor's list and clearDate empties it; both refresh all rows.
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
import com.example.anyangcppcc.bean.SocialListBean;
import com.example.anyangcppcc.utils.StringUtils;

import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.ViewHolder> {

    private Context mContext;

    private List<SocialListBean.DataBean.ListBean> mList;

    public SocialAdapter(Context mContext,  List<SocialListBean.DataBean.ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_item_proposal, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        SocialListBean.DataBean.ListBean bean = mList.get(position);
        holder.itemTitle.setText(bean.getTitle());
        // The submitter name follows the fixed prefix 提交人：.
        holder.itemUser.setText("提交人：" + bean.getName());
        holder.itemTime.setText(bean.getCreated_at());
        String status = bean.getStatus();
        // A drawable created per bind means a recycled row never keeps another row's badge color.
        // The 10f corner radius is in pixels.
        GradientDrawable statusDrawable = new GradientDrawable();
        statusDrawable.setShape(GradientDrawable.RECTANGLE);
        statusDrawable.setGradientType(GradientDrawable.RECTANGLE);
        statusDrawable.setCornerRadius(10f);
        // Each known status text gets a fixed color. Any other non-empty text uses the same color
        // as 转承办. A null or empty status clears the badge text and background.
        if (!StringUtils.isEmpty(status)){
            if (status.equals("已提交")){
                statusDrawable.setColor(Color.parseColor("#E7A352"));
            }else if(status.equals("已采纳")){
                statusDrawable.setColor(Color.parseColor("#82C41E"));
            }else if(status.equals("未采纳")){
                statusDrawable.setColor(Color.parseColor("#61B7CB"));
            }else if(status.equals("转承办")){
                statusDrawable.setColor(Color.parseColor("#9CB2E0"));
            }else if(status.equals("已反馈")){
                statusDrawable.setColor(Color.parseColor("#9DD2A5"));
            }else if(status.equals("已评价")){
                statusDrawable.setColor(Color.parseColor("#DD7AA5"));
            }else {
                statusDrawable.setColor(Color.parseColor("#9CB2E0"));
            }
            holder.itemStatus.setBackground(statusDrawable);
            holder.itemStatus.setText(status);
        }else {
            // Both background and text are cleared because holders are recycled. Without this, an
            // empty status would still show the previous row's badge.
            holder.itemStatus.setBackground(null);
            holder.itemStatus.setText("");
        }

        GradientDrawable labelDrawable = new GradientDrawable();
        labelDrawable.setShape(GradientDrawable.RECTANGLE);
        labelDrawable.setGradientType(GradientDrawable.RECTANGLE);
        labelDrawable.setCornerRadius(10f);
        // getIs_join() must be non-null because equals is called on it. Only the exact text 个人
        // hides the label; any other text is shown as the label on a fixed background color.
        if (bean.getIs_join().equals("个人")){
            holder.isLabel.setVisibility(View.GONE);
        }else{
            // Visibility is set in both branches, so a holder that was hidden for a 个人 entry shows
            // the label again when it is recycled.
            holder.isLabel.setVisibility(View.VISIBLE);
            labelDrawable.setColor(Color.parseColor("#DA6B55"));
            holder.isLabel.setBackground(labelDrawable);
            holder.isLabel.setText(bean.getIs_join());
        }
        // A new listener replaces the old one on every bind. It reads mList at the bound position
        // when clicked, so it sees the list's contents at click time, not at bind time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only personal submissions open the detail page
                if (mList.get(position).getIs_join().equals("个人")){
                    // Navigates to the route /app/SocialPersonalActivity and passes the entry's id
                    // as the int extra id.
                    ARouter.getInstance()
                            .build("/app/SocialPersonalActivity")
                            .withInt("id", mList.get(position).getId())
                            .navigation();
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * This inner holder gets its five views from ButterKnife.bind through
     * SocialAdapter$ViewHolder_ViewBinding, whose ids must match these annotations.
     */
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

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void updateData(List<SocialListBean.DataBean.ListBean> list){
        // Appends a new page after the existing entries. notifyDataSetChanged rebinds every row,
        // including old ones.
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearDate() {
        mList.clear();
        notifyDataSetChanged();
    }
}
