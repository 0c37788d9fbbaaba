/*
 * Checks the veteran identity form and the profile screen. The identity form loads type choices
 * and a three-level region tree, and refuses to submit until a region is picked. It then sends the
 * chosen type with the leaf area code and hands the type on to the review screen. The profile test
 * follows the staff sign-in entry and checks that account and password are each required before
 * the login request is sent.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.content.Intent;
import android.widget.EditText;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierInReviewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.PersonalDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SoldierUploadPapersActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.WorkerLoginActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 9: veteran identity type and region, my profile, staff sign-in. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void identityNeedsRegionThenGoesToReview() {
        // The region tree has one entry at each of its three levels, so confirming the picker
        // gives that single path, ending at the leaf coded 110107.
        server.ok("v3/serviceCenter/auth/applyJunType", "[{\"junType\":\"1\",\"desc\":\"退役士兵\"},{\"junType\":\"2\",\"desc\":\"退役军官\"}]")
                .ok("merchant/getLevelAllCity", "[{\"name\":\"北京市\",\"code\":\"11\",\"children\":[{\"name\":\"北京市\",\"code\":\"1101\","
                        + "\"children\":[{\"name\":\"石景山区\",\"code\":\"110107\"}]}]}]")
                .ok("v3/serviceCenter/auth/retired", "{}");
        // The incoming jumpId is 1, yet the review screen below must get 2. That value is the type
        // tapped here, not the extra passed in.
        SoldierUploadPapersActivity identity = Robolectric.buildActivity(SoldierUploadPapersActivity.class,
                new Intent().putExtra("jumpId", "1")).setup().get();
        Ui.waitText(identity, "退役军官").performClick();
        // The region picker opens only once the city answer is stored, not when it is asked for.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(identity, "list") != null);
        // Submitting with a type but no region gives the region toast and sends no request.
        Ui.click(identity, R.id.ll_submit);
        assertEquals("请选择您所属的区退役服务中心所在地区", Ui.toast());
        assertNull(server.request("v3/serviceCenter/auth/retired"));

        Ui.click(identity, R.id.tv_select_city);
        // The picker is a popup window, so its confirm button is found by its label in the popup's
        // content view.
        Ui.text(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "确定").performClick();
        Ui.waitText(identity, "北京市/北京市/石景山区");
        Ui.click(identity, R.id.ll_submit);
        String body = Ui.body(server, "v3/serviceCenter/auth/retired", 1);
        // junType=2 is the second type tapped above, and areaCode is the leaf of the region tree.
        assertTrue(body, body.contains("junType=2") && body.contains("areaCode=110107"));
        // After a successful submit the form finishes and starts the review screen, passing the
        // chosen type as jumpId.
        TestServer.idleUntil(identity::isFinishing);
        assertEquals("2", Ui.next(identity, SoldierInReviewActivity.class).getStringExtra("jumpId"));
    }

    @Test
    public void profileOpensStaffSignInWhichNeedsAccountAndPassword() {
        // The profile body's province, city and area, joined by spaces, form the label waited for
        // below.
        server.ok("v3/serviceCenter/auth/info", "{\"nickName\":\"老张\",\"phoneNo\":\"138****0000\",\"userCertification\":{\"isExist\":true,\"name\":\"张三\"},"
                        + "\"serviceCenterStatus\":{\"authTypeDesc\":\"退役士兵\",\"province\":\"北京市\",\"city\":\"北京市\",\"area\":\"石景山区\"}}")
                .ok("v3/serviceCenter/auth/login", "{}");
        PersonalDetailsActivity profile = Robolectric.buildActivity(PersonalDetailsActivity.class).setup().get();
        Ui.waitText(profile, "北京市 北京市 石景山区");
        Ui.click(profile, R.id.tv_open_fwzx);
        WorkerLoginActivity login = Robolectric.buildActivity(WorkerLoginActivity.class,
                Ui.next(profile, WorkerLoginActivity.class)).setup().get();

        // The account is checked before the password. An empty form reports the missing account,
        // and only once the account is filled does the password toast appear.
        Ui.click(login, R.id.ll_submit);
        assertEquals("请输入账号", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ed_user_account)).setText("worker01");
        Ui.click(login, R.id.ll_submit);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.ed_pwd)).setText("secret");
        Ui.click(login, R.id.ll_submit);
        // Both fields reach the login body, as userName and password.
        String body = Ui.body(server, "v3/serviceCenter/auth/login", 1);
        assertTrue(body, body.contains("userName=worker01") && body.contains("password=secret"));
        TestServer.idleUntil(login::isFinishing);
    }
}
