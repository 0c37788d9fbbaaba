/*
 * Opens each web page activity the way its callers do and checks the address its WebView loads. It
 * also checks the share page's title bar and the service page's progress bar. open(), classOf()
 * and web() are shared with the other web tests. open() runs a jump on a source activity, takes
 * the intent it started and builds that activity with Robolectric; web() finds the system WebView
 * inside the result. Addresses point at the local test server. setUp saves tok1 so pages that
 * append login parameters have a token to add.
 */
package com.renrovo.hjsh.android.web;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.CtripX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.X5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.*;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.Consumer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: each web page opened as its callers open it, loading a page of the local server. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {
    private TestServer server;
    private Activity host;
    private String page;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        host = Robolectric.buildActivity(Activity.class).setup().get();
        page = server.server.url("/h5/page.html").toString();
        SharedPreferenceUtil.saveToken(host, "tok1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Calls the jump, opens the started activity, returns it. */
    public static Activity open(Activity from, Consumer<Activity> jump) {
        // The jump must start exactly the page to open. If it starts nothing, the intent is null
        // and classOf throws NullPointerException.
        jump.accept(from);
        Intent intent = shadowOf(from).getNextStartedActivity();
        Class<? extends Activity> k = classOf(intent);
        // setup() takes the page through create, start and resume, so its WebView has loaded its
        // address before the page is returned.
        return Robolectric.buildActivity(k, intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The system WebView under the page's X5 WebView (X5 falls back to the system core here). */
    public static WebView web(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    /**
     * Depth-first search returning the first WebView in child order, or null if the tree has none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }

    public static String loaded(Activity a) {
        // The WebView shadow records the last address passed to loadUrl.
        return shadowOf(web(a)).getLastLoadedUrl();
    }

    @Test
    public void shareX5PageAppendsLoginParametersAndShowsPageTitleInItsBar() {
        Activity a = open(host, c -> ActivityJumpUtils.jumpShareX5Webview(c, page));
        assertTrue(a instanceof ShareX5WebViewActivity);
        // Login parameters are added after a question mark, token first and then inviteCode.
        assertTrue(loaded(a), loaded(a).startsWith(page + "?token=tok1&inviteCode="));
        // Fires the chrome client's title callback directly, as the WebView would after a page
        // load.
        shadowOf(web(a)).getWebChromeClient().onReceivedTitle(web(a), "Hello page");
        assertEquals("Hello page", ((TextView) a.findViewById(R.id.bar_tv_title)).getText().toString());
        // An ordinary page hides the title bar's cart; its back arrow closes the page.
        assertEquals(View.VISIBLE, a.findViewById(R.id.bar_iv_left).getVisibility());
        // The right-hand bar area holds the cart, which an ordinary page must not show.
        assertTrue(a.findViewById(R.id.bar_rl_right).getVisibility() != View.VISIBLE);
        a.findViewById(R.id.bar_rl_left).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void servicePageLoadHidesItsOwnBarAfterAnotherPageOpens() {
        Activity service = open(host, c -> c.startActivity(new Intent(c, ShareServiceX5WebViewActivity.class).putExtra("url", page)));
        // A goods page is opened after the service page, so the service page's progress callback
        // arrives while another page exists.
        open(host, c -> c.startActivity(new Intent(c, ShareGoodsX5WebViewActivity.class).putExtra("url", page)));
        // Progress 100 marks a finished load, after which the progress bar must be gone.
        shadowOf(web(service)).getWebChromeClient().onProgressChanged(web(service), 100);
        assertEquals(View.GONE, service.findViewById(R.id.progressBar1).getVisibility());
    }

    @Test
    public void everyWebPageLoadsItsUrl() {
        // jumpToNoX5Webview and jumpTuanYouX5Webview add the token. jumpX5Webview with false adds
        // only fromDef=hjshApp. The other jumps load the address exactly as given.
        assertTrue(loaded(open(host, c -> ActivityJumpUtils.jumpToNoX5Webview(c, page))).startsWith(page + "?token=tok1"));
        assertEquals(page + "?fromDef=hjshApp", loaded(open(host, c -> ActivityJumpUtils.jumpX5Webview(c, page, false))));
        assertEquals(page, loaded(open(host, c -> ActivityJumpUtils.jumpCtripX5Webview(c, page))));
        assertEquals(page, loaded(open(host, c -> ActivityJumpUtils.jumpX5FullWebview(c, page))));
        assertEquals(page, loaded(open(host, c -> ActivityJumpUtils.jumpArticleX5Webview(c, page))));
        assertTrue(loaded(open(host, c -> ActivityJumpUtils.jumpTuanYouX5Webview(c, page))).startsWith(page + "?token=tok1"));
        assertEquals(page, loaded(open(host, c -> ActivityJumpUtils.jumpTbX5Webview(c, page))));
        assertEquals(page, loaded(open(host, c -> ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(c, page))));
        // These three pages are opened with an explicit intent and a url extra. Each class's
        // simple name is the assertion message, so a failure names the page.
        for (Class<? extends Activity> k : new Class[]{ShareGoodsX5WebViewActivity.class, ShareServiceX5WebViewActivity.class,
                BaixinWebViewActivity.class}) {
            Activity a = open(host, c -> c.startActivity(new Intent(c, k).putExtra("url", page)));
            assertEquals(k.getSimpleName(), page, loaded(a));
        }
    }
}
