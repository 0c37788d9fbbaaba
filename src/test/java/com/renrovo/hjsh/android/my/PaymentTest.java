/*
 * Robolectric tests of paying a merchant. open gives the TestServer the merchant's offer JSON and
 * a pay-order answer, then starts PaymentActivtiy with a MerchantDetailBean and isJump false. It
 * waits until the offer has been fetched and rl_1 is shown. type presses the on-screen keypad by
 * finding each key by its label. The assertions read the payable amount, the saving lines, and the
 * pay order's form body, where amounts are in cents.
 */
package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentActivtiy;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: paying a merchant with the amount keypad and the merchant's offer. */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    /**
     * Built by open with the offer and pay-order answers, and shut down by tearDown.
     */
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Each test passes its own offer JSON, and the pay-order answer is the same in all of them.
     */
    private PaymentActivtiy open(String privilege) throws Exception {
        server = new TestServer().ok("merCoupon/getMerPrivilegeInfo", privilege)
                .ok("v3/order/payForMerchantToPayOnline", "{\"toPay\":true,\"payResp\":\"p=1\"}");
        MerchantDetailBean merchant = new MerchantDetailBean();
        merchant.setMerchantId("m9");
        merchant.setMerchantName("Noodle House");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PaymentActivtiy.class)
                .putExtra("data", merchant).putExtra("isJump", false);
        PaymentActivtiy pay = Robolectric.buildActivity(PaymentActivtiy.class, intent).setup().get();
        TestServer.idleUntil(() -> server.request("merCoupon/getMerPrivilegeInfo") != null);
        // The offer request alone is not enough, because its answer is applied to the screen
        // later, and rl_1 becoming visible marks that point.
        TestServer.idleUntil(() -> pay.findViewById(R.id.rl_1).getVisibility() == View.VISIBLE);
        return pay;
    }

    private static void type(PaymentActivtiy pay, String keys) {
        View root = pay.getWindow().getDecorView();
        for (char key : keys.toCharArray()) {
            // Each character must match a key label. withText skips EditTexts, so the amount
            // field's own text is never clicked by mistake.
            MyScreens.withText(root, String.valueOf(key)).performClick();
        }
    }

    private static String text(PaymentActivtiy pay, int id) {
        return ((TextView) pay.findViewById(id)).getText().toString();
    }

    @Test
    public void keypadAmountWithTiersPaysReducedAmountByWechatAndStaysUnpaid() throws Exception {
        PaymentActivtiy pay = open("{\"privilegeType\":2,\"fullReduction\":["
                + "{\"fillValue\":\"100\",\"reduceValue\":\"10\",\"fullReductionDes\":\"满100减10\"},"
                + "{\"fillValue\":\"200\",\"reduceValue\":\"30\",\"fullReductionDes\":\"满200减30\"}]}");
        assertEquals("Noodle House", text(pay, R.id.tv_pay_name));
        assertEquals("满200减30", text(pay, R.id.tv_man_2));
        type(pay, "250");
        // 250 holds 100 twice (2 x 10 = 20) and 200 once (30): the larger saving wins.
        assertEquals("¥220", text(pay, R.id.tv_sweep_cash_back));
        // The 30 saving appears on the second tier's line, and the first tier's saving line is
        // hidden.
        assertEquals("-¥30", text(pay, R.id.tv_jian_2));
        assertEquals(View.GONE, pay.findViewById(R.id.tv_jian_1).getVisibility());

        // 确定 confirms the amount and opens the pay-method popup.
        MyScreens.withText(pay.getWindow().getDecorView(), "确定").performClick();
        PopupWindow popup = shadowOf(pay.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.rl_select_wx_pay).performClick();
        // The order's loading dialog closes when its answer has been handled.
        TestServer.idleUntil(() -> server.request("v3/order/payForMerchantToPayOnline") != null
                && LoadDialogUtils.progressDialog == null);
        RecordedRequest order = server.request("v3/order/payForMerchantToPayOnline");
        // Both amounts are sent in cents: 250 becomes 25000, and the reduced 220 becomes 22000.
        assertEquals("amount=25000&merchantId=m9&payAmount=22000&payType=wechat", order.getBody().readUtf8());
        // After the pay-order answer is handled, no activity has been started, so the page stays
        // open unpaid.
        assertNull(shadowOf(pay).getNextStartedActivity());
    }

    @Test
    public void amountInCentsIsNotCutByRounding() throws Exception {
        PaymentActivtiy pay = open("{\"privilegeType\":2,\"fullReduction\":["
                + "{\"fillValue\":\"100\",\"reduceValue\":\"10\",\"fullReductionDes\":\"满100减10\"}]}");
        // 0.29 as a double times 100 is 28.999..., which truncation would make 28 cents.
        type(pay, "0.29");
        MyScreens.withText(pay.getWindow().getDecorView(), "确定").performClick();
        shadowOf(pay.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_select_wx_pay).performClick();
        TestServer.idleUntil(() -> server.request("v3/order/payForMerchantToPayOnline") != null);
        // Both amount and payAmount are 29, since 0.29 is below the 100 threshold and nothing is
        // taken off.
        assertEquals("amount=29&merchantId=m9&payAmount=29&payType=wechat",
                server.request("v3/order/payForMerchantToPayOnline").getBody().readUtf8());
    }

    @Test
    public void offerRules() throws Exception {
        PaymentActivtiy pay = open("{\"privilegeType\":1,\"discountRate\":\"8\"}");
        // The offer line is built from discountRate 8.
        assertEquals("买单立享8折扣", text(pay, R.id.tv_man_1));
        type(pay, "50");
        // A rate of 8 means paying eight tenths, so 50 x 0.8 = 40.00, a saving of 10.00. This
        // offer type shows two decimals, unlike the tier type.
        assertEquals("¥40.00", text(pay, R.id.tv_sweep_cash_back));
        assertEquals("-¥10.00", text(pay, R.id.tv_jian_1));
        ((TextView) pay.findViewById(R.id.ed_payment_money)).setText("");
        // Clearing the field resets the payable text to "¥ 0.00", written with a space.
        assertEquals("¥ 0.00", text(pay, R.id.tv_sweep_cash_back));
    }

    @Test
    public void tierRulesBelowThresholdAndClampAtZero() throws Exception {
        PaymentActivtiy pay = open("{\"privilegeType\":2,\"fullReduction\":["
                + "{\"fillValue\":\"10\",\"reduceValue\":\"15\",\"fullReductionDes\":\"满10减15\"}]}");
        type(pay, "9");
        // 9 is under the 10 threshold, so the payable amount stays 9.
        assertEquals("¥9", text(pay, R.id.tv_sweep_cash_back));
        // Pressing 9 again appends a digit, making the amount 99.
        type(pay, "9");
        // 99 holds 10 nine times: 135 off, so nothing is left to pay.
        assertEquals("¥0", text(pay, R.id.tv_sweep_cash_back));
        // The saving line shows the full 135, even though the payable amount stops at 0.
        assertEquals("-¥135", text(pay, R.id.tv_jian_1));
    }
}
