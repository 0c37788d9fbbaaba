/*
 * Robolectric tests of the identity code, shown both as its own activity and as a popup that the
 * centre navigation tab opens in MainActivity. setUp answers the home-data, province, user-info,
 * authentication-code and status endpoints, and saves a token so requests go out as a signed-in
 * user. popup finds the popup by scanning the window manager's root views for one holding iv_code.
 * codeRequests counts authentication-code requests, and the tests use that count to check for a
 * refresh after expiry and for no refresh after closing.
 */
package com.renrovo.hjsh.android.home;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.IdentityCodeActvitiy;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The identity code (centre tab): QR image, user info, refresh on expiry, status button. */
@RunWith(RobolectricTestRunner.class)
public class IdentityCodeTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/home/data/110100", "{}")
                .ok("v4/getProvince2", "{\"provinceName\":\"北京\",\"provinceCode\":\"110000\"}")
                .ok("v3/user/getUserInfoByUserId", "{\"junStatus\":2,\"userOrgType\":\"0\",\"user\":{\"inviteCode\":\"A1B2\",\"nickname\":\"老李\",\"junType\":\"2\",\"userLevel\":{\"icon\":\"i\",\"level\":\"3\",\"text\":\"级\"}}}")
                .ok("user/getAuthenticationCode", "{\"code\":\"HJ-0001\",\"createAt\":\"10:00\",\"expireSeconds\":\"60\"}")
                .ok("v3/jun/auth/junStatus", "{\"junStatus\":2,\"junType\":2}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private static View popup() {
        // mViews is a private field of WindowManagerGlobal, read by reflection; it holds the root
        // views of the attached windows, popups included. The method returns null once the popup
        // is dismissed.
        List<View> roots = ReflectionHelpers.getField(android.view.WindowManagerGlobal.getInstance(), "mViews");
        for (View v : roots) {
            if (v.findViewById(R.id.iv_code) != null) {
                return v;
            }
        }
        return null;
    }

    /**
     * Counts each recorded request whose path contains the code endpoint, repeats included.
     */
    private long codeRequests() {
        return server.requests.stream().filter(r -> r.getPath().contains("user/getAuthenticationCode")).count();
    }

    /** The identity code screen shows a normal user's card once the user info arrives. */
    @Test
    public void identityCodeScreenShowsNormalUser() {
        IdentityCodeActvitiy screen = Robolectric.buildActivity(IdentityCodeActvitiy.class).setup().get();
        // Two waits are needed: this one ensures the user-info request was sent, and the next
        // ensures its reply reached the status label.
        TestServer.idleUntil(() -> server.request("v3/user/getUserInfoByUserId") != null);
        TestServer.idleUntil(() -> "普通用户".contentEquals(((TextView) screen.findViewById(R.id.tv_user_status)).getText()));
        assertEquals(screen.getColor(R.color.color_fff4f7fd), ((ColorDrawable) screen.findViewById(R.id.ll_identity).getBackground()).getColor());
    }

    @Test
    public void centreTabShowsUserCodeRefreshesItAndOpensStatusPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // mTabBar is a private field of the navigation bar, read by reflection; its child at index
        // 2 is the centre tab.
        ViewGroup tabs = ReflectionHelpers.getField(main.findViewById(R.id.navigitionBar), "mTabBar");
        tabs.getChildAt(2).performClick();
        TestServer.idleUntil(() -> popup() != null && ((ImageView) popup().findViewById(R.id.iv_code)).getDrawable() != null
                && "ID: A1B2".contentEquals(((TextView) popup().findViewById(R.id.tv_code)).getText()));
        View code = popup();
        assertEquals("老李", ((TextView) code.findViewById(R.id.tv_user_status)).getText().toString());
        // The update time comes from createAt in the code reply. The level label joins "V", level
        // 3 and text 级 into V3级.
        assertEquals("更新时间：10:00", ((TextView) code.findViewById(R.id.tv_tiem)).getText().toString());
        assertEquals("V3级", ((TextView) code.findViewById(R.id.tv_vip_1)).getText().toString());
        assertEquals(View.VISIBLE, code.findViewById(R.id.tv_check_interests).getVisibility());
        // So far only the first code request has gone out.
        assertEquals(1, codeRequests());

        // The code reply sets expireSeconds to 60, so advancing the main looper by 61 seconds
        // passes the expiry and a second code request should follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        TestServer.idleUntil(() -> codeRequests() == 2);

        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier screens the main activity opened on its own
        }
        code.findViewById(R.id.tv_check_interests).performClick();
        TestServer.idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        android.content.Intent next = shadowOf(main).getNextStartedActivity();
        // The status button opens a web page whose address is passed in the url extra.
        assertTrue(next.toString(), next.getStringExtra("url").startsWith("https://h5.app.example/soldier-own"));
    }

    @Test
    public void closingTheCodeAsksForNoNewCode() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewGroup tabs = ReflectionHelpers.getField(main.findViewById(R.id.navigitionBar), "mTabBar");
        tabs.getChildAt(2).performClick();
        TestServer.idleUntil(() -> popup() != null && ((ImageView) popup().findViewById(R.id.iv_code)).getDrawable() != null);
        // Closing the popup must stop the expiry refresh, so the count has to stay at one.
        popup().findViewById(R.id.iv_close).performClick();
        Thread.sleep(500); // time for a code request, if one was sent
        // Idling the main looper runs pending callbacks, including the popup's removal, before the
        // assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, popup());
        assertEquals(1, codeRequests());
    }
}
