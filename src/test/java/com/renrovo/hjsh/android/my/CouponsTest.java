package com.renrovo.hjsh.android.my;

import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertNotNull;

/** Job 6: my coupons (store coupons by status; opened from the My tab). */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private boolean asked(String status) {
        for (RecordedRequest r : server.requests) {
            if (r.getPath().contains("v3/mer/voucher/user/list") && status.equals(r.getRequestUrl().queryParameter("status"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void storeCouponStatusTabsAskForTheirStatus() throws Exception {
        server = new TestServer().ok("v3/mer/voucher/user/list", "{\"hasNextPage\":false,\"list\":[]}");
        MyAllCouponActivity coupons = Robolectric.buildActivity(MyAllCouponActivity.class).setup().get();
        TestServer.idleUntil(() -> asked("canUse")
                && MyScreens.withText(coupons.getWindow().getDecorView(), "暂无可用优惠券,您可以前往领劵中心领取") != null);
        ViewPager statuses = coupons.findViewById(R.id.vp_coupon_status);
        String[] states = {"notUse", "used", "expire"};
        for (int tab = 1; tab <= 3; tab++) {
            statuses.setCurrentItem(tab);
            String state = states[tab - 1];
            TestServer.idleUntil(() -> asked(state));
        }
        assertNotNull(MyScreens.withText(coupons.getWindow().getDecorView(), "暂无已过期优惠券,您可以前往领劵中心领取"));
    }
}
