/*
 * Every request goes through request, which resolves the path with url and adds the token, then
 * through execute. execute queues it on one shared client and hands the whole body text, or the
 * failure, to the listener on the main thread. The client and handler belong to a single lazily
 * created instance reached through getInstener.
 */
package com.example.anyangcppcc.okhttp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 网络请求：表单 POST、GET 和文件上传，结果回到主线程。
 * 服务器地址取系统属性 api.base.url，未设置时为 ApiConstant.BASE_URL。
 */
public class OkhttpUtils {

    private static OkhttpUtils instance;
    private final OkHttpClient client;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private OkhttpUtils() {
        // A connect taking over 15 s, or a read gap over 30 s, fails the call and ends in
        // OnFailed.
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized OkhttpUtils getInstener() {
        if (instance == null) {
            instance = new OkhttpUtils();
        }
        return instance;
    }

    /**
     * 服务器地址与相对路径拼接，不出现双斜杠
     */
    public static String url(String path) {
        // Absolute addresses are used as given and never get the base prefixed.
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        // Read on every call, so a property set at runtime applies to the next request.
        String base = System.getProperty("api.base.url", ApiConstant.BASE_URL);
        // Joining cases: a base ending in / with /a gives base/a, and a base without / with a
        // gives base/a. When exactly one side has the slash, the two are simply concatenated.
        if (base.endsWith("/") && path.startsWith("/")) {
            return base + path.substring(1);
        }
        if (!base.endsWith("/") && !path.startsWith("/")) {
            return base + "/" + path;
        }
        return base + path;
    }

    public void doGet(String path, String token, OnNetListener listener) {
        execute(request(path, token).get().build(), listener);
    }

    public void doPost(String path, String token, OnNetListener listener) {
        // OkHttp's post needs a body, so an empty form is sent.
        execute(request(path, token).post(new FormBody.Builder().build()).build(), listener);
    }

    public void doPost(String path, String token, Map<String, String> params, OnNetListener listener) {
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries with null values are dropped rather than sent as empty fields, and the order
            // follows the map's iteration order.
            if (entry.getValue() != null) {
                body.add(entry.getKey(), entry.getValue());
            }
        }
        execute(request(path, token).post(body.build()).build(), listener);
    }

    public void uploadFild(String path, String token, String fileName, File file, OnNetListener listener) {
        // Sends one multipart part named file, with the given file name and a generic binary type.
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("file", fileName,
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        execute(request(path, token).post(body).build(), listener);
    }

    private Request.Builder request(String path, String token) {
        Request.Builder builder = new Request.Builder().url(url(path));
        // The token is sent as the raw Authorization value with no scheme prefix, and a null or
        // blank token sends no header.
        if (token != null && !token.trim().isEmpty()) {
            builder.header("Authorization", token);
        }
        return builder;
    }

    private void execute(Request request, final OnNetListener listener) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, final IOException e) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.OnFailed(e);
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                final String data;
                try {
                    // The body is read fully on the background thread. The HTTP status is not
                    // checked, so any reply with a readable body reaches OnSuccess.
                    data = response.body().string();
                } catch (final IOException e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.OnFailed(e);
                        }
                    });
                    return;
                } finally {
                    // Closing here runs for both the read and the failure path and releases the
                    // connection.
                    response.close();
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.OnSuccess(data);
                    }
                });
            }
        });
    }
}
