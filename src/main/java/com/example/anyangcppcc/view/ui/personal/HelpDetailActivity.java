/*
 * Shows one help question and lets the user rate it. initDate reads the id passed by HelpActivity
 * and asks the presenter for the detail, which comes back through getHelpDetail. The useful and
 * useless buttons send a rating that ends in evaluateHelp. Both requests use the same id and
 * token.
 */
package com.example.anyangcppcc.view.ui.personal;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.HelpDetailBean;
import com.example.anyangcppcc.contract.HelpDetailContract;
import com.example.anyangcppcc.presenter.HelpDetailPresenter;
import com.example.anyangcppcc.utils.HtmlFromUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;

@Route(path = "/app/HelpDetailActivity")
public class HelpDetailActivity extends BaseMvpActivity<HelpDetailPresenter> implements HelpDetailContract.View {
    @BindView(R.id.help_topic)
    TextView helpTopic;
    @BindView(R.id.help_content)
    TextView helpContent;

    private int id;
    private String token;

    @Override
    protected HelpDetailPresenter createPresenter() {
        return new HelpDetailPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_help_detail;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initDate() {
        // -1 is used when no id extra was given, and it is still sent as "-1".
        id = getIntent().getIntExtra("id", -1);
        token = SPUtils.getParam("tokenType", "").toString() +
                " " +
                SPUtils.getParam("token", "").toString();
        // The request is made here at once, so mPresenter must already exist when initDate runs.
        mPresenter.getHelpDetail(token, "" + id);
    }

    @OnClick({R.id.img_return, R.id.useful, R.id.useless})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                finish();
                break;
            case R.id.useful:
                // useful sends rating "1" and useless sends "2", both for the current id.
                mPresenter.evaluateHelp(token, "" + id, "1");
                break;
            case R.id.useless:
                mPresenter.evaluateHelp(token, "" + id, "2");
                break;
            default:
                break;
        }
    }

    @Override
    public void getHelpDetail(HelpDetailBean.DataBean bean) {
        helpTopic.setText(bean.getTopic());
        // Content is set through HtmlFromUtils rather than as plain text.
        HtmlFromUtils.setTextFromHtml(this, helpContent, bean.getContent());
    }

    @Override
    public void evaluateHelp() {
        // Only shows a success toast; nothing on screen changes, so the buttons stay usable.
        ToastUtil.show("评价成功");
    }
}
