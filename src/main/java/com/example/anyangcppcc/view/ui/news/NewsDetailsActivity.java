/*
 * Shows one news item with its title, time and HTML body, plus a button to collect or uncollect
 * it. The presenter loads the details and calls back getNewsDetails, which fills the views and
 * sets the button text. A click on that button sends the opposite state; getCollection then
 * reloads the details, so the button text always comes from the server.
 */
package com.example.anyangcppcc.view.ui.news;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.NewsDetailBean;
import com.example.anyangcppcc.contract.NewsDetailsContract;
import com.example.anyangcppcc.presenter.NewsDetailsPresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.HtmlFromUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;

/**
 * 资讯详情：标题、时间、正文（HTML），收藏与取消收藏。The news id comes as the int extra "id".
 */
@Route(path = "/app/NewsDetailsActivity")
public class NewsDetailsActivity extends BaseMvpActivity<NewsDetailsPresenter> implements NewsDetailsContract.View {
    @BindView(R.id.news_title)
    TextView newsTitle;
    @BindView(R.id.news_time)
    TextView newsTime;
    @BindView(R.id.news_content)
    TextView newsContent;
    @BindView(R.id.news_collection)
    TextView newsCollection;
    /**
     * Holds the token type and the token joined by one space, and is sent with every request.
     */
    private String token;
    /**
     * Holds 0 when the extra is missing, and the request is still sent with that value.
     */
    private int id;
    private Dialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_news_details;
    }

    @Override
    protected NewsDetailsPresenter createPresenter() {
        return new NewsDetailsPresenter();
    }

    @Override
    protected void initView() {
        dialog = DialogUtils.openLoadingDialog(this, "加载中...");
        // Shown once the details have arrived, so the state it offers is known.
        newsCollection.setVisibility(View.GONE);
        dialog.show();
        // token and id are set in initDate, so the base class must run initDate before initView,
        // or this request goes out with null and 0.
        mPresenter.getNewsDetails(token, id + "");
    }

    @Override
    protected void initDate() {
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        id = getIntent().getIntExtra("id", 0);
    }

    @Override
    public void getNewsDetails(NewsDetailBean.DataBean dataBean) {
        // The first load is the only one that shows the dialog; dismissing it again on a reload
        // after collecting has no visible effect.
        dialog.dismiss();
        newsTitle.setText(dataBean.getTitle());
        newsTime.setText(dataBean.getCreated_at());
        // The body arrives as HTML and is rendered into the TextView rather than set as plain
        // text.
        HtmlFromUtils.setTextFromHtml(this, newsContent, dataBean.getContent());
        // collection 1 means the current user has collected this news.
        if (dataBean.getCollection() == 1) {
            newsCollection.setText("取消收藏");
        } else {
            newsCollection.setText("收藏");
        }
        newsCollection.setVisibility(View.VISIBLE);
    }

    @Override
    public void getCollection(String msg) {
        ToastUtil.show(msg);
        // Reloads the details so the button shows the new state.
        mPresenter.getNewsDetails(token, id + "");
    }

    @OnClick({R.id.img_return, R.id.news_collection})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.news_collection:
                // The action is chosen from the button text. "收藏" means the item is not collected
                // yet, so "1" is sent; any other text sends "0".
                if (newsCollection.getText().toString().equals("收藏")) {
                    mPresenter.getCollection(token, id + "", "1");
                } else {
                    mPresenter.getCollection(token, id + "", "0");
                }
                break;
        }
    }
}
