/*
 * Shows workbench entries from a list of label strings in a RecyclerView. Each row shows its label
 * as text and an icon chosen by exact match on that label. A tap passes the label to the
 * OnItemClickListener.
 */
package com.example.anyangcppcc.view.adapter;

import android.annotation.SuppressLint;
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

import java.util.List;

public class WorkbenchAdapter extends RecyclerView.Adapter<WorkbenchAdapter.WorkbenchViewHolder> {

    private Context mContext;
    private List<String> mList;
    /**
     * Must be set through setOnItemClickListener before any row is tapped, because the click
     * handler calls it without a null check.
     */
    private OnItemClickListener mListener;

    public WorkbenchAdapter(Context context, List<String> list){
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public WorkbenchViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_workbench,viewGroup,false);
        return new WorkbenchViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull WorkbenchViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

        viewHolder.itemName.setText(mList.get(position));

        // The switch needs exact label text, and a null label would throw here. Unmatched labels
        // hit default and load nothing, so the image view keeps whatever it already shows. Some
        // labels share an icon: 管理会议 and 网络议政 both use icon_network, and 履职日程 and 微建议 both use
        // icon_schedule.
        switch (mList.get(position)){
            case "会议管理":
                Glide.with(mContext).load(R.mipmap.icon_meeting).into(viewHolder.itemImg);
                break;
            case "活动管理":
                Glide.with(mContext).load(R.mipmap.icon_activity).into(viewHolder.itemImg);
                break;
            case "专题议政":
                Glide.with(mContext).load(R.mipmap.icon_special).into(viewHolder.itemImg);
                break;
            case "社情民意":
                Glide.with(mContext).load(R.mipmap.icon_opinions).into(viewHolder.itemImg);
                break;
            case "文件资料":
                Glide.with(mContext).load(R.mipmap.icon_file).into(viewHolder.itemImg);
                break;
            case "履职申报":
                Glide.with(mContext).load(R.mipmap.icon_perform).into(viewHolder.itemImg);
                break;
            case "年度述职":
                Glide.with(mContext).load(R.mipmap.icon_debriefing).into(viewHolder.itemImg);
                break;
            case "履职档案":
                Glide.with(mContext).load(R.mipmap.icon_archives).into(viewHolder.itemImg);
                break;
            case "管理会议":
                Glide.with(mContext).load(R.mipmap.icon_network).into(viewHolder.itemImg);
                break;
            case "通讯录":
                Glide.with(mContext).load(R.mipmap.icon_mail).into(viewHolder.itemImg);
                break;
            case "政协资讯":
                Glide.with(mContext).load(R.mipmap.icon_information).into(viewHolder.itemImg);
                break;
            case "履职统计":
                Glide.with(mContext).load(R.mipmap.icon_statistics).into(viewHolder.itemImg);
                break;
            case "履职日程":
                Glide.with(mContext).load(R.mipmap.icon_schedule).into(viewHolder.itemImg);
                break;
            case "履职明细":
                Glide.with(mContext).load(R.mipmap.icon_detail).into(viewHolder.itemImg);
                break;
            case "微建议":
                Glide.with(mContext).load(R.mipmap.icon_schedule).into(viewHolder.itemImg);
                break;
            case "掌上提案":
                Glide.with(mContext).load(R.mipmap.icon_proposal).into(viewHolder.itemImg);
                break;
            case "网络议政":
                Glide.with(mContext).load(R.mipmap.icon_network).into(viewHolder.itemImg);
                break;
                default:break;
        }

        // The label passed on is looked up again from mList at click time using the bound
        // position, so it reflects the list contents when the row is tapped.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onItemClick(mList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Its two fields are filled by ButterKnife.bind in the constructor, so onBindViewHolder can
     * use them directly.
     */
    class WorkbenchViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_img)
        ImageView itemImg;
        @BindView(R.id.item_name)
        TextView itemName;


        public WorkbenchViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the tapped row's label string, the same text shown in the row.
     */
    public interface OnItemClickListener{
        void onItemClick(String str);
    }

    public void setOnItemClickListener(OnItemClickListener listener){
        mListener = listener;
    }


}
