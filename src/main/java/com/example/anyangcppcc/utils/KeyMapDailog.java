/*
 * A comment box pinned to the bottom of the screen, shown as a dialog fragment. The two-argument
 * constructor supplies the hint and the callback. onCreateDialog builds a full-width window with
 * the keyboard open, and the send button hands the trimmed text to the callback. A recreated
 * instance has neither hint nor callback, so onCreate closes it before any dialog is built.
 */
package com.example.anyangcppcc.utils;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import com.example.anyangcppcc.R;

/**
 * 底部评论输入框：点“发送”把输入的文字交给 SendBackListener
 */
public class KeyMapDailog extends DialogFragment {

    private String hint;
    private SendBackListener sendBackListener;

    public interface SendBackListener {
        void sendBack(String data);
    }

    /**
     * Used when the fragment manager recreates the dialog; hint and listener are not kept, so
     * onCreate closes it.
     */
    public KeyMapDailog() {
    }

    public KeyMapDailog(String hint, SendBackListener sendBackListener) {
        this.hint = hint;
        this.sendBackListener = sendBackListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sendBackListener == null) {
            // Stops the fragment from creating a dialog, so onCreateDialog is never reached with a
            // null listener.
            setShowsDialog(false);
            // Allows removal even after state has been saved, when a normal dismiss would throw.
            dismissAllowingStateLoss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_key_map);
        final EditText input = dialog.findViewById(R.id.utils_key_map_input);
        input.setHint(hint);
        dialog.findViewById(R.id.utils_key_map_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String text = input.getText().toString().trim();
                // The input is trimmed first, so whitespace-only text counts as empty and is not
                // sent.
                if (StringUtils.isEmpty(text)) {
                    ToastUtil.show("请输入内容");
                    return;
                }
                // The dialog stays open after sending; the listener decides whether to dismiss it.
                sendBackListener.sendBack(text);
            }
        });
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // Opens the keyboard as soon as the dialog shows.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        return dialog;
    }
}
