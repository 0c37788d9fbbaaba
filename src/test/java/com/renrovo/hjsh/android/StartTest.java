/*
 * Robolectric tests of app startup against TestServer, which setUp primes with success envelopes
 * for the version check and the home data. One test follows a new user from the privacy dialog
 * through the last guide page to the splash and the main tab bar, checking the requests the splash
 * sent. The others cover skipping the guide from its first page, consenting on the second prompt,
 * and a copied link being parsed into a goods dialog when the main screen opens. Each screen is
 * built from the intent the previous one started.
 */
package com.renrovo.hjsh.android;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.SartupPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.SplashActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app's start: guide and privacy consent, splash (version check, home data), main tab bar. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // A new TestServer resets the app's static state and points the stored host at itself, so
        // each test starts fresh; these two answers are the ones the splash requests.
        server = new TestServer()
                .ok("appVersion/getVersionForUpdate", "{\"grey\":false,\"versionCode\":0}")
                .ok("v3/home/data/110100", "{}");
    }

    @After
    public void tearDown() throws Exception {
        // The next test's server listens on a new port and rewrites the stored host URL.
        server.shutdown();
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newUserGoesFromGuideThroughSplashToMainTabs() {
        SartupPageActivity guide = Robolectric.buildActivity(SartupPageActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // A new user sees the privacy prompt as soon as the guide is set up.
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_confirm).performClick();
        // Confirming stores "1" as the authorise flag.
        assertEquals("1", SharedPreferenceUtil.getAuthorise(guide));

        // The ViewPager is the first child of the guide banner; jumping to its last page should
        // show the enter button and hide skip.
        ViewPager pages = (ViewPager) ((ViewGroup) guide.findViewById(R.id.banner_guide_foreground)).getChildAt(0);
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        // The page change posts work to the main looper, and idling runs it before visibility is
        // checked.
        shadowOf(guide.getMainLooper()).idle();
        assertShownAtASize(guide.findViewById(R.id.btn_guide_enter));
        assertFalse(guide.findViewById(R.id.tv_guide_skip).isShown());
        guide.findViewById(R.id.btn_guide_enter).performClick();
        Intent toSplash = shadowOf(guide).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), toSplash.getComponent().getClassName());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, toSplash).setup().get();
        // The version check and home data answer on OkHttp threads, so the looper is idled until
        // the splash starts the main screen.
        TestServer.idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent toMain = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The update check is a form body carrying the platform and the app's version code, which
        // is 1 in this build.
        assertEquals("platform=android&versionCode=1", server.request("appVersion/getVersionForUpdate").getBody().readUtf8());
        assertNotNull(server.request("v3/home/data/110100"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        View bar = main.findViewById(R.id.navigitionBar);
        assertNotNull(bar);
        assertEquals(View.VISIBLE, bar.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void newUserSkipsTheGuideFromItsFirstPage() {
        SartupPageActivity guide = Robolectric.buildActivity(SartupPageActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        // Before any page change, skip is visible at a real size and enter is hidden.
        assertShownAtASize(guide.findViewById(R.id.tv_guide_skip));
        assertFalse(guide.findViewById(R.id.btn_guide_enter).isShown());

        guide.findViewById(R.id.tv_guide_skip).performClick();
        assertEquals(SplashActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        // Skipping both finishes the guide and records a positive first-in-app value.
        assertTrue(guide.isFinishing());
        assertTrue(SharedPreferenceUtil.getFisrtInApp(guide) > 0);
    }

    @Test
    public void consentGivenInTheSecondPromptIsStored() {
        SartupPageActivity guide = Robolectric.buildActivity(SartupPageActivity.class).setup().get();
        // Declining the first prompt opens a second one, and confirming there still stores the
        // consent.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick(); // 同意
        assertEquals("1", SharedPreferenceUtil.getAuthorise(guide));
    }

    /**
     * isShown alone passes for a view of zero size, so width and height are checked too.
     */
    private static void assertShownAtASize(View view) {
        assertTrue(view.isShown());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
    }

    @Test
    public void copiedGoodsLinkIsSearchedWhenTheMainScreenShows() throws Exception {
        // The parse answer is added after setUp, so only this test has it.
        server.ok("v3/cps/universal/parse", "{\"goodsId\":\"g1\",\"goodsName\":\"Tea set\",\"currentPrice\":\"59\",\"couponPrice\":\"5\"}");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is what the main screen picks up once it shows.
        clipboard.setPrimaryClip(ClipData.newPlainText("link", "https://item.example/g1"));

        // Built directly, without a startup intent, since only the clipboard handling is under
        // test.
        Robolectric.buildActivity(MainActivity.class).setup();
        // The latest dialog must both exist and contain the title view, because another dialog may
        // be the latest one in between.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_shop_title) != null);
        // The copied link is sent in the content parameter of the parse request.
        assertTrue(server.request("v3/cps/universal/parse").getBody().readUtf8().contains("content=https"));
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_shop_title);
        // The expected title is the goods name from the stubbed answer, preceded by the prefix the
        // dialog adds.
        assertEquals("\t\t Tea set", title.getText().toString());
    }
}
