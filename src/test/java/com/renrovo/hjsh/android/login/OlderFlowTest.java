/*
 * Covers the older verification path that starts from AuthenticationActvity. The junStatus answer
 * decides which screen opens, and the kind, review, refusal and family-number screens are then
 * driven directly. setUp answers the refusal confirmation, family-number adding, family code and
 * family list paths. Each test supplies junStatus itself, through statusOpens or before building
 * the screen that asks for it. Intents are read with Ui.next, which removes them, so each check
 * sees only the latest start.
 */
package com.renrovo.hjsh.android.login;

import android.content.Intent;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierUploadPhotoidActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.auth.AuthenticationActvity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierAddPhoneActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierAuthfaildActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierBindMoblieActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierDiscountsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.soldier.SoldierUnderReviewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The older verification flow: status routing, the kinds of verification, review, refusal, family numbers. */
@RunWith(RobolectricTestRunner.class)
public class OlderFlowTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("jun/userConfirmJunRefuse", "null").ok("jun/addFamilyNo", "null")
                .ok("sms/sendBandJunFamilyNoCode", "null")
                .ok("jun/getFamilyNoList", "[{\"bindUserPhone\":\"13700137000\"}]");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sets the junStatus answer, clicks the verification button, waits for a start and returns
     * that intent. The helper relies on the latest answer given for the path being the one served.
     * Because the intent is removed, the four calls in one test never see each other's results.
     */
    private Intent statusOpens(AuthenticationActvity auth, String status) {
        server.ok("jun/junStatus", status);
        Ui.click(auth, R.id.tv_auth);
        TestServer.idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        return Ui.next(auth);
    }

    @Test
    public void junStatusRoutesToItsScreen() {
        AuthenticationActvity auth = Robolectric.buildActivity(AuthenticationActvity.class).setup().get();
        // Status 0 leads to the kinds screen and 2 to the main screen. Status 3 leads to review
        // with the type description as jumpId, and 4 to the refusal screen with the whole status
        // bean as a serializable extra.
        assertEquals(SoldierDiscountsActivity.class.getName(),
                statusOpens(auth, "{\"junStatus\":0}").getComponent().getClassName());
        assertEquals(MainActivity.class.getName(), statusOpens(auth, "{\"junStatus\":2}").getComponent().getClassName());
        Intent review = statusOpens(auth, "{\"junStatus\":3,\"junTypeDesc\":\"退役士兵\"}");
        assertEquals(SoldierUnderReviewActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("退役士兵", review.getStringExtra("jumpId"));
        Intent refused = statusOpens(auth, "{\"junStatus\":4,\"refuseReason\":\"照片不清晰\"}");
        assertEquals(SoldierAuthfaildActivity.class.getName(), refused.getComponent().getClassName());
        // The reason is read back from the JunStatusBean carried in the data extra, not from a
        // string extra.
        assertEquals("照片不清晰", ((JunStatusBean) refused.getSerializableExtra("data")).getRefuseReason());
    }

    @Test
    public void expiredLoginOnStatusOpensLogin() {
        // Here the 401 is a code inside a normal response body, not an HTTP status, and it still
        // leads to the login screen.
        server.answer("jun/junStatus", "{\"code\":\"401\",\"message\":\"登录已过期\",\"data\":null}");
        AuthenticationActvity auth = Robolectric.buildActivity(AuthenticationActvity.class).setup().get();
        Ui.click(auth, R.id.tv_auth);
        TestServer.idleUntil(() -> shadowOf(auth).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), Ui.nextClass(auth));
    }

    @Test
    public void discountsOpenTheKindOrReviewWhileInReview() {
        server.ok("jun/junStatus", "{\"junStatus\":0}");
        SoldierDiscountsActivity kinds = Robolectric.buildActivity(SoldierDiscountsActivity.class).setup().get();
        // The click's route depends on the status, so the wait makes sure the screen has asked for
        // it before clicking.
        TestServer.idleUntil(() -> server.request("jun/junStatus") != null);
        Ui.click(kinds, R.id.ll_soldier_2);
        Intent upload = Ui.next(kinds);
        assertEquals(SoldierUploadPhotoidActivity.class.getName(), upload.getComponent().getClassName());
        // The upload screen receives the chosen kind as a label ending in the verification suffix.
        assertEquals("退役士兵认证", upload.getStringExtra("jumpId"));

        server.ok("jun/junStatus", "{\"junStatus\":3,\"junTypeDesc\":\"退役士兵\"}");
        SoldierDiscountsActivity inReview = Robolectric.buildActivity(SoldierDiscountsActivity.class).setup().get();
        // The click is repeated inside the wait because the status may not have been applied yet.
        // An early click can start a different screen. nextClass removes that intent, and the loop
        // tries again until the review screen opens.
        TestServer.idleUntil(() -> {
            Ui.click(inReview, R.id.ll_soldier_1);
            return shadowOf(inReview).peekNextStartedActivity() != null
                    && SoldierUnderReviewActivity.class.getName().equals(Ui.nextClass(inReview));
        });
        // The review screen is then built directly with the jumpId the routing passed, and it
        // shows that value with the in-review suffix appended.
        SoldierUnderReviewActivity review = Robolectric.buildActivity(SoldierUnderReviewActivity.class,
                new Intent().putExtra("jumpId", "退役士兵")).setup().get();
        assertEquals("退役士兵认证审核中", ((TextView) review.findViewById(R.id.tv_describe)).getText().toString());
    }

    @Test
    public void refusalIsShownAndAcknowledged() {
        JunStatusBean refused = new JunStatusBean();
        refused.setJunTypeDesc("退役士兵");
        refused.setRefuseReason("照片不清晰");
        // The refusal screen reads its bean from the data extra. The type description and the
        // reason fill two separate text views.
        SoldierAuthfaildActivity fail = Robolectric.buildActivity(SoldierAuthfaildActivity.class,
                new Intent().putExtra("data", refused)).setup().get();
        assertEquals("退役士兵认证审核失败", ((TextView) fail.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("照片不清晰", ((TextView) fail.findViewById(R.id.tv_faild)).getText().toString());
        // Acknowledging finishes the screen and opens the kinds screen. The finish does not happen
        // at once, hence the wait.
        Ui.click(fail, R.id.tv_success);
        TestServer.idleUntil(fail::isFinishing);
        assertEquals(SoldierDiscountsActivity.class.getName(), Ui.nextClass(fail));
    }

    @Test
    public void familyNumbersListAndBind() throws Exception {
        // The family list is requested on start. The wait is for the bind entry, after which the
        // single number from setUp must also be showing.
        SoldierAddPhoneActivity list = Robolectric.buildActivity(SoldierAddPhoneActivity.class,
                new Intent().putExtra("jumpId", "现役军人")).setup().get();
        TestServer.idleUntil(() -> Ui.shows(list, "绑定手机号 >"));
        assertTrue(Ui.shows(list, "13700137000"));

        SoldierBindMoblieActivity bind = Robolectric.buildActivity(SoldierBindMoblieActivity.class).setup().get();
        // A two-digit code is refused with a toast, and the four-digit retry below is the one
        // submitted.
        Ui.type(bind, R.id.ed_login_name, "13600136000");
        Ui.type(bind, R.id.ed_code, "12");
        Ui.click(bind, R.id.tv_login);
        assertEquals("请输入正确验证码", Ui.toast());
        Ui.type(bind, R.id.ed_code, "1234");
        Ui.click(bind, R.id.tv_login);
        TestServer.idleUntil(bind::isFinishing);
        // The body must carry both the new number and the code, and it is passed as the assertion
        // message so a failure shows what was sent.
        String body = server.request("jun/addFamilyNo").getBody().readUtf8();
        assertTrue(body, body.contains("13600136000") && body.contains("1234"));
    }
}
