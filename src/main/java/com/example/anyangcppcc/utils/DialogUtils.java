/*
 * Builds the app's common dialogs from layouts. Each public method gets a title-less dialog from
 * createDialog, fills its views and returns it without showing it, so the caller must call show.
 * The statement and proposal-notice dialogs share openTextDialog, which sets a title and a body
 * and wires the close button. The statement body is read from an asset file, and the notice body
 * is parsed as HTML. The QR dialog renders the given text into a square bitmap.
 */
package com.example.anyangcppcc.utils;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.anyangcppcc.R;
import com.example.anyangcppcc.bean.ProposalNoticeBean;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 常用对话框：加载中、协议说明、个人二维码、提案须知
 */
public class DialogUtils {

    /**
     * Side length in pixels of the QR bitmap, used for both its width and its height.
     */
    private static final int QR_SIZE = 400;

    private static Dialog createDialog(Context context, int layoutId) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView, since window features cannot be requested after content
        // is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(layoutId);
        return dialog;
    }

    /**
     * 加载中对话框，显示传入的提示语
     */
    public static Dialog openLoadingDialog(Context context, String msg) {
        Dialog dialog = createDialog(context, R.layout.dialog_loading_utils);
        ((TextView) dialog.findViewById(R.id.utils_loading_msg)).setText(msg);
        // Touching outside does not close it, but the back key still can, because setCancelable is
        // left unchanged.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * 协议对话框：标题和 assets 中文本文件的内容
     */
    public static Dialog openStatementDialog(Context context, String title, String fileName) {
        return openTextDialog(context, title, readAsset(context, fileName));
    }

    /**
     * 个人二维码名片
     */
    public static Dialog openQRImageDialog(Context context, String text) {
        Dialog dialog = createDialog(context, R.layout.dialog_qr_utils);
        ImageView image = dialog.findViewById(R.id.utils_qr_image);
        try {
            image.setImageBitmap(createQRBitmap(text));
        } catch (WriterException e) {
            ToastUtil.show("二维码生成失败");
        }
        return dialog;
    }

    /**
     * 提案须知：标题和内容
     */
    public static Dialog openProposalNotice(Context context, ProposalNoticeBean.ListBean bean) {
        // A null body becomes an empty string, so Html.fromHtml is never given null.
        String content = bean.getContent() == null ? "" : bean.getContent();
        return openTextDialog(context, bean.getTitle(), Html.fromHtml(content));
    }

    private static Dialog openTextDialog(Context context, String title, CharSequence content) {
        final Dialog dialog = createDialog(context, R.layout.dialog_statement_utils);
        ((TextView) dialog.findViewById(R.id.utils_statement_title)).setText(title);
        ((TextView) dialog.findViewById(R.id.utils_statement_content)).setText(content);
        dialog.findViewById(R.id.utils_statement_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        return dialog;
    }

    private static String readAsset(Context context, String fileName) {
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decodes all the bytes as UTF-8 only after the whole file is read, so a multi-byte
            // character split across two 4096-byte reads still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            LogUtils.d(e.toString());
            return "";
        }
    }

    private static Bitmap createQRBitmap(String text) throws WriterException {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE);
        int[] pixels = new int[QR_SIZE * QR_SIZE];
        for (int y = 0; y < QR_SIZE; y++) {
            for (int x = 0; x < QR_SIZE; x++) {
                // Fills the pixels row by row, so the pixel at x = 3, y = 2 goes to index 2 * 400
                // + 3 = 803. Set modules are black and the rest are white.
                pixels[y * QR_SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
    }
}
