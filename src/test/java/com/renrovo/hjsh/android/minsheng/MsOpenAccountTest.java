/*
 * Walks the bank e-account opening screens under Robolectric against a TestServer: agreements, the
 * card check and binding, personal info with occupation and address pickers, trade password, and
 * phone check. Each test answers only the endpoints its flow reaches. Screens are chained by
 * taking the intent each one starts and building the next activity from it. Picker results are
 * handed back with receiveResult, because separately built activities do not exchange them.
 * Request bodies are read back to check what each step sends, such as card number, ID number,
 * district and occupation codes.
 */
package com.renrovo.hjsh.android.minsheng;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.FreeOpenAccountActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsBindBankCardActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsFinancialPurseActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsOpanAccountFirstStepActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsOpanAccountSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsPersonalChangeInfoActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsSetPwdActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsVerifyPhoneNumberActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.SelectOccupationActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.cmbc.passguard.PassGuardEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening the bank e-account: agreements, card check and binding, personal info, password, phone. */
@RunWith(RobolectricTestRunner.class)
public class MsOpenAccountTest {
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
    public void agreementsThenCardCheckAndBindOpenPersonalInfo() throws Exception {
        // isSupportOpenAccount "0" is the value that reveals the ID-card section; boundBankCard
        // answers with an empty object so the binding step succeeds.
        server.ok("finance/account/bankCardInfo", "{\"isSupportOpenAccount\":\"0\",\"bankName\":\"民生银行\"}")
                .ok("finance/account/boundBankCard", "{}");
        FreeOpenAccountActivity free = Robolectric.buildActivity(FreeOpenAccountActivity.class).setup().get();
        Ui.click(free, R.id.tv_free_open);
        // getNextStartedActivity consumes the started intent, which is then used to build the
        // binding screen.
        Intent toBind = shadowOf(free).getNextStartedActivity();
        assertEquals(MsBindBankCardActivity.class.getName(), toBind.getComponent().getClassName());

        MsBindBankCardActivity bind = Robolectric.buildActivity(MsBindBankCardActivity.class, toBind).setup().get();
        ((EditText) bind.findViewById(R.id.ed_name)).setText("张三");
        ((EditText) bind.findViewById(R.id.ed_phone)).setText("6226000011112222");
        // With the ID section hidden, this first tap sends only the card check; ll_card becomes
        // visible once the reply marks the card as supported.
        Ui.click(bind, R.id.tv_next);
        View card = bind.findViewById(R.id.ll_card);
        TestServer.idleUntil(() -> card.getVisibility() == View.VISIBLE);
        assertTrue(server.request("finance/account/bankCardInfo").getBody().readUtf8().contains("6226000011112222"));

        Ui.pickPhoto(bind, "iszheng", true, "idCardFront");
        Ui.pickPhoto(bind, "iszheng", false, "idCardBack");
        ((EditText) bind.findViewById(R.id.ed_id_card)).setText("110101199001011234");
        // Now that ll_card is visible, the same button submits the binding instead of checking the
        // card again.
        Ui.click(bind, R.id.tv_next);
        // The next screen is started only after the binding reply, so the test waits for the
        // intent to appear.
        TestServer.idleUntil(() -> shadowOf(bind).peekNextStartedActivity() != null);
        assertEquals(MsPersonalChangeInfoActivity.class.getName(),
                shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
        String upload = server.request("finance/account/boundBankCard").getBody().readUtf8();
        // The upload must carry the typed ID number and the front photo passed as idCardFront.
        assertTrue(upload.contains("110101199001011234") && upload.contains("idCardFront"));
    }

    @Test
    public void personalInfoPasswordAndPhoneLeadToWallet() {
        // uploadedFlag false means no card photo is asked for. The address tree has one entry per
        // level, province, city and district, and the occupation list has one row, so the default
        // picks land on those single entries. generateRand supplies the key for the password
        // screen.
        server.ok("finance/account/isUploadCardImg", "{\"uploadedFlag\":false}")
                .ok("finance/account/addr", "[{\"AddrName\":\"北京市\",\"AddrCode\":\"11\",\"City\":[{\"AddrName\":\"北京\","
                        + "\"AddrCode\":\"1101\",\"Area\":[{\"AddrName\":\"东城区\",\"AddrCode\":\"110101\"}]}]}]")
                .ok("finance/account/occupation", "[{\"Occupation\":\"教师\",\"OctId\":\"7\"}]")
                .ok("finance/account/perfect", "{}")
                .ok("finance/account/generateRand", "{\"random\":\"r1\",\"randJnlNo\":\"j1\"}")
                .ok("finance/account/setTradePwd", "{}")
                .ok("finance/account/phoneVerify", "{}");
        MsPersonalChangeInfoActivity info = Robolectric.buildActivity(MsPersonalChangeInfoActivity.class).setup().get();
        // With uploadedFlag false the card photo view is hidden; seeing it GONE shows the reply
        // has been applied.
        TestServer.idleUntil(() -> info.findViewById(R.id.iv_bank_card).getVisibility() == View.GONE);

        Ui.click(info, R.id.rl_position);
        Intent toJobs = Ui.next(info, SelectOccupationActivity.class);
        SelectOccupationActivity jobs = Robolectric.buildActivity(SelectOccupationActivity.class, toJobs).setup().get();
        Ui.clickRow(jobs.findViewById(R.id.rv_select), 0);
        // The occupation picker ends with result code 1000, which is also the code used to pass
        // its result back.
        assertEquals(1000, shadowOf(jobs).getResultCode());
        shadowOf(info).receiveResult(toJobs, 1000, shadowOf(jobs).getResultIntent());
        assertEquals("教师", Ui.text(info, R.id.tv_position));

        Ui.click(info, R.id.rl_contact_address);
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming without scrolling keeps the first entry at each level, so the address reads
        // as the three names joined by slashes.
        Ui.click(Ui.withText(picker.getContentView(), "确定"));
        assertEquals("北京市/北京/东城区", Ui.text(info, R.id.tv_contact_address));
        Ui.type(info, R.id.ed_detailed_address, "东四大街1号");
        Ui.click(info, R.id.tv_next);
        Intent toPwd = Ui.next(info, MsSetPwdActivity.class);
        String perfect = server.request("finance/account/perfect").getBody().readUtf8();
        // The request sends the district's AddrCode and the occupation's OctId, not their names.
        assertTrue(perfect.contains("districtCode=110101") && perfect.contains("octId=7"));

        MsSetPwdActivity pwd = Robolectric.buildActivity(MsSetPwdActivity.class, toPwd).setup().get();
        // Both password fields need the key; waiting on the confirm field's key comes before
        // typing into either.
        TestServer.idleUntil(() -> "r1".equals(((PassGuardEdit) pwd.findViewById(R.id.ed_confirm_pwd)).getCipherKey()));
        Ui.type(pwd, R.id.ed_confirm_pwd, "246810");
        Ui.type(pwd, R.id.ed_set_new_pwd, "246810");
        Ui.click(pwd, R.id.tv_next);
        Intent toPhone = Ui.next(pwd, MsVerifyPhoneNumberActivity.class);
        // The password is sent with a separate tradePwdConfirm field, so both entries are checked.
        assertTrue(server.request("finance/account/setTradePwd").getBody().readUtf8().contains("tradePwdConfirm"));

        MsVerifyPhoneNumberActivity phone = Robolectric.buildActivity(MsVerifyPhoneNumberActivity.class, toPhone).setup().get();
        Ui.type(phone, R.id.ed_phone, "13800138000");
        Ui.type(phone, R.id.ed_code, "123456");
        Ui.click(phone, R.id.tv_next);
        // The success dialog appears after the phoneVerify reply; the test waits until its button
        // can be found by text.
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "进入理财钱包") != null);
        Ui.click(Ui.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "进入理财钱包"));
        Ui.next(phone, MsFinancialPurseActivity.class);
        // Entering the wallet finishes the phone screen and the earlier password screen together.
        assertTrue(phone.isFinishing() && pwd.isFinishing());
    }

    /** When the server asks for the bank card photo, submitting waits until its upload succeeds. */
    @Test
    public void personalInfoWaitsForCardPhotoUpload() throws Exception {
        // uploadedFlag true means the card photo is required, so its view must become visible and
        // the upload endpoint is answered.
        server.ok("finance/account/isUploadCardImg", "{\"uploadedFlag\":true}").ok("finance/account/uploadCardImg", "{}");
        MsPersonalChangeInfoActivity info = Robolectric.buildActivity(MsPersonalChangeInfoActivity.class).setup().get();
        TestServer.idleUntil(() -> info.findViewById(R.id.iv_bank_card).getVisibility() == View.VISIBLE);
        Ui.pickPhoto(info, null, null, null);
        // The upload success toast appears after the uploadCardImg reply; its body must carry the
        // cardImg field.
        TestServer.idleUntil(() -> "上传成功".equals(Ui.toast()));
        assertTrue(Ui.body(server, "finance/account/uploadCardImg").contains("cardImg"));
    }

    @Test
    public void firstStepAndSuccessScreensLeadOn() {
        // Neither screen calls the server here; each tap only starts the next screen.
        MsOpanAccountFirstStepActivity first = Robolectric.buildActivity(MsOpanAccountFirstStepActivity.class).setup().get();
        Ui.click(first, R.id.tv_next);
        Ui.next(first, MsBindBankCardActivity.class);
        MsOpanAccountSuccessActivity done = Robolectric.buildActivity(MsOpanAccountSuccessActivity.class).setup().get();
        Ui.click(done, R.id.tv_next);
        Ui.next(done, MsFinancialPurseActivity.class);
    }

    /** The card check decides what the next tap asks for: only isSupportOpenAccount "0" opens the ID step; the hint sends nothing. */
    @Test
    public void cardCheckOpensIdStepOnlyForSupportedCards() {
        // "1" marks the card as unsupported, so the check must not open the ID step.
        server.ok("finance/account/bankCardInfo", "{\"isSupportOpenAccount\":\"1\"}");
        MsBindBankCardActivity bind = Robolectric.buildActivity(MsBindBankCardActivity.class).setup().get();
        // The empty-name and empty-card taps stop at validation toasts before any request.
        Ui.click(bind, R.id.tv_next);
        assertEquals("请输入姓名", Ui.toast());
        Ui.type(bind, R.id.ed_name, "张三");
        Ui.click(bind, R.id.tv_next);
        assertEquals("请输入信用卡或I类借记卡号", Ui.toast());
        Ui.type(bind, R.id.ed_phone, "6226000011112222");
        Ui.click(bind, R.id.tv_next);
        TestServer.idleUntil(() -> "该银行卡不支持开户,请跟换银行卡".equals(Ui.toast()));
        // After the unsupported reply, ll_card stays hidden.
        assertEquals(View.GONE, bind.findViewById(R.id.ll_card).getVisibility());
        // Tapping the hint sends no request, which the final count confirms.
        Ui.click(bind, R.id.tv_bank_card_hint);

        // The card check is answered again, now as supported, for the next tap.
        server.ok("finance/account/bankCardInfo", "{\"isSupportOpenAccount\":\"0\"}");
        Ui.click(bind, R.id.tv_next);
        TestServer.idleUntil(() -> bind.findViewById(R.id.ll_card).getVisibility() == View.VISIBLE);
        // With the ID step open but no photos picked, the tap stops at the missing-photo toast.
        Ui.click(bind, R.id.tv_next);
        assertEquals("请上传身份证反面", Ui.toast());
        // Exactly two requests, the two card checks; the validation taps, the hint and the
        // missing-photo tap sent none.
        assertEquals(2, server.requests.size());
    }
}
