/*
 * Covers the hotel side of the merchant detail: with a brand code the detail page loads hotel
 * facilities, rooms for a one-night stay and a book flag, and picking dates in the calendar
 * requeries rooms; the photo link lists every hotel photo. The calendar test checks the selection
 * rules on their own, and the refund test checks that a cancel type needing a leave date blocks
 * submit until one is set. Helpers find room queries among recorded requests and lay out
 * RecyclerViews so day cells and rows exist to click.
 */
package com.renrovo.hjsh.android.goodshop;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.CancelRoomActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ChooseDateActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ImageListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: hotel mode of the merchant detail, its date picker and photos; hotel order refund. */
@RunWith(RobolectricTestRunner.class)
public class HotelTest {
    /**
     * Formats days the same way the room query is expected to carry them.
     */
    private final SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The detail answer comes from the shop details test; the hotel endpoints answer one room
        // at 299 and two photos, and the cancel type has code 2.
        server = new TestServer().ok("v3/mer/shop/detail", ShopDetailsTest.DETAIL)
                .ok("huazhu/getHotelDetail", "{\"merchantId\":\"m1\",\"facilityList\":[{\"facilityTypeName\":\"服务\","
                        + "\"items\":[{\"childClassName\":\"免费WiFi\"}]}],\"photoURL\":[\"https://img.example/h1.png\"]}")
                .ok("huazhu/getRoomDetail", "[{\"id\":\"r1\",\"hotelId\":\"h1\",\"roomTypeName\":\"高级大床房\",\"price\":\"299\","
                        + "\"breakfastCount\":1,\"hotelArea\":\"25\",\"bedWidth\":\"1.8米\",\"rateCode\":\"RC\"}]")
                .ok("huazhu/getBookBtn", "true")
                .ok("huazhu/getHotelPhoto", "[\"https://img.example/h1.png\",\"https://img.example/h2.png\"]")
                .ok("huazhu/getCancelType", "{\"code\":\"2\",\"name\":\"提前离店\"}")
                .ok("huazhu/refund", "{}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Room queries carry their dates in the URL, so the whole path of the last one is returned;
     * null before any.
     */
    private String lastRoomQuery() {
        String path = null;
        for (RecordedRequest r : server.requests) if (r.getPath().contains("huazhu/getRoomDetail")) path = r.getPath();
        return path;
    }

    /**
     * Calendar.add rolls over month and year ends, so offsets such as 31 still give a valid date.
     */
    private static Calendar today(int plusDays) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return c;
    }

