/*
 * Reads and clears the system clipboard through the context from BaseApplication. paste returns
 * the text of the first item of the primary clip. It returns an empty string when there is no
 * clipboard service, no clip, no items or no text. clear replaces the primary clip with an empty
 * plain-text clip, and it prints any exception instead of passing it on.
 */
package com.renrovo.hjsh.baselibrary.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.renrovo.hjsh.baselibrary.base.BaseApplication;

/**
 * 剪切板复制粘贴
 *
 */

public class ClipBoardUtil {

    /**
     * 剪切板获取
     */
    public static String paste() {
        String result = "";
        ClipboardManager cm = (ClipboardManager) BaseApplication.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Each condition is checked before the next one dereferences the clip, so a missing
        // service or clip falls through to the empty result.
        if (cm != null && cm.getPrimaryClip() != null && cm.hasPrimaryClip() && cm.getPrimaryClip().getItemCount() > 0) {
            // getText can return null, for example for an item that holds only an intent or a URI.
            CharSequence charSequence = cm.getPrimaryClip().getItemAt(0).getText();
            if (charSequence != null && !TextUtils.isEmpty(charSequence) &&  !TextUtils.isEmpty(String.valueOf(charSequence))) {
                result = String.valueOf(charSequence);
            }
        }
        return result;
    }


    public static void clear() {
        ClipboardManager clipboardManager = (ClipboardManager) BaseApplication.getAppContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            try {
                clipboardManager.setPrimaryClip(clipboardManager.getPrimaryClip());
                // The clip has an empty label and empty text, so a later paste returns "".
                clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
