/*
 * Probes whether the camera can be opened. Opening it and round-tripping its parameters marks it
 * usable, any exception marks it unusable, and an opened camera is released before returning.
 */
package com.renrovo.hjsh.android.ui.util;

import android.hardware.Camera;

public class UpLoadPictureUtils {

    // 用来判断摄像头是否可以使用
    public static boolean cameraIsCanUse() {
        boolean isCanUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            isCanUse = false;
        }

        if (mCamera != null) {
            try {
                mCamera.release();
            } catch (Exception e) {
                e.printStackTrace();
                return isCanUse;
            }
        }
        return isCanUse;
    }
}
