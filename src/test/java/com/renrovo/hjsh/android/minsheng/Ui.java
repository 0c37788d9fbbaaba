package com.renrovo.hjsh.android.minsheng;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Small lookups shared by this area's tests. */
final class Ui {
    private Ui() {
    }

    /** The first view under root showing exactly this text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = withText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A user's tap after a pause: clears the app's fast-click guard, taps, and lets the tap settle. */
    static void click(View view) {
        try {
            java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The body of the request sent to exactly this path (below /cpqp-api/), or null. */
    static String body(TestServer server, String path) {
        for (okhttp3.mockwebserver.RecordedRequest r : server.requests) {
            if (r.getPath().replaceFirst("\\?.*", "").equals("/cpqp-api/" + path)) {
                return r.getBody().clone().readUtf8();
            }
        }
        return null;
    }

    static String toast() {
        return ToastUtil.tv == null ? null : ToastUtil.tv.getText().toString();
    }

    /** Waits for the activity's next start and checks its class. */
    static Intent next(Activity activity, Class<?> expected) {
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Taps the list row at this adapter position once the list has laid it out. */
    static void clickRow(RecyclerView list, int position) {
        TestServer.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            RecyclerView.Adapter<?> adapter = list.getAdapter();
            if (adapter instanceof LRecyclerViewAdapter) {
                adapter = ((LRecyclerViewAdapter) adapter).getInnerAdapter();
            }
            return adapter.getItemCount() > position && list.findViewHolderForAdapterPosition(position) != null;
        });
        click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /**
     * A photo as the image picker hands it back: sets the screen's side field (which the tapped
     * view sets before opening the picker), calls its picker listener, and waits for the compressed file.
     */
    @SuppressWarnings("unchecked")
    static void pickPhoto(Activity activity, String sideField, Object side, String fileField) throws Exception {
        File file = File.createTempFile("photo", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        if (sideField != null) {
            Field sideF = activity.getClass().getDeclaredField(sideField);
            sideF.setAccessible(true);
            sideF.set(activity, side);
        }
        Field listener = activity.getClass().getDeclaredField("onResultCallbackListener");
        listener.setAccessible(true);
        LocalMedia media = new LocalMedia();
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> list = new ArrayList<>();
        list.add(media);
        ((OnResultCallbackListener<LocalMedia>) listener.get(activity)).onResult(list);
        if (fileField == null) {
            return;
        }
        Field target = activity.getClass().getDeclaredField(fileField);
        target.setAccessible(true);
        TestServer.idleUntil(() -> {
            try {
                return target.get(activity) != null;
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        });
    }
}
