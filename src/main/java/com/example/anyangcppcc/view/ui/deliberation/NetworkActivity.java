/*
 * Shows a screen of three tabs backed by a ViewPager, one page per tab. initView builds the label
 * array and passes it to showTabList, which adds the tabs, fills the fragment list in the same
 * order, installs the adapter and then links the TabLayout to the pager. The return button closes
 * the screen.
 */
package com.example.anyangcppcc.view.ui.deliberation;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.view.adapter.FragmentAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the screen under this ARouter path, so other code opens it by the path string rather
 * than by class.
 */
@Route(path = "/app/NetworkActivity")
public class NetworkActivity extends BaseIActivity {
    @BindView(R.id.active_tab)
    TabLayout tlTabs;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    /**
     * Pages for the pager in tab order; created in initView and filled only by showTabList.
     */
    private List<Fragment> fragments;

    @Override
    protected void initView() {
        fragments = new ArrayList<>();
        String[] tablist = {"议题", "活动", "资讯"};
        showTabList(tablist);

    }

    @Override
    protected void initDate() {

    }

    public void showTabList(String[] tabValue) {
        NetworkYTFragment ytFragment = new NetworkYTFragment();
        NetworkHDFragment hdFragment = new NetworkHDFragment();
        for (int i = 0; i < tabValue.length; i++) {
            tlTabs.addTab(tlTabs.newTab().setText(tabValue[i]));
            // The tab at index 1 gets the NetworkHDFragment and index 2 the NetworkZXFragment; every
            // other index reuses the single NetworkYTFragment instance.
            if (i == 2) {
                fragments.add(new NetworkZXFragment());
            } else if (i != 1) {
                fragments.add(ytFragment);
            } else {
                fragments.add(hdFragment);
            }
        }
        vpFragment.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragments));
        vpFragment.setCurrentItem(0);
        // setupWithViewPager rebuilds the tabs from the adapter, so the labels are set again in
        // the loop below.
        tlTabs.setupWithViewPager(vpFragment);
        tlTabs.setVerticalScrollbarPosition(0);
        for (int i = 0; i < tabValue.length; i++) {
            // Relies on the rebuilt tabs numbering at least tabValue.length; one fragment was
            // added per label above.
            tlTabs.getTabAt(i).setText(tabValue[i]);
        }
    }

    @OnClick({R.id.img_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_return:
                this.finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_network;
    }
}
