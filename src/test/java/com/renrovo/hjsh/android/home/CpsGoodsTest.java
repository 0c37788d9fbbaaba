/*
 * Robolectric tests of the CPS goods flow, run against a TestServer that answers the category and
 * goods endpoints with canned JSON. The first test waits until the coupon screen's pager is built
 * from the category reply, then taps the hot entry. It starts RecommendShopTypeActivity with the
 * captured intent and checks the goods request that activity sends. The second test starts that
 * activity directly with a category code. lastGoodsQuery reads the recorded request bodies, so
 * each test must let the request reach the server before asserting on it.
 */
package com.renrovo.hjsh.android.home;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.GetCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.RecommendShopTypeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** CPS goods: category tabs in GetCouponActivity, the "hot" entry to RecommendShopTypeActivity. */
@RunWith(RobolectricTestRunner.class)
public class CpsGoodsTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/cps/getCpsGoodsCategory", "[{\"categoryId\":\"c9\",\"categoryName\":\"食品\"}]")
                .ok("v3/cps/getCpsGoods", "{\"hasNextPage\":false,\"total\":1,\"list\":[{\"goodsId\":\"g1\",\"goodsName\":\"军用水壶\",\"goodsImgUrl\":\"\",\"icon\":\"\",\"shopName\":\"店\",\"currentPrice\":\"20\",\"afterCouponPrice\":\"15\",\"couponPrice\":\"5\",\"storeChannelCode\":\"tb\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the URL-decoded form body of the last recorded goods request, or null if none was
     * sent. The body buffer is cloned before reading, because readUtf8 consumes it; this keeps the
     * recorded body readable for the repeated calls in the first test's final assertion.
     */
    private String lastGoodsQuery() {
        String body = null;
        for (okhttp3.mockwebserver.RecordedRequest r : server.requests) {
            if (r.getPath().endsWith("v3/cps/getCpsGoods")) {
                body = URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8);
            }
        }
        return body;
    }

    @Test
    public void categoryTabsAndHotEntryOpenTheGoodsList() {
        GetCouponActivity a = Robolectric.buildActivity(GetCouponActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.home_pager);
        // The adapter is set only after the category reply arrives. The test expects page 0 to be
        // the all-goods tab and page 1 to come from the single category in the canned reply.
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("食品", pager.getAdapter().getPageTitle(1));

        // The hot entry view is looked up again after waiting, because it may not be in the layout
        // yet when the pager is ready.
        TestServer.idleUntil(() -> a.findViewById(R.id.tv_jump_good_shop) != null);
        a.findViewById(R.id.tv_jump_good_shop).performClick();
        Intent hot = shadowOf(a).getNextStartedActivity();
        assertEquals(RecommendShopTypeActivity.class.getName(), hot.getComponent().getClassName());
        assertEquals("电商热卖", hot.getStringExtra("jumpId_1"));

        RecommendShopTypeActivity r = Robolectric.buildActivity(RecommendShopTypeActivity.class, hot).setup().get();
        TestServer.idleUntil(() -> HomeTabTest.texts(r.findViewById(R.id.rl_recommend)).stream().anyMatch(t -> t.contains("军用水壶")));
        // The hot entry carries no category code in jumpId, so the goods query must sort by
        // selling and leave categoryId out entirely.
        assertTrue(lastGoodsQuery().contains("sortType=selling") && !lastGoodsQuery().contains("categoryId"));
    }

    @Test
    public void categoryEntryFiltersByItsCode() {
        Intent i = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), RecommendShopTypeActivity.class)
                .putExtra("jumpId", "c9").putExtra("jumpId_1", "食品热卖");
        Robolectric.buildActivity(RecommendShopTypeActivity.class, i).setup();
        // lastGoodsQuery stays null until the goods request is recorded, so this wait also ensures
        // the body exists for the assertion.
        TestServer.idleUntil(() -> lastGoodsQuery() != null);
        assertTrue(lastGoodsQuery().contains("categoryId=c9"));
    }
}
