/*
 * Stand-in for zxing-lite's CaptureActivity (com.king.zxing), written from this app's calls; not
 * the library's code. The camera and decoder are a device: this screen decodes nothing itself.
 * Whoever plays the device hands it a decoded text through handleDecode(text), which beeps,
 * passes a zxing Result to onResult() and, unless auto restart is on, stops decoding until
 * restartPreviewAndDecode() is called.
 */
package com.king.zxing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

public class CaptureActivity extends AppCompatActivity {
    public static final String KEY_RESULT = "SCAN_RESULT";
    private final CameraManager cameraManager = new CameraManager();
    private BeepManager beepManager;
    private boolean decoding = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        beepManager = new BeepManager(this);
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        } else {
            TextView hint = new TextView(this);
            hint.setGravity(Gravity.CENTER);
            hint.setText("将二维码放入框内，即可自动扫描");
            setContentView(hint);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        cameraManager.openDriver();
    }

    @Override
    protected void onPause() {
        cameraManager.closeDriver();
        super.onPause();
    }

    /** The layout of this screen; 0 means a plain hint built in code. */
    public int getLayoutId() {
        return 0;
    }

    /** True keeps the screen open after a result; false returns the text to the caller. */
    public boolean isContinuousScan() {
        return false;
    }

    /** True decodes again right after a result. */
    public boolean isAutoRestartPreviewAndDecode() {
        return true;
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public BeepManager getBeepManager() {
        return beepManager;
    }

    public void restartPreviewAndDecode() {
        decoding = true;
    }

    /**
     * Hands this screen a decoded QR code text, as the camera and decoder would. Returns false
     * (and does nothing) while decoding is stopped after an earlier result.
     */
    public boolean handleDecode(String text) {
        if (!decoding) {
            return false;
        }
        decoding = false;
        beepManager.playBeepSoundAndVibrate();
        onResult(new Result(text, null, null, BarcodeFormat.QR_CODE));
        if (isAutoRestartPreviewAndDecode()) {
            restartPreviewAndDecode();
        }
        return true;
    }

    public void onResult(Result result) {
        if (!isContinuousScan()) {
            setResult(RESULT_OK, new Intent().putExtra(KEY_RESULT, result.getText()));
            finish();
        }
    }
}
