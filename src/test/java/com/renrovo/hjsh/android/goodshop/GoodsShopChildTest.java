/*
 * Tests the category merchant list and the screens it leads to: setUp opens the list for one
 * category and waits for its first shop-list request, after which tests drive the county picker,
 * the filter drawer, the search within the category and the list by merchant name. Checks read the
 * body of the latest shop-list request, so each filter is verified by what is sent as well as by
 * what is shown. firstRow lets a test swap the merchant answer and get the first rendered merchant
 * row.
 */
package com.renrovo.hjsh.android.goodshop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopChildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SearchShopChildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SelectCountyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 3: merchants of one category (from the tab's category grid), county picker, filter drawer. */
@RunWith(RobolectricTestRunner.class)
public class GoodsShopChildTest {
    private TestServer server;
    private GoodsShopChildActivity child;
    private ActivityController<GoodsShopChildActivity> controller;

    @Before
    public void setUp() throws Exception {
        // MERCHANTS from the merchants tab test is the shop-list answer; getSCList answers an
        // empty list and the county endpoint a single county.
        server = new TestServer().ok("v3/mer/shop/list", MerchantsTabTest.MERCHANTS).ok("huazhu/getSCList", "[]")
                .ok("v3/mer/getLevelThreeCity", "[{\"code\":\"110101\",\"name\":\"东城区\"}]");
        // jumpId becomes the page title and jumpId_1 the category code, sent as merchantTypeCode.
        Intent intent = new Intent().putExtra("jumpId", "美食").putExtra("jumpId_1", "01");
        controller = Robolectric.buildActivity(GoodsShopChildActivity.class, intent).setup();
        child = controller.get();
        // Exactly one request at start-up is the baseline the tests count from: each later filter
        // change adds one.
        TestServer.idleUntil(() -> shopListCount() == 1);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private int shopListCount() {
        int n = 0;
        for (RecordedRequest r : server.requests) if (r.getPath().contains("v3/mer/shop/list")) n++;
        return n;
    }

    /**
     * body is overwritten on every match so the last request wins; null when none was made;
     * cloning leaves each body readable again.
     */
    private String lastShopList() {
        String body = null;
        for (RecordedRequest r : server.requests) {
            if (r.getPath().contains("v3/mer/shop/list")) body = r.getBody().clone().readUtf8();
        }
        return body;
    }

    private String text(int id) {
        return ((TextView) child.findViewById(id)).getText().toString();
    }

    @Test
    public void categoryListInBeijingThenNarrowedToACounty() {
        assertEquals("美食", text(R.id.tv_title));
        // Without a chosen location the list defaults to 北京市, whose code 110100 is sent as city.
        assertEquals("北京市", text(R.id.tv_city));
        assertEquals("全部区县", text(R.id.tv_county));
        String first = lastShopList();
        assertTrue(first, first.contains("merchantTypeCode=01") && first.contains("city=110100"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        child.findViewById(R.id.tv_county).performClick();
        // The click only records an intent; the picker is then built from it by hand so it
        // receives the same extras.
        Intent toCounty = shadowOf(child).getNextStartedActivity();
        assertEquals(SelectCountyActivity.class.getName(), toCounty.getComponent().getClassName());
        assertEquals("110100", toCounty.getStringExtra("cityCode"));
        SelectCountyActivity county = Robolectric.buildActivity(SelectCountyActivity.class, toCounty).setup().get();
        RecyclerView rows = county.findViewById(R.id.rv_list);
        // Two rows for the single county the server returns, so the list holds one row besides
        // 东城区.
        TestServer.idleUntil(() -> rows.getAdapter().getItemCount() == 2);
        assertTrue(server.request("v3/mer/getLevelThreeCity").getPath().endsWith("code=110100"));
        // Laying out by hand creates the row views so the county row can be found by its name and
        // clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 800);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if ("东城区".equals(((TextView) row.findViewById(R.id.tv_county_name)).getText().toString())) row.performClick();
        }
        // Choosing a county reloads the list once more, sending county code 110101 as area.
        TestServer.idleUntil(() -> shopListCount() == 2);
        assertEquals("东城区", text(R.id.tv_county));
        assertTrue(lastShopList().contains("area=110101"));
    }

    @Test
    public void filterDrawerSendsDistanceInMetresGiveAndSortThenClearDropsThem() {
        // 5 km must be sent as distance=5000, in metres; give option 2 as actual=0 and sort option
        // 3 as conditionType=2, with paging restarted at page 1.
        child.findViewById(R.id.tv_km_5).performClick();
        child.findViewById(R.id.tv_give_2).performClick();
        child.findViewById(R.id.tv_sort_3).performClick();
        child.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> shopListCount() == 2);
        String filtered = lastShopList();
        assertTrue(filtered, filtered.contains("distance=5000") && filtered.contains("actual=0")
                && filtered.contains("conditionType=2") && filtered.contains("page=1"));

        // Clearing then submitting sends a third request with none of the three filter keys.
        child.findViewById(R.id.tv_clear).performClick();
        child.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> shopListCount() == 3);
        String cleared = lastShopList();
        assertTrue(cleared, !cleared.contains("distance") && !cleared.contains("conditionType") && !cleared.contains("actual"));
    }

    @Test
    public void searchWithinTheCategoryOpensAndItsFilterListsMerchants() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // The search screen gets the category through the intent, which is why its title shows the
        // same name.
        child.findViewById(R.id.tv_gd_search).performClick();
        Intent toSearch = shadowOf(child).getNextStartedActivity();
        assertEquals(SearchShopChildActivity.class.getName(), toSearch.getComponent().getClassName());
        SearchShopChildActivity search = Robolectric.buildActivity(SearchShopChildActivity.class, toSearch).setup().get();
        assertEquals("美食", ((TextView) search.findViewById(R.id.tv_title)).getText().toString());
        // The search screen has its own filter; choosing 5 km there must send distance=5000 while
        // keeping the category and city.
        search.findViewById(R.id.tv_filtrate).performClick();
        search.findViewById(R.id.tv_km_5).performClick();
        search.findViewById(R.id.tv_submit).performClick();
        RecyclerView list = search.findViewById(R.id.f_nearby_recycler_view);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The first laid-out row must be the merchant from MERCHANTS.
        assertEquals("老北京面馆", ((TextView) list.getChildAt(0).findViewById(R.id.tv_nearby_shop_title)).getText().toString());
        String filtered = lastShopList();
        assertTrue(filtered, filtered.contains("distance=5000") && filtered.contains("merchantTypeCode=01") && filtered.contains("city=110100"));
    }

    @Test
    public void merchantsByNameFromAHomeEntrance() {
        // The by-name list takes its search text from jumpId and sends it as merchantName.
        Intent intent = new Intent().putExtra("jumpId", "mian");
        GoodsShopListActivity byName = Robolectric.buildActivity(GoodsShopListActivity.class, intent).setup().get();
        RecyclerView list = byName.findViewById(R.id.lr_goods_shop);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        assertTrue(lastShopList().contains("merchantName=mian"));
    }

    /** The first merchant row that the name list shows for the given merchants. */
    private View firstRow(String merchants) {
        // The answer is replaced before the activity is built so its first request gets the
        // altered merchants.
        server.ok("v3/mer/shop/list", merchants);
        GoodsShopListActivity byName = Robolectric.buildActivity(GoodsShopListActivity.class, new Intent().putExtra("jumpId", "mian")).setup().get();
        RecyclerView list = byName.findViewById(R.id.lr_goods_shop);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() > 1);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // Returns the first child that has a merchant title view, skipping rows of other kinds;
        // null if none is laid out.
        for (int i = 0; i < list.getChildCount(); i++) if (list.getChildAt(i).findViewById(R.id.tv_nearby_shop_title) != null) return list.getChildAt(i);
        return null;
    }

    @Test
    public void aMerchantWithAWholeNumberScoreIsShown() {
        // Replacing "4.5" with "5" checks that a whole-number score still renders the row.
        View row = firstRow(MerchantsTabTest.MERCHANTS.replace("\"4.5\"", "\"5\""));
        assertEquals("老北京面馆", ((TextView) row.findViewById(R.id.tv_nearby_shop_title)).getText().toString());
    }

    @Test
    public void aMerchantWithoutAScoreIsShownAsUnrated() {
        // Removing the score field must still render the row and show the unrated marker.
        View row = firstRow(MerchantsTabTest.MERCHANTS.replace("\"merchantScore\":\"4.5\",", ""));
        assertEquals("老北京面馆", ((TextView) row.findViewById(R.id.tv_nearby_shop_title)).getText().toString());
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_garde_no).getVisibility());
    }
}
