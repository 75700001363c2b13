/*
 * Stand-in for zxing-lite's OpenCamera, written from this app's calls: the opened camera.
 */
package com.king.zxing;

import android.hardware.Camera;

public class OpenCamera {
    private final Camera camera;

    OpenCamera(Camera camera) {
        this.camera = camera;
    }

    public Camera getCamera() {
        return camera;
    }
}
