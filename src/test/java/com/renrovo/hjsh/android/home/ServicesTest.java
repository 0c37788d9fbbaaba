/*
 * Drives the service screens against a local server, with setUp saving token t1 before any screen
 * is built. posts counts requests by the end of their path and their decoded body. row waits for,
 * and then returns, the first child of a list that holds a view with a given id. Each test primes
 * answers, builds a screen, taps rows or buttons, and checks the started intents, the shown text
 * and the requests that were posted. The second test carries the intent started by the
 * all-services screen into the sub-page and goes on to buy a voucher there.
 */
package com.renrovo.hjsh.android.home;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.Event.EvenBusPriorityPrivieagesCityEntity;
import com.renrovo.hjsh.android.mvp.view.activity.home.PriorityPrivilegesActvitiy;
import com.renrovo.hjsh.android.mvp.view.activity.home.TbSuperEntranceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.CouponSyCenterActvciity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.HomeAllServiceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyEnterpriseClassificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.SyShopListActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** City services, all services and their targets, the sub-page, enterprise types, coupons, Taobao entrance. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
        // The token is saved once, before any activity is built, so every screen in these tests
        // starts with it already stored.
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Counts requests whose path ends with the given path and whose URL-decoded body contains the
     * text. Reading a clone leaves the same request countable again.
     */
    private long posts(String path, String text) {
        return server.requests.stream().filter(r -> r.getPath().endsWith(path)
                && URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8).contains(text)).count();
    }

    /** The first row of a list that holds a view with the given id (headers and footers skipped). */
    static View row(android.view.ViewGroup list, int id) {
        // find runs once more after the wait, so the view returned is the one present once the
        // condition has held.
        TestServer.idleUntil(() -> find(list, id) != null);
        return find(list, id);
    }

    private static View find(android.view.ViewGroup list, int id) {
        // Searches each direct child's whole subtree, so children without the id, such as headers,
        // are passed over and the first matching child wins. If nothing matches, the result is
        // null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void cityServicesLoadForFallbackCityOpenTheirPageAndFollowCityChange() {
        server.ok("v3/cityService/list", "[{\"code\":\"7\",\"cityCode\":\"110100\",\"name\":\"免费乘车\",\"icon\":\"\"}]");
        PriorityPrivilegesActvitiy a = Robolectric.buildActivity(PriorityPrivilegesActvitiy.class).setup().get();
        row(a.findViewById(R.id.lr_recharge_record), R.id.tv_name).performClick();
        // With no city picked yet, the list request sends the city code 110100.
        assertEquals(1, posts("v3/cityService/list", "cityCode=110100"));
        // The row's click opens a page whose url joins the city code and the service code, 110100
        // then 7.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").startsWith("https://h5.app.example/first-receive/110100/7"));

        EvenBusPriorityPrivieagesCityEntity city = new EvenBusPriorityPrivieagesCityEntity();
        city.setCity("310100");
        city.setCityName("上海市");
        // Posting the city event makes the screen ask again with the new code and show the new
        // name. The wait expects exactly one request for 310100.
        EventBus.getDefault().post(city);
        TestServer.idleUntil(() -> posts("v3/cityService/list", "cityCode=310100") == 1);
        assertEquals("上海市", ((TextView) a.findViewById(R.id.tv_city_name)).getText().toString());
    }

    @Test
    public void allServicesOpenSubPageWhichShowsGoodsVouchersAndTrainingAndBuysAVoucher() {
        // The entry's param carries type 11010013, which the sub-page sends on to
        // v3/home/subPageData.
        server.ok("v3/home/all/service", "[{\"groupName\":\"双拥\",\"homePageEntryList\":[{\"id\":\"1\",\"name\":\"拥军培训\",\"icon\":\"\",\"url\":\"shuangyong_beijing_subpage\",\"type\":\"1\",\"param\":\"{\\\"type\\\":\\\"11010013\\\"}\"}]}]")
                .ok("v3/home/subPageData", "{\"goods\":[{\"goodsId\":\"g1\",\"salePrice\":\"12.50\",\"goodsThumbnailUrl\":\"http://127.0.0.1/g.png\"}],\"courseList\":[{\"id\":\"c1\",\"courseName\":\"电工培训\",\"advImg\":\"http://127.0.0.1/c.png\"}],"
                        + "\"merVouchers\":[{\"code\":\"V2\",\"kind\":2,\"replaceValue\":\"50\",\"isPay\":1,\"payAmount\":\"45\",\"title\":\"50元代金券\"}]}")
                .ok("v3/order/merVoucherToPay", "{\"toPay\":true,\"paymentId\":\"P1\",\"payProvider\":\"UNIFY\",\"payResp\":\"{}\"}");
        HomeAllServiceActivity a = Robolectric.buildActivity(HomeAllServiceActivity.class).setup().get();
        View group = row(a.findViewById(R.id.lr_service), R.id.tv_group_name);
        assertEquals("双拥", ((TextView) group.findViewById(R.id.tv_group_name)).getText().toString());
        row(group.findViewById(R.id.lr_logo), R.id.tv_tb_super).performClick();
        Intent sub = shadowOf(a).getNextStartedActivity();
        assertEquals(SyShopListActivity.class.getName(), sub.getComponent().getClassName());
        // The entry's name travels as the jumpId extra and becomes the sub-page's title.
        assertEquals("拥军培训", sub.getStringExtra("jumpId"));

        SyShopListActivity s = Robolectric.buildActivity(SyShopListActivity.class, sub).setup().get();
        assertEquals("拥军培训", ((TextView) s.findViewById(R.id.tv_title_name)).getText().toString());
        // The goods price is shown as the answer's string with a ¥ prefix, here ¥12.50.
        assertEquals("¥12.50", ((TextView) row(s.findViewById(R.id.lr_commodity), R.id.tv_price).findViewById(R.id.tv_price)).getText().toString());
        assertEquals("电工培训", ((TextView) row(s.findViewById(R.id.lr_px), R.id.tv_title).findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, posts("v3/home/subPageData", "11010013"));
        TextView buy = row(s.findViewById(R.id.lr_coupon), R.id.tv_gobuy).findViewById(R.id.tv_gobuy);
        assertEquals("立即购买", buy.getText().toString());
        buy.performClick();
        // Tapping buy opens a pay-way popup. Choosing rl_select_wx_pay then posts the voucher code
        // V2 to v3/order/merVoucherToPay.
        PopupWindow payWay = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(payWay.isShowing());
        payWay.getContentView().findViewById(R.id.rl_select_wx_pay).performClick();
        TestServer.idleUntil(() -> posts("v3/order/merVoucherToPay", "voucherCode=V2") == 1);
    }

    @Test
    public void enterpriseTypesCouponCentreAndTaobaoEntranceShowTheirPages() {
        server.ok("v3/home/all/entrance/100100", "[{\"id\":\"5\",\"name\":\"拥军医疗\",\"icon\":\"\",\"url\":\"\",\"type\":0}]")
                .ok("v3/mer/voucher/get/center/shuangyong/category", "[{\"name\":\"餐饮\",\"code\":\"cy\"}]");
        SyEnterpriseClassificationActivity e = Robolectric.buildActivity(SyEnterpriseClassificationActivity.class).setup().get();
        // The first row of the entrance list shows the entry name taken from the
        // v3/home/all/entrance/100100 answer.
        assertTrue(HomeTabTest.texts(row(e.findViewById(R.id.lr_bj), R.id.tv_tb_super)).contains("拥军医疗"));

        CouponSyCenterActvciity c = Robolectric.buildActivity(CouponSyCenterActvciity.class).setup().get();
        // The coupon tabs appear only after the category answer arrives. A leading 全部 tab comes
        // before the single category, giving two tabs.
        TestServer.idleUntil(() -> !HomeTabTest.texts(c.findViewById(R.id.magic_indicator3_coupon)).isEmpty());
        assertEquals(Arrays.asList("全部", "餐饮"), HomeTabTest.texts(c.findViewById(R.id.magic_indicator3_coupon)));

        TbSuperEntranceActivity t = Robolectric.buildActivity(TbSuperEntranceActivity.class).setup().get();
        t.findViewById(R.id.iv_1).performClick();
        // Tapping iv_1 starts an activity whose class name is matched only by its
        // SearchGoodsActivity suffix.
        assertTrue(shadowOf(t).getNextStartedActivity().getComponent().getClassName().endsWith("SearchGoodsActivity"));
    }
}
