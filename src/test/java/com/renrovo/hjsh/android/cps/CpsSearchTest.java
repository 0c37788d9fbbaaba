/*
 * Covers the goods search page: it loads channel names, builds one tab per channel that has a
 * page, preselects the tab named in the intent and searches the keyword on every channel. Each
 * test builds the activity against canned answers and idles until the pager adapter exists before
 * inspecting tabs or lists. GOODS is also reused by the detail tests as the guess-you-like answer.
 */
package com.renrovo.hjsh.android.cps;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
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

/** Job 4: CPS goods search across Taobao, JD and PDD. */
@RunWith(RobolectricTestRunner.class)
public class CpsSearchTest {
    /**
     * A single goods row; the JD tab test relies on it holding exactly one item.
     */
    static final String GOODS = "[{\"goodsId\":\"g1\",\"goodsName\":\"Phone case\",\"storeChannelCode\":\"jingdong\","
            + "\"currentPrice\":\"19.9\",\"afterCouponPrice\":\"9.9\",\"couponPrice\":\"10\",\"earnedGold\":\"1\"}]";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("cps/getMutliDimension", "[{\"dimensionName\":\"淘宝\"},{\"dimensionName\":\"京东\"},{\"dimensionName\":\"拼多多\"}]")
                .ok("cps/searchGoodsListV1", GOODS);
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void searchBuildsChannelTabsAndSearchesTheKeyword() {
        // jumpId carries the keyword and jumpId_1 the channel name to preselect; with tabs 淘宝, 京东,
        // 拼多多, the second one, index 1, must be selected.
        Intent intent = new Intent().putExtra("jumpId", "phone").putExtra("jumpId_1", "京东");
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class, intent).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager_fragment);
        TestServer.idleUntil(() -> pager.getAdapter() != null && server.request("cps/searchGoodsListV1") != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("京东", pager.getAdapter().getPageTitle(1));
        assertEquals(1, pager.getCurrentItem());
        // Each channel tab sends its own search, so each store code must appear with the keyword
        // in some recorded body; the pattern requires keyword to come before storeChannel.
        for (String channel : new String[]{"taobao", "jingdong", "pinduoduo"}) {
            TestServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.getPath().contains("searchGoodsListV1")
                    && r.getBody().clone().readUtf8().matches(".*keyword=phone&.*storeChannel=" + channel + ".*")));
        }
    }

    @Test
    public void jdTabShowsItsFirstPageOnce() {
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager_fragment);
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        // Position 1 is the JD tab; its LRecyclerView wraps the goods adapter, so the inner
        // adapter is read for the real item count.
        LRecyclerView jd = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView().findViewById(R.id.fragment_tao_home_list_recycler_view);
        RecyclerView.Adapter<?> goods = ((LRecyclerViewAdapter) jd.getAdapter()).getInnerAdapter();
        TestServer.idleUntil(() -> goods.getItemCount() > 0);
        // After the first page appears, half a second more of idling gives any second load time to
        // append rows; the count must then still be the single GOODS row.
        long end = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > end);
        assertEquals(1, goods.getItemCount());
    }

    @Test
    public void channelWithoutAPageGetsNoTab() {
        // Replaces the setUp answer before the activity is built; the extra first name has no
        // page, so only three tabs remain and 淘宝 moves to index 0.
        server.ok("cps/getMutliDimension", "[{\"dimensionName\":\"唯品会\"},{\"dimensionName\":\"淘宝\"},{\"dimensionName\":\"京东\"},{\"dimensionName\":\"拼多多\"}]");
        SearchGoodsActivity a = Robolectric.buildActivity(SearchGoodsActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.viewpager_fragment);
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("淘宝", pager.getAdapter().getPageTitle(0));
    }
}
