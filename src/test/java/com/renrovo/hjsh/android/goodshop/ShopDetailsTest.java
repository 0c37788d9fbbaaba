/*
 * Opens ShopDetailsActivity for merchant m1 as the nearby list does, then checks the header text,
 * the call, rating and bill buttons, the two vouchers, the paid-voucher flow and the rating
 * screen. setUp serves the detail, claim, pay-order and payment-state endpoints, then waits for
 * the name and a second voucher button, so every test starts from a loaded detail. The paid flow
 * needs an order: the order answer must set paymentId before a pause and resume asks for the
 * payment state. The result screen opens only once that state reports paid.
 */
package com.renrovo.hjsh.android.goodshop;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopPaySuccessAvtivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentActivtiy;
import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.ShopEvaluateActivity;
import com.renrovo.hjsh.android.widget.StarBar;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5 and 8: merchant detail as the nearby list opens it; free and paid vouchers; payment result. */
@RunWith(RobolectricTestRunner.class)
public class ShopDetailsTest {
    /**
     * V1 is a free voucher (isPay 0) and V2 a paid one (isPay 1, payAmount 45). The merchant
     * allows online pay with a 9.5 discount rate, and hotNumber is 128.0.
     */
    static final String DETAIL = "{\"merchantId\":\"m1\",\"merchantName\":\"老北京面馆\",\"merchantTypeName\":\"美食\","
            + "\"distance\":\"1.2km\",\"hotNumber\":\"128.0\",\"shopTel\":\"01088886666\",\"shopAddress\":\"东城区1号\","
            + "\"lat\":\"39.9\",\"lng\":\"116.4\",\"isOnlinePay\":true,\"privilegeType\":\"1\",\"discountRate\":\"9.5\","
            + "\"merchantScore\":\"4.5\",\"imgs\":[],\"evaluateItems\":[],\"vouchers\":["
            + "{\"code\":\"V1\",\"voucherId\":\"v1\",\"merchantId\":\"m1\",\"kind\":1,\"cutValue\":\"10\",\"fullValue\":\"100\",\"isPay\":0,\"title\":\"满100减10\"},"
            + "{\"code\":\"V2\",\"voucherId\":\"v2\",\"merchantId\":\"m1\",\"kind\":2,\"replaceValue\":\"50\",\"fullValue\":\"0\",\"isPay\":1,\"payAmount\":\"45\",\"title\":\"50元代金券\"}]}";
    private TestServer server;
    private ActivityController<ShopDetailsActivity> controller;
    private ShopDetailsActivity detail;

    @Before
    public void setUp() throws Exception {
        // The payment state starts at 0; the paid-voucher test later re-registers it as 1.
        server = new TestServer().ok("v3/mer/shop/detail", DETAIL).ok("v3/mer/voucher/user/get", "\"ok\"")
                .ok("v3/order/merVoucherToPay", "{\"toPay\":true,\"paymentId\":\"P1\",\"payProvider\":\"UNIFY\",\"payResp\":\"{}\"}")
                .ok("v3/order/getPaymentInfo", "{\"state\":0}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1");
        Intent intent = new Intent().putExtra("merchantId", "m1").putExtra("lng", "116.4").putExtra("lat", "39.9")
                .putExtra("brandMerchantCode", "b1");
        controller = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup();
        detail = controller.get();
        // Waiting for button 1 ensures both vouchers are laid out before any test clicks one.
        TestServer.idleUntil(() -> "老北京面馆".equals(text(R.id.tv_shop_details_name)) && voucherButton(1) != null);
    }

    @After
    public void tearDown() throws Exception {
        controller.pause().stop().destroy();
        server.shutdown();
    }

    private String text(int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private int count(String path) {
        int n = 0;
        for (RecordedRequest r : server.requests) if (r.getPath().contains(path)) n++;
        return n;
    }

    /** The "go buy / claim" button of the voucher at a position of the detail's voucher list. */
    private View voucherButton(int position) {
        RecyclerView list = detail.findViewById(R.id.lr_coupon_cente1r);
        if (list.getAdapter() == null) return null;
        // Width is exactly 480 and height up to 4000, so every voucher row is laid out and not
        // just the first screenful.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 480, 4000);
        int seen = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View b = list.getChildAt(i).findViewById(R.id.tv_gobuy);
            // seen counts only children that have a buy button. The post-increment compares the
            // count before this button, so position 0 is the first button found.
            if (b != null && seen++ == position) return b;
        }
        return null;
    }

