/*
 * Layout-based activity base. onCreate sets the layout from getLayoutId, binds views with
 * ButterKnife, then calls onViewBound, initDate and initView in that order. onDestroy unbinds the
 * views before the parent's cleanup.
 */
package com.example.anyangcppcc.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带布局的 Activity 基类：设置布局、绑定控件，再依次调用 initDate 和 initView
 */
public abstract class BaseIActivity extends BaseActivity {

    private Unbinder unbinder;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        // Package-private hook, so only classes in this package, such as the MVP base, can
        // override it to prepare state before initDate.
        onViewBound();
        initDate();
        initView();
    }

    /**
     * 控件绑定之后、initDate 之前调用
     */
    void onViewBound() {
    }

    @Override
    protected void onDestroy() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initDate();
}
