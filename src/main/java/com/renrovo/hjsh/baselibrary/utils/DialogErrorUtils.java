/*
 * Shows one notice dialog through a lazily created singleton that keeps a single XlDialog builder.
 * The first call builds a dialog titled 公告 with only a "知道了" button. While that builder exists,
 * later calls only show it again if it is hidden, and they ignore their own message. Tapping the
 * button dismisses the dialog and drops the builder, so the next call builds a new one.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.Context;
import android.content.DialogInterface;

public class DialogErrorUtils {
    private static DialogErrorUtils instance;
    XlDialog.Builder builder;
    boolean isShow = false;
    private DialogErrorUtils() {
    }

    public static DialogErrorUtils getInstance() {
        if (instance == null) {
            instance = new DialogErrorUtils();
        }
        return instance;
    }

    public void showOneButtonDialog(Context context, String strMessage) {
        if (builder == null) {
            // The builder keeps this context for as long as it lives, which lasts until the button
            // clears it.
            builder = new XlDialog.Builder(context);
            builder.setMessage(strMessage);
            builder.setTitle("公告");
            builder.setPositiveButtonGone();
            builder.setNegativeButton("知道了", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    // Clearing the builder is what lets the next call use a new message.
                    builder = null;
                }
            });
            builder.build().show();
        } else {
            if (!builder.isShow()){
                builder.build().show();
            }

        }
    }
}
