/*
 * Shows images full screen in a ViewPager. initDate reads the image list and the starting index
 * from the launching intent. initView then inflates one page per entry, loads each image with
 * Glide and opens the pager at that index. A tap on any page closes the screen.
 */
package com.example.anyangcppcc.view.ui;

import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.utils.LogUtils;
import com.example.anyangcppcc.view.adapter.MyPagerAdapter;
import com.example.anyangcppcc.view.adapter.OnClickListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SeePictureActivity")
/**
 * @describe 查看图片界面
 */
public class SeePictureActivity extends BaseIActivity {

    @BindView(R.id.show_view_pager)
    ViewPager showViewPager;
    /**
     * Each entry must have a second piece after the separator split in initView; without one,
     * str[1] throws ArrayIndexOutOfBoundsException.
     */
    private List<String> imgList;
    /**
     * Starting page index taken from the intent, 0 when the extra is absent.
     */
    private int position;
    private List<View> viewList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_see_plcture;
    }

    @Override
    protected void initView() {
        LayoutInflater inflater = getLayoutInflater();
        // Reads imgList and viewList, which initDate creates, so initDate has to run before
        // initView.
        for (int i = 0; i < imgList.size(); i++) {
            View view = inflater.inflate(R.layout.item_viewpager, null, false);
            ImageView item_image = (ImageView) view.findViewById(R.id.item_image);
            // Only the second piece is used; it is appended to a fixed base address to form the
            // image URL.
            String[] str = imgList.get(i).split("ΩΩ");
            Glide.with(SeePictureActivity.this).load("http://images.example//statics/" + str[1]).into(item_image);
            viewList.add(view);
        }
        LogUtils.d(viewList.size() + "");
        MyPagerAdapter adapter = new MyPagerAdapter(viewList);
        showViewPager.setAdapter(adapter);
        // Called after setAdapter so the pager has pages to move to; ViewPager clamps an index
        // past the end to the last page.
        showViewPager.setCurrentItem(position);
        adapter.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(int p) {
                SeePictureActivity.this.finish();
            }
        });
    }

    @Override
    protected void initDate() {
        imgList = getIntent().getStringArrayListExtra("imgList");
        position = getIntent().getIntExtra("position", 0);
        viewList = new ArrayList<>();
    }
}
