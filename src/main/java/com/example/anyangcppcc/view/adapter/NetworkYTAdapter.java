/*
 * Binds topic items to list rows showing title, view count, comment count and creation date, each
 * after a fixed label.
 */
package com.example.anyangcppcc.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.NetworkYtBean;

public class NetworkYTAdapter extends BaseQuickAdapter<NetworkYtBean.DataBean.ListBean, BaseViewHolder> {

    public NetworkYTAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override protected void convert(BaseViewHolder helper, NetworkYtBean.DataBean.ListBean item) {
        helper.setText(R.id.tv_item_yt_title, item.getTitle());//标题
        helper.setText(R.id.tv_item_yt_views, "阅读数："+item.getViews());//阅读数
        helper.setText(R.id.tv_item_yt_comment_count, "评论数："+item.getComment_count());//评论数
        // Shows only the text before the first space. For "ab cd", indexOf returns 2 and substring
        // gives "ab"; a value with no space makes substring throw.
        helper.setText(R.id.tv_item_yt_created_at, "发表时间："+item.getCreated_at().substring(0,item.getCreated_at().indexOf(" ")));//发表时间
    }

}
