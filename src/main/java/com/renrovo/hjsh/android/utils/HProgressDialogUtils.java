/*
 * Keeps a single static horizontal progress dialog. Showing a new one first dismisses the current
 * one, and progress updates go to whichever dialog is showing. The dialog closes itself once
 * progress reaches its maximum. Calls made while no dialog is showing are ignored.
 */
package com.renrovo.hjsh.android.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * 水平进度条对话框（下载安装包时显示），同一时间只有一个
 */
public class HProgressDialogUtils {

    private static ProgressDialog sHorizontalProgressDialog;

    private HProgressDialogUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void showHorizontalProgressDialog(Context context, String msg, boolean isShowSize) {
        // Any earlier dialog is dismissed before a new one is made, and no dialog is created for
        // an activity that is finishing.
        cancel();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        sHorizontalProgressDialog = new ProgressDialog(context);
        sHorizontalProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        sHorizontalProgressDialog.setCanceledOnTouchOutside(false);
        sHorizontalProgressDialog.setCancelable(false);
        sHorizontalProgressDialog.setMax(100);
        if (isShowSize) {
            // With sizes shown, the dialog prints current/max beneath the bar; a null format hides
            // that text.
            sHorizontalProgressDialog.setProgressNumberFormat("%1d/%2d");
        } else {
            sHorizontalProgressDialog.setProgressNumberFormat(null);
        }
        if (msg != null) {
            sHorizontalProgressDialog.setMessage(msg);
        }
        sHorizontalProgressDialog.show();
    }

    /**
     * 进度（0..100）
     */
    public static void setProgress(int current) {
        if (sHorizontalProgressDialog == null) {
            return;
        }
        sHorizontalProgressDialog.setProgress(current);
        // Reaching the maximum dismisses the dialog; for example, with max 100, setProgress(100)
        // closes it.
        if (sHorizontalProgressDialog.getProgress() >= sHorizontalProgressDialog.getMax()) {
            cancel();
        }
    }

    public static void setMax(long total) {
        if (sHorizontalProgressDialog != null) {
            // Set this before progress, so the closing check in setProgress compares against the
            // right total.
            sHorizontalProgressDialog.setMax((int) total);
        }
    }

    public static void cancel() {
        if (sHorizontalProgressDialog != null) {
            try {
                sHorizontalProgressDialog.dismiss();
            } catch (RuntimeException ignored) {
                // 所属窗口已经不在
            }
            // The field is cleared even when dismiss throws, so a later show starts fresh.
            sHorizontalProgressDialog = null;
        }
    }
}
