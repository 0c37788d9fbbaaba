/*
 * Robolectric tests place orders through the cart confirm screen and the virtual-goods confirm
 * screen while a local TestServer answers the address, settle and pay calls. setUp signs in with a
 * token and serves an address, a settlement built by settle("0") and a pay reply with toPay false;
 * single tests replace these with ok before building their activity. Each test waits for the
 * settled total to render, taps, then reads the form bodies the app posted. settles() lists every
 * cart settle body in order, and openVirtualOrder prepares the voucher variant shared by the last
 * two tests.
 */
package com.renrovo.hjsh.android.shop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.time.Duration;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmVirtualOrderActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: placing an order (cart, virtual goods): settle, address or phone, deduction switches, pay. */
@RunWith(RobolectricTestRunner.class)
public class ConfirmOrderTest {
    private TestServer server;

    /**
     * Only payPrice varies. The goods total 120.00 for 2 items, and two integral entries,
     * "deduction" worth 10 and "jun" worth 6, back the two deduction labels and switches.
     * openVirtualOrder rewrites the voucher fields by exact text match.
     */
    static String settle(String payPrice) {
        return "{\"payPrice\":\"" + payPrice + "\",\"goodsTotalPrice\":\"120.00\",\"skuCount\":\"2\",\"totalGrants\":\"3\",\"discountTotalPrice\":\"0\","
                + "\"expressFee\":\"0\",\"voucherCount\":\"0\",\"voucherList\":[],"
                + "\"integrals\":[{\"name\":\"deduction\",\"integral\":\"10\"},{\"name\":\"jun\",\"integral\":\"6\"}],"
                + "\"goods\":[{\"goodsName\":\"保温杯\",\"coverImgUrl\":\"http://127.0.0.1/a.png\",\"itemNum\":\"2\",\"price\":\"60.00\",\"totalPrice\":\"120.00\",\"skuValue\":\"白色\",\"skuId\":\"s1\"}]}";
    }

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("user/getUserAddress", "{\"exist\":true,\"id\":\"88\",\"receiver\":\"张三\",\"phone\":\"13800000000\",\"provinceName\":\"北京市\",\"cityName\":\"北京市\",\"areaName\":\"朝阳区\",\"detailAddress\":\"建国路1号\"}")
                .ok("v3/order/selectedSkuInCartForSettle", settle("0"))
                .ok("v3/order/selectedSkuInCartToPay", "{\"toPay\":false}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t0");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cartOrderSettlesWithAddressSwitchesDeductionAndPaysNothingDue() {
        // jumpId "2" opens the cart flow, which settles through selectedSkuInCartForSettle and
        // pays through selectedSkuInCartToPay.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("jumpId", "2");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        TextView name = order.findViewById(R.id.tv_realName);
        // Address and settlement come from separate requests that can finish in either order, so
        // both the receiver name and the "¥ 0" total are awaited.
        TestServer.idleUntil(() -> "张三".contentEquals(name.getText()) && "¥ 0".contentEquals(((TextView) order.findViewById(R.id.tv_reality)).getText()));
        assertEquals("共2件商品", ((TextView) order.findViewById(R.id.tv_user_org_type)).getText().toString());
        // The 10 and 6 in these labels are the integral values of the "deduction" and "jun"
        // entries.
        assertEquals("可抵扣 ¥10", ((TextView) order.findViewById(R.id.tv_deduction)).getText().toString());
        assertEquals("可抵扣 ¥6", ((TextView) order.findViewById(R.id.tv_hj_deduction)).getText().toString());

        // The two deduction switches exclude each other; each turn settles again with its type.
        order.findViewById(R.id.iv_switch_b).performClick();
        // settles() re-reads all bodies on each poll, so index 0 is the opening settle and indexes
        // 1 and 2 are the settles from the first and second tap.
        TestServer.idleUntil(() -> settles().length > 1);
        assertTrue(settles()[1], settles()[1].contains("integralType=deduction"));
        order.findViewById(R.id.iv_hj_switch_b).performClick();
        TestServer.idleUntil(() -> settles().length > 2);
        assertTrue(settles()[2], settles()[2].contains("integralType=jun"));

        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // With nothing due and toPay false, confirming goes straight to PaymentSuccessActivity.
        // The pay body's deduction=6 is the "jun" value, whose switch was turned on last.
        order.findViewById(R.id.tv_comfirm).performClick();
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        String pay = server.request("selectedSkuInCartToPay").getBody().readUtf8();
        assertTrue(pay, pay.contains("addressId=88") && pay.contains("deduction=6"));
        assertEquals(PaymentSuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void amountDueOpensPaymentPickerAndWechatStandInLeavesOrderUnpaid() {
        // A due of 99.00 and a pay reply with toPay true and paymentId p1 replace setUp's replies.
        server.ok("v3/order/selectedSkuInCartForSettle", settle("99.00"))
                .ok("v3/order/selectedSkuInCartToPay", "{\"toPay\":true,\"paymentId\":\"p1\",\"payResp\":\"x\"}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("jumpId", "2");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "¥ 99.00".contentEquals(((TextView) order.findViewById(R.id.tv_reality)).getText())
                && "张三".contentEquals(((TextView) order.findViewById(R.id.tv_realName)).getText()));
        order.findViewById(R.id.tv_comfirm).performClick();
        // With money due, confirming shows a popup payment picker, which is read as the latest
        // popup window.
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(picker.isShowing());
        // A pick counts only 500 ms after the last one (ClickUtils); the paused clock starts near 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // Picking this row posts the pay call with payType=wechat.
        picker.getContentView().findViewById(R.id.rl_select_wx_pay).performClick();
        TestServer.idleUntil(() -> server.request("selectedSkuInCartToPay") != null);
        // Idling once more lets the pay reply be handled, so the checks see its end state: no
        // activity started and the order screen not finishing.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(server.request("selectedSkuInCartToPay").getBody().readUtf8().contains("payType=wechat"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(order.isFinishing());
    }

    @Test
    public void virtualGoodsOrderNeedsContactPhoneThenPaysNothingDue() {
        // jumpId "1" with the jumpId_1 JSON opens the single-sku flow; its skuId s7 and num 1
        // appear in the settle form.
        server.ok("v3/order/singleSkuForSettle", settle("0")).ok("v3/order/singleSkuToPay", "{\"toPay\":false}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmVirtualOrderActivity.class)
                .putExtra("jumpId", "1").putExtra("jumpId_1", "{\"goodsType\":\"1\",\"skuId\":\"s7\",\"num\":\"1\"}");
        ConfirmVirtualOrderActivity order = Robolectric.buildActivity(ConfirmVirtualOrderActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "¥ 0".contentEquals(((TextView) order.findViewById(R.id.tv_reality)).getText()));
        String settled = server.request("singleSkuForSettle").getBody().readUtf8();
        assertTrue(settled, settled.contains("skuId=s7") && settled.contains("num=1"));

        // With the contact phone empty, the first confirm only raises the toast asking for it. The
        // second confirm, after the phone is typed, pays with receivePhone set.
        order.findViewById(R.id.tv_comfirm).performClick();
        assertEquals("为便于我们和您联系请输入联系人手机号", Views.toast());
        ((EditText) order.findViewById(R.id.ed_lx_phone)).setText("13800000000");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        order.findViewById(R.id.tv_comfirm).performClick();
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertTrue(server.request("singleSkuToPay").getBody().readUtf8().contains("receivePhone=13800000000"));
        assertEquals(PaymentSuccessActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void virtualGoodsOrderShowsTheVoucherDiscount() {
        // The settlement selects v1 with discountPrice 5, so both labels show a discount of 5.
        ConfirmVirtualOrderActivity order = openVirtualOrder("{\"voucherId\":\"v1\"}");
        assertEquals("-¥ 5", ((TextView) order.findViewById(R.id.tv_yh_pice)).getText().toString());
        assertEquals("共优惠 ¥ 5", ((TextView) order.findViewById(R.id.tv_user_discounts)).getText().toString());
    }

    @Test
    public void virtualGoodsOrderSettlesWithTheVoucherPickedInTheDialog() {
        // Here the offered voucher is v2 while the settlement still selects v1, so picking it in
        // the dialog must change the voucherId sent.
        ConfirmVirtualOrderActivity order = openVirtualOrder("{\"voucherId\":\"v2\",\"kind\":\"1\"}");
        order.findViewById(R.id.tv_use_coupon).performClick();
        View dialog = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The popup content is measured and laid out at 1080 by 1920 on each poll so its list can
        // produce rows. Polling stops once a row with ll_select exists.
        TestServer.idleUntil(() -> {
            dialog.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            dialog.layout(0, 0, 1080, 1920);
            return dialog.findViewById(R.id.ll_select) != null;
        });
        dialog.findViewById(R.id.ll_select).performClick();
        // Clearing the recorded requests drops the opening settle, so
        // request("singleSkuForSettle") afterwards finds the one made by submit.
        server.requests.clear();
        dialog.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> server.request("singleSkuForSettle") != null);
        String settled = server.request("singleSkuForSettle").getBody().readUtf8();
        assertTrue(settled, settled.contains("voucherId=v2") && settled.contains("deselect=0"));
    }

    /** The virtual-goods order screen, settled at 94.00 with one voucher offered and v1 selected. */
    private ConfirmVirtualOrderActivity openVirtualOrder(String voucher) {
        // replace swaps the empty voucher fields of settle() for one offered voucher, a selected
        // id v1 and a discount of 5. If settle()'s text stopped matching, the reply would keep no
        // vouchers.
        server.ok("v3/order/singleSkuForSettle", settle("94.00").replace("\"voucherCount\":\"0\",\"voucherList\":[]",
                "\"voucherCount\":\"1\",\"voucherList\":[" + voucher + "],\"selectedVoucherId\":\"v1\",\"discountPrice\":\"5\""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmVirtualOrderActivity.class)
                .putExtra("jumpId", "1").putExtra("jumpId_1", "{\"goodsType\":\"1\",\"skuId\":\"s7\",\"num\":\"1\"}");
        ConfirmVirtualOrderActivity order = Robolectric.buildActivity(ConfirmVirtualOrderActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> "¥ 94.00".contentEquals(((TextView) order.findViewById(R.id.tv_reality)).getText()));
        return order;
    }

    private String[] settles() {
        // clone() is needed because readUtf8 drains an Okio Buffer, and this method runs many
        // times inside idleUntil polls. Reading the original would leave later calls with empty
        // bodies.
        return server.requests.stream().filter(r -> r.getPath().contains("selectedSkuInCartForSettle"))
                .map(r -> r.getBody().clone().readUtf8()).toArray(String[]::new);
    }
}
