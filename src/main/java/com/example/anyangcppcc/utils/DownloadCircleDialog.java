/*
 * A download progress dialog that cannot be cancelled. Its ring shows a percentage and its text
 * line shows a message; the caller updates both while the download runs and dismisses the dialog
 * when it is done.
 */
package com.example.anyangcppcc.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.customView.CircleProgress;

/**
 * 下载进度对话框：圆环显示百分比，下方显示提示语
 */
public class DownloadCircleDialog extends Dialog {

    private CircleProgress progress;
    private TextView msg;

    public DownloadCircleDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_download_circle);
        // The back key cannot close it, so the caller must dismiss it.
        setCancelable(false);
        // The views are looked up only after setContentView; before that, findViewById would
        // return null.
        progress = findViewById(R.id.utils_download_progress);
        msg = findViewById(R.id.utils_download_msg);
    }

    /**
     * 下载进度，0-100
     */
    public void setProgress(int value) {
        progress.setValue(value);
    }

    public void setMsg(String text) {
        msg.setText(text);
    }
}
