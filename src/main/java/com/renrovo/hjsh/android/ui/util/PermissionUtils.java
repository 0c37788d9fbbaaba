/*
 * Checks one runtime permission, chosen by a request code, and asks the user for it when it is
 * denied. The same code is passed to ActivityCompat.requestPermissions, so the activity's
 * permission-result callback gets it back and can tell which request it is answering. A false
 * result means a request dialog was started and the caller should wait for that callback. A true
 * result means the permission is already held or the code is not one of the constants.
 */
package com.renrovo.hjsh.android.ui.util;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    /**
     * Request codes, each mapped to exactly one permission in the switch below; they must stay
     * distinct so results can be told apart.
     */
    public static final int PERMISSION_READ_EXTERNAL_STORAGE = 101;
    public static final int PERMISSION_WRITE_EXTERNAL_STORAGE = 102;
    public static final int PERMISSION_CAMERA = 103;
    public static final int PERMISSION_READ_CONTACTS = 104;
    public static final int PERMISSION_READ_PHONE_STATE = 105;

    public static boolean requestCameraPermission(Activity activity, int requestCode) {
        switch (requestCode) {
            case PERMISSION_WRITE_EXTERNAL_STORAGE:
                // Only a denied status starts a request: for example, code 103 with CAMERA not
                // granted asks for CAMERA under code 103 and returns false.
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
                    return false;
                }
                break;

            case PERMISSION_READ_EXTERNAL_STORAGE:
                if (ContextCompat.checkSelfPermission(activity,
                        Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, requestCode);
                    return false;
                }
                break;

            case PERMISSION_CAMERA:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.CAMERA}, requestCode);
                    return false;
                }
                break;
            case PERMISSION_READ_CONTACTS:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_CONTACTS) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
                    return false;
                }
                break;
            case PERMISSION_READ_PHONE_STATE:
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_DENIED) {
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.READ_PHONE_STATE}, requestCode);
                    return false;
                }
                break;


            // An unknown code checks nothing and falls through to return true.
            default:
                break;

        }

        return true;
    }


}
