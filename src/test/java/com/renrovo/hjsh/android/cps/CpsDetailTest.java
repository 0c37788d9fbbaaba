/*
 * Checks that each of the three native goods detail pages, opened with a goodsId extra, fetches
 * its own detail endpoint, shows the goods with their coupon price and then asks for
 * guess-you-like goods. setUp points every detail path at the same DETAIL answer and saves a token
 * before any page is built. showsGoods builds one page, idles until the title arrives, then checks
 * the price and the recorded request bodies. The Taobao page is expected to call the info path for
 * its details.
 */
package com.renrovo.hjsh.android.cps;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.thirdservice.JdDetailPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.thirdservice.PddDetailPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.thirdservice.TbDetailPageActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 4: the native CPS goods detail pages (details, price, guess-you-like). */
@RunWith(RobolectricTestRunner.class)
public class CpsDetailTest {
    /**
     * The gallery and detail image lists are JSON arrays encoded inside strings, hence the doubly
     * escaped quotes; afterCouponPrice 9.9 is the value the buy button must show.
     */
    static final String DETAIL = "{\"goodsId\":\"g1\",\"goodsName\":\"Phone case\",\"currentPrice\":\"19.9\",\"couponPrice\":\"10\","
            + "\"afterCouponPrice\":\"9.9\",\"goodsBiz30day\":\"88\",\"goodsImgUrl\":\"http://127.0.0.1/i.png\","
            + "\"goodsGalleryUrls\":\"[{\\\"url\\\":\\\"http://127.0.0.1/a.png\\\"}]\",\"detailsImgs\":\"[\\\"http://127.0.0.1/d.png\\\"]\"}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/cps/jd/goods/detail", DETAIL)
                .ok("v3/cps/pdd/goods/detail", DETAIL)
                .ok("v3/cps/taobao/goods/info", DETAIL)
                .ok("v3/cps/taobao/goods/detail", DETAIL)
                .ok("CpsTaoBao/getGuessLikeAndRecommendGoods", CpsSearchTest.GOODS);
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private void showsGoods(Class<? extends Activity> page, String detailPath) {
        Activity a = Robolectric.buildActivity(page, new Intent().putExtra("goodsId", "g1")).setup().get();
        TextView title = a.findViewById(R.id.tv_shop_title);
        // The title is filled asynchronously from the detail answer, so the price check can only
        // follow once "Phone case" appears.
        TestServer.idleUntil(() -> title.getText().toString().contains("Phone case"));
        // The page class name is the assertion message, so a failure names which of the three
        // pages broke.
        assertEquals(page.getSimpleName(), "¥9.9", ((TextView) a.findViewById(R.id.tv_buy_now)).getText().toString());
        // The body is cloned before reading so the recorded request stays readable later; "=g1"
        // shows that the goodsId extra reached the form.
        assertTrue(server.request(detailPath).getBody().clone().readUtf8().contains("=g1"));
        // Guess-you-like goods are requested separately and may come after the details, so a page
        // is only done once that request is seen.
        TestServer.idleUntil(() -> server.request("CpsTaoBao/getGuessLikeAndRecommendGoods") != null);
    }

    @Test
    public void detailPagesShowTheGoods() {
        showsGoods(JdDetailPageActivity.class, "v3/cps/jd/goods/detail");
        showsGoods(PddDetailPageActivity.class, "v3/cps/pdd/goods/detail");
        showsGoods(TbDetailPageActivity.class, "v3/cps/taobao/goods/info");
    }
}
