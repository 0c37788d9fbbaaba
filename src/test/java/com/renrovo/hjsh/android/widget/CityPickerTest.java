/*
 * Opens the address form's region screen against a local server that answers with a two-province
 * tree, turns the picker's wheels and confirms, then checks what the screen hands back. The picker
 * exists only after the city list arrives, so the test waits for its field. It then reaches the
 * popup and the wheels through private fields and fixed child positions.
 */
package com.renrovo.hjsh.android.widget;

import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.lucencyCityActivity;
import com.renrovo.hjsh.android.widget.citypicker.WheelRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The region screen of the address form returns the province, city and county turned to on the wheels. */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Beijing has one city with one county, and Jiangsu has one city, Nanjing, with two
        // counties. Index 1 on the first and third wheels therefore selects 江苏省/南京市/秦淮区, with
        // codes 32, 3201 and 320104.
        server = new TestServer().ok("merchant/getLevelAllCity", "[{\"name\":\"北京市\",\"code\":\"11\",\"children\":"
                + "[{\"name\":\"北京市\",\"code\":\"1101\",\"children\":[{\"name\":\"东城区\",\"code\":\"110101\"}]}]},"
                + "{\"name\":\"江苏省\",\"code\":\"32\",\"children\":[{\"name\":\"南京市\",\"code\":\"3201\",\"children\":"
                + "[{\"name\":\"玄武区\",\"code\":\"320102\"},{\"name\":\"秦淮区\",\"code\":\"320104\"}]}]}]");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void pickedCountyIsReturnedWithItsProvinceAndCity() {
        lucencyCityActivity screen = Robolectric.buildActivity(lucencyCityActivity.class).setup().get();
        // The picker field is set once the server's reply is handled; idling until then avoids
        // reading null.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(screen, "mCityPicker") != null);
        PopupWindow picker = ReflectionHelpers.getField(ReflectionHelpers.getField(screen, "mCityPicker"), "mPickerWindow");
        assertTrue(picker.isShowing());
        ViewGroup root = (ViewGroup) picker.getContentView();
        // The popup's second child holds the wheels side by side; its first child is the button
        // row whose second button is clicked below.
        ViewGroup wheels = (ViewGroup) root.getChildAt(1);
        ((WheelRecyclerView) wheels.getChildAt(0)).scrollToPosition(1);
        ((WheelRecyclerView) wheels.getChildAt(2)).scrollToPosition(1);
        ((ViewGroup) root.getChildAt(0)).getChildAt(1).performClick(); // 确定

        // Expects result code 1000, the names joined by /, and the three codes in a
        // UserAddressListBean under "order". The screen then finishes.
        assertEquals(1000, shadowOf(screen).getResultCode());
        assertEquals("江苏省/南京市/秦淮区", shadowOf(screen).getResultIntent().getStringExtra("name"));
        UserAddressListBean region = (UserAddressListBean) shadowOf(screen).getResultIntent().getSerializableExtra("order");
        assertEquals("32", region.getProvinceCode());
        assertEquals("3201", region.getCityCode());
        assertEquals("320104", region.getAreaCode());
        assertTrue(screen.isFinishing());
    }
}
