/*
 * Drives real-name verification by name and ID number, the variant with ID card photos, the
 * screens showing its result, binding a new phone, and the photo viewer. Form checks are observed
 * through the toasts Ui.toast reads. Successful submissions are observed through the request
 * bodies the TestServer recorded. No photo is actually uploaded: the tests post result messages
 * straight to the activity's private mHandler, then idle the main looper so the form takes in the
 * URLs.
 */
package com.renrovo.hjsh.android.login;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.my.IdCardIsBean;
import com.renrovo.hjsh.android.mvp.view.activity.CertificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.CertificationSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.InAuthenticationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.ReplaceMobileActivity;
import com.renrovo.hjsh.android.mvp.view.activity.SpecialCrowdCertificationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.phone.PhotosDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Real name (name and ID number, ID photos), its result screens, binding a new phone, the photo viewer. */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Four paths are answered for every test. Only the bind-phone code returns data; the
        // others return null.
        server = new TestServer().ok("user/idCardCertification", "null").ok("user/specialCertification", "null")
                .ok("sms/sendBindPhoneCode", "{\"needMerge\":\"0\"}").ok("user/bindPhone", "null");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void nameAndIdNumberAreCheckedThenSent() throws Exception {
        CertificationActivity form = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        // The name check comes first: with a one-character name and an empty ID field, the toast
        // concerns the name.
        Ui.type(form, R.id.ed_user_name, "张");
        Ui.click(form, R.id.tv_real_name);
        assertEquals("请输入正确姓名", Ui.toast());
        Ui.type(form, R.id.ed_user_name, "张三");
        // Seventeen digits, one short, break the 18-digit rule; the next value has all 18.
        Ui.type(form, R.id.ed_id_card, "11010119900101123");
        Ui.click(form, R.id.tv_real_name);
        assertEquals("请输入正确的18位身份证号", Ui.toast());
        Ui.type(form, R.id.ed_id_card, "110101199001011234");
        Ui.click(form, R.id.tv_real_name);
        TestServer.idleUntil(form::isFinishing);
        String body = server.request("user/idCardCertification").getBody().readUtf8();
        assertTrue(body, body.contains("110101199001011234"));

        // A fresh form is built because the first one has finished; this one only checks the link
        // to the photo variant.
        CertificationActivity again = Robolectric.buildActivity(CertificationActivity.class).setup().get();
        Ui.click(again, R.id.tv_special_crowd);
        assertEquals(SpecialCrowdCertificationActivity.class.getName(), Ui.nextClass(again));
    }

    @Test
    public void idPhotosAreRequiredThenSent() throws Exception {
        SpecialCrowdCertificationActivity form = Robolectric.buildActivity(SpecialCrowdCertificationActivity.class).setup().get();
        Ui.type(form, R.id.ed_user_name, "张三");
        Ui.type(form, R.id.ed_id_card, "110101199001011234");
        // With both text fields valid but no photos, saving asks for the front of the card first.
        Ui.click(form, R.id.rl_save);
        assertEquals("请上传身份证正面", Ui.toast());
        Field field = SpecialCrowdCertificationActivity.class.getDeclaredField("mHandler");
        field.setAccessible(true);
        Handler uploads = (Handler) field.get(form); // where the photo uploader reports each stored URL
        uploads.obtainMessage(3, "50").sendToTarget(); // progress opens the dialog the result closes
        // Clicking a slot before posting a URL picks which side the next result message fills: the
        // front here, the back below.
        Ui.click(form, R.id.iv_card_num);
        uploads.obtainMessage(1, server.server.url("/front.jpg").toString()).sendToTarget();
        // sendToTarget only queues the message, so idling the main looper runs the handler before
        // the next click.
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(form, R.id.iv_card_back);
        uploads.obtainMessage(1, server.server.url("/back.jpg").toString()).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        Ui.click(form, R.id.rl_save);
        TestServer.idleUntil(form::isFinishing);
        String body = server.request("user/specialCertification").getBody().readUtf8();
        // Both URLs must reach the request, the front from the first result and the back from the
        // second.
        assertTrue(body, body.contains("front.jpg") && body.contains("back.jpg"));
    }

    @Test
    public void resultScreensShowTheirState() {
        IdCardIsBean done = new IdCardIsBean();
        done.setName("张三");
        done.setIdCard("110101199001011234");
        // Name and ID number are set so the success screen can be checked for them unchanged.
        done.setStatus("1");
        CertificationSuccessActivity success = Robolectric.buildActivity(CertificationSuccessActivity.class,
                new Intent().putExtra("data", done)).setup().get();
        assertEquals("张三", ((TextView) success.findViewById(R.id.tv_cretification_name)).getText().toString());
        assertEquals("110101199001011234", ((TextView) success.findViewById(R.id.tv_cretification_card)).getText().toString());
        // The in-progress screen needs no extras and must show its heading text.
        assertTrue(Ui.shows(Robolectric.buildActivity(InAuthenticationActivity.class).setup().get(), "实名认证"));
        PhotosDetailActivity photo = Robolectric.buildActivity(PhotosDetailActivity.class,
                new Intent().putExtra("jumpId", server.server.url("/p.jpg").toString())).setup().get();
        assertTrue(Ui.shows(photo, "图片阅览"));
    }

    @Test
    public void newPhoneGetsCodeThenBinds() throws Exception {
        ReplaceMobileActivity bind = Robolectric.buildActivity(ReplaceMobileActivity.class).setup().get();
        Ui.type(bind, R.id.ed_login_name, "13900139000");
        Ui.click(bind, R.id.tv_get_sms);
        TextView sms = bind.findViewById(R.id.tv_get_sms);
        // The countdown text confirms the code request was answered before a code is entered.
        TestServer.idleUntil(() -> sms.getText().toString().startsWith("倒计时"));
        Ui.type(bind, R.id.ed_code, "123");
        Ui.click(bind, R.id.tv_login);
        // Three digits fail the code check. The toast is compared with the app's own string
        // resource rather than a literal.
        assertEquals(bind.getString(R.string.h_please_enter_the_correct_verification_code), Ui.toast());
        Ui.type(bind, R.id.ed_code, "1234");
        Ui.click(bind, R.id.tv_login);
        TestServer.idleUntil(bind::isFinishing);
        // The bind request must carry the new number typed at the start.
        assertTrue(server.request("user/bindPhone").getBody().readUtf8().contains("13900139000"));
    }
}
