/*
 * Checks connectivity through ConnectivityManager. When there is no network, it can show a dialog
 * whose positive button opens the system wireless settings.
 */
package com.example.anyangcppcc.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

/**
 * 网络状态
 */
public class NetStateUtils {

    /**
     * 当前是否有可用网络
     */
    public static boolean isConnect(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            // A missing connectivity service counts as no network.
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active.
        return info != null && info.isConnected();
    }

    /**
     * 提示没有网络，可去系统设置打开
     */
    public static void openDia(final Context context) {
        new AlertDialog.Builder(context)
                .setTitle("网络未连接")
                .setMessage("当前没有可用网络，是否去设置？")
                .setPositiveButton("设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
                        // Needed so the settings screen can be started from a context that is not
                        // an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
