/*
 * Renders summary statistics as rows with a circular progress view, a tab name and a count. Each
 * row's progress is its own total_number as a percentage of the mTotalNumber passed to the
 * constructor. When the ViewHolder is created, it records the title's default minimum lines and
 * ellipsize mode. Binding then switches between a long-title layout and those defaults, so
 * recycled rows do not carry over the wrong layout.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.StatisticsBean;
import com.example.anyangcppcc.customView.CircleProgress;

import java.util.List;

public class SummarizeAdapter extends RecyclerView.Adapter<SummarizeAdapter.ViewHolder> {

    private Context mContext;

    private List<StatisticsBean.SummarizeListBean> mList;

    private int mTotalNumber;

    public SummarizeAdapter(Context mContext, List<StatisticsBean.SummarizeListBean> mList, int mTotalNumber) {
        this.mContext = mContext;
        this.mList = mList;
        this.mTotalNumber = mTotalNumber;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.list_summarize, parent, false);
        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int i) {
        StatisticsBean.SummarizeListBean bean = mList.get(i);
        // The percentage is the item total divided by mTotalNumber, times 100, in float: 3 of 12
        // gives 25.0. A zero item total sets 0 directly, so zero totals give 0 rather than NaN. A
        // zero mTotalNumber with a nonzero item total yields Infinity.
        if (bean.getTotal_number() != 0){
            holder.itemCircle.setValue((float)bean.getTotal_number()/(float) mTotalNumber*100);
        }else {
            holder.itemCircle.setValue(0);
        }
        // Names longer than 6 characters, e.g. 7, get at least two lines with an ellipsis at the
        // end. Shorter names restore the holder's captured defaults; without this, a recycled
        // holder would keep the long-title settings.
        if (bean.getTab_name().length() > 6){
            holder.itemTitle.setMinLines(2);
            holder.itemTitle.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            holder.itemTitle.setMinLines(holder.defaultMinLines);
            holder.itemTitle.setEllipsize(holder.defaultEllipsize);
        }
        holder.itemTitle.setText(bean.getTab_name());
        // The count is followed by the suffix 次, so 5 shows as 5次.
        holder.itemNumber.setText(bean.getTotal_number() + "次");
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_circle)
        CircleProgress itemCircle;
        @BindView(R.id.item_title)
        TextView itemTitle;
        @BindView(R.id.item_number)
        TextView itemNumber;

        /**
         * Read in the constructor right after binding, before any onBindViewHolder call changes
         * the title, so they hold the layout's own values.
         */
        int defaultMinLines;
        TextUtils.TruncateAt defaultEllipsize;

        public ViewHolder(@NonNull View view) {
            super(view);
            ButterKnife.bind(this, view);
            defaultMinLines = TextViewCompat.getMinLines(itemTitle);
            defaultEllipsize = itemTitle.getEllipsize();
        }
    }
}
