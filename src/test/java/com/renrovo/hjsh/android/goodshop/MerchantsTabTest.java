/*
 * Drives MainActivity's merchants tab under Robolectric against a local test server that answers
 * the home-data, voucher-centre and shop-list endpoints. Each test builds the activity, selects
 * the tab in the navigation bar, and pumps the main looper until the answers have filled the
 * lists. It then checks views, saved preferences and the bodies of the recorded requests. The
 * injected test location and MainActivity's static lat/lng outlive each test, so tearDown resets
 * them. Later tests swap the server's dispatcher or post EventBus events to make answers and
 * location fixes arrive out of order.
 */
package com.renrovo.hjsh.android.goodshop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.next.easynavigition.view.EasyNavigitionBar;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.RefreshEventGoodsShop;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SearchShopActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.HuiJunShopFragment;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.concurrent.CountDownLatch;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the merchants tab inside MainActivity, with the Beijing fallback (no location fix). */
@RunWith(RobolectricTestRunner.class)
public class MerchantsTabTest {
    /**
     * A one-merchant first page with no next page. SearchShopTest reuses it for its merchant list,
     * and the city-change test derives a second city's page from it by replacing the merchant
     * name.
     */
    static final String MERCHANTS = "{\"hasNextPage\":false,\"total\":1,\"list\":[{\"merchantId\":\"m1\","
            + "\"brandMerchantCode\":\"b1\",\"merchantName\":\"老北京面馆\",\"merchantScore\":\"4.5\",\"merchantTypeName\":\"美食\",\"coverImgUrl\":\"https://img.example/m1.png\",\"listImgUrl\":\"https://img.example/m1.png\",\"shopAddress\":\"东城区1号\",\"shopDes\":\"面馆\",\"hotNumber\":\"12\",\"distance\":\"1.2\",\"vouchers\":[]}]}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The tab loads these three endpoints. The banner and type list only need to parse, while
        // the voucher page holds exactly one entry, which the first test waits for.
        server = new TestServer()
                .ok("v3/mer/allHomeData", "{\"banner\":{\"id\":\"1\",\"scImg\":\"\",\"imgLinkType\":\"1\"},"
                        + "\"banners\":[{\"id\":\"1\",\"scImg\":\"https://img.example/b.png\",\"imgLinkType\":1}],"
                        + "\"typeList\":[{\"code\":\"01\",\"name\":\"美食\",\"icon\":\"\"}]}")
                .ok("v3/mer/voucher/get/center/list", "{\"hasNextPage\":false,\"total\":1,\"list\":[{\"kind\":1,"
                        + "\"cutValue\":\"10\",\"fullValue\":\"100\",\"merchantName\":\"老北京面馆\"}]}")
                .ok("v3/mer/shop/list", MERCHANTS);
        // Stores a token before any activity is built, so the screens find one when they start.
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1");
    }

    @After
    public void tearDown() throws Exception {
        // Clearing the injected fix and MainActivity's coordinates keeps the next test on the
        // no-location fallback.
        AMapLocationClient.setTestLocation(null);
        MainActivity.lat = "";
        MainActivity.lng = "";
        server.shutdown();
    }

    @Test
    public void merchantsTabShowsBeijingCouponsAndNearbyMerchantsAndOpensDetailAndHeaderScreens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        EasyNavigitionBar bar = main.findViewById(R.id.navigitionBar);
        bar.selectTab(2);
        // Selecting the tab only posts work, and idling runs it so the tab's views and first
        // requests exist before they are looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = main.findViewById(R.id.lr_goods_shop);
        RecyclerView coupons = main.findViewById(R.id.a_4_recyclerView_coupon_center);
        // Waits until the merchant list has grown past one row and the coupon list holds the
        // single voucher served in setUp.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 1
                && coupons.getAdapter() != null && coupons.getAdapter().getItemCount() == 1);
        // Two idle seconds let delayed main-looper posts run before the assertions.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals("北京市", ((TextView) tabView(main).findViewById(R.id.tv_city)).getText().toString());
        assertEquals("110100", SharedPreferenceUtil.getAreaCode(main));
        // With no fix, the shop-list form body carries the fallback area code that was also saved
        // to preferences.
        assertTrue(server.request("v3/mer/shop/list").getBody().readUtf8().contains("city=110100"));
        assertNotNull(server.request("v3/mer/voucher/get/center/list"));

        // An explicit measure and layout at 480x800 binds the visible rows, so their view holders
        // can be found by position.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder first = null;
        // Scans positions from the top and stops at the first holder with a shop title, skipping
        // rows without one.
        for (int i = 0; i < list.getAdapter().getItemCount() && first == null; i++) {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && h.itemView.findViewById(R.id.tv_nearby_shop_title) != null) first = h;
        }
        assertEquals("老北京面馆", ((TextView) first.itemView.findViewById(R.id.tv_nearby_shop_title)).getText().toString());
        first.itemView.performClick();
        // The click's intent is captured, not launched. It must target the detail screen and carry
        // merchant id m1 from MERCHANTS.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ShopDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("m1", next.getStringExtra("merchantId"));

        View tab = tabView(main);
        shadowOf(Looper.getMainLooper()).idle();
        while (shadowOf(main).getNextStartedActivity() != null) ; // e.g. the location permission request
        // Parallel arrays: clicking buttons[i] must start opened[i].
        int[] buttons = {R.id.tv_quan, R.id.more_notice_announcement, R.id.ll_gd_search};
        Class<?>[] opened = {MyAllCouponActivity.class, CouponCentActivity.class, SearchShopActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            tab.findViewById(buttons[i]).performClick();
            assertEquals(opened[i].getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void aLocationFixGivenByTheTestReplacesTheBeijingFallback() {
        // A fix injected before the activity is built must replace the fallback in the saved area
        // code, the city label and the shop-list coordinates.
        AMapLocationClient.setTestLocation(AMapLocation.fix(31.23, 121.47, "310100", "上海市"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigitionBar) main.findViewById(R.id.navigitionBar)).selectTab(2);
        // lastShopList reads only the newest shop-list body, so this holds once a request carrying
        // the fix's latitude has been sent.
        TestServer.idleUntil(() -> "310100".equals(SharedPreferenceUtil.getAreaCode(main)) && lastShopList().contains("lat=31.23"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("上海市", ((TextView) tabView(main).findViewById(R.id.tv_city)).getText().toString());
        assertTrue(lastShopList().contains("lng=121.47"));
    }

    @Test
    public void aLocationArrivingAfterTheScreenIsGoneSendsNoMerchantRequest() throws Exception {
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ((EasyNavigitionBar) controller.get().findViewById(R.id.navigitionBar)).selectTab(2);
        // A first shop-list request shows the tab has loaded before the screen is destroyed.
        TestServer.idleUntil(() -> !lastShopList().isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the tab waits for a location
        controller.pause().stop().destroy();
        // Snapshot of the request count; coordinates set after destroy must not add to it.
        int sent = server.requests.size();
        MainActivity.lat = "39.9";
        MainActivity.lng = "116.4";
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The real sleep gives any call started off the main thread time to reach the server
        // before the count is compared.
        Thread.sleep(300);
        assertEquals(sent, server.requests.size());
    }

    @Test
    public void aFirstPageAnsweredBeforeTheDelayedFirstLoadListsEachMerchantOnce() throws Exception {
        AMapLocationClient.setTestLocation(AMapLocation.fix(31.23, 121.47, "310100", "上海市"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigitionBar) main.findViewById(R.id.navigitionBar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.idleUntil(() -> merchants(main).size() > 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the delayed first load asks for page 1 again
        // Two page-1 requests are expected: one answered after the fix and one from the delayed
        // first load.
        TestServer.idleUntil(() -> count("v3/mer/shop/list") == 2);
        // The sleep and idle let the second answer arrive and be delivered. The list must then
        // still hold one merchant, not two copies.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, merchants(main).size());
    }

    @Test
    public void aCityChosenWhileMerchantsLoadListsTheNewCitysMerchants() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EasyNavigitionBar) main.findViewById(R.id.navigitionBar)).selectTab(2);
        shadowOf(Looper.getMainLooper()).idle();
        TestServer.idleUntil(() -> merchants(main).size() > 0);
        // The latch holds each shop-list answer on the server thread until it is released, so the
        // city change can overtake the refresh.
        CountDownLatch slow = new CountDownLatch(1);
        // Wraps the current dispatcher, so the canned answers stay the same and only their timing
        // changes.
        Dispatcher answers = server.server.getDispatcher();
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                MockResponse answer = answers.dispatch(r);
                if (r.getPath().contains("v3/mer/shop/list")) slow.await(); // Beijing's merchants answer late
                return answer;
            }
        });
        // The refresh event sends a shop-list request for the current city, which the latch now
        // holds.
        EventBus.getDefault().post(new RefreshEventGoodsShop());
        TestServer.idleUntil(() -> count("v3/mer/shop/list") == 2);
        // The held request computed its answer before waiting, so only later shop-list requests
        // get the renamed merchant.
        server.ok("v3/mer/shop/list", MERCHANTS.replace("老北京面馆", "外滩小馆"));
        EvenBusGoodShopCityEntity shanghai = new EvenBusGoodShopCityEntity();
        // Posts a city change to Shanghai as a type-1 city entity.
        shanghai.setType(1);
        shanghai.setCity("310100");
        shanghai.setCityName("上海市");
        EventBus.getDefault().post(shanghai);
        TestServer.idleUntil(() -> count("allHomeData") == 2); // its answer reloads the list too
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Releasing the latch lets the stale answer arrive after Shanghai's has been requested.
        // The list must still end with the new city's merchant.
        slow.countDown();
        TestServer.idleUntil(() -> lastShopList().contains("city=310100") && merchants(main).size() > 0);
        assertEquals("外滩小馆", merchants(main).get(0).getMerchantName());
    }

    /**
     * Counts every request so far whose path contains the fragment.
     */
    private long count(String path) {
        return server.requests.stream().filter(r -> r.getPath().contains(path)).count();
    }

    /**
     * Unwraps LRecyclerViewAdapter to reach NearbyAdapter's data, which holds merchants only,
     * unlike the wrapper's item count.
     */
    private static java.util.List<MerchantListBean.ListBean> merchants(MainActivity main) {
        RecyclerView list = main.findViewById(R.id.lr_goods_shop);
        return ((NearbyAdapter) ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter()).getDataList();
    }

    /**
     * Finds the tab's fragment by type and fails the test if it is absent.
     */
    private static View tabView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HuiJunShopFragment) return f.getView();
        }
        throw new AssertionError("no merchants tab");
    }

    /**
     * Returns the body of the newest shop-list request, or an empty string if none was sent.
     * Reading a clone leaves the recorded buffer readable for later calls.
     */
    private String lastShopList() {
        String body = "";
        for (okhttp3.mockwebserver.RecordedRequest r : server.requests) {
            if (r.getPath().contains("v3/mer/shop/list")) body = r.getBody().clone().readUtf8();
        }
        return body;
    }
}
