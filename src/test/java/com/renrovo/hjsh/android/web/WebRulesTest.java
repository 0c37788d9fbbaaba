/*
 * Drives the app's web-page jumps inside Robolectric and checks what they produce. It covers the
 * url extra handed to the started page, how the page's WebViewClient treats other schemes, what
 * address a guest page loads once a token is stored, and how the location check asks before
 * running its action. A TestServer is made before each test and shut down after it, and the pages
 * that load read their start address from it. Started intents are read with
 * getNextStartedActivity, which takes the intent off the queue, so each read sees only the starts
 * since the last read.
 */
package com.renrovo.hjsh.android.web;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.utlis.LocationPermissionUtil;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.renrovo.hjsh.android.web.WebPagesTest.loaded;
import static com.renrovo.hjsh.android.web.WebPagesTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules the web pages rest on: login parameters appended to URLs, URL schemes, reload after login. */
@RunWith(RobolectricTestRunner.class)
public class WebRulesTest {
    /**
     * Made fresh in setUp and shut down in tearDown for every test.
     */
    private TestServer server;
    /**
     * A bare activity that performs the jumps and whose started intents the tests read.
     */
    private Activity host;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Runs one jump from the host and returns the url extra of the intent it started. A jump that
     * starts nothing makes getNextStartedActivity return null, and this then throws, so the
     * empty-URL case is checked without it.
     */
    private String urlOf(java.util.function.Consumer<Activity> jump) {
        jump.accept(host);
        return shadowOf(host).getNextStartedActivity().getStringExtra("url");
    }

    @Test
    public void loginParametersAreAppendedOnce() {
        // These stored values are what the jump appends, in the order token, inviteCode, userId,
        // then fromDef and cityCode.
        SharedPreferenceUtil.saveToken(host, "T");
        SharedPreferenceUtil.saveUserID(host, "U");
        SharedPreferenceUtil.setInviteCode(host, "I");
        assertTrue(urlOf(c -> ActivityJumpUtils.jumpShareX5Webview(c, " http://h/p ", false))
                .startsWith("http://h/p?token=T&inviteCode=I&userId=U&fromDef=hjshApp&cityCode="));
        assertTrue(urlOf(c -> ActivityJumpUtils.jumpShareX5Webview(c, "http://h/p?a=1", false))
                .startsWith("http://h/p?a=1&token=T&inviteCode=I&userId=U&fromDef=hjshApp&cityCode="));
        // A URL that already carries a token keeps it and gets only the marker and location.
        assertTrue(urlOf(c -> ActivityJumpUtils.jumpShareX5Webview(c, "http://h/p?token=X", false))
                .startsWith("http://h/p?token=X&fromDef=hjshApp&cityCode="));
        // The whole result is compared, so jumpX5Webview must add only the marker: no login
        // parameters and no cityCode.
        assertEquals("http://h/p?a=1&fromDef=hjshApp", urlOf(c -> ActivityJumpUtils.jumpX5Webview(c, "http://h/p?a=1", false)));
        // The two-argument overload is used here, and a shop address still gets the token right
        // after its path.
        assertTrue(urlOf(c -> ActivityJumpUtils.jumpShareX5Webview(c, "https://h5.shop.example/zyGoodInfo/9")).contains("zyGoodInfo/9?token=T"));
        // A link outside the app's own pages opens without the login parameters.
        assertTrue(urlOf(c -> ActivityJumpUtils.jumpShareX5Webview(c, "https://partner-a.example/p")).startsWith("https://partner-a.example/p?fromDef=hjshApp&cityCode="));
        // An empty URL must start no activity, so the queue is read directly instead of through
        // urlOf.
        ActivityJumpUtils.jumpShareX5Webview(host, "", false);
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void pageLetsWebLinksLoadOpensAppSchemesAndSwallowsOthers() {
        // Opens the page on a loopback address and takes the WebViewClient installed on its
        // WebView.
        Activity page = WebPagesTest.open(host, c -> ActivityJumpUtils.jumpShareX5Webview(c, "http://127.0.0.1/h5/p"));
        WebView w = web(page);
        WebViewClient client = shadowOf(w).getWebViewClient();
        // Returning false lets the WebView load the https link itself.
        assertFalse(client.shouldOverrideUrlLoading(w, "https://127.0.0.1/next"));
        // An app scheme is handled by the page: it returns true and starts an ACTION_VIEW intent
        // with the same URI.
        assertTrue(client.shouldOverrideUrlLoading(w, "weixin://wap/pay?x=1"));
        Intent app = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, app.getAction());
        assertEquals("weixin://wap/pay?x=1", app.getDataString());
        // The weixin intent was already taken off the queue, so the null that follows shows the
        // market link was consumed without starting anything.
        assertTrue(client.shouldOverrideUrlLoading(w, "market://details?id=x"));
        assertNull(shadowOf(page).getNextStartedActivity());
    }

