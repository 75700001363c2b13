/*
 * Binds one comment entry into a BaseQuickAdapter row: author name, text, time, delete and reply
 * controls, the liker names, the like count and icon, and a nested vertical list of replies. Taps
 * on the like, delete and reply views are registered on the holder, so the owning screen handles
 * them through the base adapter's item-child click listener. The username given at construction is
 * compared with the entry's name and liker list to choose the delete button's visibility and the
 * liked or unliked icon.
 */
package com.example.anyangcppcc.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.NetworkYTdetailsBean;
import com.example.anyangcppcc.utils.StringUtils;

import java.util.List;

public class NetworkYTdetailsAdapter extends BaseQuickAdapter<NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX, BaseViewHolder> {
    private Context context;
    /**
     * Name of the current user; it must be non-null because convert calls equals on it for every
     * row.
     */
    private String username;
    public NetworkYTdetailsAdapter(int layoutResId, Context context, String username) {
        super(layoutResId);
        this.context = context;
        this.username = username;
    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX item) {
        helper.setText(R.id.details_user_name, item.getName());
        helper.addOnClickListener(R.id.details_likes);
        helper.addOnClickListener(R.id.tv_item_delete);
        helper.setText(R.id.details_content, item.getContent());
        helper.setText(R.id.details_time,item.getCreated_at());
        helper.setText(R.id.tv_comments, "• 回复").addOnClickListener(R.id.tv_comments);
        LinearLayout ll_fabulous = helper.getView(R.id.ll_fabulous);

        TextView tv_delete = helper.getView(R.id.tv_item_delete);

        // Delete is offered only on entries whose name equals username; both branches set
        // visibility because a recycled row may still carry the previous entry's state.
        if(username.equals(item.getName())){
            tv_delete.setVisibility(View.VISIBLE);
        }else{
            tv_delete.setVisibility(View.GONE);
        }
        // 点赞
        TextView tv_fabulous_name = helper.getView(R.id.tv_fabulous_name);
        TextView txt_like = helper.getView(R.id.details_likes);
        // Joins liker names with commas and no trailing comma, e.g. ["a","b","c"] gives "a,b,c";
        // an empty list gives "" and the liker row is hidden below.
        StringBuffer buffer = new StringBuffer();
        List<String> points_list = item.getPoints_list();
        for (int j = 0; j < points_list.size(); j++) {
            if(j == points_list.size()-1){
                buffer.append(points_list.get(j));
            }else{
                buffer.append(points_list.get(j) + ",");
            }
        }
        if(StringUtils.isEmpty(buffer.toString())){
            ll_fabulous.setVisibility(View.GONE);
        }else{
            ll_fabulous.setVisibility(View.VISIBLE);
            tv_fabulous_name.setText(buffer.toString());
        }
        // The liked icon is chosen when the current username is one of the liker names.
        if (points_list.contains(username)) {
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_give);
            // setCompoundDrawables draws nothing unless bounds are set, so each icon is given a
            // fixed 40x40 px box and placed to the right of the count.
            drawable.setBounds(0, 0, 40, 40);
            txt_like.setCompoundDrawables(null,null, drawable,null);
        }else{
            Drawable likes = context.getResources().getDrawable(R.mipmap.icon_like);
            likes.setBounds(0, 0, 40, 40);
            txt_like.setCompoundDrawables(null,null, likes,null);
        }
        // Concatenating with "" turns the int count into text; passing the int itself would make
        // setText treat it as a string resource id.
        txt_like.setText(""+item.getPoint_count());
        RecyclerView recyclerView = helper.getView(R.id.circle_comments);
        int comments_num = item.getComments().getList().size();
        // A fresh layout manager and NetworkCommentsAdapter are built on each bind of a row that
        // has replies, so no reply list is shared between rows.
        if(comments_num != 0){
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(linearLayoutManager);
            NetworkCommentsAdapter adapter = new NetworkCommentsAdapter(R.layout.list_comment);
            recyclerView.setAdapter(adapter);
            adapter.addData(item.getComments().getList());
        }else{
            // 复用的视图不保留上一条的回复
            recyclerView.setAdapter(null);
        }
    }
}