    @Test
    public void detailShowsMerchantAndOpensCallRatingAndBillPayment() {
        // The merchant type, the popularity from hotNumber 128.0 shown as 128, and the distance,
        // joined by " | ".
        assertEquals("美食 | 人气128 | 1.2km", text(R.id.tv_shop_details_hint));
        // The bill line shows discountRate 9.5.
        assertEquals("买单立享9.5折扣", text(R.id.tv_man_1));
        assertTrue(server.request("v3/mer/shop/detail").getBody().readUtf8().contains("merchantId=m1"));

        detail.findViewById(R.id.iv_phone).performClick();
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01088886666", dial.getDataString());

        detail.findViewById(R.id.tv_pf).performClick();
        assertEquals(ShopEvaluateActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // Lets delayed posts run before the bill-payment click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        detail.findViewById(R.id.rl_buy).performClick();
        assertEquals(PaymentActivtiy.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void freeVoucherIsClaimedAndTheDetailReloads() {
        voucherButton(0).performClick();
        // Claiming V1 reloads the detail, so detail requests reach at least two.
        TestServer.idleUntil(() -> count("v3/mer/shop/detail") >= 2);
        assertTrue(server.request("v3/mer/voucher/user/get").getBody().readUtf8().contains("V1"));
    }

    @Test
    public void paidVoucherStaysUnpaidUntilTheServerReportsPaidThenShowsResult() {
        voucherButton(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The pay-way choice appears as a popup, and its select row places the order.
        PopupWindow payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        payWay.getContentView().findViewById(R.id.rl_select_pay).performClick();
        // The resume below asks for the payment state only once the order's answer has set its id.
        TestServer.idleUntil(() -> "P1".equals(ReflectionHelpers.getField(detail, "paymentId")));
        assertTrue(server.request("v3/order/merVoucherToPay").getBody().readUtf8().contains("V2"));
        // The paid voucher goes through the order endpoint and never through the free claim.
        assertEquals(0, count("v3/mer/voucher/user/get"));

        // Pausing and resuming asks for the payment state. With state 0 it shows the waiting toast
        // and starts no screen.
        controller.pause().resume();
        TestServer.idleUntil(() -> count("v3/order/getPaymentInfo") == 1 && ShadowToast.getLatestToast() != null
                && "订单支付状态返回中....".contentEquals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.TextViewInfo)).getText()));
        assertTrue(server.request("v3/order/getPaymentInfo").getPath().contains("P1"));
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Switching the answer to paid makes the next resume open the success screen.
        server.ok("v3/order/getPaymentInfo", "{\"state\":1}");
        controller.pause().resume();
        // peek waits without consuming, so the get below still returns the intent.
        TestServer.idleUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent result = shadowOf(detail).getNextStartedActivity();
        assertEquals(GoodsShopPaySuccessAvtivity.class.getName(), result.getComponent().getClassName());

        // Builds the success screen from the captured intent. Its jump button must close both it
        // and the detail.
        GoodsShopPaySuccessAvtivity success = Robolectric.buildActivity(GoodsShopPaySuccessAvtivity.class, result).setup().get();
        TextView jump = success.findViewById(R.id.tv_jump_order);
        assertEquals("查看券码", jump.getText().toString());
        jump.performClick();
        assertTrue(success.isFinishing());
        assertTrue(detail.isFinishing());
    }

    @Test
    public void ratingNeedsAStarThenSendsScoreForTheMerchant() {
        // The rating endpoints are registered only for this test.
        server.ok("v3/evaluate/selectEvaluateItems", "[{\"id\":\"5\",\"itemName\":\"味道好\"}]").ok("v3/evaluate/addEvaluateRecord", "\"评价成功\"");
        Intent intent = new Intent().putExtra("jumpId", "m1");
        ShopEvaluateActivity rate = Robolectric.buildActivity(ShopEvaluateActivity.class, intent).setup().get();
        TestServer.idleUntil(() -> server.request("v3/evaluate/selectEvaluateItems") != null);
        rate.findViewById(R.id.tv_submit).performClick();
        // Submitting without a star only shows a prompt.
        assertEquals("请选择评分", ShadowToast.getTextOfLatestToast());
        ((StarBar) rate.findViewById(R.id.star_bar)).setStarMark(4);
        rate.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(rate::isFinishing);
        String body = server.request("v3/evaluate/addEvaluateRecord").getBody().readUtf8();
        assertTrue(body, body.contains("merchantId=m1") && body.contains("score=4"));
    }
}
