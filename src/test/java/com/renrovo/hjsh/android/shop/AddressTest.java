/*
 * Exercises the shipping-address screen: showing the list, the add form's checks, picking a region
 * through another activity's result, saving, deleting, and choosing a default when opened from an
 * order. setUp registers replies for every address path and saves a token before any screen is
 * built. Request bodies are read as form-encoded text and matched on their key=value parts.
 */
package com.renrovo.hjsh.android.shop;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShippingAddressActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.lucencyCityActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: addresses: list, add (region from lucencyCityActivity), delete, set default from an order. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The list holds one default address with id 88, the id expected in the delete and
        // set-default bodies. getUserAddress replies exist=false.
        server = new TestServer()
                .ok("user/userAddressList", "[{\"id\":\"88\",\"receiver\":\"张三\",\"phone\":\"13800000000\",\"provinceName\":\"北京市\",\"cityName\":\"北京市\",\"areaName\":\"朝阳区\",\"detailAddress\":\"建国路1号\",\"defaultFlag\":true}]")
                .ok("user/validSaveUserAddress", "{}")
                .ok("user/saveAddress", "{}")
                .ok("user/delAddress", "{}")
                .ok("user/setAddressDefault", "{}")
                .ok("user/getUserAddress", "{\"exist\":false}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t0");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void listAddDeleteAddresses() {
        ShippingAddressActivity screen = Robolectric.buildActivity(ShippingAddressActivity.class).setup().get();
        // Waiting on the receiver's name inside the list ensures the list reply has been bound.
        TestServer.idleUntil(() -> Views.withText(screen.findViewById(R.id.lr), "张三") != null);
        // The province, city and area are joined with single spaces, so Beijing shows as "北京市 北京市
        // 朝阳区".
        assertTrue(Views.withText(screen.findViewById(R.id.lr), "北京市 北京市 朝阳区") != null);

        // Add: the server allows it, then the form checks name, phone, address and region in turn.
        screen.findViewById(R.id.tv_add_address).performClick();
        // Waiting for a dialog that holds ed_name makes sure the form is the latest dialog before
        // its views are used.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ed_name) != null);
        Dialog form = ShadowDialog.getLatestDialog();
        // The empty form fails first on the receiver's name.
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入收件人姓名", Views.toast());
        ((EditText) form.findViewById(R.id.ed_name)).setText("李四");
        ((EditText) form.findViewById(R.id.ed_phone)).setText("13900000000");
        // With name and phone filled, the next failure is the missing detail address.
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请输入收件人详细地址", Views.toast());
        ((EditText) form.findViewById(R.id.ed_address)).setText("中山路2号");
        // Only the region is still missing.
        form.findViewById(R.id.tv_next).performClick();
        assertEquals("请选择城市", Views.toast());

        // Tapping the region starts lucencyCityActivity for a result, read through
        // getNextStartedActivityForResult.
        form.findViewById(R.id.rl_city).performClick();
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(lucencyCityActivity.class.getName(), pick.getComponent().getClassName());
        UserAddressListBean region = new UserAddressListBean();
        region.setProvinceCode("32");
        region.setProvinceName("江苏省");
        region.setCityCode("3201");
        region.setCityName("南京市");
        region.setAreaCode("320102");
        region.setAreaName("玄武区");
        // receiveResult matches pick to its request and returns result code 1000 with the region
        // bean under "order" and its display text under "name".
        shadowOf(screen).receiveResult(pick, 1000, new Intent().putExtra("order", region).putExtra("name", "江苏省/南京市/玄武区"));
        form.findViewById(R.id.tv_next).performClick();
        TestServer.idleUntil(() -> server.request("user/saveAddress") != null);
        String saved = server.request("user/saveAddress").getBody().readUtf8();
        // A new address is saved without userAddressId, unlike an edit of an existing one.
        assertTrue(saved, saved.contains("receiver=李四") && saved.contains("areaCode=320102") && !saved.contains("userAddressId"));

        // Delete asks first, then sends the row's id.
        TestServer.idleUntil(() -> Views.withText(screen.findViewById(R.id.lr), "张三") != null);
        // findViewById returns the first close icon in the list, the one on row 88.
        screen.findViewById(R.id.lr).findViewById(R.id.iv_close).performClick();
        // Delete shows a confirm dialog first; the request is sent only after "确定".
        Views.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定").performClick();
        TestServer.idleUntil(() -> server.request("user/delAddress") != null);
        assertEquals("userAddressId=88", server.request("user/delAddress").getBody().readUtf8());
    }

    /** From an order, the address row picks that address: it becomes the default and the list closes. */
    @Test
    public void fromOrderPickedAddressBecomesDefault() {
        // jumpId "2" is the same extra the cart's checkout sends, so the order screen opens as it
        // does from the cart.
        Intent toOrder = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class).putExtra("jumpId", "2");
        ConfirmOrderActivity order = Robolectric.buildActivity(ConfirmOrderActivity.class, toOrder).setup().get();
        // Clearing first means the intent read next comes from the tap, not from anything started
        // during setup.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        order.findViewById(R.id.rl_layout_1).performClick();
        Intent toList = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShippingAddressActivity.class.getName(), toList.getComponent().getClassName());

        ShippingAddressActivity screen = Robolectric.buildActivity(ShippingAddressActivity.class, toList).setup().get();
        TestServer.idleUntil(() -> Views.withText(screen.findViewById(R.id.lr), "张三") != null);
        // This rl_layout_1 is the row inside the address list, not the order screen's view with
        // the same id.
        screen.findViewById(R.id.lr).findViewById(R.id.rl_layout_1).performClick();
        // The list finishes after the pick, so the set-default request has been sent by then.
        TestServer.idleUntil(screen::isFinishing);
        assertEquals("userAddressId=88", server.request("user/setAddressDefault").getBody().readUtf8());
    }
}
