package com.renrovo.hjsh.android.servicecenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrovo.hjsh.android.TestServer;

import static org.robolectric.Shadows.shadowOf;

/** Small look-ups shared by this part's tests: a view showing a text, the next started screen. */
final class Ui {
    private Ui() {
    }

    /** The first shown TextView under root whose text equals text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = text(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Idles until a view of the activity shows text, then returns it. */
    static TextView waitText(Activity activity, String text) {
        return waitText(activity.getWindow().getDecorView(), text);
    }

    /** Waits for the n-th request (1-based) to path and gives its body. */
    static String body(TestServer server, String path, int n) {
        TestServer.idleUntil(() -> server.requests.stream().filter(r -> r.getPath().contains(path)).count() >= n);
        return server.requests.stream().filter(r -> r.getPath().contains(path)).skip(n - 1).findFirst()
                .get().getBody().clone().readUtf8();
    }

    /** Clicks the view showing text in the latest dialog. */
    static void dialogClick(String text) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        org.junit.Assert.assertTrue(dialog.isShowing());
        text(dialog.getWindow().getDecorView(), text).performClick();
    }

    /** The text of the latest toast, plain or in the app's own toast view. */
    static String toast() {
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast != null && toast.getView() != null) {
            return ((TextView) toast.getView().findViewById(com.renrovo.hjsh.android.R.id.TextViewInfo)).getText().toString();
        }
        return org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }

    /** Clicks a view by id, idling before and after (ButterKnife's debouncer re-arms on the looper). */
    static void click(Activity activity, int id) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        activity.findViewById(id).performClick();
        // Runs the debouncer's re-enable now: a click left pending would block the next test's clicks.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** Idles until a list row of the activity shows text, then clicks that row. */
    static void clickRow(Activity activity, String text) {
        View v = waitText(activity, text);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            v = (View) v.getParent();
        }
        // Some rows ignore a tap within 500 ms of the last one (ClickUtils.isFastClick): wait that out.
        try {
            Thread.sleep(510);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        v.performClick();
    }

    /** Idles until a view under root shows text. */
    static TextView waitText(View root, String text) {
        TestServer.idleUntil(() -> text(root, text) != null);
        return text(root, text);
    }

    /** The activity started next; asserts its class. */
    static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        org.junit.Assert.assertNotNull("nothing started", intent);
        org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
