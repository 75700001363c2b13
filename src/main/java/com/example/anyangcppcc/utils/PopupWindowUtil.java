/*
 * Shows two kinds of popup through one static PopupWindow field: a list of types at the bottom of
 * the page and a search box under an anchor view. Each builds its content view, then calls
 * showPopupWindow, which closes any open popup, stores a new one and dims the activity; only after
 * that does the caller show it. The dismiss listener clears the field and removes the dim, so at
 * most one popup from this class is open at a time and dissmissPopupWindow acts on the current
 * one.
 */
package com.example.anyangcppcc.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.PopupTypeBean;
import com.example.anyangcppcc.view.adapter.PopupWindowAdapter;

import java.util.List;

/**
 * 弹出窗口：底部类型选择列表、标题栏下的搜索框
 */
public class PopupWindowUtil {

    /**
     * The popup now showing, or null once it has been dismissed. Both popup kinds share it.
     */
    private static PopupWindow popupWindow;

    public interface OnClickItemListener {
        /**
         * @param title 选中项的标题（搜索框为输入的文字）
         * @param id    选中项的 id
         */
        void onClickItem(String title, String id);
    }

    /**
     * 在页面底部弹出类型列表，点选一项后关闭并回调它的标题和 id
     */
    public static void openTypePopupWindow(Context context, final Activity activity, View parent,
                                           List<PopupTypeBean> list, final OnClickItemListener listener) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_type_utils, null);
        RecyclerView recyclerView = view.findViewById(R.id.utils_popup_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        PopupWindowAdapter adapter = new PopupWindowAdapter(context, list);
        adapter.setOnItemClickListener(new PopupWindowAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(PopupTypeBean bean) {
                // Closes the list before the callback, so the caller's code runs with the page no
                // longer dimmed.
                dissmissPopupWindow();
                listener.onClickItem(bean.getTitle(), bean.getId());
            }
        });
        recyclerView.setAdapter(adapter);
        view.findViewById(R.id.utils_popup_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dissmissPopupWindow();
            }
        });
        // Must run before showAtLocation, since it is what sets popupWindow.
        showPopupWindow(activity, view);
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 在 anchor 下方弹出搜索框，点“搜索”回调输入的文字
     */
    public static void openSearchPopupWindow(final Activity activity, View anchor, final OnClickItemListener listener) {
        View view = LayoutInflater.from(activity).inflate(R.layout.popup_search_utils, null);
        final EditText input = view.findViewById(R.id.utils_popup_search_input);
        view.findViewById(R.id.utils_popup_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search box reports an empty id and stays open after a search. The text is
                // trimmed and may be empty.
                listener.onClickItem(input.getText().toString().trim(), "");
            }
        });
        showPopupWindow(activity, view);
        // Lets the keyboard appear for the search field while the popup has focus.
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        popupWindow.showAsDropDown(anchor);
    }

    public static void dissmissPopupWindow() {
        // Does nothing when no popup is open.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    /**
     * 关闭上一个窗口，新建一个，显示期间让页面变暗
     */
    private static void showPopupWindow(final Activity activity, View view) {
        // Dismissing first lets the previous window's listener clear the field and restore the
        // alpha before the new window is stored.
        dissmissPopupWindow();
        // The last argument makes the popup focusable, so it takes touches and the back key;
        // together with setOutsideTouchable, a touch outside closes it.
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        // Dims the whole activity window to 60% while the popup is open.
        setBackgroundAlpha(activity, 0.6f);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                popupWindow = null;
                // Restores full opacity however the popup is closed.
                setBackgroundAlpha(activity, 1f);
            }
        });
    }

    private static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        // Window alpha applies to the whole activity window, not to a single view.
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
