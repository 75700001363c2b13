/*
 * Shows a paged list of notices inside a SmartRefreshLayout and fetches each page through
 * NoticePresenter. Pull-to-refresh and a tap on the empty-state view both reset page to 1, and
 * load-more moves to the next page. Results arrive in noticeSuccess: type 1 is handled as a first
 * page that replaces the list, and any other type is handled as a further page. Tapping a row asks
 * the presenter to mark that notice read, and the readNotice callback then routes to
 * /app/NoticeDetailActivity. The tapped id is kept in a field between the request and that
 * callback.
 */
package com.example.anyangcppcc.view.ui.notice;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpActivity;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.RoleBean;
import com.example.anyangcppcc.contract.NoticeContract;
import com.example.anyangcppcc.presenter.NoticePresenter;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.NoticeAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

@Route(path = "/app/NoticeActivity")
public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements NoticeContract.View, OnRefreshListener, OnLoadMoreListener {

        @BindView(R.id.notice_list)
        RecyclerView noticeList;
        @BindView(R.id.notice_smart)
        SmartRefreshLayout noticeSmart;
        @BindView(R.id.lin_no_data)
        LinearLayout linNoData;
        @BindView(R.id.footer_channel)
        ClassicsFooter footerChannel;
        /**
         * Built in initDate as the saved token type, a space, then the saved token, and sent with
         * every presenter call.
         */
        private String token;
        private NoticeAdapter listAdapter;
        /**
         * One-based number of the page last requested. It is reset to 1 on refresh, raised before
         * a load-more, and lowered again when a load-more comes back empty, so the next attempt
         * asks for the same page.
         */
        private int page = 1;
        /**
         * Id of the notice last tapped; readNotice reads it to build the detail route, so it must
         * be set before the read request goes out.
         */
        private int id;

        @Override
        protected void initView() {
                // Content is disabled during both load and refresh so rows cannot be tapped while
                // the list is being replaced.
                noticeSmart.setDisableContentWhenLoading(true);
                noticeSmart.setDisableContentWhenRefresh(true);
                noticeSmart.setOnRefreshListener(this);
                noticeSmart.setOnLoadMoreListener(this);
                // Starts the first load by running onRefresh, which requests page 1.
                noticeSmart.autoRefresh();
                // With a finish duration of 0 the footer shows no delay when a load-more ends.
                footerChannel.setFinishDuration(0);
        }

        @Override
        protected void initDate() {
                token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        }

        @Override
        protected int getLayoutId() {
                return R.layout.acvitity_notice;
        }


        @OnClick({R.id.img_return, R.id.lin_no_data})
        public void onClick(View view) {
                switch (view.getId()) {
                        case R.id.img_return:
                                finish();
                                break;
                        case R.id.lin_no_data:
                                // Retrying from the empty-state view cannot use the refresh
                                // header, because the refresh layout is hidden while this view
                                // shows.
                                page = 1;
                                mPresenter.getNotice(token, "", "", page);
                                break;
                }
        }

        @Override
        public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                mPresenter.getNotice(token, "", "", page);
        }

        @Override
        public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request: after page 2 has loaded, a load-more asks for page 3.
                page++;
                mPresenter.getNotice(token, "", "", page);
        }

        @Override
        protected NoticePresenter createPresenter() {
                return new NoticePresenter();
        }

        @Override
        public void noticeSuccess(int type, List<NoticeListBean.DataBean.ListBean> data) {
                // A result of any type other than 1 is a load-more. An empty page lowers page
                // again (3 back to 2) and puts the footer into its no-more-data state.
                if (type != 1) {
                        if (data.size() <= 0) {
                                page--;
                                noticeSmart.finishLoadMoreWithNoMoreData();
                        }
                } else {
                        // For a first page with rows, the list is shown and the adapter is cleared
                        // so that updateData below starts from empty. An empty first page shows
                        // the placeholder instead and hides the refresh layout.
                        if (data.size() > 0) {
                                linNoData.setVisibility(View.GONE);
                                noticeSmart.setVisibility(View.VISIBLE);
                                if (listAdapter != null) {
                                        listAdapter.clearDate();
                                }
                        } else {
                                linNoData.setVisibility(View.VISIBLE);
                                noticeSmart.setVisibility(View.GONE);
                        }
                }
                // The layout manager and adapter are set up once, on the first result; every later
                // result goes through updateData.
                if (listAdapter == null) {
                        noticeList.setLayoutManager(new LinearLayoutManager(mContext));
                        listAdapter = new NoticeAdapter(mContext, data);
                        noticeList.setAdapter(listAdapter);
                        listAdapter.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(int position) {
                                        // Position indexes the list handed to this first call, and
                                        // the id found there is stored for the readNotice
                                        // callback.
                                        id = data.get(position).getId();
                                        mPresenter.readNotice(token,id+"");
                                }
                        });
                } else {
                        listAdapter.updateData(data);
                }
                // Both indicators are ended whichever one started the request.
                refreshFinish();
        }

        @Override
        public void readNotice(int code) {
        // Code 0 means the read request succeeded. The detail screen is then opened with the
        // stored id passed as a string extra named id; any other code only shows a failure toast.
        if(code==0){
        // 跳转详情
                ARouter.getInstance().build("/app/NoticeDetailActivity")
                        .withString("id",""+id)
                        .navigation();
        }else {
                ToastUtil.show("获取详情失败，请稍后重试");
        }
        }


        @Override
        public void getPushList(int code, List<RoleBean.ListBean> list) {

        }

        private void refreshFinish() {
                noticeSmart.finishRefresh();
                // The load-more indicator closes after a 500 ms delay, while the refresh indicator
                // closes at once.
                noticeSmart.finishLoadMore(500);
        }
}
