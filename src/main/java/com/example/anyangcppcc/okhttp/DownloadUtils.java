/*
 * Downloads run on OkHttp's background threads through one lazily created shared instance. Each
 * call rewrites the address with url, streams the body into a file named by the caller, and posts
 * progress, success or failure to a main-thread handler, so the listener can touch views.
 * BaseUrlGlideLoader relies on the same url rewrite.
 */
package com.example.anyangcppcc.okhttp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.example.anyangcppcc.MyApplication;
import com.example.anyangcppcc.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 文件下载：保存到应用的外部文件目录（不可用时为缓存目录），进度和结果回到主线程
 */
public class DownloadUtils {

    private static DownloadUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private DownloadUtils() {
    }

    /**
     * synchronized keeps two first callers from creating two instances.
     */
    public static synchronized DownloadUtils get() {
        if (instance == null) {
            instance = new DownloadUtils();
        }
        return instance;
    }

    /**
     * 设置了 api.base.url 时，文件（和图片）从该服务器下载；未设置时地址不变
     */
    public static String url(String url) {
        if (System.getProperty("api.base.url") == null) {
            return url;
        }
        // The pattern drops the scheme, the host and any slashes after them, leaving one leading
        // slash. An absolute address ending in //docs/a.pdf becomes /docs/a.pdf, which
        // OkhttpUtils.url then joins to the base. A relative path passes through the pattern
        // unchanged.
        return OkhttpUtils.url(url.replaceFirst("^https?://[^/]+/*", "/"));
    }

    public void download(String url, String fileName, OnDownloadListener listener) {
        download(url, null, fileName, listener);
    }

    /**
     * @param token 作为 Authorization 请求头发送，为空时不发送
     */
    public void download(String url, String token, final String fileName, final OnDownloadListener listener) {
        url = url(url);
        Request.Builder builder;
        try {
            // An address OkHttp cannot parse throws IllegalArgumentException here. It is reported
            // through the listener on the main thread instead of escaping to the caller.
            builder = new Request.Builder().url(url);
        } catch (IllegalArgumentException e) {
            failed(listener, e);
            return;
        }
        if (token != null && !token.trim().isEmpty()) {
            builder.header("Authorization", token);
        }
        client.newCall(builder.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                failed(listener, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (ResponseBody body = response.body()) {
                    if (!response.isSuccessful() || body == null) {
                        // Non-2xx replies and a missing body both become an IOException, so they
                        // reach onDownloadFailed like a network error.
                        throw new IOException("下载失败：" + response.code());
                    }
                    // FileOutputStream truncates, so an existing file with the same name is
                    // replaced.
                    final File file = new File(getSaveDir(), fileName);
                    long total = body.contentLength();
                    long sum = 0;
                    int lastProgress = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                            sum += len;
                            // contentLength is -1 when the size is unknown; progress is then
                            // skipped, and only success or failure is reported.
                            if (total > 0) {
                                // Progress is an integer percent; for example, 8192 of 200000
                                // bytes gives 4. Posting only on change caps the posts at 101 per
                                // download.
                                final int progress = (int) (sum * 100 / total);
                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            listener.onDownloading(progress);
                                        }
                                    });
                                }
                            }
                        }
                    }
                    // Posted after both streams close, so the file is complete when the listener
                    // sees it.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file);
                        }
                    });
                } catch (IOException e) {
                    failed(listener, e);
                }
            }
        });
    }

    /**
     * Funnels every failure path to the main thread.
     */
    private void failed(final OnDownloadListener listener, final Exception e) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onDownloadFailed(e);
            }
        });
    }

    private static File getSaveDir() {
        File dir = MyApplication.getInstance().getExternalFilesDir(null);
        if (dir == null) {
            dir = MyApplication.getInstance().getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * 用能查看该类型文件的应用打开
     */
    public static void openFile(Context context, File file) {
        String extension = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(file).toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type == null ? "*/*" : type);
        // NEW_TASK lets a non-Activity context start the viewer, and the read-grant flag passes
        // read access on the URI to the opened app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            ToastUtil.show("无法打开该文件");
        }
    }
}
