/*
 * Checks HomeActivitiesJump, which turns a key, an address or a recommend bean into the screen to
 * start. Each test gets a fresh local server and host activity. next() pops started intents in
 * order, so each check must follow its own JumpH5 call. Without a saved token, a key is sent to
 * login. Most routing tests save tok1 first; the subpage test saves none and only checks that the
 * started page can be built. JumpH5 is called with no type, an int type and a String type.
 */
package com.renrovo.hjsh.android.web;

import android.app.Activity;
import android.content.Intent;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.home.TabChannelBean;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: the router HomeActivitiesJump, each key opening its screen. */
@RunWith(RobolectricTestRunner.class)
public class RouterTest {
    private TestServer server;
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

    private Intent next() {
        return shadowOf(host).getNextStartedActivity();
    }

    private String nextName() {
        Intent i = next();
        // Assumes an explicit intent; an intent with no component would throw here.
        return i == null ? null : i.getComponent().getShortClassName();
    }

    @Test
    public void guestIsSentToLoginForAnyKey() {
        // No token is saved in this test, so the key is expected to go to login.
        HomeActivitiesJump.JumpH5(host, "job");
        assertTrue(nextName().endsWith("LoginActivity"));
    }

    @Test
    public void keysOpenTheirScreens() {
        SharedPreferenceUtil.saveToken(host, "tok1");
        HomeActivitiesJump.JumpH5(host, "job");
        assertTrue(nextName().endsWith("JobSearchActivity"));
        HomeActivitiesJump.JumpH5(host, "guest_house");
        Intent shop = next();
        assertTrue(shop.getComponent().getClassName().endsWith("GoodsShopChildActivity"));
        // guest_house opens the shop child screen with jumpId_1 set to zds.
        assertEquals("zds", shop.getStringExtra("jumpId_1"));
        HomeActivitiesJump.JumpH5(host, "lingquanzhongxin");
        Intent coupon = next();
        assertTrue(coupon.getComponent().getClassName().endsWith("CouponCentActivity"));
        // lingquanzhongxin gives jumpId 0, while voucher_center under type 3 below gives 1.
        assertEquals(0, coupon.getIntExtra("jumpId", -1));
        String page = server.server.url("/h5/a?x=1").toString();
        // A plain address opens in the share web page with login appended. Because it already has
        // ?x=1, the token follows an ampersand.
        HomeActivitiesJump.JumpH5(host, page);
        Intent web = next();
        assertTrue(web.getComponent().getClassName().endsWith("ShareX5WebViewActivity"));
        assertTrue(web.getStringExtra("url").startsWith(page + "&token=tok1"));
    }

    @Test
    public void typeThreeRoutesThirdPartyAndStoreKeys() {
        SharedPreferenceUtil.saveToken(host, "tok1");
        // Under type 3, a third-party address is passed on untouched in the url extra.
        HomeActivitiesJump.JumpH5(host, "http://m.ctrip.com/x", 3);
        assertEquals("http://m.ctrip.com/x", next().getStringExtra("url"));
        HomeActivitiesJump.JumpH5(host, "https://s.taobao.com", 3);
        assertTrue(nextName().endsWith("TbSuperEntranceActivity"));
        HomeActivitiesJump.JumpH5(host, "voucher_center", 3);
        assertEquals(1, next().getIntExtra("jumpId", -1));
        HomeActivitiesJump.JumpH5(host, "https://mobile.yangkeduo.com/g", 3);
        assertTrue(nextName().endsWith("PddWebViewActivity"));
        // The part after store@ becomes the jumpId extra, here S12.
        HomeActivitiesJump.JumpH5(host, "store@S12", 3);
        Intent store = next();
        assertTrue(store.getComponent().getClassName().endsWith("GoodsShopListActivity"));
        assertEquals("S12", store.getStringExtra("jumpId"));
        // A String type "3" also routes; technical1 gives jumpId "1".
        HomeActivitiesJump.JumpH5(host, "technical1", "3");
        assertEquals("1", next().getStringExtra("jumpId"));
        // Type 4 with an escaped JSON mini program spec starts no activity.
        HomeActivitiesJump.JumpH5(host, "{\\\"miniProgramId\\\":\\\"gh_1\\\",\\\"page\\\":\\\"p\\\"}", 4);
        assertNull(next());
    }

    @Test
    public void subpageKeyWithoutItsParamOpensAPageThatStarts() {
        HomeActivitiesJump.JumpH5(host, "shuangyong_beijing_subpage", "3");
        Intent page = next();
        // Building and starting the page is the whole check; it fails if the page throws without
        // its parameter.
        Robolectric.buildActivity(WebPagesTest.classOf(page), page).setup();
    }

    @Test
    public void tuanyouFetchesOilPageAddressThenOpensIt() {
        // The oil page address comes back as a quoted JSON string.
        server.ok("v3/groupoil/getGroupOilH5Url", "\"" + server.server.url("/oil") + "\"");
        SharedPreferenceUtil.saveToken(host, "tok1");
        HomeActivitiesJump.JumpH5(host, "tuanyou", 3);
        // peek leaves the intent queued, so next() below still returns it.
        TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Intent oil = next();
        assertTrue(oil.getComponent().getClassName().endsWith("TuanYouX5WebViewActivity"));
        // The fetched address gets ?token=tok1 appended before the page opens.
        assertTrue(oil.getStringExtra("url").startsWith(server.server.url("/oil") + "?token=tok1"));
    }

    @Test
    public void jumpBeanRoutesRecommendEntries() {
        TabChannelBean.Recommend r = new TabChannelBean.Recommend();
        // This address opens the title-less web page with cityCode appended as its first
        // parameter.
        r.setEntranceGoto("http://127.0.0.1/hiring-info");
        HomeActivitiesJump.JumpBean(host, r);
        Intent i = next();
        assertTrue(i.getComponent().getClassName().endsWith("X5WebNoTitle"));
        assertTrue(i.getStringExtra("url").startsWith("http://127.0.0.1/hiring-info?cityCode="));
        // A plain key instead of an address opens a native screen.
        r.setEntranceGoto("video");
        HomeActivitiesJump.JumpBean(host, r);
        assertTrue(nextName().endsWith("VideoTrainingListActivity"));
    }
}
