package com.renrovo.hjsh.android.my;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

/** Small helpers for this area's tests: clicking past the fast-click guard, finding a view by text. */
final class MyScreens {
    private MyScreens() {
    }

    /** Clicks as a user would after a pause, so ClickUtils' 500 ms guard lets it through. */
    static void click(View view) {
        try {
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
    }

    /** The text of the last toast shown through ToastUtil (its own toast layout). */
    static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.TextViewInfo)).getText().toString();
    }

    /** The first shown text (not an input field) with exactly this text, or null. */
    static TextView withText(View root, String text) {
        if (root instanceof TextView && !(root instanceof EditText) && text.contentEquals(((TextView) root).getText())) {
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
