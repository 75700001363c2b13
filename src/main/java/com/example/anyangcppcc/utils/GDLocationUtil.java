/*
 * Wraps the AMap location SDK. getLocation makes a new client for each call and asks for a single
 * high-accuracy fix. It tears the client down in its first callback, then either passes a good fix
 * to the listener or shows the error in a toast. getDistance measures the straight-line distance
 * between two coordinates.
 */
package com.example.anyangcppcc.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.example.anyangcppcc.MyApplication;

/**
 * 高德定位：单次定位当前位置，计算两点距离
 */
public class GDLocationUtil {

    public interface MyLocationListener {
        void result(AMapLocation location);
    }

    /**
     * 单次定位，成功时回调当前位置，失败时提示原因
     */
    public static void getLocation(final MyLocationListener listener) {
        final AMapLocationClient client = new AMapLocationClient(MyApplication.getInstance().getApplicationContext());
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        // Asks for one fix only, so the listener fires at most once per call.
        option.setOnceLocation(true);
        // 签到要用此刻的位置，不用缓存的定位
        option.setLocationCacheEnable(false);
        // No address lookup is needed, only coordinates.
        option.setNeedAddress(false);
        client.setLocationOption(option);
        client.setLocationListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // The client is stopped and destroyed on the first result, because it is not
                // reused.
                client.stopLocation();
                client.onDestroy();
                // Error code 0 means success. On failure the listener is never called, so the
                // caller gets no callback at all.
                if (location != null && location.getErrorCode() == 0) {
                    listener.result(location);
                } else {
                    ToastUtil.show("定位失败" + (location == null ? "" : "：" + location.getErrorInfo()));
                }
            }
        });
        client.startLocation();
    }

    /**
     * 两点间距离，单位米
     */
    public static double getDistance(double lng1, double lat1, double lng2, double lat2) {
        // The arguments arrive longitude first, but DPoint takes latitude first, hence the swapped
        // order.
        return CoordinateConverter.calculateLineDistance(new DPoint(lat1, lng1), new DPoint(lat2, lng2));
    }
}
