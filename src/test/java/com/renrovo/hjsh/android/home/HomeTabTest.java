/*
 * Robolectric tests of the home tab inside MainActivity, each run against a TestServer whose
 * province reply is set in setUp and whose home-data reply is set per test under a city code. That
 * code is 110100 unless another city is saved first. Each test builds MainActivity and waits with
 * idleUntil until the asynchronously loaded data shows up in the views; it then clicks and reads
 * the next started intent. recommendPage walks from MainActivity's fragments into NewHomeFrament's
 * child fragments to reach RecommendFragment's view, and texts flattens a view tree into its
 * strings, which CpsGoodsTest also uses. Tests also change shared state that later reads depend
 * on: the token, grey mode and the saved city.
 */
package com.renrovo.hjsh.android.home;

import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.mvp.view.fragment.home.NewHomeFrament;
import com.renrovo.hjsh.android.mvp.view.fragment.home.RecommendFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home tab (NewHomeFrament in MainActivity) and the recommend page it opens first. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("v4/getProvince2", "{\"provinceName\":\"北京\",\"provinceCode\":\"110000\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void homeTabBuildsChannelTabsFromHomeData() {
        // The single articleType entry becomes a channel tab, and the assertions expect it between
        // the first and last tabs.
        server.ok("v3/home/data/110100", "{\"title\":\"T\",\"articleType\":[{\"code\":\"110100104\",\"name\":\"政策\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The title text is written only after the home-data reply is applied, so it signals that
        // the tabs have been built.
        TestServer.idleUntil(() -> "T".equals(((TextView) main.findViewById(R.id.tv_bj_title)).getText().toString()));
        SmartTabLayout tabs = main.findViewById(R.id.tb_layout);
        assertEquals("推荐", ((TextView) tabs.getTabAt(0).findViewById(R.id.custom_text_xi)).getText().toString());
        assertEquals("政策", ((TextView) tabs.getTabAt(1).findViewById(R.id.custom_text_xi)).getText().toString());
        assertEquals("精彩视频", ((TextView) tabs.getTabAt(2).findViewById(R.id.custom_text_xi)).getText().toString());
        // The province lookup must be called with the current city code as its query.
        assertNotNull(server.request("v4/getProvince2?cityCode=110100"));
    }

    /** The texts of all TextViews below a view, in layout order. */
    static java.util.List<String> texts(View v) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // TextView is checked first, so its text is taken as a leaf. A view that is neither a
        // TextView nor a ViewGroup, such as an ImageView, adds nothing and gives an empty list.
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        } else if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Children are visited by index and recursed depth-first, which keeps the strings in
            // layout order.
            for (int i = 0; i < g.getChildCount(); i++) {
                out.addAll(texts(g.getChildAt(i)));
            }
        }
        return out;
    }

    /**
     * Returns the view of the first RecommendFragment hosted as a child of NewHomeFrament. The
     * result is null while either fragment is not attached, or before the child's view is created;
     * the tests call it repeatedly inside idleUntil for that reason.
     */
    static View recommendPage(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFrament) {
                for (Fragment c : f.getChildFragmentManager().getFragments()) {
                    if (c instanceof RecommendFragment) {
                        return c.getView();
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void recommendPageShowsHotWordNoticesAndVideosAndOpensThem() {
        // Each extra reply feeds one section of the recommend page: the hot keyword, the notice
        // list and the video list.
        server.ok("v3/home/data/110100", "{\"title\":\"T\"}")
                .ok("v3/index/searchHotKeywords", "[\"优待证\"]")
                .ok("/v4/article/list", "{\"total\":1,\"list\":[{\"articleCode\":\"A1\",\"articleType\":\"110100104\",\"articleTitle\":\"通知一\",\"level\":0,\"createTime\":\"2026-01-01\"}]}")
                .ok("/v4/wonderfulVideo/list", "{\"total\":1,\"list\":[{\"id\":\"1\",\"name\":\"视频一\",\"cover\":\"\",\"file\":\"http://v.example/1.mp4\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The sections load separately, so the wait covers all three before anything is asserted.
        TestServer.idleUntil(() -> recommendPage(main) != null
                && ((RecyclerView) recommendPage(main).findViewById(R.id.recyclerView)).getChildCount() > 0
                && ((RecyclerView) recommendPage(main).findViewById(R.id.recyclerViewVideo)).getChildCount() > 0
                && "优待证".contentEquals(((TextView) recommendPage(main).findViewById(R.id.sr_tv)).getText()));
        View page = recommendPage(main);
        assertEquals("优待证", ((TextView) page.findViewById(R.id.sr_tv)).getText().toString());
        RecyclerView notices = page.findViewById(R.id.recyclerView);
        assertTrue(((TextView) notices.getChildAt(0).findViewById(R.id.notification_title)).getText().toString().endsWith("通知一"));
        notices.getChildAt(0).performClick();
        Intent web = shadowOf(main).getNextStartedActivity();
        // The article URL is built from the notice's articleCode A1 and articleType 110100104.
        assertTrue(web.getStringExtra("url").contains("article-info/A1/110100104"));
        ((RecyclerView) page.findViewById(R.id.recyclerViewVideo)).getChildAt(0).findViewById(R.id.video_image).performClick();
        // Tapping a video's image passes that video's file URL in the jumpId extra.
        assertEquals("http://v.example/1.mp4", shadowOf(main).getNextStartedActivity().getStringExtra("jumpId"));
        page.findViewById(R.id.more_video).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("WonderfulVideoList"));
        page.findViewById(R.id.more_jobs).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").startsWith("https://h5.app.example/hiring-info?cityCode=110100"));
    }

    @Test
    public void recommendPageWithEntryListsShowsTheStoresAndOpensOne() throws Exception {
        // The token is saved before the activity is built, so the page loads as for a signed-in
        // user.
        com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil.saveToken(org.robolectric.RuntimeEnvironment.getApplication(), "t1");
        String entry = "[{\"id\":\"1\",\"name\":\"就业\",\"icon\":\"\",\"url\":\"job\",\"type\":1}]";
        // One entry JSON is reused for the services, syServices and subStores lists, and banner24
        // and QA get one item each.
        server.ok("v3/home/data/110100", "{\"title\":\"T\",\"services\":" + entry + ",\"syServices\":" + entry + ",\"subStores\":" + entry
                + ",\"banner24\":[{\"id\":\"2\",\"scImg\":\"\"}],\"QA\":[{\"id\":\"3\",\"title\":\"问\"}]}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> recommendPage(main) != null && texts(recommendPage(main).findViewById(R.id.ll_5)).contains("就业"));
        assertEquals(View.VISIBLE, recommendPage(main).findViewById(R.id.ll_5).getVisibility());
        RecyclerView stores = recommendPage(main).findViewById(R.id.lrv_home_activity);
        Thread.sleep(510); // a tap within 500 ms of the last one is ignored
        stores.getChildAt(0).performClick();
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().endsWith("JobSearchActivity"));
    }

    @Test
    public void pickingAnotherCityRebuildsTheRecommendPageFromThatCitysData() {
        // The %s placeholder is filled with the entry name, giving each city a reply with a
        // distinct single entry so the test can tell which city's data is on screen.
        String data = "{\"title\":\"T\",\"subStores\":[{\"id\":\"1\",\"name\":\"%s\",\"icon\":\"\",\"url\":\"job\",\"type\":1}]}";
        server.ok("v3/home/data/110100", String.format(data, "就业")).ok("v3/home/data/310100", String.format(data, "法律援助"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> recommendPage(main) != null && texts(recommendPage(main).findViewById(R.id.ll_5)).contains("就业"));
        // After the saved city changes, posting EvenBusGoodShopCityEntity with type 1 makes the
        // home tab reload. The wait passes only once ll_5 shows the entry from the 310100 reply.
        com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil.saveCityName(main, "上海市", "310100"); // as the city picker does
        com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity city = new com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity();
        city.setCity("310100");
        city.setCityName("上海市");
        city.setType(1);
        org.greenrobot.eventbus.EventBus.getDefault().post(city);
        TestServer.idleUntil(() -> texts(recommendPage(main).findViewById(R.id.ll_5)).contains("法律援助"));
    }

    @Test
    public void channelPagesFollowTheGroupsOfALaterLoad() {
        // Each group has a name and one recommend entry, and the entry name is the text looked for
        // in the viewPager.
        String groups = "[{\"groupName\":\"%s\",\"recommends\":[{\"entranceName\":\"%s\"}]}]";
        server.ok("v3/home/data/110100", "{\"title\":\"T\"}").ok("v3/recommend/list", String.format(groups, "常用", "就业"));
        org.robolectric.android.controller.ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        TestServer.idleUntil(() -> recommendPage(main) != null && texts(recommendPage(main).findViewById(R.id.viewPager)).contains("就业"));
        // Registering the endpoint again changes the reply that later requests receive. The test
        // expects pause then resume to load the list again, and waits for the new entry.
        server.ok("v3/recommend/list", String.format(groups, "常用", "法律援助"));
        controller.pause().resume();
        TestServer.idleUntil(() -> texts(recommendPage(main).findViewById(R.id.viewPager)).contains("法律援助"));
    }

    /**
     * Returns the NewHomeFrament attached to MainActivity, or null when none is attached.
     */
    static NewHomeFrament home(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewHomeFrament) {
                return (NewHomeFrament) f;
            }
        }
        return null;
    }

    @Test
    public void headerOpensCityPickerAndGuestsGoToLoginAndGreyModeGreysTheTab() {
        server.ok("v3/home/data/310100", "{\"title\":\"上海\"}");
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil.saveCityName(app, "上海市", "310100");
        // Grey mode is an application-wide flag, so it is set before MainActivity is built and
        // switched off again at the end of the test.
        com.renrovo.hjsh.android.WoNiuApplication.getApplication().setGrey(true);
        // Granting the location permissions up front lets the activity start without asking for
        // them during the test.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestServer.idleUntil(() -> server.request("v3/home/data/310100") != null);
        // With grey mode on, the home fragment's view is expected to use a hardware layer.
        assertEquals(View.LAYER_TYPE_HARDWARE, home(main).getView().getLayerType());
        TextView city = main.findViewById(R.id.tv_city_name);
        assertEquals("上海市", city.getText().toString());
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue and the later assertions see only intents caused by the clicks.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // screens the main activity opened on its own
        }

        // No token is saved yet at this point, so tapping the message icon must send the guest to
        // a login screen.
        main.findViewById(R.id.tv_message).performClick();
        String login = shadowOf(main).getNextStartedActivity().getComponent().getClassName();
        assertTrue(login, login.contains("Login"));

        com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil.saveToken(app, "t1");
        main.findViewById(R.id.ll_text).performClick();
        // The picker is started asynchronously, so the wait uses peek, which leaves the intent in
        // the queue for the next line to take.
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent picker = shadowOf(main).getNextStartedActivity();
        assertTrue(picker.getComponent().getClassName().endsWith("SelectCityActivity"));
        assertEquals("上海市", picker.getStringExtra("cityName"));
        com.renrovo.hjsh.android.WoNiuApplication.getApplication().setGrey(false);
    }
}
