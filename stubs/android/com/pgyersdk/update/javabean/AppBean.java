/*
 * Stand-in for the Pgyer update SDK's AppBean, written from this app's calls: the offered update.
 */
package com.pgyersdk.update.javabean;

public class AppBean {
    private String versionName;
    private String downloadURL;
    private String releaseNote;

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }
}
