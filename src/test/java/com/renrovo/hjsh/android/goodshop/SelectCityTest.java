/*
 * Tests SelectCityActivity with a served list of three cities in two pinyin groups. open() starts
 * the picker with a current city, a type and an optional ResultReceiver, then waits until the full
 * list is filled. search() types into the filter box and reads back the names its adapter holds.
 * Type "1" saves the picked city to preferences and type "3" returns it through the receiver; both
 * close the picker.
 */
package com.renrovo.hjsh.android.goodshop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SelectCityActivity;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: the city picker, as the merchants tab (type "1") and a receiver caller open it. */
@RunWith(RobolectricTestRunner.class)
public class SelectCityTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Shanghai and Shenzhen share group S, so a single-letter search can return two cities.
        // Each city carries first letters and full pinyin for the matching test.
        server = new TestServer().ok("v3/pca/getUsedCityWithPinyin", "{\"groupCities\":[{\"group\":\"B\"},{\"group\":\"S\"}],"
                + "\"allCities\":[{\"code\":\"310100\",\"name\":\"上海市\",\"firstPinyinLetter\":\"S\",\"firstPinyinChar\":\"shs\",\"quanpin\":\"shanghaishi\"},"
                + "{\"code\":\"110100\",\"name\":\"北京市\",\"firstPinyinLetter\":\"B\",\"firstPinyinChar\":\"bjs\",\"quanpin\":\"beijingshi\"},"
                + "{\"code\":\"440300\",\"name\":\"深圳市\",\"firstPinyinLetter\":\"S\",\"firstPinyinChar\":\"szs\",\"quanpin\":\"shenzhenshi\"}]}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private SelectCityActivity open(String type, ResultReceiver receiver) {
        Intent intent = new Intent().putExtra("cityName", "北京市").putExtra("type", type).putExtra("receiver", receiver);
        SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        ListView list = a.findViewById(R.id.city_list);
        // With three cities served, more than three rows means the list holds the cities plus at
        // least one further row.
        TestServer.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() > 3);
        return a;
    }

    private List<String> search(SelectCityActivity a, String text) {
        ((EditText) a.findViewById(R.id.et_search)).setText(text);
        // Read straight after setText with no idling, so the filter must run synchronously on the
        // text change.
        ListAdapter found = ((ListView) a.findViewById(R.id.city_list_search)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < found.getCount(); i++) {
            // Rows are built through the adapter instead of read from list children, so no layout
            // pass is needed.
            names.add(((TextView) found.getView(i, null, null).findViewById(R.id.item_city_name)).getText().toString());
        }
        return names;
    }

    @Test
    public void merchantsTabPicksSearchedCityWhichIsSavedAndClosesPicker() {
        SelectCityActivity a = open("1", null);
        // Type 1 asks for the merchant city set.
        assertTrue(server.request("v3/pca/getUsedCityWithPinyin").getPath().contains("businessFlag=merchant"));
        assertEquals(List.of("上海市"), search(a, "shanghai"));
        ListView results = a.findViewById(R.id.city_list_search);
        results.getAdapter().getView(0, null, results).findViewById(R.id.rl_item).performClick();
        assertEquals("310100", SharedPreferenceUtil.getAreaCode(a));
        assertEquals("上海市", SharedPreferenceUtil.getcityName(a));
        assertTrue(a.isFinishing());
    }

    @Test
    public void searchMatchesNameFirstLettersAndFullPinyin() {
        SelectCityActivity a = open("1", null);
        assertEquals(List.of("北京市"), search(a, "北京"));
        // "S" matches the first letter of both S cities, returned in served order: Shanghai, then
        // Shenzhen.
        assertEquals(List.of("上海市", "深圳市"), search(a, "S"));
        // "szs" matches the letters stored in firstPinyinChar, and "shenzhen" matches part of the
        // full pinyin.
        assertEquals(List.of("深圳市"), search(a, "szs"));
        assertEquals(List.of("深圳市"), search(a, "shenzhen"));
        // A non-empty search hides the full list, and clearing the box shows it again.
        assertEquals(View.GONE, a.findViewById(R.id.city_list).getVisibility());
        search(a, "");
        assertEquals(View.VISIBLE, a.findViewById(R.id.city_list).getVisibility());
    }

    @Test
    public void searchWithoutACityListFindsNothing() {
        // An error envelope with null data leaves the picker without cities, and searching must
        // then give an empty list.
        server.answer("v3/pca/getUsedCityWithPinyin", "{\"code\":\"500\",\"message\":\"busy\",\"data\":null}");
        Intent intent = new Intent().putExtra("cityName", "北京市").putExtra("type", "1");
        SelectCityActivity a = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();
        // open() is not used here because its wait for rows would never end.
        TestServer.idleUntil(() -> server.request("v3/pca/getUsedCityWithPinyin") != null);
        assertEquals(List.of(), search(a, "shanghai"));
    }

    @Test
    public void hotCityGoesBackThroughTheCallersReceiver() {
        // A one-element array lets the anonymous receiver hand its result to the test.
        Bundle[] got = new Bundle[1];
        ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                // Only an OK result is kept. Any other code leaves the slot null, so the wait
                // below goes on.
                got[0] = resultCode == Activity.RESULT_OK ? resultData : null;
            }
        };
        SelectCityActivity a = open("3", receiver);
        // Type 3 asks for a different city set than type 1.
        assertTrue(server.request("v3/pca/getUsedCityWithPinyin").getPath().contains("businessFlag=priority"));
        FlowLayout hot = a.findViewById(R.id.select_city);
        // Nine hot-city chips are shown. The third, at index 2, must map to Shenzhen's code and
        // name.
        assertEquals(9, hot.getChildCount());
        hot.getChildAt(2).performClick();
        TestServer.idleUntil(() -> got[0] != null);
        // The bundle carries the city as a serializable entity under "city".
        EvenBusGoodShopCityEntity city = (EvenBusGoodShopCityEntity) got[0].getSerializable("city");
        assertEquals("440300", city.getCity());
        assertEquals("深圳市", city.getCityName());
        assertTrue(a.isFinishing());
    }
}
