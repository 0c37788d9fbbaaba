/*
 * Robolectric tests of the after-sales screens. The refund form, refund list, refund detail,
 * negotiation record, tracking-number form and order claim each get canned answers from the
 * TestServer and are opened through open. Each test idles until its screen reacts, then checks
 * toasts, started intents, and the form bodies or query parameters sent.
 * chooseReasonPackagingAndPhoto fills the refund form through its two popups and hands it one
 * photo URL via its handler. The refund tests share this helper, and the detail and tracking tests
 * share the DETAIL JSON.
 */
package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderDetailBean;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.ApplyRefund2Activity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.ApplyRefundActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.ConsensusRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.FillInNumActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RefundDeatilsctivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RefundListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RetrieveOrderActvity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: refund application, after-sales list and detail, negotiation record, return tracking number, order claim. */
@RunWith(RobolectricTestRunner.class)
public class RefundTest {
    /**
     * An after-sale detail in status 32, used as the detail answer and, once parsed by Gson, as
     * the bean handed to FillInNumActivity.
     */
    private static final String DETAIL = "{\"applyId\":\"A1\",\"itemName\":\"Kettle\",\"itemNum\":1,\"status\":32,"
            + "\"statusDesc\":\"待寄回商品\",\"refundPrice\":\"12.50\",\"receiver\":\"王五\"}";
    /**
     * Built in each test with that test's answers, and shut down by tearDown.
     */
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sets the intent's target class, so a test can pass either a bare intent or one started by
     * another activity.
     */
    private static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    @Test
    public void refundSendsReasonPackagingAmountAndPhotos() throws Exception {
        server = new TestServer().ok("v3/order/goods/refund/reason", "[{\"code\":\"r1\",\"name\":\"不想要了\"}]")
                .ok("v3/order/goods/afterSale/apply", "{}");
        OrderDetailBean order = new Gson().fromJson("{\"commissionOrderId\":\"CO-1\",\"itemName\":\"Kettle\",\"itemThumb\":\"http://127.0.0.1/t.png\",\"pay\":\"99.00\","
                + "\"storeOrder\":{\"goodsType\":\"0\",\"skuValue\":\"Red\"}}", OrderDetailBean.class);
        ApplyRefundActivity first = open(ApplyRefundActivity.class, new Intent().putExtra("data", order));
        // The sku line comes from storeOrder.skuValue of the order passed in.
        assertEquals("Red", ((TextView) first.findViewById(R.id.tv_sku)).getText().toString());
        MyScreens.click(first.findViewById(R.id.rl_refund));
        Intent next = shadowOf(first).getNextStartedActivity();
        // isJump is passed on as the string "1".
        assertEquals("1", next.getStringExtra("isJump"));

        ApplyRefund2Activity form = open(ApplyRefund2Activity.class, next);
        // The refund amount field is prefilled with the order's pay value.
        assertEquals("99.00", ((EditText) form.findViewById(R.id.ed_money)).getText().toString());
        chooseReasonPackagingAndPhoto(form);
        ((EditText) form.findViewById(R.id.ed_hint)).setText("坏了");
        MyScreens.click(form.findViewById(R.id.tv_success));
        // The form finishes once the apply answer has been handled, so waiting for that also
        // covers the request.
        TestServer.idleUntil(form::isFinishing);
        String body = server.request("afterSale/apply").getBody().readUtf8();
        // The reason code, packaging 2 for 包装良好, the prefilled amount, the photo URL and
        // exchangeType 2 all travel in one form body.
        assertTrue(body, body.contains("exchangeReasonId=r1") && body.contains("packaging=2")
                && body.contains("refundPrice=99.00") && body.contains("p1.jpg") && body.contains("exchangeType=2"));
        Intent detail = shadowOf(form).getNextStartedActivity();
        assertEquals(RefundDeatilsctivity.class.getName(), detail.getComponent().getClassName());
        // The follow-on detail screen is keyed by the order number under jumpId.
        assertEquals("CO-1", detail.getStringExtra("jumpId"));
    }

