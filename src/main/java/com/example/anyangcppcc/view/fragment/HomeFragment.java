/*
 * Drives the home screen: a news list with category tabs, a rotating banner, a scrolling notice
 * bar and a prompt for a pending meeting. initData builds the auth token and fires presenter
 * requests, and the presenter answers through the HomeContract.View callbacks (bannerSuccess,
 * noticeSuccess, newsSuccess, getNewsType, getMeetingList), which fill the views. The fields page
 * and type are shared by tab selection, pull-to-refresh, load-more and the empty-view click, and
 * each news request reads them. A Timer rolls the notice bar every four seconds on the UI thread
 * and is stopped when the fragment is hidden or its view destroyed.
 */
package com.example.anyangcppcc.view.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseMvpFragment;
import com.example.anyangcppcc.bean.BannerListBean;
import com.example.anyangcppcc.bean.MeetingListBean;
import com.example.anyangcppcc.bean.NewsListBean;
import com.example.anyangcppcc.bean.NoticeListBean;
import com.example.anyangcppcc.bean.TypeBean;
import com.example.anyangcppcc.contract.HomeContract;
import com.example.anyangcppcc.presenter.HomePresenter;
import com.example.anyangcppcc.utils.DialogUtils;
import com.example.anyangcppcc.utils.GlideImageLoader;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.example.anyangcppcc.view.adapter.HomeNewsAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View, OnRefreshListener, OnLoadMoreListener {
    @BindView(R.id.home_tab)
    TabLayout homeTab;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.home_banner)
    Banner mBanner;
    @BindView(R.id.news_smart)
    SmartRefreshLayout newsSmart;
    @BindView(R.id.home_notice)
    FrameLayout homeNotice;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    @BindView(R.id.footer_channel)
    ClassicsFooter footerChannel;
    /**
     * Banner image URLs and titles, filled in parallel so index i of each list describes the same
     * slide.
     */
    private List<String> mImgList = new ArrayList<>();
    private List<String> mTitleList = new ArrayList<>();
    private Timer timer;
    private TimerTask timerTask;
    /**
     * Notices shown in the rolling bar; noticeSuccess always leaves at least one entry here, so
     * setView has something to show.
     */
    private List<NoticeListBean.DataBean.ListBean> strList;
    /**
     * Index in strList of the notice last added to the flipper; moveNext steps forward from it.
     */
    private int mCurrPos;
    private ViewFlipper vp_notice;
    private HomeNewsAdapter homeNewsAdapter;
    /**
     * Page of the news list last requested: reset to 1 for a new tab, refresh or retry, raised by
     * load-more, and rolled back by newsSuccess when a later page comes back empty.
     */
    private int page = 1;
    /**
     * Id of the selected news category, sent as a string with every news request.
     */
    private int type;
    private String token;
    private Dialog dialog;

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
        // Content ignores touches while a refresh or a load-more is running.
        newsSmart.setDisableContentWhenLoading(true);
        newsSmart.setDisableContentWhenRefresh(true);
        newsSmart.setOnRefreshListener(this);
        newsSmart.setOnLoadMoreListener(this);
        footerChannel.setFinishDuration(0);
        // Created here but not shown yet; onTabSelected shows it, and bannerSuccess and
        // newsSuccess dismiss it.
        dialog = DialogUtils.openLoadingDialog(mContext, "加载中...");
    }


    @Override
    protected void initData() {
        strList = new ArrayList<>();
        // Auth value in the form "<tokenType> <token>" with one space between, reused for every
        // presenter call in this fragment.
        token = SPUtils.getParam("tokenType", "").toString() + " " + SPUtils.getParam("token", "").toString();
        // The news list is not requested here; getNewsType asks for it once the categories arrive,
        // since the first category id is needed.
        mPresenter.getNewsType(token);
        //广告位
        mPresenter.getBanner(token, "");
        //未读通知
        mPresenter.getNotice(token);
        //获取待我签到会议
        mPresenter.getMeetingList(token);
        // Push client id is read from preferences and sent along with the token.
        String getpush = SPUtils.getParam("pushClientId", "").toString();
        mPresenter.getTrigger(token, getpush);
    }

    @Override
    public void bannerSuccess(List<BannerListBean.DataBean> beanList) {
        dialog.dismiss();
        // With no banners, one placeholder slide with an empty image and a no-data title is added,
        // so the banner never starts with empty lists.
        if (beanList.size() > 0) {
            for (int i = 0; i < beanList.size(); i++) {
                mImgList.add(beanList.get(i).getCover());
                mTitleList.add(beanList.get(i).getTitle());
            }
        } else {
            mImgList.add("");
            mTitleList.add("暂无数据");
        }
        mBanner.setBannerStyle(4);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.setImages(mImgList);
        mBanner.setBannerAnimation(Transformer.DepthPage);
        mBanner.setBannerTitles(mTitleList);
        mBanner.isAutoPlay(true);
        mBanner.setDelayTime(3000);
        mBanner.setIndicatorGravity(6);
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Position indexes beanList; on the placeholder slide beanList is empty, get
                // throws, and the catch shows a no-data toast instead of navigating.
                try {
                    ARouter.getInstance().build("/app/NewsDetailsActivity")
                            .withInt("id", beanList.get(position).getId())
                            .navigation();
                } catch (Exception e) {
                    ToastUtil.show("暂无数据");
                }

            }
        });
        mBanner.start();
    }

    @Override
    public void noticeSuccess(List<NoticeListBean.DataBean.ListBean> list) {
        // Cleared first so a refresh replaces the notices rather than adding to them.
        strList.clear();
        if (list.size() > 0) {
            strList.addAll(list);
        } else {
            // Placeholder notice used when nothing is unread, so the bar still rolls one entry.
            NoticeListBean.DataBean.ListBean listBean = new NoticeListBean.DataBean.ListBean();
            listBean.setTitle("暂无未读通知");
            listBean.setType("系统公告");
            strList.add(listBean);
        }
        initRollNotice();
    }

    //初始化公告栏，用于存放公告内容
    private void initRollNotice() {
        // A fresh flipper is inflated each time and the old one removed, so vp_notice always
        // points at the flipper on screen.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_notice, null);
        vp_notice = view.findViewById(R.id.vp_notice);
        homeNotice.removeAllViews();
        homeNotice.addView(view); //添加到FrameLayout中
        // startClock stops any running timer first, so repeated notice results do not leave two
        // timers rolling the bar.
        startClock();
    }


    @Override
    public void newsSuccess(int pageNum, List<NewsListBean.DataBean.ListBean> list) {
        if (pageNum != 1) {
            //加载更多
            if (list.size() <= 0) {
                // Undo the increment from onLoadMore so a later attempt asks for the same page;
                // e.g. an empty page 3 sets page back to 2 and the footer is marked as having no
                // more data.
                page--;
                newsSmart.finishLoadMoreWithNoMoreData();
            }
        } else {
            if (list.size() > 0) {
                linNoData.setVisibility(View.GONE);
                newsSmart.setVisibility(View.VISIBLE);
                // A first page with items replaces the old list: the adapter is emptied before
                // updateData adds the new items.
                if (homeNewsAdapter != null) {
                    homeNewsAdapter.clearDate();
                }
            } else {
                // An empty first page shows the no-data view, whose click in onClick retries page
                // 1.
                linNoData.setVisibility(View.VISIBLE);
                newsSmart.setVisibility(View.GONE);
            }
        }

        // The first result builds the adapter and layout manager with this list; later results go
        // through updateData.
        if (homeNewsAdapter == null) {
            searchList.setLayoutManager(new LinearLayoutManager(mContext));
            //初始化列表adapter
            homeNewsAdapter = new HomeNewsAdapter(list, mContext);
            searchList.setAdapter(homeNewsAdapter);
            homeNewsAdapter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(int id) {
                    ARouter.getInstance().build("/app/NewsDetailsActivity")
                            .withInt("id", id)
                            .navigation();
                }
            });
        } else {
            homeNewsAdapter.updateData(list);
        }

        // Each result ends the loading dialog and both the refresh and load-more indicators.
        dialog.dismiss();
        refreshFinish();

    }

    @Override
    public void getNewsType(final List<TypeBean.DataBean> data) {
        homeTab.removeAllTabs();
        // More than four categories makes the tabs scroll; four or fewer share the width.
        if (data.size() > 4) {
            homeTab.setTabMode(TabLayout.MODE_SCROLLABLE);
        } else {
            homeTab.setTabMode(TabLayout.MODE_FIXED);
        }

        if (data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                homeTab.addTab(homeTab.newTab().setText(data.get(i).getTitle()));
            }

            // The first category is loaded at once; the listener is attached only after the tabs
            // are added, so this explicit request covers the initial tab.
            type = data.get(0).getId();
            page = 1;
            mPresenter.getNewsList(token, type + "", page);

            homeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // The category is found by matching the tab text against titles; if titles
                    // repeat, the last match wins.
                    for (int i = 0; i < data.size(); i++) {
                        if (data.get(i).getTitle().equals(tab.getText())) {
                            type = data.get(i).getId();
                        }
                    }
                    // Switching tabs shows the loading dialog and starts again from page 1 of the
                    // new category.
                    dialog.show();
                    page = 1;
                    mPresenter.getNewsList(token, type + "", page);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        }

    }

    @Override
    public void getMeetingList(final List<MeetingListBean.DataBean.ListBean> bean) {
        // An empty list means no pending meeting, so no prompt is shown.
        if (bean.size() <= 0) {
            return;
        }
        // The current time is formatted and parsed back with the same pattern, so both dates are
        // compared at whole-second precision.
        final SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String now = df.format(new Date(System.currentTimeMillis()));
        try {
            Date nowDate = df.parse(now);
            // Only the first meeting is checked, and against its end time.
            Date startMeTime = df.parse(bean.get(0).getMeeting_end_time());
            // The prompt appears while now is at or before the end time; e.g. an end of 10:00:00
            // shows it at 09:59:59 or 10:00:00 but not at 10:00:01.
            if (nowDate.getTime() <= startMeTime.getTime()) {
                AlertDialog ad = new AlertDialog.Builder(getActivity())
                        .setTitle("收到新的会议")
                        .setMessage(bean.get(0).getMeeting_topic())
                        .setPositiveButton("查看", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // Opens the sign-in details with the meeting id as a string and
                                // the flag bs set to "1".
                                ARouter.getInstance().build("/app/MeetingDetailsSignActivity")
                                        .withString("id", bean.get(0).getMeeting_id() + "")
                                        .withString("bs", "1")
                                        .navigation();
                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.cancel();
                            }
                        }).create();
                ad.show();
                // -2 and -1 are the negative and positive buttons of AlertDialog; they exist only
                // after show(), so their colours are set afterwards.
                ad.getButton(-2).setTextColor(Color.parseColor("#0177D5"));
                ad.getButton(-1).setTextColor(Color.parseColor("#0177D5"));
            }
        } catch (Exception e) {
            // A parse failure in either date ends up here and is shown as a toast with the
            // exception message.
            ToastUtil.show(e.getMessage());
        }

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            stopClock();
            mBanner.stopAutoPlay();
        } else {
            // vp_notice stays null until the first notice result, and moveNext needs it, so the
            // clock restarts only after that.
            if (vp_notice != null) {
                startClock();
            }
            mBanner.startAutoPlay();
        }
    }

    //移动到下一个滚动栏
    private void moveNext() {
        // 以当前显示的标题位置设置下一条
        setView(mCurrPos, mCurrPos + 1);
        // 设置动画效果
        vp_notice.setInAnimation(mContext, R.anim.down_up_in_animation);
        vp_notice.setOutAnimation(mContext, R.anim.down_up_out_animation);
        // 跳转到下一页
        vp_notice.showNext();

    }

    //设置循环滚动的滚动栏
    private void setView(int currPos, int pos) {
        // A new item view is inflated on each step; the flipper keeps at most two children,
        // because one is removed before adding whenever it already holds two.
        View view = getLayoutInflater().inflate(R.layout.notice_item, null);
        TextView textView = (TextView) view.findViewById(R.id.notice_tv);

        if (strList != null && strList.size() > 0) {
            // Wraps pos into the list bounds: moving forward past the end goes to 0 (size 3,
            // currPos 2, pos 3 becomes 0), moving backward below 0 goes to the last index.
            if (currPos < pos && pos > strList.size() - 1) {
                pos = 0;
            } else {
                if (currPos > pos && pos < 0) {
                    pos = strList.size() - 1;
                }
            }
            textView.setText(strList.get(pos).getTitle());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            // 如果View数量大于1个，就移除已显示的View
            if (vp_notice.getChildCount() > 1) {
                vp_notice.removeViewAt(0);
            }
            // 添加View，当所有View移除后，添加的这个View就显示在第一个
            vp_notice.addView(view, vp_notice.getChildCount());
            // Records the shown index so the next tick continues from it.
            mCurrPos = pos;
        }

    }

    //点击事件
    @OnClick({R.id.img_search, R.id.img_scan, R.id.home_more, R.id.lin_no_data, R.id.img_news})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_search:
                ARouter.getInstance().build("/app/SearchActivity")
                        .navigation();
                break;
            case R.id.img_scan:
                //动态权限
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.CAMERA},
                                100);
                    } else {
                        ARouter.getInstance().build("/app/ScanningActivity")
                                .navigation();
                    }
                } else {
                    ARouter.getInstance().build("/app/ScanningActivity")
                            .navigation();
                }
                break;
            case R.id.home_more:
                ARouter.getInstance().build("/app/NoticeActivity")
                        .navigation();
                break;
            case R.id.lin_no_data:
                // Retry from the no-data view reloads page 1 of the current category.
                page = 1;
                mPresenter.getNewsList(token, type + "", page);
                break;
            case R.id.img_news:
                ARouter.getInstance().build("/app/NoticeActivity")
                        .navigation();
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 100) {
            // grantResults can be empty when the request is interrupted, so its length is checked
            // before reading index 0.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                ARouter.getInstance().build("/app/ScanningActivity")
                        .navigation();
            } else {
                ToastUtil.show("相机权限已被禁止,请在设置中打开");
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //启动计时器
    private void startClock() {
        // Stopping first means at most one timer from this fragment rolls the bar at a time.
        stopClock();
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                // The task runs on the Timer's background thread; it is skipped once the fragment
                // has no activity, and otherwise moveNext is posted to the UI thread because it
                // changes views.
                Activity activity = getActivity();
                // 页面已脱离时不再滚动
                if (activity == null) {
                    return;
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        moveNext();
                    }
                });
            }
        };
        // First roll immediately, then one every 4000 ms.
        timer.schedule(timerTask, 0, 4000);
    }

    //停止计时器
    private void stopClock() {
        // startClock sets timer and task together, so a non-null task implies a timer to cancel.
        if (timerTask != null) {
            timerTask.cancel();
            timer.cancel();
        }
    }

    @Override
    public void onDestroyView() {
        // The timer is stopped before the views go, so no tick runs moveNext against a destroyed
        // view.
        stopClock();
        super.onDestroyView();
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull-to-refresh reloads the notices and page 1 of the current category; the banner and
        // tabs are not reloaded.
        page = 1;
        mPresenter.getNotice(token);
        mPresenter.getNewsList(token, type + "", page);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the next page; newsSuccess rolls page back if it comes back empty.
        page++;
        mPresenter.getNewsList(token, type + "", page);
    }

    //刷新完成
    private void refreshFinish() {
        newsSmart.finishRefresh();
        // The load-more indicator ends after a 500 ms delay, while the refresh indicator ends at
        // once.
        newsSmart.finishLoadMore(500);
    }

}
