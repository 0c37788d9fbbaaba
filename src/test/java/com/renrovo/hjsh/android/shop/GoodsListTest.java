/*
 * One Robolectric test opens the all-goods list with an empty jumpId against a local TestServer,
 * after setUp stores a token and serves a single item from v3/store/goods. It waits for the item
 * to show and checks the first list request. It then taps the price header and checks that the
 * next request carries sortBy=lp.
 */
package com.renrovo.hjsh.android.shop;

import android.content.Intent;
import android.view.View;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ShopSyListActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertTrue;

/** Job 4: all goods (ShopSyListActivity, opened with jumpId ""), sorted by price on tap. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("v3/store/goods", "{\"brands\":[],\"categories\":[],\"data\":{\"hasMore\":false,"
                + "\"list\":[{\"goodsId\":\"g3\",\"goodsName\":\"双用好物\",\"salePrice\":\"59.00\",\"goodsThumbnailUrl\":\"http://127.0.0.1/g.png\",\"flags\":[]}]}}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t0");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void allGoodsListAndPriceSort() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShopSyListActivity.class).putExtra("jumpId", "");
        ShopSyListActivity screen = Robolectric.buildActivity(ShopSyListActivity.class, intent).setup().get();
        View list = screen.findViewById(R.id.lv_goods_btm);
        // The item's name appearing in the list shows that the first reply was handled.
        TestServer.idleUntil(() -> Views.withText(list, "双用好物") != null);
        // The first list request is a form post with izBjShuangyong=true and page=1.
        String first = server.request("v3/store/goods").getBody().readUtf8();
        assertTrue(first, first.contains("izBjShuangyong=true") && first.contains("page=1"));

        screen.findViewById(R.id.tv_price).performClick();
        // A second v3/store/goods request marks the reload from the tap; skip(1) takes it in
        // arrival order, past the opening request.
        TestServer.idleUntil(() -> server.requests.stream().filter(r -> r.getPath().contains("v3/store/goods")).count() > 1);
        String sorted = server.requests.stream().filter(r -> r.getPath().contains("v3/store/goods")).skip(1).findFirst().get().getBody().readUtf8();
        assertTrue(sorted, sorted.contains("sortBy=lp"));
    }
}
