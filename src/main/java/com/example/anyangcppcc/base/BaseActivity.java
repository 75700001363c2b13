/*
 * Common base for the app's activities. Each activity is added to AppManager in onCreate and
 * removed in onDestroy, which lets finishAllActivity close every open screen at once. Before any
 * layout is built, attachBaseContext rescales fonts from the saved text_size setting.
 * requestPermissions keeps one callback and asks only for permissions not yet held.
 * onRequestPermissionsResult later reports granted or denied to that callback.
 */
package com.example.anyangcppcc.base;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import com.example.anyangcppcc.utils.AppManager;
import com.example.anyangcppcc.utils.SPUtils;
import com.example.anyangcppcc.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 所有 Activity 的基类：登记到 AppManager，申请权限，连按两次返回退出
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Links onRequestPermissionsResult back to requestPermissions; results that carry any other
     * code are ignored.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;
    protected Context mContext;
    /**
     * Only one pending callback is kept, so a second requestPermissions call made before the first
     * result arrives replaces it.
     */
    private RequestPermissionCallBack mRequestPermissionCallBack;
    /**
     * Time in milliseconds of the press that started the exit window. It is 0 until the first
     * press, so the first press always shows the hint.
     */
    private long exitTime = 0;

    public interface RequestPermissionCallBack {
        void granted();

        void denied();
    }

    /**
     * 按设置中选的字体大小（text_size：1 标准，2 中号，3 大号）建立界面
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        String size = SPUtils.getParam("text_size", "1").toString();
        // Works on a copy so the incoming context's configuration object is left unchanged.
        Configuration config = new Configuration(newBase.getResources().getConfiguration());
        // For example, "3" gives 1.3f and "2" gives 1.15f. Any other value, including the default
        // "1", gives 1.0f.
        config.fontScale = "3".equals(size) ? 1.3f : "2".equals(size) ? 1.15f : 1.0f;
        // The wrapped context carries the new fontScale, so everything this activity inflates uses
        // it.
        super.attachBaseContext(newBase.createConfigurationContext(config));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    /**
     * 申请权限，全部已授予时直接回调 granted
     */
    public void requestPermissions(Activity activity, String[] permissions, RequestPermissionCallBack callBack) {
        mRequestPermissionCallBack = callBack;
        // Collects only the permissions not yet granted, so the system dialog covers just those.
        List<String> needs = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needs.add(permission);
            }
        }
        if (needs.isEmpty()) {
            // Runs synchronously here, and no result callback follows because nothing was
            // requested.
            callBack.granted();
        } else {
            ActivityCompat.requestPermissions(activity, needs.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != PERMISSION_REQUEST_CODE || mRequestPermissionCallBack == null) {
            return;
        }
        // An empty result array, as when the request is interrupted, counts as denied.
        if (grantResults.length == 0) {
            mRequestPermissionCallBack.denied();
            return;
        }
        // A single refusal makes the whole request denied; granted is reported only when every
        // requested permission was allowed.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                mRequestPermissionCallBack.denied();
                return;
            }
        }
        mRequestPermissionCallBack.granted();
    }

    /**
     * 应用的版本名
     */
    public String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string if the package cannot be found.
            return "";
        }
    }

    /**
     * 两秒内连按两次返回键退出应用
     */
    public void quitApp() {
        // For example, presses at 10000 ms and 11500 ms are 1500 apart, not over 2000, so the
        // second press finishes all activities. A gap of 2500 only shows the hint again and
        // restarts the window.
        if (System.currentTimeMillis() - exitTime > 2000) {
            ToastUtil.show("再按一次退出程序");
            exitTime = System.currentTimeMillis();
        } else {
            AppManager.getAppManager().finishAllActivity();
        }
    }
}
