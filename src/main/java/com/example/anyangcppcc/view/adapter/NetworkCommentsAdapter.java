/*
 * Fills each comment row with the commenter's name followed by a full-width colon, and the comment
 * text.
 */
package com.example.anyangcppcc.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.NetworkYTdetailsBean;

public class NetworkCommentsAdapter extends BaseQuickAdapter<NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX.CommentsBean.ListBean, BaseViewHolder> {

    /**
     * The caller supplies the row layout, which must contain both ids that convert writes to.
     */
    public NetworkCommentsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkYTdetailsBean.DataBean.CommentListBean.ListBeanX.CommentsBean.ListBean item) {
        helper.setText(R.id.comment_username,item.getName()+"："  );
        // Concatenating with an empty string turns a null content into the text "null" instead of
        // passing null to setText.
        helper.setText(R.id.comment_content,""+item.getContent());
    }
}
