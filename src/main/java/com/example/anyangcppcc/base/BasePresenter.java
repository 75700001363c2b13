/*
 * Presenter contract: attach to a view when it is bound, detach when it is destroyed.
 */
package com.example.anyangcppcc.base;

/**
 * 所有 Presenter 的基础接口
 */
public interface BasePresenter<V extends BaseView> {

    void attachView(V view);

    void detachView();
}
