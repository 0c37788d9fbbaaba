package com.renrovo.hjsh.android.shop;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds a shown text in a view tree. */
final class Views {
    private Views() {
    }

    /** The text of the app's last toast (ToastUtil shows it in its own view). */
    static String toast() {
        android.widget.Toast t = org.robolectric.shadows.ShadowToast.getLatestToast();
        return t == null ? null : ((TextView) t.getView().findViewById(com.renrovo.hjsh.android.R.id.TextViewInfo)).getText().toString();
    }

    static TextView withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