    /** Opens the page the last jump started, finishes loading {@code finished} (null: the page's own address) as a guest, then logs in. */
    private String addressAfterLogin(Class<? extends Activity> page, String finished) {
        // Builds the page with the intent the last jump started, as the system would deliver it.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(page, shadowOf(host).getNextStartedActivity()).setup();
        // The page's own client, as the X5 WebView hands the event on: the X5 SDK's wrapper of the
        // system view would also start the SDK's core downloader, whose thread outlives the test.
        com.tencent.smtt.sdk.WebView x5 = (com.tencent.smtt.sdk.WebView) web(c.get()).getParent();
        // With finished null, the page's current address is reported as finished, as if its first
        // load had completed.
        x5.getWebViewClient().onPageFinished(x5, finished == null ? loaded(c.get()) : finished);
        // The token is saved between pause and resume, so the page can learn of the login only
        // when it resumes; the address it loads after that is returned.
        c.pause();
        SharedPreferenceUtil.saveToken(host, "T2");
        c.resume();
        return loaded(c.get());
    }

    @Test
    public void guestPageReloadsWithLoginParametersAfterLogin() {
        // The page starts on the local server as a guest, because this test saves no token.
        String start = server.server.url("/h5/p").toString();
        ActivityJumpUtils.jumpShareX5Webview(host, start);
        // The page last finished at start?step=2. The reload keeps that address and adds token=T2
        // after it, so the guest returns to the step reached, and the fromDef marker comes last.
        String reloaded = addressAfterLogin(com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity.class, start + "?step=2");
        assertTrue(reloaded, reloaded.startsWith(start + "?step=2&token=T2&"));
        assertTrue(reloaded.endsWith("&fromDef=hjshApp"));
    }

    @Test
    public void guestNoTitlePageGetsTheTokenInPlaceAfterLogin() {
        String start = server.server.url("/h5/p").toString();
        // Opens the X5WebNoTitle page, which addressAfterLogin builds next.
        ActivityJumpUtils.jumpToNoX5Webview(host, start);
        // The page opened with the guest's empty login parameters and finished loading.
        String reloaded = addressAfterLogin(com.renrovo.hjsh.android.mvp.view.activity.webview.X5WebNoTitle.class, null);
        // The token comes right after ?, so the empty token the guest page opened with was filled
        // in where it stood rather than appended again.
        assertTrue(reloaded, reloaded.startsWith(start + "?token=T2&"));
    }

    @Test
    public void guestPageOpenedWithEmptyLoginParametersGetsEachOnceAfterLogin() {
        String start = server.server.url("/h5/p").toString();
        ActivityJumpUtils.jumpShareX5Webview(host, start);
        String reloaded = addressAfterLogin(com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity.class, null);
        assertTrue(reloaded, reloaded.startsWith(start + "?token=T2&"));
        // Counts occurrences of token=. With a limit of -1, split keeps trailing empty pieces, so
        // "x?token=T2&a" gives two pieces and a count of 1, while a second token= anywhere gives
        // 2.
        assertEquals(reloaded, 1, reloaded.split("token=", -1).length - 1);
    }

    @Test
    public void locationCheckExplainsThenAsksAndRunsOnceGranted() {
        // An array, so the lambdas can count runs while the local stays effectively final.
        int[] runs = {0};
        // With no location permission granted, the check first shows an explanation dialog rather
        // than asking.
        LocationPermissionUtil.INSTANCE.check(host, true, () -> runs[0]++);
        AlertDialog tip = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(tip.isShowing());
        tip.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Lets any work the click queued on the main looper run before the requested permission is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(host).getLastRequestedPermission().requestedPermissions[0]);
        // Asking does not run the action; it waits for the permission.
        assertEquals(0, runs[0]);
        // Only coarse location is granted, yet the next check runs the action synchronously, so
        // coarse location alone is enough.
        shadowOf(host.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationPermissionUtil.INSTANCE.check(host, true, () -> runs[0]++);
        assertEquals(1, runs[0]);
    }
}
