/*
 * Drives the two WeChat callback activities with hand-built SDK responses under Robolectric and
 * checks how each replies. A login code is posted on EventBus. A mini-program payment return opens
 * the success screen. A pay result either posts a recharge event or cancels the stored commission
 * order through the server. The test registers itself on the default EventBus, so its two
 * subscriber methods collect posted events into one list in posting order. A TestServer is started
 * per test, and the static order id is reset afterwards so neither carries over between tests.
 */
package com.renrovo.hjsh.android.login;

import android.widget.Toast;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.Event.RechargeMobileEvent;
import com.renrovo.hjsh.android.model.Event.WxUserInfoEvent;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.wxapi.WXEntryActivity;
import com.renrovo.hjsh.android.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** WeChat's callbacks, answered as the WeChat SDK calls them (onResp) on the entry activities. */
@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    /**
     * Both subscribers append here in the order events are posted, so index 0 is the first event a
     * test produces.
     */
    private final List<Object> events = new ArrayList<>();
    private TestServer server;

    @Subscribe
    public void on(WxUserInfoEvent event) {
        events.add(event);
    }

    @Subscribe
    public void on(RechargeMobileEvent event) {
        events.add(event);
    }

    @Before
    public void setUp() throws Exception {
        // Answers the invalidate-order path with a JSON null body; only the cancelled-payment case
        // reaches it.
        server = new TestServer().ok("commissionOrder/invalidateOrderV1", "null");
        // Must run before any onResp call, or events posted there would not reach the list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // The default EventBus is process-wide, so without unregistering it would keep delivering
        // to this finished test instance.
        EventBus.getDefault().unregister(this);
        // CommissionOrderId is static; clearing it stops the id set in the cancel case from
        // reaching the next test.
        RechargeMobileActivty.CommissionOrderId = null;
        server.shutdown();
    }

    @Test
    public void loginCodeIsPostedAndMiniProgramPayOpensSuccess() {
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        SendAuth.Resp auth = new SendAuth.Resp();
        // 0 is the SDK's success errCode; with it, the auth code must come back unchanged inside
        // the first posted WxUserInfoEvent.
        auth.errCode = 0;
        auth.code = "wx-code-1";
        entry.onResp(auth);
        assertEquals("wx-code-1", ((WxUserInfoEvent) events.get(0)).getCode());
        assertTrue(entry.isFinishing());

        WXEntryActivity pay = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        WXLaunchMiniProgram.Resp back = new WXLaunchMiniProgram.Resp();
        back.errCode = 0;
        back.extMsg = "APPIN=ZYORDER_PAY,COID=88";
        // A successful mini-program reply with this extMsg must lead the entry activity to start
        // PaymentSuccessActivity.
        pay.onResp(back);
        assertEquals(PaymentSuccessActivity.class.getName(), Ui.nextClass(pay));
    }

    @Test
    public void payResultPostsSuccessOrCancelsTheOrder() {
        WXPayEntryActivity paid = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp ok = new PayResp();
        ok.errCode = 0;
        paid.onResp(ok);
        assertTrue(events.get(0) instanceof RechargeMobileEvent);
        assertTrue(paid.isFinishing());

        RechargeMobileActivty.CommissionOrderId = "c-9";
        WXPayEntryActivity cancelled = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp cancel = new PayResp();
        // -2 is the SDK's user-cancel errCode; the activity must show the cancel toast and send
        // the stored order id "c-9" to invalidateOrder.
        cancel.errCode = -2;
        cancelled.onResp(cancel);
        assertEquals("用户取消", ShadowToast.getTextOfLatestToast());
        // Finishing marks the end of the cancel path, so the recorded invalidateOrder request is
        // looked up only after it.
        TestServer.idleUntil(cancelled::isFinishing);
        assertTrue(server.request("invalidateOrder").getBody().readUtf8().contains("c-9"));
    }
}
