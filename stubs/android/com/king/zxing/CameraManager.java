/*
 * Stand-in for zxing-lite's CameraManager, written from this app's calls; not the library's code.
 * Holds the camera while the capture screen is in front (its torch is used); it shows no preview.
 */
package com.king.zxing;

import android.hardware.Camera;

public class CameraManager {
    private OpenCamera openCamera;

    void openDriver() {
        try {
            Camera camera = Camera.open();
            openCamera = camera == null ? null : new OpenCamera(camera);
        } catch (RuntimeException e) {
            openCamera = null;
        }
    }

    void closeDriver() {
        if (openCamera != null) {
            openCamera.getCamera().release();
            openCamera = null;
        }
    }

    /** The open camera, or null when there is none (no camera or no permission). */
    public OpenCamera getOpenCamera() {
        return openCamera;
    }
}
