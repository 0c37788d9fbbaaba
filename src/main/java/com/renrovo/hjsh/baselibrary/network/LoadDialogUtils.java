/*
 * Manages one loading dialog, shared by every caller through the static progressDialog field.
 * Callers open it with a constructor or an initDialog overload, can re-show it with onBefore, and
 * close it with onAfter. onAfter also clears the field, so the next open builds a new dialog. The
 * Activity overloads replace an existing dialog with a fresh one, while the Context path creates
 * one only when none exists.
 */
package com.renrovo.hjsh.baselibrary.network;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.util.Log;

import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.utils.DialogUtils;

public class LoadDialogUtils {

    /**
     * Null means no dialog is tracked, and every opening path checks it first.
     */
    public static Dialog progressDialog;

    /**
     * Does nothing when a dialog already exists, so a second caller reuses the first dialog.
     */
    private void initDialog(Context context) {
        if (context != null && progressDialog == null) {
            progressDialog = DialogUtils.showLoadingDialog(context);
            progressDialog.show();
        }
    }


    public LoadDialogUtils() {

    }


    public LoadDialogUtils(Context context) {
        initDialog(context);
    }

    /**
     * Overload resolution picks the static initDialog(Activity) here because it is more specific
     * than initDialog(Context), so this constructor gets the current-activity check and the
     * replacement behaviour.
     */
    public LoadDialogUtils(Activity context) {
        initDialog(context);
    }


    /**
     * With no dialog, one is shown only for an activity that is not finishing and is the one
     * ActivityManager reports as current. If a dialog exists, it is dismissed and replaced for any
     * activity that is not finishing, without the current-activity check.
     */
    public static void initDialog(final Activity activity) {
        if (activity != null) {
            Log.e("=url activity=", activity.getLocalClassName());
            if (progressDialog == null) {

                if (!activity.isFinishing()) {
                    if (activity == ActivityManager.getInstance().currentActivity()) {

                        if (activity == null || activity.isFinishing()) {
                            if (progressDialog != null) {
                                progressDialog.dismiss();
                            }
                        } else {
                            progressDialog = DialogUtils.showLoadingDialog(activity);
                            progressDialog.show();

                        }


                    } else {
                        if (progressDialog != null) {
                            progressDialog.dismiss();
                        }
                    }

                }
            } else {
                // Errors from dismiss are printed and ignored, so the field is still cleared and
                // the replacement still proceeds.
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog = null;
                if (activity != null && !activity.isFinishing()) {
                    progressDialog = DialogUtils.showLoadingDialog(activity);
                    progressDialog.show();
                }
            }
        }
    }

    /**
     * The text is used for a new dialog and also for a replacement dialog.
     */
    public static void initDialog(Activity activity, String str) {
        // Unlike the one-argument overload, showing the first dialog here has no current-activity
        // check.
        if (activity != null) {
            Log.e("=url activity=", activity.getLocalClassName());
            if (progressDialog == null) {

                if (!activity.isFinishing()) {
                    progressDialog = DialogUtils.showLoadingDialog(activity, str);
                    progressDialog.show();
                }
            } else {
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                progressDialog = null;
                // If the activity is finishing, no replacement dialog is shown.
                if (!activity.isFinishing()) {

                    progressDialog = DialogUtils.showLoadingDialog(activity, str);
                    progressDialog.show();
                }
            }
        }
    }


        /**
         * 请求网络开始前，显示加载框
         */
        public void onBefore(){
            // Re-shows only a dialog that exists but is hidden; if show() throws, the field is
            // cleared so the next open builds a new dialog.
            if (progressDialog!=null&&!progressDialog.isShowing()){
                try {
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                    progressDialog = null;
                }
            }
        }

        /**
         * 请求网络结束后，关闭加载框
         */
        public static void onAfter(){
            // Static, so it can be called without an instance; afterwards onBefore has nothing to
            // show until a constructor or an initDialog call creates a dialog.
            Log.e("=url onAfter=", "onAfter");
            // A dialog that is not showing is not dismissed again, but its reference is cleared.
            if (progressDialog!=null&&progressDialog.isShowing()){
                try {
                    progressDialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            progressDialog = null;
        }

}
