/*
 * Tests binding a phone number for a user who signed in through a social account. The server is
 * primed to answer the code request and to answer both the merge and the rebind with the same
 * logged-in body. The bind helper runs the whole flow: phone, code with its countdown, submit, and
 * confirm in a dialog. It returns the screen once MainActivity has been started. The test calls it
 * twice with different logined values and checks which follow-up path received which user id.
 */
package com.renrovo.hjsh.android.login;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.WxUserinfoBean;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.BindLoginMobileActvity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new WeChat user binds a phone: code, then bind; an existing phone is merged or rebound. */
@RunWith(RobolectricTestRunner.class)
public class BindPhoneTest {
    /**
     * One logged-in answer, holding token tk2 and user u2, is shared by both follow-up paths, so
     * each of them reaches MainActivity.
     */
    private static final String LOGGED_IN = "{\"loginUser\":{\"token\":\"tk2\",\"user\":{\"userId\":\"u2\"}},\"showNewUserGuidePage\":false}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("v3/auth/sendAccountCode", "null")
                .ok("v3/auth/mergeToSNSUserAndLogin", LOGGED_IN).ok("v3/auth/changeBindSNSAndLogin", LOGGED_IN);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Opens the bind screen for a WeChat user, gets a code and submits; answers loginBySNSWithPhone with LOGINED. */
    private BindLoginMobileActvity bind(String logined) {
        // logined is spliced into the JSON unquoted and decides which confirm path the screen
        // takes. The snsUser and phoneUser ids are what the follow-up posts carry.
        server.ok("v3/auth/loginBySNSWithPhone", "{\"logined\":" + logined + ",\"snsUser\":{\"userId\":\"sns1\"},"
                + "\"phoneUser\":{\"userId\":\"ph1\"}}");
        WxUserinfoBean wx = new WxUserinfoBean();
        wx.setUnionid("union1");
        wx.setOpenid("open1");
        wx.setNickname("兵哥");
        wx.setHeadimgurl("http://wx.example/h.png");
        BindLoginMobileActvity screen = Robolectric.buildActivity(BindLoginMobileActvity.class,
                new Intent().putExtra("data", wx)).setup().get();
        Ui.type(screen, R.id.ed_login_name, "13800138000");
        Ui.click(screen, R.id.tv_get_sms);
        TextView sms = screen.findViewById(R.id.tv_get_sms);
        // The countdown text shows that the code request was answered before the code is typed.
        TestServer.idleUntil(() -> sms.getText().toString().startsWith("倒计时"));
        Ui.type(screen, R.id.ed_login_code, "1234");
        Ui.click(screen, R.id.tv_login);
        // Waits for a dialog that is showing and has a confirm button before tapping that button.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm) != null);
        Dialog merge = ShadowDialog.getLatestDialog();
        merge.findViewById(R.id.btn_confirm).performClick();
        TestServer.idleUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), Ui.nextClass(screen));
        return screen;
    }

    @Test
    public void existingPhoneIsMergedOrRebound() throws Exception {
        // With logined 3, confirming merges: the post carries mergedUserId=ph1, the phone user's
        // id, and the screen finishes.
        assertTrue(bind("3").isFinishing());
        assertTrue(server.request("mergeToSNSUserAndLogin").getBody().readUtf8().contains("mergedUserId=ph1"));
        // The phone-login post carries the unionid and the typed phone number.
        String withPhone = server.request("loginBySNSWithPhone").getBody().readUtf8();
        assertTrue(withPhone, withPhone.contains("union1") && withPhone.contains("13800138000"));
        // With logined 2, confirming rebinds instead, posting the social user's id, sns1.
        bind("2");
        assertTrue(server.request("changeBindSNSAndLogin").getBody().readUtf8().contains("userId=sns1"));
    }
}
