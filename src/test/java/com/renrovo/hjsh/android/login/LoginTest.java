/*
 * Exercises sign-in: requesting an SMS code and logging in with it, the WeChat and one-tap buttons
 * when neither can proceed, the model call on its own, and the app's reaction to an HTTP 401.
 * setUp gives every test a TestServer that answers the code request and the phone login with USER.
 * A test that needs other behaviour replaces the server's dispatcher. Screens are driven through
 * Ui. Asynchronous work is awaited with TestServer.idleUntil before checking which activity
 * started, which token was stored or which toast appeared.
 */
package com.renrovo.hjsh.android.login;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.request.LoginRequest;
import com.renrovo.hjsh.android.mvp.model.LoginModel;
import com.renrovo.hjsh.android.mvp.view.activity.login.GusetLoginUtils;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.UserIdentityActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierDiscountsActivity;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in: SMS code and code login, WeChat not installed, one-tap falling back. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Login data in the shape the login response is read into: loginUser holds the token, user and
     * patchInfo. The token tk1 is what the tests expect to be stored and returned.
     */
    static final String USER = "{\"loginUser\":{\"token\":\"tk1\",\"user\":{\"userId\":\"u1\",\"nickname\":\"n\"},"
            + "\"patchInfo\":{\"regionId\":\"110100\"}},\"showNewUserGuidePage\":true}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // ok returns the server itself, so the two paths are chained. The instance is shut down
        // after each test and built again before the next.
        server = new TestServer().ok("sms/sendRegisterOrLoginCode", "null").ok("v3/auth/loginByPhone", USER);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void smsCodeLoginOpensIdentityGuide() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ed_login_name)).setText("13800138000");
        // The phone number is typed before the click because the code request's body is then
        // checked for that number.
        Ui.click(login, R.id.tv_get_sms);
        TextView sms = login.findViewById(R.id.tv_get_sms);
        // The button text switching to the countdown prefix shows the code request was answered.
        // The wait is on that text, not on the request.
        TestServer.idleUntil(() -> sms.getText().toString().startsWith("倒计时"));
        assertTrue(server.request("sms/sendRegisterOrLoginCode").getBody().readUtf8().contains("13800138000"));

        ((EditText) login.findViewById(R.id.ed_login_code)).setText("1234");
        Ui.click(login, R.id.ll_ys); // agree to the terms
        Ui.click(login, R.id.tv_login);
        // Login completes asynchronously, so the wait peeks and leaves the intent queued for the
        // get that follows.
        TestServer.idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(UserIdentityActivity.class.getName(), next.getComponent().getClassName());
        // The token from USER must be stored, and the login screen finishes itself after starting
        // the next one.
        assertEquals("tk1", SharedPreferenceUtil.getToken(login));
        assertTrue(login.isFinishing());
    }

    @Test
    public void wechatAndOneTapFallBackToSmsLogin() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Ui.click(login, R.id.tv_wx_login);
        // Without consent to the terms, the WeChat button only shows a toast. This reads
        // Robolectric's toast record, while later checks read the app's own ToastUtil view through
        // Ui.toast.
        assertEquals("请您仔细阅读并同意“《用户授权协议》”和《用户隐私协议》", ShadowToast.getTextOfLatestToast());
        // Clicking iv_ys gives the consent the first attempt lacked.
        Ui.click(login, R.id.iv_ys);
        Ui.click(login, R.id.tv_wx_login);
        // No WeChat client exists in the test environment, so the app reports it instead of
        // starting a login.
        assertEquals("检测到您还未安装微信客户端,请先安装微信", Ui.toast());
        Ui.click(login, R.id.tv_one_login);
        assertEquals("当前网络环境不支持一键登录", Ui.toast());
        // Neither button opens a screen or closes the login screen.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(!login.isFinishing());
        new GusetLoginUtils(login); // one-tap from elsewhere in the app: not ready, so the SMS sign-in opens
        assertEquals(LoginActivity.class.getName(), Ui.nextClass(login));
    }

    @Test
    public void loginModelSendsTheRequestToTheServer() {
        LoginRequest request = new LoginRequest();
        request.setPhoneNo("13800138000");
        request.setCode("1234");
        // LoginByPhone returns an observable. blockingFirst waits on the calling thread for its
        // first item, so no looper idling is needed here.
        assertEquals("tk1", new LoginModel().LoginByPhone(request).blockingFirst().getData().getLoginUser().getToken());
        assertTrue(server.request("v3/auth/loginByPhone").getBody().readUtf8().contains("13800138000"));
    }

    @Test
    public void unauthorisedAnswerLeadsBackToSignIn() {
        // Replacing the dispatcher makes every path, not only those registered in setUp, answer
        // with HTTP 401.
        server.server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setResponseCode(401);
            }
        });
        // The discounts screen requests data while starting, and that request is where the 401
        // arrives.
        SoldierDiscountsActivity screen = Robolectric.buildActivity(SoldierDiscountsActivity.class).setup().get();
        // The screen finishes itself on the 401 and starts the login screen from the activity.
        TestServer.idleUntil(screen::isFinishing);
        assertEquals(LoginActivity.class.getName(), Ui.nextClass(screen));
        // A second start of LoginActivity goes through the application context. It needs
        // FLAG_ACTIVITY_NEW_TASK because a non-activity context has no task to start into.
        Intent fromObserver = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), fromObserver.getComponent().getClassName());
        assertTrue((fromObserver.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }
}
