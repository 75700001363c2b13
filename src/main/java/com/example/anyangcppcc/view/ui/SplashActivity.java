/*
 * Runs the launch screen. In full screen it checks for a network, asks for camera, storage and
 * location permissions, then checks for an app update. startClock begins a one-second countdown in
 * four cases: no update is available, the check fails, the user cancels, or a download fails.
 * After two ticks the countdown opens the main screen if a token is stored, or the login screen
 * otherwise, and finishes this activity. recLen, timer and timerTask are shared by the countdown
 * methods, and the token they test is read in initDate.
 */
package com.example.anyangcppcc.view.ui;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.example.anyangcppcc.MyApplication;
import com.example.anyangcppcc.R;
import com.example.anyangcppcc.base.BaseActivity;
import com.example.anyangcppcc.base.BaseIActivity;
import com.example.anyangcppcc.okhttp.DownloadUtils;
import com.example.anyangcppcc.okhttp.OnDownloadListener;
import com.example.anyangcppcc.utils.DownloadCircleDialog;
import com.example.anyangcppcc.utils.NetStateUtils;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.StringUtils;
import com.example.anyangcppcc.utils.ToastUtil;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;

import java.io.File;
import java.util.Timer;
import java.util.TimerTask;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends BaseIActivity {

    /**
     * Seconds left on the countdown. Each tick subtracts 1 and the jump happens at 0, so starting
     * from 2 it fires on the second tick, about two seconds after startClock.
     */
    private int recLen = 2;
    private String token;
    private String tokenType;
    private DownloadCircleDialog downloadCircleDialog;

    /**
     * Replaced in startClock on each start, because a cancelled Timer cannot schedule again.
     */
    Timer timer = new Timer();

    /**
     * Never scheduled directly; startClock's wrapper calls its run each second. The body is posted
     * to the UI thread, so recLen changes and navigation happen there.
     */
    private TimerTask timerTask = new TimerTask() {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    recLen--;
                    if (recLen <= 0) {
                        stopClock();
                        jumpActivity();
                    }
                }
            });

        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //全屏显示，导航栏半透明
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initView() {
        downloadCircleDialog = new DownloadCircleDialog(this);
        if (NetStateUtils.isConnect(this)) {
            // Both outcomes go on to the update check, so a refused permission only adds a toast.
            requestPermissions(this, new String[]{Manifest.permission.CAMERA,
                            Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.ACCESS_COARSE_LOCATION},
                    new BaseActivity.RequestPermissionCallBack() {
                        @Override
                        public void granted() {
                            updataAPP();
                        }

                        @Override
                        public void denied() {
                            ToastUtil.show("获取权限失败,部分功能可能无法使用");
                            updataAPP();
                        }
                    });
        } else {
            // Without a connection no countdown starts here; onRestart tries again when the user
            // comes back.
            NetStateUtils.openDia(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Re-runs the update check each time the activity returns while connected.
        if (NetStateUtils.isConnect(this)) {
            updataAPP();
        }
    }

    @Override
    protected void initDate() {
        // An empty token sends the user to the login screen in jumpActivity.
        token = SPUtils.getParam("token", "").toString();
        tokenType = SPUtils.getParam("tokenType", "").toString();
    }

    /**
     * 根据token是否为空选择跳转到登录界面或主界面
     */
    private void jumpActivity() {
        if (!StringUtils.isEmpty(token)) {
            ARouter.getInstance().build("/app/MainActivity").navigation();
            this.finish();
        } else {
            ARouter.getInstance().build("/app/LoginActivity").navigation();
            this.finish();
        }
    }

    /**
     * 使用蒲公英应用内检测更新
     */
    private void updataAPP() {
        // Every listener outcome leads to the countdown except the update button. That button
        // calls downloadApk, which restarts the countdown only when the download fails.
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制更新
                .setUserCanRetry(true)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        startClock();
                    }

                    @Override
                    public void onUpdateAvailable(final AppBean appBean) {

                        AlertDialog dialog = new AlertDialog.Builder(SplashActivity.this)
                                .setTitle("有新版本")
                                .setMessage(appBean.getReleaseNote())
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        downloadApk(appBean);
                                    }
                                })
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.cancel();
                                        startClock();
                                    }
                                })
                                .create();
                        dialog.show();
                        // Button colours are set after show() because the dialog's buttons are
                        // only available once it has been shown.
                        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor("#0177D5"));
                        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor("#0177D5"));
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        startClock();
                    }
                }).register();
    }

    private void stopClock() {
        if (timerTask != null) {
            // The field task is never scheduled itself. Cancelling the current Timer is what stops
            // the wrapper task that startClock scheduled.
            timerTask.cancel();
            timer.cancel();
        }
    }

    private void startClock() {
        // Stops any earlier countdown first, so two timers never tick recLen at once.
        stopClock();
        timer = new Timer();
        // The first tick comes 1000 ms after scheduling, then one every 1000 ms.
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timerTask.run();
            }
        }, 1000, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键退出应用
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key calls quitApp and returns false instead of going through the default
            // back handling.
            quitApp();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void downloadApk(AppBean appBean) {
        downloadCircleDialog.show();
        // The file name comes from the version name; for example, version "1.2" gives
        // "客户端_1.2.apk".
        DownloadUtils.get().download(appBean.getDownloadURL(), "客户端_" + appBean.getVersionName() + ".apk", new OnDownloadListener() {
            @Override
            public void onDownloadSuccess(File file) {
                downloadCircleDialog.setMsg("下载完成");
                downloadCircleDialog.dismiss();
                // On success the dialog closes and the downloaded file is opened; the countdown is
                // not restarted on this path.
                DownloadUtils.openFile(MyApplication.getInstance().getApplicationContext(), file);
            }

            @Override
            public void onDownloading(int progress) {
                downloadCircleDialog.setProgress(progress);
            }

            @Override
            public void onDownloadFailed(Exception e) {
                downloadCircleDialog.dismiss();
                ToastUtil.show("下载失败" + e.toString());
                // A failed download falls back to the countdown, so the user still leaves the
                // splash screen.
                startClock();
            }
        });
    }
}
