/*
 * Fragment base for MVP screens. A presenter is created and attached each time the view is
 * created, just before initUI. It is detached in onDestroyView, before the parent unbinds the
 * views.
 */
package com.example.anyangcppcc.base;

/**
 * MVP 模式的 Fragment 基类：创建 Presenter 并关联 View
 */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseIFragment implements BaseView {

    protected P mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    void onViewBound() {
        // A null presenter is allowed, and both uses in this class check for it.
        mPresenter = createPresenter();
        if (mPresenter != null) {
            mPresenter.attachView(this);
        }
    }

    @Override
    public void onDestroyView() {
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDestroyView();
    }

    protected abstract P createPresenter();
}
