/*
 * Tests the shopping cart screen against the canned CART reply: totals, select all, deleting the
 * selected items, checkout, row ticks, quantity limits, and changing a row's SKU through a popup.
 * setUp registers replies for the cart actions and saves a token, and each test builds the screen
 * and waits for the first row. Bodies are compared as exact form strings, so field order matters.
 * The SKU test swaps replies between steps, so each request receives the body that matches that
 * stage of the flow.
 */
package com.renrovo.hjsh.android.shop;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.login.Ui;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 5: the cart: list and totals, select all, remove the selected, check out, change a SKU. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Two items, with only i1 selected: count 2, selectedCount 1. selectedAmount "99.00" and
     * selectedUserReturn "5" feed the totals, and i1's comb "w1" is the SKU value sent when its
     * options are opened.
     */
    static final String CART = "{\"count\":2,\"invalidCount\":0,\"selectedCount\":1,\"selectedAmount\":\"99.00\",\"selectedUserReturn\":\"5\","
            + "\"list\":[{\"itemId\":\"i1\",\"goodsId\":\"g1\",\"goodsName\":\"保温杯\",\"goodsThumbnailUrl\":\"http://127.0.0.1/a.png\",\"itemNum\":\"1\",\"price\":\"99.00\",\"selected\":1,\"skuId\":\"s1\",\"comb\":\"w1\",\"combStr\":\"白色\",\"amount\":\"10\"},"
            + "{\"itemId\":\"i2\",\"goodsId\":\"g2\",\"goodsName\":\"水杯\",\"goodsThumbnailUrl\":\"http://127.0.0.1/b.png\",\"itemNum\":\"2\",\"price\":\"20.00\",\"selected\":0,\"skuId\":\"s2\",\"combStr\":\"蓝色\",\"amount\":\"10\"}]}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/order/getUserShoppingCartData", CART)
                .ok("v3/order/selectAllInCart", "\"\"")
                .ok("v3/order/removeFromShoppingCart", "\"\"")
                .ok("v3/order/selectOneInCart", "\"\"")
                .ok("v3/order/updateSkuNumInCart", "{}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t0");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void cartShowsTotalsSelectsAllRemovesAndChecksOut() {
        ShoppingTrolleyActivity cart = Robolectric.buildActivity(ShoppingTrolleyActivity.class).setup().get();
        TestServer.idleUntil(() -> Views.withText(cart.findViewById(R.id.lr_v), "保温杯") != null);
        // The total shows "¥ " with a space, unlike the popup price "¥99.00".
        assertEquals("¥ 99.00", ((TextView) cart.findViewById(R.id.tv_go_buy_money)).getText().toString());
        assertEquals("赠金 5", ((TextView) cart.findViewById(R.id.tv_selectedUserReturn)).getText().toString());

        // One of two selected: not all, so "all" asks the server to select every item.
        cart.findViewById(R.id.tv_all).performClick();
        TestServer.idleUntil(() -> server.request("selectAllInCart") != null);
        // Because 1 of 2 items is selected, "all" sends selected=1 rather than clearing the
        // selection.
        assertEquals("selected=1", server.request("selectAllInCart").getBody().readUtf8());

        // Delete asks for confirmation in a dialog before anything is sent.
        cart.findViewById(R.id.tv_delete).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        Views.withText(confirm.getWindow().getDecorView(), "确定").performClick();
        TestServer.idleUntil(() -> server.request("removeFromShoppingCart") != null);
        // Only i1 is marked selected in the canned cart, so it is the only id sent.
        assertEquals("itemIds=i1", server.request("removeFromShoppingCart").getBody().readUtf8());

        // Clearing first means the intent read next is the checkout's.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        cart.findViewById(R.id.tv_go_buy).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), next.getComponent().getClassName());
        // Checkout from the cart passes jumpId "2" to the order screen.
        assertEquals("2", next.getStringExtra("jumpId"));
    }

    /** A row's tick flips its selection; plus asks for one more; minus stops at one. */
    @Test
    public void rowSelectionAndQuantityRules() {
        ShoppingTrolleyActivity cart = Robolectric.buildActivity(ShoppingTrolleyActivity.class).setup().get();
        View list = cart.findViewById(R.id.lr_v);
        TestServer.idleUntil(() -> Views.withText(list, "保温杯") != null);
        // The first tick in the list belongs to i1, which is selected (1), so the tap sends
        // selected=0.
        list.findViewById(R.id.rl_pitch_on).performClick();
        TestServer.idleUntil(() -> server.request("selectOneInCart") != null);
        assertEquals("itemId=i1&selected=0", server.request("selectOneInCart").getBody().readUtf8());

        list.findViewById(R.id.ll_jian).performClick();
        // i1's itemNum is 1, so minus is refused with this toast.
        assertEquals("最少购买一件商品", Views.toast());
        list.findViewById(R.id.ll_add).performClick();
        TestServer.idleUntil(() -> server.request("updateSkuNumInCart") != null);
        // Plus adds one to the current quantity: 1 + 1 sends num=2.
        assertEquals("itemId=i1&num=2", server.request("updateSkuNumInCart").getBody().readUtf8());
    }

    /** A typed quantity too long for a number is refused like an empty one, and nothing is sent. */
    @Test
    public void typedQuantityTooLongIsRefused() {
        ShoppingTrolleyActivity cart = Robolectric.buildActivity(ShoppingTrolleyActivity.class).setup().get();
        View list = cart.findViewById(R.id.lr_v);
        TestServer.idleUntil(() -> Views.withText(list, "保温杯") != null);
        // Tapping the quantity opens an edit dialog instead of editing the row in place.
        list.findViewById(R.id.ed_num).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.ed_num)).setText("99999999999");
        dialog.findViewById(R.id.tv_search_look).performClick();
        assertEquals("最少购买一件商品", Views.toast());
        // No update request may go out for a refused quantity.
        assertEquals(null, server.request("updateSkuNumInCart"));
    }

    /** A row's SKU opens the option popup; picking a value and confirming sends the new SKU and reloads the list. */
    @Test
    public void changingSkuSendsTheChosenSkuAndRefreshesTheList() {
        // The option reply for goods g1 lists the values w1 and b2. combItem gives the SKU s9 and
        // price "25.00" that the confirm step must use.
        String options = "{\"options\":{\"options\":[{\"goodsId\":\"g1\",\"skuKindName\":\"颜色\",\"skuKindValues\":["
                + "{\"skuName\":\"白色\",\"skuValue\":\"w1\",\"selectState\":3},{\"skuName\":\"蓝色\",\"skuValue\":\"b2\",\"selectState\":2}]}]},"
                + "\"combItem\":{\"skuId\":\"s9\",\"combName\":\"蓝色\",\"normalPrice\":\"25.00\",\"goodsThumbnailUrl\":\"http://127.0.0.1/c.png\"}}";
        // The first reply carries "99.00", so the later change to "¥25.00" proves the popup
        // reloaded.
        server.ok("v3/goods/getGoodsSkuOptions", options.replace("25.00", "99.00"));
        ShoppingTrolleyActivity cart = Robolectric.buildActivity(ShoppingTrolleyActivity.class).setup().get();
        View list = cart.findViewById(R.id.lr_v);
        TestServer.idleUntil(() -> Views.withText(list, "保温杯") != null);
        Ui.resetClicks(); // a late failure handler of the screen's may have tripped the half-second click guard
        Views.withText(list, "白色").performClick();
        // The popup is read through the activity's mPopWindow field, which is only set once the
        // option reply arrives.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(cart, "mPopWindow") != null);
        assertTrue(((PopupWindow) ReflectionHelpers.getField(cart, "mPopWindow")).isShowing());
        // Opening the options sends the row's goodsId and its current comb value, w1.
        assertTrue(server.request("getGoodsSkuOptions").getPath().endsWith("goodsId=g1&selectedValues=w1"));
        View popup = ((PopupWindow) ReflectionHelpers.getField(cart, "mPopWindow")).getContentView();
        TestServer.idleUntil(() -> Views.withText(popup, "蓝色") != null);

        assertEquals("¥99.00", ((TextView) popup.findViewById(R.id.tv_money)).getText().toString());
        // From here on, option requests get the "25.00" reply.
        server.ok("v3/goods/getGoodsSkuOptions", options);
        Views.withText(popup, "蓝色").performClick();
        // Tapping "蓝色" asks for options again with b2 as the selected value.
        TestServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.getPath().endsWith("selectedValues=b2")));
        TestServer.idleUntil(() -> "¥25.00".contentEquals(((TextView) popup.findViewById(R.id.tv_money)).getText()));
        // The update reply and a cart reply with the row's SKU text changed are registered before
        // confirming, so the reload after the update can be seen.
        server.ok("v3/order/updateSkuInCart", "{}").ok("v3/order/getUserShoppingCartData", CART.replace("白色", "蓝色"));
        popup.findViewById(R.id.tv_success).performClick();
        TestServer.idleUntil(() -> server.request("updateSkuInCart") != null);
        // The update sends the row's itemId with the skuId from combItem, s9.
        assertEquals("itemId=i1&skuId=s9", server.request("updateSkuInCart").getBody().readUtf8());
        TestServer.idleUntil(() -> Views.withText(list, "蓝色") != null);
    }
}
