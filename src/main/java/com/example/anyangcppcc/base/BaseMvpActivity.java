/*
 * Activity base for MVP screens. The presenter is created and attached in onViewBound, after views
 * are bound and before initDate. It is detached in onDestroy before the parent unbinds the views.
 */
package com.example.anyangcppcc.base;

/**
 * MVP 模式的 Activity 基类：创建 Presenter 并关联 View
 */
public abstract class BaseMvpActivity<P extends BasePresenter> extends BaseIActivity implements BaseView {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    void onViewBound() {
        // createPresenter may return null, and both uses in this class check for that.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroy();
    }

    protected abstract P createPresenter();
}
