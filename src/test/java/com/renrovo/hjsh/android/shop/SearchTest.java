/*
 * One Robolectric test walks the goods search screen against a local TestServer. On opening, the
 * screen loads the search history with type zy and the recommended goods. Tapping the history tag
 * searches that word from page 1 and shows the filter bar with the served brand. The delete button
 * posts a clear-history request, and the tag flow empties.
 */
package com.renrovo.hjsh.android.shop;

import android.view.View;
import android.view.ViewGroup;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ShopSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.HttpUrl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 3: goods search: history, recommended goods, a search from a history tag, clearing history. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/index/search/record", "{\"record\":[\"保温杯\"]}")
                .ok("v3/index/search/record/del", "{}")
                .ok("v3/goods/recommend", "{\"hasMore\":false,\"list\":[{\"goodsId\":\"g9\",\"goodsName\":\"推荐好物\",\"salePrice\":\"9.90\",\"flags\":[]}]}")
                .ok("v3/goods/search", "{\"brands\":[{\"brandCode\":\"B1\",\"brandName\":\"象印\"}],\"categories\":[{\"categoryId\":\"C1\",\"categoryName\":\"杯壶\"}],"
                        + "\"data\":{\"hasMore\":false,\"list\":[{\"goodsId\":\"g1\",\"goodsName\":\"象印保温杯\",\"salePrice\":\"199.00\",\"flags\":[]}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void historyRecommendSearchAndClear() {
        ShopSearchActivity search = Robolectric.buildActivity(ShopSearchActivity.class).setup().get();
        View list = search.findViewById(R.id.lr_news);
        // The recommended item showing marks the opening loads as done before the history request
        // is checked.
        TestServer.idleUntil(() -> Views.withText(list, "推荐好物") != null);
        ViewGroup history = search.findViewById(R.id.flow_record);
        // HttpUrl needs an absolute URL, so a scheme and host are prefixed to the recorded path
        // and query.
        assertEquals("zy", HttpUrl.get("http://h" + server.request("v3/index/search/record").getPath()).queryParameter("type"));

        // The tag's click starts the search; the wait ends when the result row appears.
        Views.withText(history, "保温杯").performClick();
        TestServer.idleUntil(() -> Views.withText(list, "象印保温杯") != null);
        HttpUrl sent = HttpUrl.get("http://h" + server.request("v3/goods/search").getPath());
        assertEquals("保温杯", sent.queryParameter("searchKey"));
        assertEquals("1", sent.queryParameter("page"));
        assertEquals(View.VISIBLE, search.findViewById(R.id.rl_shaixuan).getVisibility());
        assertNotNull(Views.withText(search.findViewById(R.id.fl_brand), "象印"));

        search.findViewById(R.id.iv_deleter).performClick();
        TestServer.idleUntil(() -> history.getChildCount() == 0);
        // The delete call's whole form body must be exactly type=zy, so any added field fails this
        // check.
        assertEquals("type=zy", server.request("v3/index/search/record/del").getBody().readUtf8());
    }
}
