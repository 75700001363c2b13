/*
 * Sits in Glide's loader chain for GlideUrl models. Each request is rebuilt from its rewritten
 * string and passed to the HttpGlideUrlLoader owned by that loader instance, and the factory makes
 * a fresh loader on every build.
 */
package com.example.anyangcppcc.okhttp;

import android.support.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;

import java.io.InputStream;

/**
 * Glide 取网络图片：地址先按 DownloadUtils.url 换到 api.base.url 的服务器（未设置时不变），再由 Glide 自带的 HttpGlideUrlLoader 取
 */
public class BaseUrlGlideLoader implements ModelLoader<GlideUrl, InputStream> {

    private final HttpGlideUrlLoader http = new HttpGlideUrlLoader();

    @Override
    public LoadData<InputStream> buildLoadData(@NonNull GlideUrl model, int width, int height, @NonNull Options options) {
        // Only the URL string is carried into the new GlideUrl, so headers set on the incoming
        // model are not passed on.
        return http.buildLoadData(new GlideUrl(DownloadUtils.url(model.toStringUrl())), width, height, options);
    }

    @Override
    public boolean handles(@NonNull GlideUrl model) {
        // Claims every GlideUrl, so this loader sees all of them.
        return true;
    }

    public static class Factory implements ModelLoaderFactory<GlideUrl, InputStream> {

        @NonNull
        @Override
        public ModelLoader<GlideUrl, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
            return new BaseUrlGlideLoader();
        }

        @Override
        public void teardown() {
        }
    }
}
