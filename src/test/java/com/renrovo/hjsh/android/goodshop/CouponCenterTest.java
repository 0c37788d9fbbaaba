/*
 * Tests the voucher centre: setUp answers the category, voucher list, claim and pay-order
 * endpoints, builds the activity with a token saved and idles until the second voucher's buy
 * button is rendered. A free voucher (isPay 0) is claimed through the user-get endpoint and the
 * list is fetched again; a paid one (isPay 1) opens a pay-way popup and posts a pay order instead.
 * count and button read the recorded requests and the laid-out list so the tests can click real
 * rows.
 */
package com.renrovo.hjsh.android.goodshop;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.sy.CouponSyCenterActvciity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: the coupon centre lists (CouponCenterFragment pages): claim a free voucher, buy a paid one. */
@RunWith(RobolectricTestRunner.class)
public class CouponCenterTest {
    private TestServer server;
    private CouponSyCenterActvciity centre;
    private ActivityController<CouponSyCenterActvciity> controller;

    @Before
    public void setUp() throws Exception {
        // V1 is free and V2 is paid with payAmount 45, so button positions 0 and 1 lead to the two
        // flows.
        server = new TestServer().ok("v3/mer/voucher/get/center/shuangyong/category", "[{\"code\":\"01\",\"name\":\"美食\"}]")
                .ok("v3/mer/voucher/get/center/list", "{\"hasNextPage\":false,\"total\":2,\"list\":["
                        + "{\"code\":\"V1\",\"voucherId\":\"v1\",\"kind\":1,\"cutValue\":\"10\",\"fullValue\":\"100\",\"isPay\":0,\"title\":\"满100减10\",\"merchantName\":\"老北京面馆\"},"
                        + "{\"code\":\"V2\",\"voucherId\":\"v2\",\"kind\":2,\"replaceValue\":\"50\",\"fullValue\":\"0\",\"isPay\":1,\"payAmount\":\"45\",\"title\":\"50元代金券\",\"merchantName\":\"老北京面馆\"}]}")
                .ok("v3/mer/voucher/user/get", "\"ok\"")
                .ok("v3/order/merVoucherToPay", "{\"toPay\":true,\"paymentId\":\"P1\",\"payProvider\":\"UNIFY\",\"payResp\":\"{}\"}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1");
        controller = Robolectric.buildActivity(CouponSyCenterActvciity.class).setup();
        centre = controller.get();
        // Waiting for button(1) means both voucher rows are bound before any test starts.
        TestServer.idleUntil(() -> button(1) != null);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    /**
     * Counts recorded requests whose path contains the fragment; a reload shows as the count
     * rising above a value taken earlier.
     */
    private int count(String path) {
        int n = 0;
        for (RecordedRequest r : server.requests) if (r.getPath().contains(path)) n++;
        return n;
    }

    private View button(int position) {
        RecyclerView list = centre.findViewById(R.id.lr_coupon_center);
        if (list == null || list.getAdapter() == null) return null;
        // Measuring at 480 wide and up to 4000 tall, then laying out, makes the RecyclerView
        // create its row views here; 4000 leaves room for both rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.tv_gobuy);
            // seen counts only children that have a buy button, so position 1 is the second such
            // row; null is returned until that many rows exist.
            if (b != null && seen++ == position) return b;
        }
        return null;
    }

    @Test
    public void allTabListsVouchersAndAFreeOneIsClaimedThenTheListReloads() {
        ViewPager pager = centre.findViewById(R.id.merchant_info_pager_coupon);
        // One category from the server gives two pages, the extra one being the all tab named in
        // the test.
        assertEquals(2, pager.getAdapter().getCount());
        // The first list request must ask for page 1 and carry the shuangyong filter.
        assertTrue(server.request("v3/mer/voucher/get/center/list").getPath().contains("page=1&pageSize="));
        assertTrue(server.request("v3/mer/voucher/get/center/list").getPath().contains("izBjShuangyong=true"));
        // Taking the count before the click lets the wait below detect the reload that the claim
        // triggers.
        int lists = count("v3/mer/voucher/get/center/list");
        button(0).performClick();
        TestServer.idleUntil(() -> count("v3/mer/voucher/get/center/list") > lists);
        assertTrue(server.request("v3/mer/voucher/user/get").getBody().readUtf8().contains("code=V1"));
        // Claiming a free voucher must not reach the pay-order endpoint.
        assertEquals(0, count("v3/order/merVoucherToPay"));
    }

    @Test
    public void paidVoucherAsksForAPayWayAndSendsTheOrder() {
        // Two seconds of main-looper time pass before the click, as in the other click tests of
        // these files.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        button(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pay-way chooser is a popup window, found as the latest one the application showed.
        View payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        payWay.findViewById(R.id.rl_select_wx_pay).performClick();
        TestServer.idleUntil(() -> count("v3/order/merVoucherToPay") == 1);
        String order = server.request("v3/order/merVoucherToPay").getBody().readUtf8();
        // The order body doubles as the failure message; it must name voucher V2 and the wechat
        // pay way picked in the popup.
        assertTrue(order, order.contains("V2") && order.contains("wechat"));
        // Paying must not also go through the free-claim endpoint.
        assertEquals(0, count("v3/mer/voucher/user/get"));
    }
}
