/*
 * Opens each verification result screen directly with the jumpId and jumpId_1 extras its callers
 * pass. For each one it checks a visible text and, where the screen has a button, where that
 * button leads or whether the screen closes. A TestServer with no registered answers is started
 * before and shut down after the test. Every check reads the window through Ui.shows, which
 * matches only shown text views with exactly the given text.
 */
package com.renrovo.hjsh.android.login;

import android.app.Activity;
import android.content.Intent;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierInReviewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.ShareX5WebViewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The verification result screens, opened with the extras their callers pass. */
@RunWith(RobolectricTestRunner.class)
public class ResultScreensTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Both extras are always set, even when null as in the in-review case, since Intent.putExtra
     * accepts a null string.
     */
    private static <T extends Activity> T open(Class<T> screen, String jumpId, String jumpId1) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("jumpId", jumpId).putExtra("jumpId_1", jumpId1))
                .setup().get();
    }

    @Test
    public void eachResultScreenShowsItsStateAndLeads() {
        // The success screen shows the route label passed as jumpId, and its next button opens a
        // web page screen.
        JunAuthSucessActivity success = open(JunAuthSucessActivity.class, "现役人员保障卡验证", "1");
        assertTrue(Ui.shows(success, "现役人员保障卡验证"));
        Ui.click(success, R.id.tv_next);
        assertEquals(ShareX5WebViewActivity.class.getName(), Ui.nextClass(success));

        // On the failure screen, the jump button closes the screen; no next screen is checked.
        JunAuthfallActivity fail = open(JunAuthfallActivity.class, "实时开通", "1");
        assertTrue(Ui.shows(fail, "审核失败"));
        Ui.click(fail, R.id.tv_jump);
        assertTrue(fail.isFinishing());

        assertTrue(Ui.shows(open(RetirementJunAuthInActivity.class, "退役", "0"), "审核中"));
        // The retired refusal screen shows jumpId as the refusal reason itself, and its resubmit
        // button returns to the interests screen.
        RetirementJunAuthfallActivity retiredFail = open(RetirementJunAuthfallActivity.class, "照片不清晰", "1");
        assertTrue(Ui.shows(retiredFail, "照片不清晰") && Ui.shows(retiredFail, "重新提交"));
        Ui.click(retiredFail, R.id.tv_next);
        assertEquals(OpenSoldierInterestsActivity.class.getName(), Ui.nextClass(retiredFail));

        // The family in-review screen builds its hint around the phone number given as jumpId.
        assertTrue(Ui.shows(open(FamilyJunAuthInActivity.class, "13800138000", "0"), "等不及了，您可以拨打13800138000提醒他授权"));
        FamilyJunAuthSucessActivity familyOk = open(FamilyJunAuthSucessActivity.class, "军属亲友", "0");
        assertTrue(Ui.shows(familyOk, "快去告诉好友接受你加入亲友位吧！"));
        Ui.click(familyOk, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), Ui.nextClass(familyOk));
        assertTrue(Ui.shows(open(FamilyJunAuthfallActivity.class, "军属亲友", "0"), "请输入正确的验证码或此号码还未认证军属身份"));

        // jumpId_1 is null here; the screen still builds, and its next button both opens the main
        // screen and finishes this one.
        SoldierInReviewActivity review = open(SoldierInReviewActivity.class, "0", null);
        assertTrue(Ui.shows(review, "您的资料已提交，我们会尽快审核，请耐心等待审核结果"));
        Ui.click(review, R.id.tv_next);
        assertEquals(MainActivity.class.getName(), Ui.nextClass(review));
        assertTrue(review.isFinishing());
    }
}
