/*
 * Runs the phone top-up screen against canned replies for packages, client state, carrier lookup
 * and WeChat order creation, then plays WeChat's pay result by hand. The first test follows one
 * purchase: packages load, the number triggers the carrier lookup and tapping a package places an
 * order. Only a success response handed to WXPayEntryActivity then opens the result screen. The
 * second test checks that a failed order leaves an order id stored from an earlier top-up
 * untouched. Both tests depend on static state, CommissionOrderId and X5WebViewActivity.activity,
 * so setUp and the tests set it explicitly.
 */
package com.renrovo.hjsh.android.recharge;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.pay.RechargeSuccessBean;
import com.renrovo.hjsh.android.mvp.view.activity.X5WebViewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileActivty;
import com.renrovo.hjsh.android.mvp.view.activity.telephoneCharge.RechargeMobileSuccessActivty;
import com.renrovo.hjsh.android.wxapi.WXPayEntryActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: phone top-up: packages, carrier at 11 digits, WeChat pay (unpaid until the test pays), result. */
@RunWith(RobolectricTestRunner.class)
public class RechargeMobileTest {
    /**
     * Template for one package. The first %s fills the id suffix and the second fills isSoldier.
     * setUp builds p1 with isSoldier 0 in pthy and p2 with isSoldier 1 in jrhy.
     */
    static final String ITEM = "{\"id\":\"p%s\",\"isSoldier\":%s,\"originalPrice\":\"50\",\"faceValue\":\"50\",\"actualPrice\":\"49.5\",\"showBonus\":\"0.5\",\"actualBonus\":\"0.5\"}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("ofpay/getTRechargeInfoListV1", "{\"pthy\":[" + String.format(ITEM, 1, 0) + "],\"jrhy\":[" + String.format(ITEM, 2, 1) + "]}")
                .ok("basic/state", "{\"clientIP\":\"127.0.0.1\"}")
                .ok("ofpay/queryOwnershipMessage", "\"中国移动\"")
                .ok("pay/weChantPayV1", "{\"commissionOrderId\":\"c1\",\"appId\":\"wx1\",\"partnerId\":\"m1\",\"prepayId\":\"pp1\","
                        + "\"packageValue\":\"Sign=WXPay\",\"nonceStr\":\"n\",\"timeStamp\":\"1700000000\",\"sign\":\"s\"}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok1");
        // Cleared so that a reference left by an earlier test in the same run plays no part in
        // this one.
        X5WebViewActivity.activity = null;
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void topUpShowsCarrierPaysAndOpensResultOnlyWhenPaid() {
        RechargeMobileActivty a = Robolectric.buildActivity(RechargeMobileActivty.class).setup().get();
        RecyclerView soldier = a.findViewById(R.id.lrv_solder);
        // The soldier list is filled from the package reply after setup, so the test waits for
        // items before using it.
        TestServer.idleUntil(() -> soldier.getAdapter().getItemCount() > 0);
        ((EditText) a.findViewById(R.id.ed_recharge_mobile)).setText("13800138000");
        TextView operator = a.findViewById(R.id.tv_operator);
        // Entering the number triggers the carrier lookup, and the test waits until the lookup's
        // reply is displayed.
        TestServer.idleUntil(() -> "中国移动".equals(operator.getText().toString()));
        assertTrue(server.request("ofpay/queryOwnershipMessage").getBody().readUtf8().contains("phoneno=13800138000"));

        // The list is measured and laid out by hand so its rows exist as child views before one is
        // clicked.
        soldier.measure(1080, 1920);
        soldier.layout(0, 0, 1080, 1920);
        // The last child is the p2 package, as the order body check below confirms.
        soldier.getChildAt(soldier.getChildCount() - 1).performClick();
        TestServer.idleUntil(() -> server.request("pay/weChantPayV1") != null);
        String pay = server.request("pay/weChantPayV1").getBody().readUtf8();
        assertTrue(pay, pay.contains("id=p2") && pay.contains("phone=13800138000"));
        // The order id c1 from the reply ends up in the static CommissionOrderId.
        TestServer.idleUntil(() -> "c1".equals(RechargeMobileActivty.CommissionOrderId));
        // Before any payment, nothing is started and the screen stays open.
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());

        // The test pays: WeChat answers the pay entry with success.
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        PayResp paid = new PayResp();
        // errCode 0 is the success code in the WeChat SDK's response.
        paid.errCode = 0;
        entry.onResp(paid);
        // The result screen is started from the top-up activity itself, with a serialized bean
        // holding the phone number and the reply's timeStamp.
        Intent result = shadowOf(a).getNextStartedActivity();
        assertEquals(RechargeMobileSuccessActivty.class.getName(), result.getComponent().getClassName());
        RechargeSuccessBean bean = (RechargeSuccessBean) result.getSerializableExtra("data");
        assertEquals("13800138000", bean.getPhone());
        assertEquals("1700000000", bean.getTime());
        assertTrue(a.isFinishing());
        // Building the result screen from that intent checks that it starts with the passed bean.
        Robolectric.buildActivity(RechargeMobileSuccessActivty.class, result).setup();
    }

    @Test
    public void failedSoldierPayLeavesAnEarlierOrderAlone() {
        // The order path now answers an error envelope with code 1 instead of the success reply
        // set up in setUp.
        server.answer("pay/weChantPayV1", "{\"code\":\"1\",\"message\":\"下单失败\",\"data\":null}");
        RechargeMobileActivty.CommissionOrderId = "c0"; // the order of an earlier top-up
        RechargeMobileActivty a = Robolectric.buildActivity(RechargeMobileActivty.class).setup().get();
        RecyclerView soldier = a.findViewById(R.id.lrv_solder);
        TestServer.idleUntil(() -> soldier.getAdapter().getItemCount() > 0);
        ((EditText) a.findViewById(R.id.ed_recharge_mobile)).setText("13800138000");
        soldier.measure(1080, 1920);
        soldier.layout(0, 0, 1080, 1920);
        soldier.getChildAt(soldier.getChildCount() - 1).performClick();
        TestServer.idleUntil(() -> server.request("pay/weChantPayV1") != null);
        long settled = System.currentTimeMillis() + 1000; // time for the answer and a cancel request, if any
        TestServer.idleUntil(() -> System.currentTimeMillis() > settled);
        // No invalidate request was sent and the screen stays open, so the stored c0 order is left
        // alone.
        assertNull(server.request("commissionOrder/invalidateOrderV1"));
        assertFalse(a.isFinishing());
    }
}
