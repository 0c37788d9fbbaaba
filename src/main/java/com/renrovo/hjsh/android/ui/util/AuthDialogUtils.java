/*
 * Shows a two-button prompt saying the service needs military authentication. The left button only
 * closes the dialog. The right one closes it and then opens AuthenticationActvity through
 * ActivityJumpUtils, passing the extra string "1".
 */
package com.renrovo.hjsh.android.ui.util;

import android.content.Context;
import android.content.DialogInterface;

import com.renrovo.hjsh.android.mvp.view.activity.my.auth.AuthenticationActvity;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;

public class AuthDialogUtils {
    public static void AuthDialog(Context mContext){
        DialogUtil.showTwoButtonDialog(mContext, "提示",
                "使用服务需要军人认证", "暂不认证", "前往认证", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        ActivityJumpUtils.jumpToActivity(mContext, AuthenticationActvity.class,"1");
                    }
                });
    }
}
