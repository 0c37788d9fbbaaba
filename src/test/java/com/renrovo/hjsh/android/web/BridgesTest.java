/*
 * Drives the JavaScript bridge objects that pages register on their WebView under the name
 * "activity", calling their methods directly as page script would. Each test checks which screen a
 * call starts, or whether the page closes. setUp saves a token, user id and invite code on a plain
 * host activity, then opens the share web page through ActivityJumpUtils, so the bridge sees a
 * logged-in user. next() pops the page's started intents one at a time, so each assertion must
 * follow its own bridge call. The last test also checks a payment request body recorded by the
 * local test server.
 */
package com.renrovo.hjsh.android.web;

import android.app.Activity;
import android.content.Intent;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.webview.GoodsNativeFuncsForHtml;
import com.renrovo.hjsh.android.mvp.view.activity.webview.NativeFuncsForHtml;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareGoodsX5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.X5WebNoTitle;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renrovo.hjsh.android.web.WebPagesTest.open;
import static com.renrovo.hjsh.android.web.WebPagesTest.web;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: the pages' JavaScript bridges, called as the page calls them. */
@RunWith(RobolectricTestRunner.class)
public class BridgesTest {
    private TestServer server;
    private Activity page;
    /**
     * Bridge of the share page, taken in setUp; only the first two tests call it.
     */
    private NativeFuncsForHtml js;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // These are the values bridgeReturnsLoginValuesAndClosesPage later reads back through the
        // bridge.
        SharedPreferenceUtil.saveToken(host, "tok1");
        SharedPreferenceUtil.saveUserID(host, "u7");
        SharedPreferenceUtil.setInviteCode(host, "INV9");
        // The page address is on the local server. open() runs the jump and builds the activity it
        // started.
        page = open(host, c -> ActivityJumpUtils.jumpShareX5Webview(c, server.server.url("/h5/p").toString()));
        // Robolectric's WebView shadow keeps each added JavaScript interface by name. The cast
        // fails if the share page registers a different type under "activity".
        js = (NativeFuncsForHtml) shadowOf(web(page)).getJavascriptInterface("activity");
    }

    @After
    public void tearDown() throws Exception {
        // Stops this test's server; the next test's setUp creates a new one.
        server.shutdown();
    }

    /**
     * Turns the oldest started intent into a comparable string. An explicit intent gives its short
     * class name; an implicit one gives action plus data. Returns null when nothing was started.
     * Example: callPhone gives "android.intent.action.DIAL tel:4001234567".
     */
    private String next() {
        Intent i = shadowOf(page).getNextStartedActivity();
        return i == null ? null : i.getComponent() == null ? i.getAction() + " " + i.getData() : i.getComponent().getShortClassName();
    }

    @Test
    public void bridgeReturnsLoginValuesAndClosesPage() {
        assertEquals("tok1", js.getToken());
        assertEquals("u7", js.getUserID());
        assertEquals("INV9", js.getInviteCode());
        // goBackApp is expected to finish the hosting page rather than start another screen.
        js.goBackApp();
        assertTrue(page.isFinishing());
    }

    @Test
    public void bridgeOpensAppScreens() {
        // Each call passes a JSON string, as page script does. next() is read after each call, so
        // each check sees only that call's intent.
        js.goAppPage("{\"urlType\":\"order\"}");
        // The short class name is relative to the app package, hence the leading dot.
        assertEquals(".mvp.view.activity.my.order.MyAllOrderActivity", next());
        js.goAppPage("{\"urlType\":\"buyFund\"}");
        assertTrue(next().endsWith("MsAutoBuyActivity"));
        js.goAppPage("{\"urlType\":\"jobList\"}");
        assertTrue(next().endsWith("RetirementJobSearchActivity"));
        js.goGoodPayPage("{\"goodsType\":\"1\"}");
        assertTrue(next().endsWith("ConfirmVirtualOrderActivity"));
        js.putAppUrl("{\"url\":\"http://127.0.0.1/h5/x\"}");
        assertTrue(next().endsWith("X5WebNoTitle"));
        // The dial intent is implicit and has no component, so next() reports its action and data
        // instead of a class.
        js.callPhone("{\"phone\":\"4001234567\"}");
        assertEquals(Intent.ACTION_DIAL + " tel:4001234567", next());
        // These three calls differ only in storeChannelCode, which picks the detail screen to
        // open.
        js.goAppCpsDetailPage("{\"storeChannelCode\":\"jingdong\",\"goodsId\":\"g1\"}");
        assertTrue(next().endsWith("JdDetailPageActivity"));
        js.goAppCpsDetailPage("{\"storeChannelCode\":\"pinduoduo\",\"goodsId\":\"g2\"}");
        assertTrue(next().endsWith("PddWebViewActivity"));
        js.goAppCpsDetailPage("{\"storeChannelCode\":\"taobao\",\"goodsId\":\"g3\"}");
        assertTrue(next().endsWith("TbDetailPageActivity"));
        js.toShopList("a", "b", "brand");
        assertTrue(next().endsWith("GoodsShopChildActivity"));
        js.goHome();
        assertTrue(next().endsWith("MainActivity"));
    }

    @Test
    public void goodsBridgeOpensPaymentAndCloses() {
        // The goods page is opened with an explicit intent carrying the url extra. Its bridge is a
        // different type from the share page's.
        Activity goods = open(page, c -> c.startActivity(new Intent(c, ShareGoodsX5WebViewActivity.class).putExtra("url", "http://127.0.0.1/g")));
        GoodsNativeFuncsForHtml g = (GoodsNativeFuncsForHtml) shadowOf(web(goods)).getJavascriptInterface("activity");
        // Through this goods bridge, goodsType 0 leads to ConfirmOrderActivity. Through the share
        // bridge, goodsType 1 led to ConfirmVirtualOrderActivity.
        g.goGoodPayPage("{\"goodsType\":\"0\"}");
        Intent i = shadowOf(goods).getNextStartedActivity();
        assertTrue(i.getComponent().getClassName().endsWith("ConfirmOrderActivity"));
        g.goBackApp("x");
        assertTrue(goods.isFinishing());
    }

    /**
     * Invokes a public one-String method by name, for bridges whose class the test does not
     * import. Any reflection failure becomes an AssertionError, so the test fails instead of
     * throwing a checked exception.
     */
    static void call(Object bridge, String method, String arg) {
        try {
            java.lang.reflect.Method m = bridge.getClass().getMethod(method, String.class);
            m.setAccessible(true); // inner bridge classes are reached as WebView reaches them
            m.invoke(bridge, arg);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void x5PagePhonePayOrdersTopUpAndStaysUnpaid() {
        // Gives the pay path a reply carrying commission order, app id, prepay id and sign fields
        // before the page calls it.
        server.ok("pay/weChantPayV1", "{\"commissionOrderId\":\"c9\",\"appId\":\"wx1\",\"prepayId\":\"pp\",\"sign\":\"s\"}");
        // In WebPagesTest, jumpX5Webview with false makes the page load its address with
        // fromDef=hjshApp appended.
        Activity x5 = open(page, c -> ActivityJumpUtils.jumpX5Webview(c, server.server.url("/h5/phone").toString(), false));
        Object bridge = shadowOf(web(x5)).getJavascriptInterface("activity");
        call(bridge, "phonePay", "{\"id\":\"p1\",\"phone\":\"13800138000\"}");
        // The pay request is sent asynchronously, so the test idles until the server has recorded
        // it.
        TestServer.idleUntil(() -> server.request("pay/weChantPayV1") != null);
        String body = server.request("pay/weChantPayV1").getBody().readUtf8();
        // The body is checked by substring, so field order does not matter. userOrgType=2 is not
        // part of the bridge argument.
        assertTrue(body, body.contains("id=p1") && body.contains("phone=13800138000") && body.contains("userOrgType=2"));
        // After the reply, the phone number is expected to be saved in preferences as the recharge
        // mobile.
        TestServer.idleUntil(() -> "13800138000".equals(SharedPreferenceUtil.getRechargeMobile(x5)));
        // Handling the reply starts no screen and keeps the page open, so the order stays unpaid.
        assertEquals(null, shadowOf(x5).getNextStartedActivity());
        assertTrue(!x5.isFinishing());
    }
}
