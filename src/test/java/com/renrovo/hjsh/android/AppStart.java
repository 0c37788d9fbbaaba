/*
 * Walks the app's startup under Robolectric with native graphics and writes a PNG of each screen.
 * The stored host URL comes from the hjsh.host system property. The guide activity is built, and
 * its privacy dialog is captured and accepted. Skip is then pressed, and the intent the guide
 * fired builds the splash. Once the splash starts its next activity, that intent builds the main
 * screen, which is given time for network replies before its capture. save renders any view to
 * target/screens/NAME.png.
 */
package com.renrovo.hjsh.android;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.SartupPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.SplashActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (see README; not part of the test suite): launches the launcher activity under
 * Robolectric against the server named by -Dhjsh.host (stubs/server), goes through the guide and
 * the privacy consent as a new user would, then the splash, to MainActivity's tab bar, and writes a
 * PNG of each screen to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Must run before any activity is built, so the app's requests go to the chosen host; if
        // the property is missing, null is stored.
        SharedPreferenceUtil.setHostUrl(RuntimeEnvironment.getApplication(), System.getProperty("hjsh.host"));
        SartupPageActivity guide = Robolectric.buildActivity(SartupPageActivity.class).setup().get();
        // The consent dialog appears during setup, so the latest dialog right after it is that
        // prompt.
        Dialog privacy = ShadowDialog.getLatestDialog();
        save(guide.getWindow().getDecorView(), "1-guide");
        save(privacy.getWindow().getDecorView(), "2-privacy-consent");
        privacy.findViewById(R.id.btn_confirm).performClick();
        guide.findViewById(R.id.tv_guide_skip).performClick(); // 跳过, shown on the first page

        // getNextStartedActivity takes the intent recorded when skip was pressed.
        Intent toSplash = shadowOf(guide).getNextStartedActivity();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        save(splash.getWindow().getDecorView(), "3-splash");
        // Splash requests complete on OkHttp threads. Idling the main looper lets their callbacks
        // run until the splash has started its next activity; peek leaves that intent in place for
        // the next line.
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);

        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        // Idle, wait for late network replies, then idle again, so the tab content those replies
        // fill in is drawn in the capture.
        TestServer.idleUntil(() -> true);
        Thread.sleep(1500);
        TestServer.idleUntil(() -> true);
        save(main.getWindow().getDecorView(), "4-main");
        System.out.println("screens written to target/screens/");
    }

    private static void save(View view, String name) throws Exception {
        // A view that never went through layout reports zero size, and a 1080 by 1920 frame is
        // used instead.
        int w = view.getWidth() > 0 ? view.getWidth() : 1080;
        int h = view.getHeight() > 0 ? view.getHeight() : 1920;
        if (view.getWidth() == 0) {
            // The view is measured at exactly the fallback width with at most 1920 in height. Its
            // measured height, at least 1, then sets the bitmap height, so a dialog measuring 600
            // gives a 1080x600 image.
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.AT_MOST));
            view.layout(0, 0, w, view.getMeasuredHeight());
            h = Math.max(1, view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
