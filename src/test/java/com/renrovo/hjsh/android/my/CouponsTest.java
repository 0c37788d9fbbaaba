/*
 * Covers the coupon screens. Tests include the my-coupons tabs and the status each one asks for, a
 * failing list that must not be asked again, a refund that reloads the list, the coupon centre,
 * and using a coupon through to its receipt. Each test builds its own TestServer, and tearDown
 * shuts it down. asks and listedAfterRefund read the server's recorded requests, counting them by
 * status query or checking their order.
 */
package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponUsedSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;

import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: my coupons (store coupons by status; opened from the My tab). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private boolean asked(String status) {
        return asks(status) > 0;
    }

    /**
     * Counts list requests whose status query exactly equals status. An exact match keeps "canUse"
     * and "notUse" apart.
     */
    private int asks(String status) {
        int count = 0;
        for (RecordedRequest r : server.requests) {
            if (r.getPath().contains("v3/mer/voucher/user/list") && status.equals(r.getRequestUrl().queryParameter("status"))) {
                count++;
            }
        }
        return count;
    }

    /**
     * Opening the screen asks for canUse. Tabs 1 to 3 then ask for notUse, used and expire in that
     * order.
     */
    @Test
    public void storeCouponStatusTabsAskForTheirStatus() throws Exception {
        server = new TestServer().ok("v3/mer/voucher/user/list", "{\"hasNextPage\":false,\"list\":[]}");
        MyAllCouponActivity coupons = Robolectric.buildActivity(MyAllCouponActivity.class).setup().get();
        TestServer.idleUntil(() -> asked("canUse")
                && MyScreens.withText(coupons.getWindow().getDecorView(), "暂无可用优惠券,您可以前往领劵中心领取") != null);
        ViewPager statuses = coupons.findViewById(R.id.vp_coupon_status);
        String[] states = {"notUse", "used", "expire"};
        View screen = coupons.getWindow().getDecorView();
        String expired = "暂无已过期优惠券,您可以前往领劵中心领取"; // shown once the expire answer is on the page
        for (int tab = 1; tab <= 3; tab++) {
            statuses.setCurrentItem(tab);
            String state = states[tab - 1];
            // For expire, the wait also needs the empty-page text, so the test ends with that
            // answer on screen.
            TestServer.idleUntil(() -> asked(state)
                    && (!"expire".equals(state) || MyScreens.withText(screen, expired) != null));
        }
        assertNotNull(MyScreens.withText(screen, expired));
    }

    /**
     * One request goes out on open and one after a manual refresh. Half a second later the count
     * must still be two, and the refresh spinner must have stopped.
     */
    @Test
    public void aFailingListIsAskedOnceAndEndsTheRefresh() throws Exception {
        server = new TestServer(); // the list answers a failure envelope
        MyAllCouponActivity coupons = Robolectric.buildActivity(MyAllCouponActivity.class).setup().get();
        TestServer.idleUntil(() -> asks("canUse") == 1);
        LRecyclerView list = coupons.findViewById(R.id.lr_coupon_center);
        list.refresh();
        TestServer.idleUntil(() -> asks("canUse") == 2 && !list.isRefreshing());
        // Half a second more of idling gives any delayed repeat request a chance to show up before
        // the count is checked.
        long settle = System.currentTimeMillis() + 500;
        TestServer.idleUntil(() -> System.currentTimeMillis() > settle);
        assertEquals(2, asks("canUse"));
    }

    /**
     * The refundable coupon's refund button posts the voucher id, and then the list is asked for
     * again.
     */
    @Test
    public void refundingAStoreCouponReloadsTheList() throws Exception {
        server = new TestServer().ok("v3/mer/voucher/merVoucherRefund", "{}").ok("v3/mer/voucher/user/list", "{\"hasNextPage\":false,\"list\":[{\"voucherId\":\"V1\","
                + "\"title\":\"满50减10\",\"status\":\"canUse\",\"refund\":true,\"kind\":1,\"cutValue\":\"10\",\"fullValue\":\"50\",\"indate\":\"2026-12-31\"}]}");
        MyAllCouponActivity coupons = Robolectric.buildActivity(MyAllCouponActivity.class).setup().get();
        View page = coupons.findViewById(R.id.vp_coupon_status);
        TestServer.idleUntil(() -> MyScreens.withText(page, "有效期：2026-12-31") != null);
        // Finds the row by its validity text, then climbs to the view whose parent is the
        // RecyclerView so findViewById finds this row's refund button.
        View row = MyScreens.withText(page, "有效期：2026-12-31");
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        MyScreens.click(row.findViewById(R.id.tv_refund));
        // The reload shows up as a list request recorded after the refund request, and the coupon
        // must be back on the page.
        TestServer.idleUntil(() -> listedAfterRefund() && MyScreens.withText(page, "有效期：2026-12-31") != null);
        assertEquals("voucherId=V1", server.request("merVoucherRefund").getBody().readUtf8());
    }

    /** A list request went out after the refund request. */
    private boolean listedAfterRefund() {
        // Once a refund request is seen, the first later list request counts. List requests before
        // the refund are ignored.
        boolean refunded = false;
        for (RecordedRequest r : server.requests) {
            refunded |= r.getPath().contains("merVoucherRefund");
            if (refunded && r.getPath().contains("v3/mer/voucher/user/list")) return true;
        }
        return false;
    }

    @Test
    public void couponCentreListsStoreCouponsAndLeadsToMyCoupons() throws Exception {
        server = new TestServer().ok("v3/mer/voucher/get/center/list", "{\"hasNextPage\":false,\"list\":[{\"title\":\"满50减10\","
                + "\"merchantId\":\"M1\",\"kind\":1,\"cutValue\":\"10\",\"fullValue\":\"50\",\"indate\":\"2026-12-31\",\"isAssign\":0}]}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1"); // the list loads for a signed-in user
        CouponCentActivity centre = Robolectric.buildActivity(CouponCentActivity.class).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(centre.getWindow().getDecorView(), "有效期：2026-12-31") != null);
        // The centre asks with the izBjShuangyong query set to "false".
        assertEquals("false", server.request("center/list").getRequestUrl().queryParameter("izBjShuangyong"));
        MyScreens.click(centre.findViewById(R.id.tv_right));
        Intent mine = shadowOf(centre).getNextStartedActivity();
        assertEquals(MyAllCouponActivity.class.getName(), mine.getComponent().getClassName());
        // The link to my coupons passes jumpId "1".
        assertEquals("1", mine.getStringExtra("jumpId"));
    }

    /**
     * Covers loading the detail by voucher id, using the coupon, and opening the receipt built
     * from the started intent.
     */
    @Test
    public void usingACouponOpensItsReceipt() throws Exception {
        server = new TestServer().ok("v3/mer/voucher/detailByVoucherId", "{\"voucherId\":\"V1\",\"merchantId\":\"M1\",\"title\":\"满50减10\","
                + "\"kind\":1,\"cutValue\":\"10\",\"fullValue\":\"50\",\"isAssign\":0}").ok("v3/mer/voucher/use", "\"\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CouponDetailsActivity.class).putExtra("jumpId", "V1");
        CouponDetailsActivity detail = Robolectric.buildActivity(CouponDetailsActivity.class, intent).setup().get();
        TextView code = detail.findViewById(R.id.tv_code);
        TestServer.idleUntil(() -> "券码：V1".equals(code.getText().toString()));
        // kind 1 with fullValue "50" shows as "usable from 50 yuan".
        assertEquals("满50元可用", ((TextView) detail.findViewById(R.id.tv_cutValue)).getText().toString());
        MyScreens.click(detail.findViewById(R.id.tv_submit));
        TestServer.idleUntil(detail::isFinishing);
        // The use body sends merchantId and voucherId from the detail answer.
        assertEquals("merchantId=M1&voucherId=V1", server.request("voucher/use").getBody().readUtf8());
        Intent receipt = shadowOf(detail).getNextStartedActivity();
        assertEquals(CouponUsedSuccessActivity.class.getName(), receipt.getComponent().getClassName());
        // The receipt gets the voucher id as the jumpId_1 extra.
        assertEquals("V1", receipt.getStringExtra("jumpId_1"));

        server.ok("v3/mer/voucher/used/detail", "{\"voucherId\":\"V1\",\"title\":\"满50减10\",\"merchantName\":\"Noodle House\",\"kind\":1,"
                + "\"cutValue\":\"10\",\"fullValue\":\"50\",\"usedTime\":\"1700000000000\",\"getTime\":\"1700000000000\"}");
        CouponUsedSuccessActivity used = Robolectric.buildActivity(CouponUsedSuccessActivity.class, receipt).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(used.getWindow().getDecorView(), "优惠券编码：V1") != null);
        // The receipt's used-detail request carries merchantId M1.
        assertEquals("M1", server.request("used/detail").getRequestUrl().queryParameter("merchantId"));
    }
}
