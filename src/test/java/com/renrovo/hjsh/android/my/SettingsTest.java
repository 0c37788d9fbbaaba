/*
 * Drives the settings screen under Robolectric against a TestServer that answers the user-info and
 * logout paths, then checks what the screen shows and what each tap changes. Each test builds its
 * own server, and tearDown shuts it down. The first test follows one session: the certification
 * status, the push switch, the phone entry and logout. The second checks that the copy switch's
 * stored flag carries over to a second activity instance.
 */
package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SettingActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.set.AccountSecurityActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 2: settings (opened from the My tab's gear). */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Assigned at the start of each test rather than in a setup method, and tearDown relies on it
     * being set.
     */
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void settingsShowStatusSwitchPushOpenEntriesAndLogOut() throws Exception {
        // The screen is expected to show 已认证 for junStatus 2. The logout path gets an empty object
        // so the logout request has a reply.
        server = new TestServer()
                .ok("v3/user/getUserInfoByUserId", "{\"junStatus\":2,\"user\":{\"junType\":\"2\"}}")
                .ok("auth/logout", "{}");
        // A saved token makes the session look logged in. The end of the test checks that logout
        // leaves it as an empty string.
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView status = settings.findViewById(R.id.tv_hj_authentication);
        // The status label is filled from the user-info reply after the screen is built, so the
        // test waits for the text instead of reading it at once.
        TestServer.idleUntil(() -> "已认证".equals(status.getText().toString()));
        assertEquals("1.0.0", ((TextView) settings.findViewById(R.id.tv_v_code)).getText().toString());
        // The list below the title bar scrolls, so its last switch (个性化推送) keeps its height.
        assertTrue(settings.findViewById(R.id.tv_push).getHeight() > 0);

        TextView push = settings.findViewById(R.id.tv_gb_message);
        assertEquals("已开启", push.getText().toString());
        push.performClick();
        // Turning push off goes through a confirmation dialog, and the label changes only after
        // its confirm button is pressed.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("已关闭", push.getText().toString());
        // After switching off, the stored push flag is pinned to exactly "1".
        assertEquals("1", SharedPreferenceUtil.getOpenPush(settings));

        // getNextStartedActivity consumes the intent, so the later logout check sees only what
        // logout starts.
        settings.findViewById(R.id.ll_replace_mobile).performClick();
        assertEquals(AccountSecurityActivity.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.logout_button).performClick();
        // peekNextStartedActivity does not consume the intent, so the wait leaves it for
        // getNextStartedActivity below.
        TestServer.idleUntil(() -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent login = shadowOf(settings).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertEquals("", SharedPreferenceUtil.getToken(settings));
    }

    @Test
    public void copySwitchKeepsTheStateItShows() throws Exception {
        server = new TestServer().ok("v3/user/getUserInfoByUserId", "{\"junStatus\":2,\"user\":{\"junType\":\"2\"}}");
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView copy = settings.findViewById(R.id.tv_gb_copy);
        assertEquals("已开启", copy.getText().toString());
        copy.performClick();
        assertEquals("已关闭", copy.getText().toString());
        // The clipboard goods search at start (CpsSearchUtils) is off when the flag is "0".
        assertEquals("0", SharedPreferenceUtil.getGeOpenCopy(settings));
        // A fresh instance reads the stored flag, which shows the off state outlives the first
        // activity.
        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView copyAgain = again.findViewById(R.id.tv_gb_copy);
        assertEquals("已关闭", copyAgain.getText().toString());
        copyAgain.performClick();
        assertEquals("已开启", copyAgain.getText().toString());
        // The flag is read through the first activity as context, yet it reflects the tap made on
        // the second.
        assertEquals("1", SharedPreferenceUtil.getGeOpenCopy(settings));
    }
}
