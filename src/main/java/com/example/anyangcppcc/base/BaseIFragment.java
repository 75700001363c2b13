/*
 * Fragment base that builds its view in onCreateView. It records the host activity, inflates
 * getLayoutId without attaching it, and binds views with ButterKnife. It then calls onViewBound,
 * initUI and initData before returning the view. onDestroyView unbinds the views after the parent
 * call.
 */
package com.example.anyangcppcc.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * 带布局的 Fragment 基类：加载布局、绑定控件，再依次调用 initUI 和 initData
 */
public abstract class BaseIFragment extends Fragment {

    protected Activity mContext;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Refreshed each time the view is created. It is null if the fragment is not attached to
        // an activity.
        mContext = getActivity();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        onViewBound();
        initUI(view, savedInstanceState);
        initData();
        return view;
    }

    /**
     * 控件绑定之后、initUI 之前调用
     */
    void onViewBound() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    protected abstract int getLayoutId();

    /**
     * Optional override; the default does nothing.
     */
    public void initUI(View view, @Nullable Bundle savedInstanceState) {
    }

    protected abstract void initData();
}
