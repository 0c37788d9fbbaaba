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
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle(); // ButterKnife re-enables clicks on a post
        view.performClick();
    }

    /** The text of the last toast shown through ToastUtil (its own toast layout). */
    static String lastToast() {
        View view = ShadowToast.getLatestToast().getView();
        return ((TextView) view.findViewById(R.id.TextViewInfo)).getText().toString();
    }

    /** Clicks the list row (the child of the RecyclerView) that shows this text, waiting for it. */
    static void clickRow(View root, String text) {
        com.renrovo.hjsh.android.TestServer.idleUntil(() -> withText(root, text) != null);
        View row = withText(root, text);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        click(row);
    }

    /** The content of the last popup window shown. */
    static View popup() {
        android.widget.PopupWindow window = org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (window == null) {
            return null;
        }
        View content = window.getContentView(); // lay it out, so that its lists make their rows
        content.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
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
