/*
 * Starts a clipboard-based search in the application unless the copy preference is "0", and picks
 * where the text comes from by Android version.
 */
package com.renrovo.hjsh.android.utils;

import android.app.Activity;
import android.os.Build;

import com.renrovo.hjsh.android.WoNiuApplication;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.utils.ClipBoardUtil;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

public class CpsSearchUtils {

    public static void  cpsUtils(Activity activity){

        if (SharedPreferenceUtil.getGeOpenCopy(activity).equals("0")) {
        } else {

            // On Android 10 and later, the clipboard is read inside a Runnable posted to the decor
            // view, so the read runs later on the UI thread rather than during this call. Older
            // versions use text saved earlier in preferences.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                activity.getWindow().getDecorView().post(new Runnable() {
                    @Override
                    public void run() {
                        WoNiuApplication.getApplication().cpsSearch(activity, ClipBoardUtil.paste());
                    }
                });
            } else {

                XLog.e("main1===" + SharedPreferenceUtil.getCopyContent(activity));

                if (!StringUtils.isNull(SharedPreferenceUtil.getCopyContent(activity))) {
                    XLog.e("main===" + SharedPreferenceUtil.getCopyContent(activity));
                    WoNiuApplication.getApplication().cpsSearch(activity, SharedPreferenceUtil.getCopyContent(activity));
                    // Clearing the stored text keeps the same content from being searched again on
                    // the next call.
                    SharedPreferenceUtil.setCopyContent(activity, "");
                }

            }
        }
    }

}
