/*
 * Robolectric test of the coupon flow that follows a table scan, run against a TestServer with
 * canned voucher-list, select and nearby-list replies. The scanned QRScanBean travels in the
 * intent's "data" extra to HdlCouponSuccessActivity, which then loads the user's vouchers. Posting
 * an EvenBusHDlEntity on the default EventBus triggers the select request, which must carry both
 * the scanned business id and the voucher id. The activity then opens UsedCouponSuccessActivity
 * and finishes, and that page's own list request is checked last.
 */
package com.renrovo.hjsh.android.home;

import android.content.Intent;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.Event.EvenBusHDlEntity;
import com.renrovo.hjsh.android.model.bean.home.QRScanBean;
import com.renrovo.hjsh.android.mvp.view.activity.discount.haidilao.HdlCouponSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.discount.haidilao.UsedCouponSuccessActivity;

import org.greenrobot.eventbus.EventBus;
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

/** Haidilao coupons after a scan: the user's coupons, using one, then the used-coupon page. */
@RunWith(RobolectricTestRunner.class)
public class HaidilaoCouponTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/mer/voucher/user/list", "{\"hasNextPage\":false,\"list\":[{\"voucherId\":\"v7\",\"title\":\"海底捞\",\"cutValue\":\"50\",\"indate\":\"2026-12-31\",\"kind\":1,\"status\":\"canUse\",\"useStatus\":\"0\",\"storeName\":\"海底捞\",\"shopAddress\":\"\",\"assignGoods\":\"\",\"fullValue\":\"100\"}]}")
                .ok("v3/mer/voucher/haidilao/select", "{}")
                .ok("v3/mer/voucher/near/list", "{\"hasNextPage\":false,\"total\":0,\"list\":[]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void scannedTableUsesCouponThenShowsUsedPage() {
        QRScanBean scan = new QRScanBean();
        scan.setBusiness_id("HH261203");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HdlCouponSuccessActivity.class).putExtra("data", scan);
        HdlCouponSuccessActivity a = Robolectric.buildActivity(HdlCouponSuccessActivity.class, intent).setup().get();
        // The voucher list is requested asynchronously, so the test waits for the request before
        // checking that its query names the merchant.
        TestServer.idleUntil(() -> server.request("v3/mer/voucher/user/list") != null);
        assertTrue(server.request("v3/mer/voucher/user/list").getPath().contains("merchantId=haidilao"));

        EvenBusHDlEntity use = new EvenBusHDlEntity(); // what a coupon row's "use" button posts
        use.setVoucher_id("v7");
        EventBus.getDefault().post(use);
        // Waiting for a started activity, not just the request, ensures the select reply has been
        // handled before the path and the next intent are inspected.
        TestServer.idleUntil(() -> shadowOf(a).peekNextStartedActivity() != null);
        String select = server.request("v3/mer/voucher/haidilao/select").getPath();
        assertTrue(select, select.contains("business_id=HH261203") && select.contains("voucher_id=v7"));
        Intent used = shadowOf(a).getNextStartedActivity();
        assertEquals(UsedCouponSuccessActivity.class.getName(), used.getComponent().getClassName());
        // The coupon screen must close itself once the used page is opened.
        assertTrue(a.isFinishing());

        Robolectric.buildActivity(UsedCouponSuccessActivity.class, used).setup();
        TestServer.idleUntil(() -> server.request("v3/mer/voucher/near/list") != null);
        // This lookup includes the status query, so it passes only if the nearby list was asked
        // for usable vouchers.
        assertNotNull(server.request("v3/mer/voucher/near/list?status=canUse"));
    }
}
