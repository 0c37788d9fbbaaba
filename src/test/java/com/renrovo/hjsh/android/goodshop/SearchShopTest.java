/*
 * Exercises SearchShopActivity against canned answers for keyword suggestions, the merchant types
 * found, and the merchant list. The first test types a keyword, opens the suggested merchant, then
 * reopens the screen and finds that merchant in the search history. The second presses the search
 * button and checks the tabs of the result pager.
 */
package com.renrovo.hjsh.android.goodshop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SearchShopActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: merchant search from the tab's search box: type-ahead, history, type tabs of results. */
@RunWith(RobolectricTestRunner.class)
public class SearchShopTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The keyword answer is a bare JSON array of one merchant. Its id and brand code must come
        // back as intent extras.
        server = new TestServer()
                .ok("merchant/getMerchantByKeyWords", "[{\"merchantId\":\"m1\",\"merchantName\":\"老北京面馆\",\"merchantTypeName\":\"美食\","
                        + "\"distance\":\"1.2km\",\"brandMerchantCode\":\"b1\",\"shopAddress\":\"东城区1号\"}]")
                .ok("merchant/getExistMerType", "[{\"code\":\"01\",\"name\":\"美食\"}]")
                .ok("merchant/getMerchantList", MerchantsTabTest.MERCHANTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds and fully starts a fresh screen on each call. The history test depends on what the
     * first screen saved being read by the second.
     */
    private SearchShopActivity open() {
        return Robolectric.buildActivity(SearchShopActivity.class).setup().get();
    }

    @Test
    public void typeAheadOpensTheMerchantAndKeepsItInHistory() {
        SearchShopActivity search = open();
        ((EditText) search.findViewById(R.id.ed_search_goods)).setText("mian");
        // The prompt line echoes the typed text at once, before any answer arrives.
        assertEquals("搜索“mian”", ((TextView) search.findViewById(R.id.tv_serach_content)).getText().toString());
        RecyclerView list = search.findViewById(R.id.rl_serarch);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 0);
        assertTrue(server.request("merchant/getMerchantByKeyWords").getBody().readUtf8().contains("keyWords=mian"));
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Takes the first laid-out child that has a shop title.
        View row = null;
        for (int i = 0; i < list.getChildCount() && row == null; i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_shop_title) != null) row = list.getChildAt(i);
        }
        // Lets delayed main-looper posts run before the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.performClick();
        Intent next = shadowOf(search).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("merchantId"));
        assertEquals("b1", next.getStringExtra("brandMerchantCode"));
        // Opening a merchant also closes the search screen.
        assertTrue(search.isFinishing());

        SearchShopActivity again = open();
        FlowLayout history = again.findViewById(R.id.flow_layout);
        // The new screen shows exactly one history chip, the merchant opened above. Clicking it
        // fills the search box with the merchant's name.
        assertEquals(1, history.getChildCount());
        history.getChildAt(0).performClick();
        assertEquals("老北京面馆", ((EditText) again.findViewById(R.id.ed_search_goods)).getText().toString());
    }

    @Test
    public void searchButtonShowsTypeTabsWithAllFirst() {
        SearchShopActivity search = open();
        ((EditText) search.findViewById(R.id.ed_search_goods)).setText("mian");
        // This view starts the full search here.
        search.findViewById(R.id.rl_serarch_back).performClick();
        ViewPager pager = search.findViewById(R.id.merchant_info_pager);
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_result).getVisibility());
        // Two pages: a leading all-merchants tab plus one tab for the single type in the
        // getExistMerType answer.
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("全部", pager.getAdapter().getPageTitle(0));
        assertEquals("美食", pager.getAdapter().getPageTitle(1));
        assertTrue(server.request("merchant/getExistMerType").getBody().readUtf8().contains("merchantName=mian"));
    }
}
