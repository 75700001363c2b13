/*
 * Hosts the app's five top-level pages as fragments in one container and switches between them
 * with a row of five radio buttons. initView clears fragments left in the container, creates one
 * instance of each page and shows the home page. onClick maps a button id to its fragment, and
 * switchFragment hides the visible fragment and adds or shows the chosen one, with currentFragment
 * recording which page is visible. The back key is handled here by calling quitApp instead of the
 * default handling.
 */
package com.example.anyangcppcc.view.ui;

import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.bean.InformationBean;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.view.fragment.CommFragment;
import com.example.anyangcppcc.view.fragment.HomeFragment;
import com.example.anyangcppcc.view.fragment.MailListFragment;
import com.example.anyangcppcc.view.fragment.MineFragment;
import com.example.anyangcppcc.view.fragment.WorkbenchFragment;

@Route(path = "/app/MainActivity")
public class MainActivity extends BaseIActivity {
    private HomeFragment homeFragment;//首页
    private MailListFragment noticeFragment;//通知
    private WorkbenchFragment workbenchFragment;//工作台
    private CommFragment commFragment;//常用
    private MineFragment mineFragment;//我的
    /**
     * The fragment currently visible in R.id.main_fragment; null until the first switchFragment
     * call.
     */
    private Fragment currentFragment;//当前一级fragment

    /**
     * These buttons are bound by MainActivity_ViewBinding, which also routes their clicks to
     * onClick.
     */
    @BindView(R.id.main_home)
    RadioButton mainHome;

    @BindView(R.id.main_notice)
    RadioButton mainNotice;

    @BindView(R.id.main_workbench)
    RadioButton mainWorkbench;

    @BindView(R.id.main_comm)
    RadioButton mainComm;

    @BindView(R.id.main_mine)
    RadioButton mainMine;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        initRadioImage();//初始化radiobutton图标
        // Fragments restored into the container after recreation are removed so that the new
        // instances below are the only ones shown.
        FragmentTransaction removeTransaction = getSupportFragmentManager().beginTransaction();
        // getFragments lists every fragment the manager holds; only those placed in the main
        // container are removed.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f.getId() == R.id.main_fragment) {
                removeTransaction.remove(f);
            }
        }
        removeTransaction.commit();
        homeFragment = new HomeFragment();//实例化首页fragemtn
        noticeFragment = new MailListFragment();//实例化通知fragment
        workbenchFragment = new WorkbenchFragment();//实例化工作台fragment
        commFragment = new CommFragment();//实例化常用fragment
        mineFragment = new MineFragment();//实例化我的Fragment
        // This must come after all five fragments are created, because later tab clicks pass these
        // same instances to switchFragment.
        switchFragment(homeFragment);//默认显示首页fragment
    }

    @Override
    protected void initDate() {
        //取出个人信息
        InformationBean bean = SPUtils.getBean(InformationBean.class);
    }

    /**
     * 设置radiobutton样式
     */
    private void initRadioImage() {
        //首页按钮样式
        Drawable homeImg = getResources().getDrawable(R.drawable.bg_home);
        // setCompoundDrawables draws with the bounds already set on the drawable, so each icon is
        // sized here to 50 by 50 pixels; with its default empty bounds it would not show.
        homeImg.setBounds(0, 0, 50, 50);
        // The icon goes in the top slot, above the button text.
        mainHome.setCompoundDrawables(null, homeImg, null, null);

        //通知按钮样式
        Drawable noticeImg = getResources().getDrawable(R.drawable.bg_notice);
        noticeImg.setBounds(0, 0, 50, 50);
        mainNotice.setCompoundDrawables(null, noticeImg, null, null);

        //工作台按钮样式
        Drawable workbenchImg = getResources().getDrawable(R.drawable.bg_workbench);
        workbenchImg.setBounds(0, 0, 50, 50);
        mainWorkbench.setCompoundDrawables(null, workbenchImg, null, null);

        //常用按钮样式
        Drawable commImg = getResources().getDrawable(R.drawable.bg_comm);
        commImg.setBounds(0, 0, 50, 50);
        mainComm.setCompoundDrawables(null, commImg, null, null);

        //我的按钮样式
        Drawable mineImg = getResources().getDrawable(R.drawable.bg_mine);
        mineImg.setBounds(0, 0, 50, 50);
        mainMine.setCompoundDrawables(null, mineImg, null, null);
    }

    //切换fragment
    private void switchFragment(Fragment target) {
        // A placeholder so the first call has a fragment to pass to hide(); it is never added to
        // the manager.
        if (currentFragment == null) {
            currentFragment = new Fragment();
        }

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Picking the tab that is already shown commits nothing and only reassigns
        // currentFragment.
        if (currentFragment != target) {
            // Each page is added on its first visit and only shown or hidden after that, so its
            // view and state survive tab switches; for example home, then notice, then home gives
            // add(home), then hide(home) with add(notice), then hide(notice) with show(home).
            if (!target.isAdded()) {
                transaction.hide(currentFragment).add(R.id.main_fragment, target).commit();
            } else {
                transaction.hide(currentFragment).show(target).commit();
            }
        }

        currentFragment = target;
    }

    @OnClick({R.id.main_home, R.id.main_notice, R.id.main_workbench, R.id.main_comm, R.id.main_mine})
    public void onClick(View view) {
        // Any id not listed leaves the visible page unchanged.
        switch (view.getId()) {
            case R.id.main_home:
                switchFragment(homeFragment);
                break;
            case R.id.main_notice:
                switchFragment(noticeFragment);
                break;
            case R.id.main_workbench:
                switchFragment(workbenchFragment);
                break;
            case R.id.main_comm:
                switchFragment(commFragment);
                break;
            case R.id.main_mine:
                switchFragment(mineFragment);
                break;
        }
    }

    /**
     * 监听物理返回键实现退出
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 4 is the value of KeyEvent.KEYCODE_BACK.
        int KEYCODE_BACK = 4;
        if (keyCode == KEYCODE_BACK) {
            quitApp();
            // After quitApp the method returns false, so the event is reported as not handled.
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

}
