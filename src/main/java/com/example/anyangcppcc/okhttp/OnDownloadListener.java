/*
 * Callbacks reporting a file download's completion, integer progress, or failure.
 */
package com.example.anyangcppcc.okhttp;

import java.io.File;

public interface OnDownloadListener {

    void onDownloadSuccess(File file);

    void onDownloading(int progress);

    void onDownloadFailed(Exception e);
}