    private static void layout(View v) {
        // AT_MOST 100000 lets the view take its full height, so every month and day cell is laid
        // out rather than only those a screen would fit.
        v.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 480, v.getMeasuredHeight());
    }

    /** The day cell of the picker for a date, found under its month title. */
    private static TextView cell(ChooseDateActivity picker, Calendar date) {
        RecyclerView months = picker.findViewById(R.id.rv_list);
        layout(months);
        // Month titles are the year, 年, the unpadded month and 月, so the format must match the
        // picker's exactly.
        String title = new SimpleDateFormat("yyyy年M月", Locale.getDefault()).format(date.getTime());
        for (int i = 0; i < months.getChildCount(); i++) {
            View month = months.getChildAt(i);
            TextView t = month.findViewById(R.id.tv_title);
            if (t == null || !title.equals(t.getText().toString())) continue;
            ViewGroup days = month.findViewById(R.id.rv_day_list);
            for (int j = 0; j < days.getChildCount(); j++) {
                TextView d = days.getChildAt(j).findViewById(R.id.tv_day);
                // Days are matched on their plain number, which is why the search is limited to
                // the matching month.
                if (String.valueOf(date.get(Calendar.DAY_OF_MONTH)).equals(d.getText().toString())) return d;
            }
        }
        // Failing here names the missing month and day instead of returning null to a later click.
        throw new AssertionError("no cell for " + title + date.get(Calendar.DAY_OF_MONTH));
    }

    private ChooseDateActivity picker(Intent intent) {
        return Robolectric.buildActivity(ChooseDateActivity.class, intent).setup().get();
    }

    @Test
    public void hotelDetailShowsOneNightRoomsThenNewDatesRequeryRoomsAndPhotosOpen() {
        Intent intent = new Intent().putExtra("merchantId", "m1").putExtra("brandMerchantCode", "huazhu");
        ActivityController<ShopDetailsActivity> controller = Robolectric.buildActivity(ShopDetailsActivity.class, intent).setup();
        ShopDetailsActivity detail = controller.get();
        RecyclerView rooms = detail.findViewById(R.id.rv_room);
        // Waits for both the single room row and the book-button request before checking.
        TestServer.idleUntil(() -> rooms.getAdapter().getItemCount() == 1 && server.request("huazhu/getBookBtn") != null);
        assertEquals("1晚", ((TextView) detail.findViewById(R.id.tv_night_count)).getText().toString());
        // The default stay of today to tomorrow gives 1 night, and the room query lists beginDate,
        // endDate and merchantId in that order.
        assertTrue(lastRoomQuery().contains("beginDate=" + day.format(today(0).getTime()) + "&endDate=" + day.format(today(1).getTime()) + "&merchantId=m1"));
        layout(rooms);
        assertEquals("高级大床房", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
        assertEquals("299起", ((TextView) rooms.getChildAt(0).findViewById(R.id.tv_price)).getText().toString());

        detail.findViewById(R.id.ll_choose_date).performClick();
        Intent toDates = shadowOf(detail).getNextStartedActivity();
        assertEquals(ChooseDateActivity.class.getName(), toDates.getComponent().getClassName());
        ChooseDateActivity dates = picker(toDates);
        // Days 2 and 5 from today give 5 − 2 = 3 nights; the second click completes the range and
        // closes the picker.
        cell(dates, today(2)).performClick();
        cell(dates, today(5)).performClick();
        assertTrue(dates.isFinishing());
        // The detail page requeries rooms with the new begin date once the picker returns.
        TestServer.idleUntil(() -> lastRoomQuery().contains("beginDate=" + day.format(today(2).getTime())));
        assertEquals("3晚", ((TextView) detail.findViewById(R.id.tv_night_count)).getText().toString());
        assertTrue(lastRoomQuery().contains("endDate=" + day.format(today(5).getTime())));

        detail.findViewById(R.id.tv_all_image).performClick();
        Intent toPhotos = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageListActivity.class.getName(), toPhotos.getComponent().getClassName());
        ImageListActivity photos = Robolectric.buildActivity(ImageListActivity.class, toPhotos).setup().get();
        RecyclerView list = photos.findViewById(R.id.rv_list);
        TestServer.idleUntil(() -> list.getAdapter().getItemCount() == 2);
        // The photo list asks by merchantId and shows both returned photos.
        assertTrue(server.request("huazhu/getHotelPhoto").getPath().endsWith("merchantId=m1"));
        controller.pause().stop().destroy();
    }

    @Test
    public void calendarRangeRules() {
        Intent intent = new Intent(); // no receiver: the picker only closes
        ChooseDateActivity dates = picker(intent);
        // Skipped on the first of a month, when yesterday lies under the previous month's title.
        if (today(0).get(Calendar.DAY_OF_MONTH) > 1) {
            TextView yesterday = cell(dates, today(-1));
            // Past days carry no click listener, so they cannot be chosen.
            assertFalse(yesterday.hasOnClickListeners());
        }
        cell(dates, today(3)).performClick();
        // The status label sits beside the day text in the same cell, reached through the day
        // view's parent.
        assertEquals("入住", ((TextView) ((ViewGroup) cell(dates, today(3)).getParent()).findViewById(R.id.tv_status)).getText().toString());
        cell(dates, today(1)).performClick(); // not after the start: becomes the new start
        assertFalse(dates.isFinishing());
        cell(dates, today(32)).performClick(); // 31 days after the start: refused
        assertEquals("最多可选择30天", ShadowToast.getTextOfLatestToast());
        assertFalse(dates.isFinishing());
        cell(dates, today(31)).performClick(); // exactly 30 days: accepted
        assertTrue(dates.isFinishing());
    }

    @Test
    public void hotelOrderRefundSendsReasonTypeAndCheckoutDate() {
        Intent intent = new Intent().putExtra("checkinDate", "2026-01-10").putExtra("checkoutDate", "2026-01-13").putExtra("orderNo", "H1");
        CancelRoomActivity cancel = Robolectric.buildActivity(CancelRoomActivity.class, intent).setup().get();
        // The cancel type is loaded by orderNo and its name fills tv_type.
        TestServer.idleUntil(() -> "提前离店".equals(((TextView) cancel.findViewById(R.id.tv_type)).getText().toString()));
        assertTrue(server.request("huazhu/getCancelType").getPath().endsWith("orderNo=H1"));
        // Cancel type code 2 shows the date row, which makes a leave date required.
        assertEquals(View.VISIBLE, cancel.findViewById(R.id.ll_date).getVisibility());
        ((EditText) cancel.findViewById(R.id.et_reason)).setText("行程变更");
        cancel.findViewById(R.id.tv_submit).performClick();
        // Submitting with a reason but no date is refused locally: a toast and no refund request.
        assertEquals("请选择离店日期", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("huazhu/refund"));
        ((TextView) cancel.findViewById(R.id.tv_date)).setText("2026-01-12");
        cancel.findViewById(R.id.tv_submit).performClick();
        TestServer.idleUntil(() -> server.request("huazhu/refund") != null);
        String body = server.request("huazhu/refund").getBody().readUtf8();
        // The body must hold the order number, the leave date and an afterSaleType field.
        assertTrue(body, body.contains("H1") && body.contains("2026-01-12") && body.contains("afterSaleType"));
    }
}