    @Test
    public void photoDeletedAfterAFailedRefundLeavesGridAndRequest() throws Exception {
        // No answer is set for afterSale/apply, so the first submit below fails.
        server = new TestServer().ok("v3/order/goods/refund/reason", "[{\"code\":\"r1\",\"name\":\"不想要了\"}]");
        OrderDetailBean order = new Gson().fromJson("{\"commissionOrderId\":\"CO-1\",\"itemThumb\":\"http://127.0.0.1/t.png\",\"pay\":\"99.00\",\"storeOrder\":{\"skuValue\":\"Red\"}}", OrderDetailBean.class);
        ApplyRefund2Activity form = open(ApplyRefund2Activity.class, new Intent().putExtra("data", order).putExtra("isJump", "1"));
        chooseReasonPackagingAndPhoto(form);
        ((EditText) form.findViewById(R.id.ed_hint)).setText("坏了");
        MyScreens.click(form.findViewById(R.id.tv_success)); // the apply path is not answered: the server fails it
        TestServer.idleUntil(() -> server.request("afterSale/apply") != null);

        RecyclerView grid = form.findViewById(R.id.lr_pz);
        // The grid's children are the photo tiles plus the add tile. The first visible delete
        // button belongs to the uploaded photo.
        for (int i = 0; i < grid.getChildCount(); i++) {
            View delete = grid.getChildAt(i).findViewById(R.id.iv_delete);
            if (delete != null && delete.getVisibility() == View.VISIBLE) {
                delete.performClick();
                break;
            }
        }
        // After the delete, the inner adapter holds only the add tile.
        assertEquals(1, ((LRecyclerViewAdapter) grid.getAdapter()).getInnerAdapter().getItemCount()); // the add tile only
        MyScreens.click(form.findViewById(R.id.tv_success));
        // Two apply requests must be recorded: the failed one and the retry.
        TestServer.idleUntil(() -> server.requests.stream().filter(r -> r.getPath().contains("afterSale/apply")).count() == 2);
        String again = server.requests.stream().filter(r -> r.getPath().contains("afterSale/apply")).skip(1).findFirst().get().getBody().readUtf8();
        // The retry still carries the reason but no longer the deleted photo's URL.
        assertTrue(again, again.contains("exchangeReasonId=r1") && !again.contains("p1.jpg"));
    }

    @Test
    public void afterSalesListOpensTheApplication() throws Exception {
        server = new TestServer().ok("v3/order/goods/afterSale/list",
                "{\"hasNextPage\":false,\"list\":[{\"applyId\":\"A1\",\"itemName\":\"Kettle\",\"itemThumb\":\"http://127.0.0.1/t.png\",\"statusDesc\":\"退款中\"}]}");
        RefundListActivity list = open(RefundListActivity.class, new Intent());
        // clickRow waits for the row to appear and clicks the RecyclerView child that holds the
        // text.
        MyScreens.clickRow(list.getWindow().getDecorView(), "Kettle");
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(RefundDeatilsctivity.class.getName(), detail.getComponent().getClassName());
        // The list opens the detail by application ID, under jumpId_1.
        assertEquals("A1", detail.getStringExtra("jumpId_1"));
    }

    @Test
    public void refundDetailWaitingForReturnOffersTrackingNumberRecordAndCancel() throws Exception {
        server = new TestServer().ok("v3/order/goods/afterSale/detail", DETAIL).ok("v3/order/goods/afterSale/cancel", "{}");
        // Opened the way the list opens it: jumpId empty and the application ID under jumpId_1.
        RefundDeatilsctivity detail = open(RefundDeatilsctivity.class, new Intent().putExtra("jumpId", "").putExtra("jumpId_1", "A1"));
        TextView status = detail.findViewById(R.id.tv_statusDesc);
        TestServer.idleUntil(() -> "待寄回商品".equals(status.getText().toString()));
        // The detail request asks by applyId.
        assertEquals("A1", server.request("afterSale/detail").getRequestUrl().queryParameter("applyId"));
        // The refund price is shown behind a 退款金额：¥ prefix.
        assertEquals("退款金额：¥12.50", ((TextView) detail.findViewById(R.id.tv_refundPrice)).getText().toString());
        // In status 32 the button for entering a return tracking number is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_jump_fillin).getVisibility());
        MyScreens.click(detail.findViewById(R.id.rl_look));
        // rl_look opens the negotiation record with the application ID as jumpId.
        assertEquals("A1", shadowOf(detail).getNextStartedActivity().getStringExtra("jumpId"));
        MyScreens.click(detail.findViewById(R.id.tv_jump_fillin));
        Intent fill = shadowOf(detail).getNextStartedActivity();
        assertEquals(FillInNumActivity.class.getName(), fill.getComponent().getClassName());
        // The fill-in screen gets the whole detail bean as a Serializable extra.
        assertEquals("A1", ((AfterSaleDetailBean) fill.getSerializableExtra("data")).getApplyId());
        MyScreens.click(detail.findViewById(R.id.tv_cancle_user));
        TestServer.idleUntil(() -> server.request("afterSale/cancel") != null);
        // Cancelling sends the application ID as a query parameter.
        assertEquals("A1", server.request("afterSale/cancel").getRequestUrl().queryParameter("applyId"));
    }

