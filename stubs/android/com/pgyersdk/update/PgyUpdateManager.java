/*
 * Stand-in for the Pgyer update SDK's PgyUpdateManager, written from this app's calls; not the
 * SDK's code. The update check asks a distribution service, so this stand-in always answers that
 * no update is available (posted to the main thread).
 */
package com.pgyersdk.update;

import android.os.Handler;
import android.os.Looper;

public class PgyUpdateManager {

    public static class Builder {
        private UpdateManagerListener listener;

        /** Only matters for an offered update, which the stand-in never has. */
        public Builder setForced(boolean forced) {
            return this;
        }

        /** Only matters for an offered update, which the stand-in never has. */
        public Builder setUserCanRetry(boolean userCanRetry) {
            return this;
        }

        /** Only matters for an offered update, which the stand-in never has. */
        public Builder setDeleteHistroyApk(boolean deleteHistroyApk) {
            return this;
        }

        public Builder setUpdateManagerListener(UpdateManagerListener listener) {
            this.listener = listener;
            return this;
        }

        public void register() {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onNoUpdateAvailable();
                    }
                }
            });
        }
    }
}
