/*
 * Stand-in for the Pgyer update SDK's PgyUpdateManager, written from this app's calls; not the
 * SDK's code. The update check asks the server that the api.base.url setting names for the newest
 * published release (/api/app/release, served by the stub server's ReleaseApi) and offers it when
 * its version code is above the installed app's; with no such setting there is no distribution
 * service to ask, and it answers that no update is available. Answers are posted to the main thread.
 */
package com.pgyersdk.update;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pgyersdk.update.javabean.AppBean;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class PgyUpdateManager {

    public static class Builder {
        private UpdateManagerListener listener;

        /** The app's own dialog decides what an offered update does; the stand-in keeps nothing. */
        public Builder setForced(boolean forced) {
            return this;
        }

        /** The app's own dialog decides what an offered update does; the stand-in keeps nothing. */
        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        /** The stand-in downloads nothing itself, so it has no old APK to delete. */
        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public void register() {
            final Handler main = new Handler(Looper.getMainLooper());
            final String base = System.getProperty("api.base.url");
            if (listener == null) {
                return;
            }
            if (base == null) {
                main.post(listener::onNoUpdateAvailable);
                return;
            }
            final int installed;
            try {
                Context app = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                installed = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
            } catch (Exception e) {
                main.post(() -> listener.checkUpdateFailed(e));
                return;
            }
            new Thread(() -> {
                try (Response response = new OkHttpClient().newCall(new Request.Builder()
                        .url(base.replaceAll("/+$", "") + "/api/app/release").build()).execute()) {
                    JsonObject reply = new JsonParser().parse(response.body().string()).getAsJsonObject();
                    if (reply.get("code").getAsInt() != 200) {
                        throw new IOException(reply.get("msg").getAsString());
                    }
                    JsonObject release = reply.getAsJsonObject("data");
                    if (release != null && release.get("versionCode").getAsInt() > installed) {
                        AppBean appBean = new Gson().fromJson(release, AppBean.class);
                        main.post(() -> listener.onUpdateAvailable(appBean));
                    } else {
                        main.post(listener::onNoUpdateAvailable);
                    }
                } catch (Exception e) {
                    main.post(() -> listener.checkUpdateFailed(e));
                }
            }, "update-check").start();
        }
    }
}
