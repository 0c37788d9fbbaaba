/*
 * Robolectric tests open the mall tab of MainActivity against a local TestServer serving a tab
 * list, home data, recommended goods and category-tab goods. openMallTab builds MainActivity,
 * stores a token, selects tab 1 and returns its ShopFragment. That fragment's ViewPager then holds
 * a fixed featured page followed by one page per server tab. The first test checks those pages,
 * the loads they make and the screens three buttons open, using opened(v) to name the activity
 * each click starts. The second test taps the filter on a category tab whose first load failed.
 */
package com.renrovo.hjsh.android.shop;

import android.os.Looper;

import java.time.Duration;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.next.easynavigition.view.EasyNavigitionBar;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.GoodsCategoryActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ShopSearchActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.FragmentWeview;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.ShopClassifyFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.ShopFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.ShopItemFragment;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the Mall tab inside MainActivity, its tabs from the server and its buttons. */
@RunWith(RobolectricTestRunner.class)
public class ShopTabTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The list has two tabs, id 7 of type category and id 8 of type h5, which become pages 1
        // and 2 after the featured page.
        server = new TestServer()
                .ok("v3/store/tabList", "[{\"id\":\"7\",\"name\":\"数码\",\"type\":\"category\",\"urlTarget\":\"self\"},"
                        + "{\"id\":\"8\",\"name\":\"活动\",\"type\":\"h5\",\"url\":\"http://127.0.0.1/act\",\"urlTarget\":\"self\"}]")
                .ok("v4/store/homeData/202411", "{\"topBanner\":[{\"id\":\"1\",\"scImg\":\"http://127.0.0.1/b.png\",\"imgLinkType\":\"0\"}],\"entryList\":[]}")
                .ok("v3/goods/recommend", "{\"hasMore\":false,\"list\":[{\"goodsId\":\"g1\",\"goodsName\":\"保温杯\",\"salePrice\":\"39.00\",\"kid\":\"k1\",\"aid\":\"a1\",\"goodsThumbnailUrl\":\"http://127.0.0.1/c.png\",\"flags\":[]}]}")
                .ok("v3/store/tab/category/goods", "{\"brands\":[],\"categories\":[],\"data\":{\"hasMore\":false,"
                        + "\"list\":[{\"goodsId\":\"g5\",\"goodsName\":\"数码耳机\",\"salePrice\":\"89.00\",\"goodsThumbnailUrl\":\"http://127.0.0.1/e.png\",\"flags\":[]}]}}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void mallTabBuildsTabsFromServerAndOpensCategoriesSearchAndCart() {
        // Tabs are built only when 2 s have passed since the last build (ClickUtils): the
        // paused clock starts near 0, so move it on first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShopFragment shop = openMallTab();
        assertNotNull(shop);
        ViewPager pager = shop.getView().findViewById(R.id.merchant_info_pager);
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals("精选", pager.getAdapter().getPageTitle(0));
        assertEquals("数码", pager.getAdapter().getPageTitle(1));
        ShopFragment s = shop;
        // getItem builds the fragment for a position: the category tab must map to
        // ShopItemFragment and the h5 tab to FragmentWeview.
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(0) instanceof ShopClassifyFragment);
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(1) instanceof ShopItemFragment);
        assertTrue(((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(2) instanceof FragmentWeview);
        TestServer.idleUntil(() -> server.request("v4/store/homeData/202411") != null);
        // Scrolling the featured page to its end (only its header shows yet) loads page 1 of its recommended goods, with ads.
        LRecyclerView featured = ((Fragment) pager.getAdapter().instantiateItem(pager, 0)).getView().findViewById(R.id.lr_like);
        // Waits until the header row has been laid out with a nonzero height before the scroll is
        // simulated.
        TestServer.idleUntil(() -> featured.getChildAt(0).getHeight() > 0);
        featured.onScrolled(0, 10);
        TestServer.idleUntil(() -> Views.withText(featured, "保温杯") != null);
        // endsWith pins the exact query string, so the order page, pageSize, hasAd must stay as
        // built.
        assertTrue(server.request("v3/goods/recommend").getPath().endsWith("?page=1&pageSize=20&hasAd=true"));
        // The category tab next to the featured page loads its goods by the tab's id.
        TestServer.idleUntil(() -> Views.withText(pager, "数码耳机") != null);
        String tabGoods = server.request("v3/store/tab/category/goods").getBody().readUtf8();
        assertTrue(tabGoods, tabGoods.contains("tabId=7") && tabGoods.contains("page=1"));

        // opened clears the started intents before each click, so each assertion sees only the
        // activity its own button started.
        assertEquals(GoodsCategoryActivity.class.getName(), opened(s.getView().findViewById(R.id.ll_classify)));
        assertEquals(ShopSearchActivity.class.getName(), opened(s.getView().findViewById(R.id.ll_search)));
        assertEquals(ShoppingTrolleyActivity.class.getName(), opened(s.getView().findViewById(R.id.iv_gwc)));
    }

    @Test
    public void filterOnACategoryTabWhoseFirstPageFailedDoesNotCrash() {
        // The category goods call gets a reply with code 500 and null data, so that tab has no
        // first page loaded when the filter is tapped.
        server.answer("v3/store/tab/category/goods", "{\"code\":\"500\",\"message\":\"busy\",\"data\":null}");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        ShopFragment shop = openMallTab();
        ViewPager pager = shop.getView().findViewById(R.id.merchant_info_pager);
        // Waiting for this request ensures the category page has made its failed first load before
        // its filter is tapped.
        TestServer.idleUntil(() -> pager.getAdapter() != null && server.request("v3/store/tab/category/goods") != null);
        View category = ((Fragment) pager.getAdapter().instantiateItem(pager, 1)).getView();
        shadowOf(Looper.getMainLooper()).idle();
        category.findViewById(R.id.tv_shaixuan).performClick();
        // The test has no assertion: it passes when the filter click and the work it queues throw
        // nothing.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the main screen signed in and selects the mall tab. */
    private static ShopFragment openMallTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The token is stored before the tab is selected, so it is present when the mall tab
        // starts its requests.
        SharedPreferenceUtil.saveToken(main, "t0");
        ((EasyNavigitionBar) main.findViewById(R.id.navigitionBar)).selectTab(1);
        // Returns null if the manager holds no ShopFragment; if several match, the last one wins.
        ShopFragment shop = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShopFragment) shop = (ShopFragment) f;
        }
        return shop;
    }

    /** Clicks (ButterKnife lets the next click through once the looper idles) and names the activity started. */
    static String opened(View v) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // If the click started nothing, getNextStartedActivity returns null and the chained call
        // throws, which fails the test.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }
}
