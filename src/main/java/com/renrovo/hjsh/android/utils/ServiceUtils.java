/*
 * Tells whether a service is running by scanning ActivityManager's running-service list for a
 * component with the given class name. Any missing input or system answer counts as not running.
 */
package com.renrovo.hjsh.android.utils;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/**
 * Service 状态判断
 */
public class ServiceUtils {

    private ServiceUtils() {
    }

    /**
     * 以类名判断本应用的某个 Service 是否在运行
     */
    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Context context, String className) {
        if (context == null || className == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am == null) {
            return false;
        }
        // Integer.MAX_VALUE asks for the whole list, not just the first few entries. On newer
        // Android versions this deprecated call reports only the caller's own services.
        List<ActivityManager.RunningServiceInfo> services = am.getRunningServices(Integer.MAX_VALUE);
        if (services == null) {
            return false;
        }
        for (ActivityManager.RunningServiceInfo info : services) {
            // Only the class name is compared, so the argument must match
            // ComponentName.getClassName exactly; the package is not checked.
            if (info.service != null && className.equals(info.service.getClassName())) {
                return true;
            }
        }
        return false;
    }
}
