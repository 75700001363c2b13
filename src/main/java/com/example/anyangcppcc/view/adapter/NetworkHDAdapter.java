/*
 * Binds activity items to list rows showing title, registration time and a type label. The label's
 * text and background colour resource are chosen from a numeric status of 1, 2 or 3.
 */
package com.example.anyangcppcc.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.NetworkHdBean;

public class NetworkHDAdapter extends BaseQuickAdapter<NetworkHdBean.DataBean, BaseViewHolder> {
    /**
     * The caller supplies the row layout, which must contain the three ids that convert writes to.
     */
    public NetworkHDAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NetworkHdBean.DataBean item) {
        helper.setText(R.id.tv_item_yt_title, item.getTitle());//标题
        helper.setText(R.id.tv_item_yt_created_at, item.getRegistration_time());//报名时间
      // Any status other than 1, 2 or 3 leaves the label untouched, so a recycled row keeps the
      // text and colour of the item it showed before.
      if (item.getStatus()==1){
          helper.setText(R.id.newslist_item_tv_type, "报名中").
                  setBackgroundRes(R.id.newslist_item_tv_type, R.color.st_color);//给TextView设置背景色

      }else if (item.getStatus()==2){
          helper.setText(R.id.newslist_item_tv_type, "已开始").
                  setBackgroundRes(R.id.newslist_item_tv_type, R.color.fc_color);//给TextView设置背景色

      }
      else if (item.getStatus()==3){
          helper.setText(R.id.newslist_item_tv_type, "已结束").
                  setBackgroundRes(R.id.newslist_item_tv_type, R.color.dt_color);//给TextView设置背景色

      }
    }

}
