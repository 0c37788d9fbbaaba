/*
 * Robolectric tests of the order list, order detail and the order row adapter. Each test gives the
 * TestServer list or detail answers built from the ORDER or OWN JSON templates and opens the
 * activity through openList or openOwn. It then idles until the expected text or view appears and
 * checks the started intent, the request's query or form body, or the clipboard. asked scans the
 * recorded requests for a list call with a given status, so a test can check which state a tab
 * fetched. The last test binds one view holder to five rows in turn, checking that each binding
 * shows only its own row's buttons.
 */
package com.renrovo.hjsh.android.my;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.android.mvp.view.activity.my.TimeLineActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyOrderDetailsActvity;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.MyOrderAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: order list with its five states, and order detail. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Base order for the list and detail answers. The JD test derives its own order from this by
     * string replacement, so the "CO-1", channel and "storeOrder" substrings must stay as written.
     */
    private static final String ORDER = "{\"commissionOrderId\":\"CO-1\",\"orderChannel\":\"taobao\","
            + "\"orderChannelName\":\"Taobao\",\"orderChannelIcon32\":\"http://127.0.0.1/i.png\",\"itemThumb\":\"http://127.0.0.1/t.png\",\"itemName\":\"Rice cooker\",\"merchantMarket\":\"0\",\"orderStatus\":100,"
            + "\"orderStatusDesc\":\"待收货\",\"orderTime\":\"1700000000000\",\"pay\":\"99.00\","
            + "\"willPension\":\"1\",\"redBagMoney\":\"0\",\"storeOrder\":{}}";
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        // Guarded because aRecycledRowShowsOnlyItsOwnButtons binds the adapter directly and never
        // creates a server.
        if (server != null) server.shutdown();
    }

    /**
     * Opens the list the way the My tab's entries do, with the tab index passed as a string jumpId
     * extra.
     */
    private MyAllOrderActivity openList(String jumpId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyAllOrderActivity.class).putExtra("jumpId", jumpId);
        return Robolectric.buildActivity(MyAllOrderActivity.class, intent).setup().get();
    }

    /**
     * True as soon as any recorded v3/order/list request carried this status query value; how
     * often it was asked or in what order does not matter.
     */
    private boolean asked(String status) {
        for (RecordedRequest r : server.requests) {
            if (r.getPath().contains("v3/order/list") && status.equals(r.getRequestUrl().queryParameter("status"))) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void orderListShowsOrdersOfTheChosenState() throws Exception {
        server = new TestServer().ok("v3/order/list", "{\"total\":1,\"pageNum\":1,\"list\":[" + ORDER + "]}");
        MyAllOrderActivity orders = openList("3");
        TestServer.idleUntil(() -> MyScreens.withText(orders.getWindow().getDecorView(), "Rice cooker") != null);
        // jumpId 3 fetches status toReceive, the same entry as index 3 of the states table in
        // orderStateRouting.
        assertTrue(asked("toReceive"));
        // The item name's parent is the row layout that also holds the tv_order_details button.
        View row = (View) MyScreens.withText(orders.getWindow().getDecorView(), "Rice cooker").getParent();
        // MyScreens.click resets the fast-click guard first, so the click is not dropped.
        MyScreens.click(row.findViewById(R.id.tv_order_details));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(MyOrderDetailsActvity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is keyed by the order's commissionOrderId, passed under jumpId.
        assertEquals("CO-1", detail.getStringExtra("jumpId"));
    }

    @Test
    public void orderStateRouting() throws Exception {
        server = new TestServer().ok("v3/order/list", "{\"total\":0,\"pageNum\":1,\"list\":[]}");
        // The index is the jumpId. Index 0 expects an empty status value, and indexes 1 to 4
        // expect the named states.
        String[] states = {"", "rebate", "toSend", "toReceive", "hadReceived"};
        for (int tab = 0; tab < states.length; tab++) {
            MyAllOrderActivity orders = openList(String.valueOf(tab));
            // For jumpIds 0 to 4, the pager opens on the page equal to the jumpId.
            assertEquals(tab, ((ViewPager) orders.findViewById(R.id.merchant_info_pager)).getCurrentItem());
            String state = states[tab];
            // Requests from earlier rounds stay recorded, but each state string differs, so each
            // wait can be met only by its own tab's request.
            TestServer.idleUntil(() -> asked(state));
        }
        // A jumpId outside 0 to 4, such as 7, falls back to the first page.
        assertEquals(0, ((ViewPager) openList("7").findViewById(R.id.merchant_info_pager)).getCurrentItem());
    }

    @Test
    public void orderDetailShowsStatusAndCopiesOrderNumber() throws Exception {
        server = new TestServer().ok("v3/order/detail", ORDER);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActvity.class).putExtra("jumpId", "CO-1");
        MyOrderDetailsActvity detail = Robolectric.buildActivity(MyOrderDetailsActvity.class, intent).setup().get();
        TextView status = detail.findViewById(R.id.tv_status);
        // The status text is the orderStatusDesc from the answer, shown as it stands.
        TestServer.idleUntil(() -> "待收货".equals(status.getText().toString()));
        // The detail request asks by orderId, the jumpId passed in.
        assertEquals("CO-1", server.request("v3/order/detail").getRequestUrl().queryParameter("orderId"));
        detail.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copy puts the order number on the clipboard.
        assertEquals("CO-1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void jdLogisticsOpensForAnOrderIdWithoutADash() throws Exception {
        // Gives the order a number with no dash, switches the channel value, and inserts goodsId
        // g9 ahead of storeOrder. The same JSON then serves as both the list and the detail
        // answer.
        String jd = ORDER.replace("CO-1", "JD1").replace("\"taobao\"", "\"jingdong\"").replace("\"storeOrder\"", "\"goodsId\":\"g9\",\"storeOrder\"");
        server = new TestServer().ok("v3/order/list", "{\"total\":1,\"pageNum\":1,\"list\":[" + jd + "]}").ok("v3/order/detail", jd);
        MyAllOrderActivity orders = openList("0");
        // For this order the list row carries a 物流信息 button, which is found by its text.
        TestServer.idleUntil(() -> MyScreens.withText(orders.getWindow().getDecorView(), "物流信息") != null);
        MyScreens.click(MyScreens.withText(orders.getWindow().getDecorView(), "物流信息"));
        // The logistics intent carries the goodsId taken from the order JSON.
        assertEquals("g9", shadowOf(orders).getNextStartedActivity().getStringExtra("goodsId"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActvity.class).putExtra("jumpId", "JD1");
        MyOrderDetailsActvity detail = Robolectric.buildActivity(MyOrderDetailsActvity.class, intent).setup().get();
        // The detail screen adds its action buttons to the flow container, so the search is
        // limited to it.
        TestServer.idleUntil(() -> MyScreens.withText(detail.findViewById(R.id.flow), "物流信息") != null);
        MyScreens.click(MyScreens.withText(detail.findViewById(R.id.flow), "物流信息"));
        assertEquals("g9", shadowOf(detail).getNextStartedActivity().getStringExtra("goodsId"));
    }

    /**
     * Template for a proprietary order whose orderStatus is filled in by String.format. Its
     * storeOrder carries a logistics number and one tracking step, which the timeline test expects
     * to see.
     */
    private static final String OWN = "{\"commissionOrderId\":\"ZY-1\",\"orderChannel\":\"proprietary\",\"subOrderChannel\":\"own\","
            + "\"itemThumb\":\"http://127.0.0.1/t.png\",\"orderChannelIcon32\":\"http://127.0.0.1/i.png\",\"orderTime\":\"1700000000000\",\"itemName\":\"Kettle\",\"orderStatus\":%d,\"orderStatusDesc\":\"s\",\"pay\":\"9.00\","
            + "\"storeOrder\":{\"goodsType\":\"0\",\"itemNum\":1,\"logisticsNum\":\"SF1\",\"expressResultVo\":{\"deliverystatus\":\"1\","
            + "\"list\":[{\"status\":\"到达北京\",\"time\":\"2026-01-02 08:00\"}]}}}";

    private MyOrderDetailsActvity openOwn(int status) throws Exception {
        // Answers for detail, cancel reasons, cancel apply and confirm receipt are all set here,
        // so one helper serves both the cancel test and the confirm test.
        server = new TestServer().ok("v3/order/detail", String.format(OWN, status))
                .ok("v3/store/cancelOrderReasons", "[{\"code\":\"c2\",\"description\":\"拍错了\"}]")
                .ok("v3/store/cancelOrderApply", "\"ok\"").ok("v3/store/confirmReceived", "{}");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailsActvity.class).putExtra("jumpId", "ZY-1");
        MyOrderDetailsActvity detail = Robolectric.buildActivity(MyOrderDetailsActvity.class, intent).setup().get();
        // The buttons in flow depend on the status in the detail answer, so the helper waits until
        // at least one has been added.
        TestServer.idleUntil(() -> ((ViewGroup) detail.findViewById(R.id.flow)).getChildCount() > 0);
        return detail;
    }

    @Test
    public void cancellingAnUnsentOrderAsksForAReason() throws Exception {
        // With status 0 the detail offers 取消订单.
        MyOrderDetailsActvity detail = openOwn(0);
        MyScreens.click(MyScreens.withText(detail.findViewById(R.id.flow), "取消订单"));
        TestServer.idleUntil(() -> MyScreens.popup() != null);
        // Confirming before any reason is chosen is refused with a toast.
        MyScreens.popup().findViewById(R.id.tv_success).performClick();
        assertEquals("请选择退款原因", MyScreens.lastToast());
        // popup() is read again each time because it lays the content out, which makes the reason
        // list create its rows.
        MyScreens.clickRow(MyScreens.popup(), "拍错了");
        MyScreens.popup().findViewById(R.id.tv_success).performClick();
        TestServer.idleUntil(() -> server.request("cancelOrderApply") != null);
        String body = server.request("cancelOrderApply").getBody().readUtf8();
        // The cancel request carries the order number and the code of the reason picked, c2.
        assertTrue(body, body.contains("commissionOrderId=ZY-1") && body.contains("reasonCode=c2"));
    }

    @Test
    public void confirmingReceiptAndTracking() throws Exception {
        // For status 1 the transport row reads 在途中.
        MyOrderDetailsActvity detail = openOwn(1);
        assertEquals("在途中", ((TextView) detail.findViewById(R.id.tv_transport)).getText().toString());
        MyScreens.click(detail.findViewById(R.id.rl_transport));
        Intent track = shadowOf(detail).getNextStartedActivity();
        // The tracking intent is fed straight into a new TimeLineActivity, which must show the one
        // step from expressResultVo.
        TimeLineActivity timeline = Robolectric.buildActivity(TimeLineActivity.class, track).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(timeline.getWindow().getDecorView(), "到达北京") != null);

        MyScreens.click(MyScreens.withText(detail.findViewById(R.id.flow), "确认收货"));
        TestServer.idleUntil(() -> server.request("confirmReceived") != null);
        // Confirming receipt sends only the order number as the form body.
        assertEquals("commissionOrderId=ZY-1", server.request("confirmReceived").getBody().readUtf8());
    }

    @Test
    public void aRecycledRowShowsOnlyItsOwnButtons() {
        // Each entry is spliced into the orderChannel value: it closes the quote and adds fields.
        // This yields a proprietary order in status 200, a zhuanche row with subStatus 1, an hfcz
        // row, a third-party channel row, and a status 200 proprietary order with
        // afterSaleValidTime.
        String[] rows = {"proprietary\",\"orderStatus\":200,\"storeOrder\":{}", "zhuanche\",\"subStatus\":\"1\"", "hfcz\"", "taobao\"",
                "proprietary\",\"orderStatus\":200,\"storeOrder\":{\"afterSaleValidTime\":true}"};
        MyOrderAdapter adapter = new MyOrderAdapter(RuntimeEnvironment.getApplication());
        for (String row : rows) {
            adapter.getDataList().add(new Gson().fromJson("{\"merchantMarket\":\"0\",\"orderChannelIcon32\":\"i\",\"orderChannel\":\"" + row + "}", OrderListBean.ListBean.class));
        }
        // One holder is reused for every position, as a recycled row would be.
        SuperViewHolder holder = adapter.onCreateViewHolder(new android.widget.FrameLayout(RuntimeEnvironment.getApplication()), 0);
        String[] shown = new String[rows.length];
        for (int i = 0; i < rows.length; i++) {
            adapter.onBindViewHolder(holder, i);
            TextView buy = holder.getView(R.id.tv_buy_again), three = holder.getView(R.id.tv_three_order);
            // Records the visibility code of ll_no_sh (0 is VISIBLE, 8 is GONE), then the text of
            // each button, or "-" where the button is not visible.
            shown[i] = holder.getView(R.id.ll_no_sh).getVisibility() + " " + (buy.getVisibility() == View.VISIBLE ? buy.getText() : "-")
                    + " " + (three.getVisibility() == View.VISIBLE ? three.getText() : "-");
        }
        // Only the first row shows ll_no_sh, and in none of the five rows does a button from the
        // previous binding remain.
        assertEquals("[0 - -, 8 查看 -, 8 再次购买 -, 8 - 物流信息, 8 - -]", Arrays.toString(shown));
    }
}
