/*
 * Application startup: keeps itself in a static field, initialises ARouter, then makes Glide load
 * GlideUrl images as InputStreams through BaseUrlGlideLoader's factory in place of its default
 * loader.
 */
package com.example.anyangcppcc;

import android.app.Application;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.example.anyangcppcc.okhttp.BaseUrlGlideLoader;

import java.io.InputStream;

/**
 * 应用入口：初始化路由，网络图片与下载一样按 api.base.url 取
 */
public class MyApplication extends Application {

    private static MyApplication instance;

    /**
     * Null until onCreate has run, because the field is only set there.
     */
    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        ARouter.init(this);
        Glide.get(this).getRegistry().replace(GlideUrl.class, InputStream.class, new BaseUrlGlideLoader.Factory());
    }
}
