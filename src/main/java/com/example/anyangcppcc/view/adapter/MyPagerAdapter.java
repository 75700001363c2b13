/*
 * Pages through a fixed list of ready-made views in a ViewPager, using each view itself as its
 * page key. instantiateItem attaches a click handler that reports the page position, adds the view
 * to the container and returns it. destroyItem removes that same view by position. The list is
 * read but never changed, so the page count equals its size.
 */
package com.example.anyangcppcc.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class MyPagerAdapter extends PagerAdapter {

    private List<View> viewLists;
    private OnClickListener mOnClickListener;

    public MyPagerAdapter(List<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View arg0, @NonNull Object arg1) {
        // The page key returned by instantiateItem is the view itself, so an identity comparison
        // is enough.
        return arg0 == arg1;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        // The handler reads mOnClickListener at tap time, so a listener set after the pages are
        // built still receives clicks.
        viewLists.get(position).setOnClickListener(new View.OnClickListener() {
            @Override     //设置页面的点击事件
            public void onClick(View v) {
                if (mOnClickListener != null){
                    mOnClickListener.onClick(position);
                }
            }
        });
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes by position rather than the given object; both refer to the same view in the
        // list.
        container.removeView(viewLists.get(position));
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

}