    @Test
    public void negotiationRecordListsTheSteps() throws Exception {
        server = new TestServer().ok("v3/order/goods/afterSale/consult",
                "[{\"name\":\"买家\",\"title\":\"发起退款申请\",\"remark\":\"坏了\",\"recordTime\":\"2026-01-01 10:00\",\"type\":1}]");
        ConsensusRecordActivity record = open(ConsensusRecordActivity.class, new Intent().putExtra("jumpId", "A1"));
        TestServer.idleUntil(() -> MyScreens.withText(record.getWindow().getDecorView(), "发起退款申请") != null);
        // The record is fetched by applyId, which the screen takes from jumpId.
        assertEquals("A1", server.request("afterSale/consult").getRequestUrl().queryParameter("applyId"));
    }

    @Test
    public void returnTrackingNumberIsRequiredThenSent() throws Exception {
        server = new TestServer().ok("v3/order/goods/afterSale/express", "{}");
        AfterSaleDetailBean bean = new Gson().fromJson(DETAIL, AfterSaleDetailBean.class);
        FillInNumActivity fill = open(FillInNumActivity.class, new Intent().putExtra("data", bean));
        assertEquals("Kettle", ((TextView) fill.findViewById(R.id.tv_name)).getText().toString());
        MyScreens.click(fill.findViewById(R.id.tv_success));
        // The courier name is checked first, so with both fields empty only its toast shows.
        assertEquals("请输入快递公司", MyScreens.lastToast());
        ((EditText) fill.findViewById(R.id.ed_logistics)).setText("顺丰");
        MyScreens.click(fill.findViewById(R.id.tv_success));
        // With the courier filled in, the missing tracking number is reported next.
        assertEquals("请输入快递单号", MyScreens.lastToast());
        ((EditText) fill.findViewById(R.id.ed_fillin_num)).setText("SF123");
        MyScreens.click(fill.findViewById(R.id.tv_success));
        TestServer.idleUntil(fill::isFinishing);
        String body = server.request("afterSale/express").getBody().readUtf8();
        // The whole body must match exactly, with the Chinese courier name sent unencoded in this
        // form.
        assertTrue(body, "applyId=A1&expressName=顺丰&expressNum=SF123".equals(body));
    }

    @Test
    public void claimingAMissingOrderSendsChannelAndNumber() throws Exception {
        server = new TestServer().ok("v3/cps/repairOrder", "\"已提交\"");
        RetrieveOrderActvity claim = open(RetrieveOrderActvity.class, new Intent());
        MyScreens.click(claim.findViewById(R.id.tv_look));
        // Submitting with no order number is refused with a toast.
        assertEquals("请输入订单号", MyScreens.lastToast());
        MyScreens.click(claim.findViewById(R.id.sp_channel));
        // Clicking sp_channel opens a popup listing the channels. The row picked writes its name
        // back to sp_channel, while the request sends the channel's code.
        MyScreens.clickRow(MyScreens.popup(), "京东");
        assertEquals("京东", ((TextView) claim.findViewById(R.id.sp_channel)).getText().toString());
        ((EditText) claim.findViewById(R.id.ed_order)).setText("JD-9");
        MyScreens.click(claim.findViewById(R.id.tv_look));
        TestServer.idleUntil(() -> server.request("repairOrder") != null);
        String body = server.request("repairOrder").getBody().readUtf8();
        // The body sends the channel code and the typed order number as subOrderId.
        assertTrue(body, body.contains("orderChannel=jingdong") && body.contains("subOrderId=JD-9"));
        // The answer's string is shown as a toast once the request has been handled.
        TestServer.idleUntil(() -> "已提交".equals(MyScreens.lastToast()));
    }

    /** Picks the first reason and "包装良好", and hands the form one uploaded photo (the uploader's stored URL). */
    private static void chooseReasonPackagingAndPhoto(ApplyRefund2Activity form) throws Exception {
        MyScreens.click(form.findViewById(R.id.rl_select_cause));
        // The reason popup appears only after the reasons answer has arrived, hence the wait
        // before picking a row.
        TestServer.idleUntil(() -> MyScreens.popup() != null);
        MyScreens.clickRow(MyScreens.popup(), "不想要了");
        MyScreens.click(form.findViewById(R.id.rl_select_bz));
        MyScreens.clickRow(MyScreens.popup(), "包装良好");
        // The photo picker is bypassed: sending message 1 with a URL string to the private
        // mHandler adds that URL to the photos, which is how p1.jpg later reaches the request
        // body.
        Field field = ApplyRefund2Activity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        ((Handler) field.get(form)).obtainMessage(1, "http://127.0.0.1/p1.jpg").sendToTarget();
    }
}
