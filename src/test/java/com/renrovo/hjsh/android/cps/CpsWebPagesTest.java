/*
 * Exercises the web pages that wrap store links: the PDD and JD pages load the goods page while
 * fetching rebate details from the goods detail API, the JD page adds goods to favourites, and the
 * Taobao and Alipay authorisation pages send the code they receive to the Taobao auth endpoint and
 * close. The helpers loaded, open and web from WebPagesTest are used here to read the URL a page
 * loaded, to start a page through a jump helper and to reach its WebView. TKL is one detail answer
 * formatted per channel code.
 */
package com.renrovo.hjsh.android.cps;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.mvp.view.activity.webview.JdWebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.PddWebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ZfbAuthorizedWebViewActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.renrovo.hjsh.android.web.WebPagesTest.loaded;
import static com.renrovo.hjsh.android.web.WebPagesTest.open;
import static com.renrovo.hjsh.android.web.WebPagesTest.web;
import static org.robolectric.Shadows.shadowOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the CPS web pages (PDD, JD) with their rebate details and the favourites toggle. */
@RunWith(RobolectricTestRunner.class)
public class CpsWebPagesTest {
    /**
     * %s is filled with the store channel code, so the PDD and JD answers differ only in
     * storeChannelCode.
     */
    static final String TKL = "{\"goodsId\":\"12345\",\"goodsName\":\"Phone case\",\"favoriteStatus\":false,\"couponPrice\":\"10\","
            + "\"earnedGold\":\"1\",\"afterCouponPrice\":\"9.9\",\"currentPrice\":\"19.9\",\"goodsImgUrl\":\"http://127.0.0.1/i.png\",\"storeChannelCode\":\"%s\"}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/cps/pdd/goods/detail", String.format(TKL, "pinduoduo"))
                .ok("v3/cps/jd/goods/detail", String.format(TKL, "jingdong"))
                .ok("favorites/changeStatus", "\"收藏成功\"");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pddPageLoadsGoodsAndShowsRebate() {
        RecommendGoodsBean goods = new RecommendGoodsBean();
        // The goods sign, not an id, is what the PDD detail request must carry.
        goods.setPddGoodsSign("sign1");
        // Points the goods URL at the mock server so the WebView load stays local; the same URL is
        // later compared with what the page loaded.
        goods.setGoodsUrl(server.server.url("/pdd/goods").toString());
        Activity a = Robolectric.buildActivity(PddWebViewActivity.class, new Intent().putExtra("data", goods)).setup().get();
        View rebate = a.findViewById(R.id.ll_wb_tkl);
        // Waits for both the detail request and the rebate bar turning visible, so the checks
        // below do not run before the answer is applied.
        TestServer.idleUntil(() -> server.request("v3/cps/pdd/goods/detail") != null && rebate.getVisibility() == View.VISIBLE);
        assertTrue(server.request("v3/cps/pdd/goods/detail").getBody().readUtf8().contains("goodsSign=sign1"));
        assertEquals(server.server.url("/pdd/goods").toString(), loaded(a));
    }

    @Test
    public void jdPageTakesGoodsIdFromProductUrlAndCollects() {
        // 12345 sits in the product path and must be parsed out as goodsId, while the whole URL,
        // query included, is what the page loads.
        Activity a = Robolectric.buildActivity(JdWebViewActivity.class,
                new Intent().putExtra("url", "https://item.m.jd.com/product/12345.html?x=1")).setup().get();
        View goodsBar = a.findViewById(R.id.ll_wb_seek); // shown once the goods' answer is read: collecting needs it
        TestServer.idleUntil(() -> server.request("v3/cps/jd/goods/detail") != null && goodsBar.getVisibility() == View.VISIBLE);
        assertTrue(server.request("v3/cps/jd/goods/detail").getBody().readUtf8().contains("goodsId=12345"));
        assertEquals("https://item.m.jd.com/product/12345.html?x=1", loaded(a));
        View collect = a.findViewById(R.id.bar_iv_right_collect);
        // The favourites request must carry the same goodsId that was parsed from the URL.
        collect.performClick();
        TestServer.idleUntil(() -> server.request("favorites/changeStatus") != null);
        assertTrue(server.request("favorites/changeStatus").getBody().readUtf8().contains("goodsId=12345"));
    }

    @Test
    public void taobaoAndAlipayAuthorisationSendTheCodeAndClose() {
        server.ok("v3/cps/taobao/auth", "\"ok\"");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // open returns the page that the jump helper starts from host.
        Activity tb = open(host, c -> ActivityJumpUtils.jumpTbUnAUthorizedX5Webview(c, "https://oauth.taobao.com/authorize?x=1"));
        assertEquals("https://oauth.taobao.com/authorize?x=1", loaded(tb));
        // Calling onPageFinished directly simulates the redirect after authorisation: the code
        // query value C1 must be sent to the auth endpoint and the page must finish.
        shadowOf(web(tb)).getWebViewClient().onPageFinished(web(tb), "https://h5.shop.example/tb-mobile-auth?code=C1&state=1212");
        TestServer.idleUntil(tb::isFinishing);
        assertTrue(server.request("v3/cps/taobao/auth").getBody().readUtf8().contains("code=C1"));

        Activity zfb = Robolectric.buildActivity(ZfbAuthorizedWebViewActivity.class).setup().get();
        assertTrue(loaded(zfb).startsWith("https://openauth.alipay.com/oauth2/publicAppAuthorize.htm"));
        // Clearing the recorded requests keeps server.request from matching the earlier C1 call,
        // so the next check sees only the Alipay one.
        server.requests.clear();
        // inf is the name the Alipay page registers its JavaScript bridge under; nativeFunc
        // receives the code as the page script would pass it.
        Object inf = shadowOf(web(zfb)).getJavascriptInterface("inf");
        try {
            java.lang.reflect.Method m = inf.getClass().getMethod("nativeFunc", String.class);
            m.setAccessible(true); // the page reaches the inner bridge class as WebView does
            m.invoke(inf, "C2");
        } catch (ReflectiveOperationException e) {
            // Reflection failures become assertion errors so the test fails plainly without a
            // checked throws clause.
            throw new AssertionError(e);
        }
        TestServer.idleUntil(() -> server.request("v3/cps/taobao/auth") != null);
        assertTrue(server.request("v3/cps/taobao/auth").getBody().readUtf8().contains("code=C2"));
        // By the time the auth request is seen, the Alipay page must already be finishing.
        assertTrue(zfb.isFinishing());
    }
}
