/*
 * Submits each verification form as the choice screen opens it, checking local validation first
 * and then the request sent and the screen started. setUp answers every submission path with null
 * data and gives the lookups their data: an existing identity to prefill, two card types, and one
 * applicable type. Results are awaited with awaitNext, and requests are looked up by a fragment of
 * their path. Photo uploads are simulated by posting messages to the activity's private mHandler.
 * One test checks that such a message arriving after destruction leaves no dialog.
 */
package com.renrovo.hjsh.android.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierFriendsAuthActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierInReviewActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierUploadPhotoidActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierYdzAuthActivity;
import com.renrovo.hjsh.android.mvp.view.activity.soldier.BindBankCardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The verification screens, each as the choice screen opens it (jumpId "0"), against the server. */
@RunWith(RobolectricTestRunner.class)
public class VerifyTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/jun/auth/active/junAuth", "null")
                .ok("v3/jun/auth/active/junAuthByBankThreeCheck", "null")
                .ok("v3/jun/auth/bankCard/junAuth", "null")
                .ok("v3/jun/auth/retired/junAuth", "null")
                .ok("v3/jun/auth/family/junAuth", "null")
                .ok("sms/sendBandJunFamilyNoCode", "null")
                .ok("user/idCardIsExist", "{\"idCard\":\"110101199001011234\",\"name\":\"张三\",\"status\":\"1\"}")
                .ok("v3/jun/auth/cardJunType", "[{\"desc\":\"优待证\",\"junType\":\"1\"},{\"desc\":\"退役证\",\"junType\":\"2\"}]")
                .ok("v3/jun/auth/applyJunType", "[{\"desc\":\"退役军人证\",\"junType\":\"3\"}]");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Every form gets jumpId "0", the value the choice screen passes after sign-in.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen, new Intent().putExtra("jumpId", "0")).setup().get();
    }

    /**
     * Polls with peek so the intent stays queued, then removes it with Ui.next.
     */
    private static Intent awaitNext(Activity activity) {
        TestServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return Ui.next(activity);
    }

    @Test
    public void securityCardChecksLengthThenOpensSuccess() throws Exception {
        SoldierBankActivity bank = open(SoldierBankActivity.class);
        // Fourteen digits fail the card number check.
        Ui.type(bank, R.id.ed_cdKey, "12345678901234");
        Ui.click(bank, R.id.tv_band_ed_cdKey);
        assertEquals("请输入正确的保障卡卡号", Ui.toast());
        // Fifteen digits padded with spaces pass. The input is therefore trimmed before its length
        // is checked, and the check below finds the number in the request body.
        Ui.type(bank, R.id.ed_cdKey, " 123456789012345 ");
        Ui.click(bank, R.id.tv_band_ed_cdKey);
        Intent next = awaitNext(bank);
        assertEquals(JunAuthSucessActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("现役人员保障卡验证", next.getStringExtra("jumpId"));
        assertTrue(server.request("active/junAuth").getBody().readUtf8().contains("123456789012345"));
    }

    @Test
    public void bankCardThreeFactorsOpenSuccess() throws Exception {
        BindBankCardActivity card = open(BindBankCardActivity.class);
        // Card number, holder name and ID number are the three inputs; the body must carry the
        // card and ID numbers.
        Ui.type(card, R.id.ed_cd_key, "6222020200112233445");
        Ui.type(card, R.id.ed_bank_name, "张三");
        Ui.type(card, R.id.ed_id_card_num, "110101199001011234");
        Ui.click(card, R.id.tv_band_ed_cd_key);
        assertEquals(JunAuthSucessActivity.class.getName(), awaitNext(card).getComponent().getClassName());
        String body = server.request("junAuthByBankThreeCheck").getBody().readUtf8();
        assertTrue(body, body.contains("6222020200112233445") && body.contains("110101199001011234"));
    }

    @Test
    public void bankCardAndTypePrefillsAndOpensReview() throws Exception {
        SoldierYdzAuthActivity ydz = open(SoldierYdzAuthActivity.class);
        // The name comes from idCardIsExist and the types from cardJunType; both must be showing
        // before the form is submitted.
        TestServer.idleUntil(() -> Ui.shows(ydz, "张三") && Ui.shows(ydz, "退役证"));
        Ui.type(ydz, R.id.et_card, "6222020200112233445");
        Ui.click(ydz, R.id.tv_submit);
        Intent next = awaitNext(ydz);
        assertEquals(SoldierInReviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("0", next.getStringExtra("jumpId"));
        // The body is form-encoded as field=value pairs and names card type 1, the first entry the
        // server offered.
        assertTrue(server.request("bankCard/junAuth").getBody().readUtf8().contains("cardJunType=1"));
    }

    /** With no card types from the server, submit asks for a type instead of sending. */
    @Test
    public void bankCardWithoutTypesAsksForType() {
        // The empty list replaces the two types for this test only, since setUp runs again before
        // each test.
        server.ok("v3/jun/auth/cardJunType", "[]");
        SoldierYdzAuthActivity ydz = open(SoldierYdzAuthActivity.class);
        // Waiting for the cardJunType request as well as the name means the type list has at least
        // been requested before submitting.
        TestServer.idleUntil(() -> Ui.shows(ydz, "张三") && server.request("cardJunType") != null);
        Ui.type(ydz, R.id.et_card, "6222020200112233445");
        Ui.click(ydz, R.id.tv_submit);
        assertEquals("请选择证件类型", Ui.toast());
        // No submission may be recorded at all when the type is missing.
        assertNull(server.request("bankCard/junAuth"));
    }

    @Test
    public void uploadedPhotosGoForReview() throws Exception {
        SoldierUploadPhotoidActivity upload = open(SoldierUploadPhotoidActivity.class);
        // The applicable type from applyJunType must show before photos are handled.
        TestServer.idleUntil(() -> Ui.shows(upload, "退役军人证"));
        Ui.click(upload, R.id.ll_submit);
        assertEquals("请上传证件内页照片用于军人身份审核", Ui.toast());
        Field field = SoldierUploadPhotoidActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler uploads = (Handler) field.get(upload); // where the photo uploader reports each stored URL
        // With no slot clicked, this first result fills the cover.
        uploads.obtainMessage(1, server.server.url("/cover.jpg").toString()).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.click(upload, R.id.ll_submit);
        assertEquals("请上传证件内页照片用于军人身份审核", Ui.toast()); // a cover alone is not enough
        Ui.click(upload, R.id.iv_content_2); // page one's slot (the picker stand-in picks nothing)
        uploads.obtainMessage(1, server.server.url("/p1.jpg").toString()).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Ui.click(upload, R.id.ll_submit);
        assertEquals(SoldierInReviewActivity.class.getName(), awaitNext(upload).getComponent().getClassName());
        String body = server.request("retired/junAuth").getBody().readUtf8();
        // The page-one URL is sent as page1, along with type 3 from applyJunType.
        assertTrue(body, body.contains("page1=" + server.server.url("/p1.jpg")) && body.contains("junType=3"));
    }

    /** Progress of an upload still running when the screen is closed shows no dialog on the closed screen. */
    @Test
    public void uploadProgressAfterCloseShowsNoDialog() throws Exception {
        // The controller is kept so the activity can be taken through pause, stop and destroy
        // after the handler has been captured.
        ActivityController<SoldierUploadPhotoidActivity> screen = Robolectric.buildActivity(SoldierUploadPhotoidActivity.class,
                new Intent().putExtra("jumpId", "0")).setup();
        Field field = SoldierUploadPhotoidActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler uploads = (Handler) field.get(screen.get());
        // finish is called before destroy, so the activity is in the finishing state a closed
        // screen has.
        screen.get().finish();
        screen.pause().stop().destroy();
        // Message 3 carries progress, here the Integer 40, and it arrives only after the activity
        // was destroyed.
        uploads.obtainMessage(3, 40).sendToTarget();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Field dialog = SoldierUploadPhotoidActivity.class.getDeclaredField("progressDialog");
        dialog.setAccessible(true);
        // A null progressDialog field shows the late progress message created no dialog.
        assertNull(dialog.get(screen.get()));
    }

    @Test
    public void familyChecksPhoneSendsCodeAndOpensSuccess() throws Exception {
        SoldierFriendsAuthActivity family = open(SoldierFriendsAuthActivity.class);
        // Ten digits fail the phone check.
        Ui.type(family, R.id.ed_phone, "1380013800");
        Ui.click(family, R.id.tv_get_sms);
        assertEquals("请输入正确的手机号", Ui.toast());
        // Spaces inside the number are removed, and the code request carries the eleven joined
        // digits as a query parameter in its path.
        Ui.type(family, R.id.ed_phone, "138 0013 8000");
        Ui.click(family, R.id.tv_get_sms);
        TestServer.idleUntil(() -> server.request("sendBandJunFamilyNoCode") != null);
        assertTrue(server.request("sendBandJunFamilyNoCode").getPath().contains("phone=13800138000"));
        // Two digits fail the code check with a toast.
        Ui.type(family, R.id.ed_code, "12");
        Ui.click(family, R.id.tv_submit);
        assertEquals("请输入正确的验证码", Ui.toast());
        Ui.type(family, R.id.ed_code, "1234");
        Ui.click(family, R.id.tv_submit);
        Intent next = awaitNext(family);
        assertEquals(FamilyJunAuthSucessActivity.class.getName(), next.getComponent().getClassName());
        // The success screen receives a fixed family label as jumpId.
        assertEquals("军属亲友", next.getStringExtra("jumpId"));
    }
}
