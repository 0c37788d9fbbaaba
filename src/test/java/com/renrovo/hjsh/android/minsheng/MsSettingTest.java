/*
 * Drives the wallet settings screens under Robolectric against a local TestServer. Each test
 * checks what a screen shows from the server's answers and what request it sends on submit. setUp
 * registers answers for the random-number and bound-card-info paths that most screens load. Each
 * test adds its own paths before building an activity, because loading starts during setup().
 * Steps that depend on an answer wait with TestServer.idleUntil instead of asserting at once, and
 * the password helper waits for the cipher key before any password is typed.
 */
package com.renrovo.hjsh.android.minsheng;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.request.minsheng.WithoutMsgRequest;
import com.renrovo.hjsh.android.model.request.minsheng.ZeroBalanceRequest;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAccountCancellationActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsChangeBankCardActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsChangeBankCardFirstActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsChangePhoneNumberActvitiy;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsChangePwdActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsPwdManageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsReplenishIdentityActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsResetPwdActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.cmbc.passguard.PassGuardEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Wallet settings: reserved phone, bound card, closing the account, trade passwords. */
@RunWith(RobolectricTestRunner.class)
public class MsSettingTest {
    /**
     * Bound-card answer template. %s fills zeroCard, which picks the card-change route: setUp uses
     * "0", and boundCardChangeRulesByZeroCard uses "1" and then "2".
     */
    private static final String CARD = "{\"cifName\":\"张三\",\"bankName\":\"招商银行\",\"cardType\":\"0\",\"tAcNo\":\"6225****8888\","
            + "\"eAcNo\":\"6230****0001\",\"mobilePhone\":\"13800000000\",\"zeroCard\":\"%s\"}";
    /**
     * Built in setUp and shut down in tearDown, so each test gets its own server and its own
     * recorded requests.
     */
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The random answer feeds two checks: "r1" is the cipher key that password() waits for,
        // and "j1" returns in the trade-password body as oldRandNo and newRandNo.
        server = new TestServer().ok("finance/account/generateRand", "{\"random\":\"r1\",\"randJnlNo\":\"j1\"}")
                .ok("finance/setting/boundCardInfo", String.format(CARD, "0"));
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Sets a PassGuardEdit's text only once its cipher key equals setUp's "r1". This keeps the
     * text from going in before the generateRand answer has reached the field.
     */
    private static void password(Activity activity, int id, String pwd) {
        PassGuardEdit field = activity.findViewById(id);
        TestServer.idleUntil(() -> "r1".equals(field.getCipherKey()));
        field.setText(pwd);
    }

    /**
     * Checks that the settings page fills in from the current-setting answer and that each row
     * opens its screen. The phone row passes the reserved phone on as the jumpId extra.
     */
    @Test
    public void settingsShowPhoneAndCardAndOpenEachPage() {
        server.ok("finance/setting/current", "{\"mobilePhone\":\"13800000000\",\"cardTailNo\":\"8888\"}");
        MsSettingActivity settings = Robolectric.buildActivity(MsSettingActivity.class).setup().get();
        // Waiting for the phone text lets the answer arrive before the card tail "8888" is read.
        TestServer.idleUntil(() -> Ui.text(settings, R.id.tv_phone).length() > 0);
        assertEquals("8888", Ui.text(settings, R.id.tv_card_num));
        // Ui.next pops the started intent, so each later click is checked against its own start
        // and not an earlier one.
        Ui.click(settings, R.id.rl_phone);
        assertEquals("13800000000", Ui.next(settings, MsChangePhoneNumberActvitiy.class).getStringExtra("jumpId"));
        Ui.click(settings, R.id.rl_bind_card);
        Ui.next(settings, MsChangeBankCardActivity.class);
        Ui.click(settings, R.id.rl_logout);
        Ui.next(settings, MsAccountCancellationActivity.class);
        Ui.click(settings, R.id.rl_pwd);
        Ui.next(settings, MsPwdManageActivity.class);
    }

    /**
     * Covers the route where the old phone is still in use. A code goes to the old number, a code
     * goes to the new number, and then the trade password is entered.
     */
    @Test
    public void phoneChangeWithCodesFromOldAndNewPhone() {
        server.ok("finance/phoneChange/forMsg/oldCodeGet", "{}").ok("finance/setting/phoneChange/forMsg", "{}");
        Intent intent = new Intent().putExtra("jumpId", "13800000000");
        MsChangePhoneNumberActvitiy change = Robolectric.buildActivity(MsChangePhoneNumberActvitiy.class, intent).setup().get();
        assertEquals("13800000000", Ui.text(change, R.id.ed_old_phone));
        Ui.click(change, R.id.tv_sms_code);
        // The button text turning into a countdown shows the code request was handled before its
        // query is checked.
        TestServer.idleUntil(() -> Ui.text(change, R.id.tv_sms_code).startsWith("倒计时"));
        // The old phone, taken from the jumpId extra, goes out as the phoneNo query.
        assertNotNull(server.request("oldCodeGet?phoneNo=13800000000"));
        Ui.type(change, R.id.ed_code, "111111");
        Ui.type(change, R.id.ed_new_phone, "13900000000");
        Ui.type(change, R.id.ed_new_code, "222222");
        // Submitting with no trade password must stop at the "please enter the trade password"
        // toast.
        Ui.click(change, R.id.tv_next);
        assertEquals("请输入交易密码", Ui.toast());
        password(change, R.id.ed_pwd, "135790");
        Ui.click(change, R.id.tv_next);
        // The activity finishing shows the submit answer came back, so the recorded body is read
        // only after that.
        TestServer.idleUntil(change::isFinishing);
        String body = Ui.body(server, "finance/setting/phoneChange/forMsg");
        // The old code, the new phone and the new code all travel as form fields in one body.
        assertTrue(body.contains("msgCode=111111") && body.contains("newMobilePhone=13900000000") && body.contains("newMsgCode=222222"));
    }

    /**
     * Spinner option 1 switches to the route with no old phone. Here only the new phone gets a
     * code. Submitting hands off to the ID-photo screen with the request object instead of
     * posting, and that screen posts later.
     */
    @Test
    public void phoneChangeWithoutOldPhoneAsksForIdPhotos() throws Exception {
        server.ok("finance/phoneChange/withoutMsg/newCodeGet", "{}").ok("finance/setting/phoneChange/withoutMsg", "{}");
        Intent intent = new Intent().putExtra("jumpId", "13800000000");
        MsChangePhoneNumberActvitiy change = Robolectric.buildActivity(MsChangePhoneNumberActvitiy.class, intent).setup().get();
        ((Spinner) change.findViewById(R.id.spinner)).setSelection(1);
        // setSelection's effect lands on the looper, so the test waits until the old-code row is
        // GONE.
        TestServer.idleUntil(() -> change.findViewById(R.id.rl_old_code).getVisibility() == View.GONE);
        Ui.type(change, R.id.ed_new_phone, "13900000000");
        Ui.click(change, R.id.tv_sms_new_code);
        TestServer.idleUntil(() -> Ui.text(change, R.id.tv_sms_new_code).startsWith("倒计时"));
        // The code request for this route goes to the withoutMsg path with the new phone,
        // 13900000000.
        assertNotNull(server.request("withoutMsg/newCodeGet?phoneNo=13900000000"));
        Ui.type(change, R.id.ed_new_code, "222222");
        password(change, R.id.ed_pwd, "135790");
        Ui.click(change, R.id.tv_next);
        // Nothing is posted yet. The intent carries isJump "0" and the filled WithoutMsgRequest.
        Intent toId = Ui.next(change, MsReplenishIdentityActivity.class);
        assertEquals("0", toId.getStringExtra("isJump"));
        assertEquals("13900000000", ((WithoutMsgRequest) toId.getSerializableExtra("data")).getNewMobilePhone());

        // Built from that same intent, so the photo screen gets isJump "0" and the request.
        MsReplenishIdentityActivity id = Robolectric.buildActivity(MsReplenishIdentityActivity.class, toId).setup().get();
        // Each index pairs with the field that pickPhoto waits on: 0 with photoFront, 1 with
        // photoBack, 2 with photoHold.
        Ui.pickPhoto(id, "index", 0, "photoFront");
        Ui.click(id, R.id.tv_next);
        // With only the front photo set, submit stops at the "please upload the back of the ID
        // card" toast.
        assertEquals("请上传身份证反面", Ui.toast());
        Ui.pickPhoto(id, "index", 1, "photoBack");
        Ui.pickPhoto(id, "index", 2, "photoHold");
        // The hand-held photo row switches to "uploaded".
        assertEquals("已上传", Ui.text(id, R.id.tv_shouchi));
        Ui.click(id, R.id.tv_next);
        // After the upload answer, both screens finish: the photo screen and the phone-change
        // screen that led to it.
        TestServer.idleUntil(id::isFinishing);
        assertTrue(change.isFinishing());
        String upload = Ui.body(server, "finance/setting/phoneChange/withoutMsg");
        // The upload body holds both the new phone and the text photoHold.
        assertTrue(upload.contains("13900000000") && upload.contains("photoHold"));
    }

    /**
     * With setUp's zeroCard "0", the card page opens the first step directly, and that step posts
     * to zeroBalance.
     */
    @Test
    public void boundCardChangeWithZeroBalanceSubmitsNewCard() {
        server.ok("finance/setting/boundCardChange/zeroBalance", "{}");
        MsChangeBankCardActivity card = Robolectric.buildActivity(MsChangeBankCardActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(card, R.id.tv_bank_name).length() > 0);
        // cardType "0" shows as the savings-card label. The card line joins the masked tAcNo and
        // the holder name with a slash.
        assertEquals("储存卡", Ui.text(card, R.id.tv_band_card));
        assertEquals("6225****8888/张三", Ui.text(card, R.id.tv_card_num));
        Ui.click(card, R.id.tv_auto_buy);
        Intent toFirst = Ui.next(card, MsChangeBankCardFirstActivity.class);

        MsChangeBankCardFirstActivity first = Robolectric.buildActivity(MsChangeBankCardFirstActivity.class, toFirst).setup().get();
        // The first step loads bound-card info on its own. Waiting for the holder name lets
        // mobilePhone fill the phone field before the check.
        TestServer.idleUntil(() -> Ui.text(first, R.id.tv_cif_name).length() > 0);
        assertEquals("13800000000", Ui.text(first, R.id.tv_new_phone));
        Ui.type(first, R.id.tv_new_card_num, "6214000011112222");
        Ui.type(first, R.id.ed_code, "333333");
        password(first, R.id.ed_pwd, "135790");
        Ui.click(first, R.id.tv_next);
        TestServer.idleUntil(first::isFinishing);
        // The new card number, typed into the field, goes out as cardNo.
        assertTrue(Ui.body(server, "finance/setting/boundCardChange/zeroBalance").contains("cardNo=6214000011112222"));
    }

    /**
     * Here boundCardInfo answers an envelope with code "500" and null data. A phone typed by hand
     * can still request a code from the nonZeroBalance path.
     */
    @Test
    public void changeCardSendsCodeWhenTheBoundCardIsUnknown() {
        server.answer("finance/setting/boundCardInfo", "{\"code\":\"500\",\"message\":\"系统繁忙\",\"data\":null}")
                .ok("finance/boundCardChange/nonZeroBalance/verCodeGet", "{}");
        MsChangeBankCardFirstActivity first = Robolectric.buildActivity(MsChangeBankCardFirstActivity.class).setup().get();
        // The test waits for the boundCardInfo request so the failing answer is handled before the
        // phone is typed.
        TestServer.idleUntil(() -> server.request("boundCardInfo") != null);
        Ui.type(first, R.id.tv_new_phone, "13800000000");
        Ui.click(first, R.id.tv_sms_code);
        // This passes once the code request carries the typed phone. No countdown is checked here.
        TestServer.idleUntil(() -> server.request("verCodeGet?phoneNo=13800000000") != null);
    }

    /** Zero-balance card (zeroCard "0") changes at once; "1" is refused; any other goes on to the ID photos. */
    @Test
    public void boundCardChangeRulesByZeroCard() {
        // The card page in this part reads zeroCard "1".
        server.ok("finance/setting/boundCardInfo", String.format(CARD, "1"));
        MsChangeBankCardActivity card = Robolectric.buildActivity(MsChangeBankCardActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(card, R.id.tv_bank_name).length() > 0);
        Ui.click(card, R.id.tv_auto_buy);
        // Expected toast: cards with non-zero assets can't be changed, so the funds must be
        // redeemed and withdrawn first.
        assertEquals("非零资产暂不支持变更绑定卡，若要变更请先赎回并取出理财资金。", Ui.toast());

        // The first step is built directly with zeroCard "2", skipping the card page.
        server.ok("finance/setting/boundCardInfo", String.format(CARD, "2"));
        MsChangeBankCardFirstActivity first = Robolectric.buildActivity(MsChangeBankCardFirstActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(first, R.id.tv_cif_name).length() > 0);
        Ui.type(first, R.id.tv_new_card_num, "6214000011112222");
        Ui.type(first, R.id.ed_code, "333333");
        password(first, R.id.ed_pwd, "135790");
        Ui.click(first, R.id.tv_next);
        Intent toId = Ui.next(first, MsReplenishIdentityActivity.class);
        // isJump "1" marks the card route on the photo screen, where the phone route used "0".
        assertEquals("1", toId.getStringExtra("isJump"));
        assertEquals("6214000011112222", ((ZeroBalanceRequest) toId.getSerializableExtra("data")).getCardNo());
        // No zeroBalance post has gone out, because that waits for the photos.
        assertNull(server.request("zeroBalance"));
    }

    /**
     * The close-account page fills in from bound-card info. It needs a code and the trade password
     * before posting closeAccount.
     */
    @Test
    public void closeAccountShowsAccountAndCloses() {
        server.ok("finance/setting/closeAccount/verCodeGet", "{}").ok("finance/setting/closeAccount", "{}");
        MsAccountCancellationActivity close = Robolectric.buildActivity(MsAccountCancellationActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(close, R.id.tv_name).length() > 0);
        // The account number shown is eAcNo from the card template, not tAcNo.
        assertEquals("6230****0001", Ui.text(close, R.id.tv_account_num));
        Ui.click(close, R.id.tv_sms_code);
        TestServer.idleUntil(() -> Ui.text(close, R.id.tv_sms_code).startsWith("倒计时"));
        assertNotNull(server.request("closeAccount/verCodeGet"));
        Ui.type(close, R.id.ed_code, "444444");
        password(close, R.id.ed_pwd, "135790");
        Ui.click(close, R.id.tv_next);
        TestServer.idleUntil(close::isFinishing);
        assertTrue(Ui.body(server, "finance/setting/closeAccount").contains("msgCode=444444"));
    }

    /**
     * Goes from the manage screen to the change screen. A confirm password that differs by one
     * digit must block the submit, and retyping only the confirm field must let it through.
     */
    @Test
    public void changeTradePasswordNeedsMatchingNewPasswords() {
        server.ok("finance/setting/changeTradePwd/verCodeGet", "{}").ok("finance/setting/changeTradePwd", "{}");
        MsPwdManageActivity manage = Robolectric.buildActivity(MsPwdManageActivity.class).setup().get();
        Ui.click(manage, R.id.rl_pwd_update);
        Intent toChange = Ui.next(manage, MsChangePwdActivity.class);
        MsChangePwdActivity change = Robolectric.buildActivity(MsChangePwdActivity.class, toChange).setup().get();
        password(change, R.id.ed_old_pwd, "135790");
        // Runs 600 ms of main-looper time, which lets delayed tasks from the first field run
        // before the next field is set.
        org.robolectric.shadows.ShadowLooper.idleMainLooper(600, java.util.concurrent.TimeUnit.MILLISECONDS);
        password(change, R.id.ed_new_pwd, "246810");
        // The confirm value 246811 differs from the new value 246810 in its last digit on purpose,
        // to reach the mismatch toast.
        password(change, R.id.ed_pass_pwd, "246811");
        Ui.click(change, R.id.tv_sms_code);
        TestServer.idleUntil(() -> Ui.text(change, R.id.tv_sms_code).startsWith("倒计时"));
        assertNotNull(server.request("changeTradePwd/verCodeGet"));
        Ui.type(change, R.id.ed_code, "555555");
        Ui.click(change, R.id.tv_next);
        // Expected toast: the new password and the confirm password don't match.
        assertEquals("新密码确认密码不一致", Ui.toast());
        Ui.type(change, R.id.ed_pass_pwd, "246810");
        Ui.click(change, R.id.tv_next);
        TestServer.idleUntil(change::isFinishing);
        String body = Ui.body(server, "finance/setting/changeTradePwd");
        // Both serial numbers are "j1" because every password field took setUp's generateRand
        // answer.
        assertTrue(body.contains("msgCode=555555") && body.contains("oldRandNo=j1") && body.contains("newRandNo=j1"));
    }

    /**
     * A five-digit code is refused with a toast, and six digits let the unlock post go out.
     */
    @Test
    public void unlockTradePasswordNeedsSixDigitCode() {
        server.ok("finance/setting/unlockTradePwd/verCodeGet", "{}").ok("finance/setting/unlockTradePwd", "{}");
        MsPwdManageActivity manage = Robolectric.buildActivity(MsPwdManageActivity.class).setup().get();
        Ui.click(manage, R.id.rl_pwd_unlock);
        MsResetPwdActivity reset = Robolectric.buildActivity(MsResetPwdActivity.class, Ui.next(manage, MsResetPwdActivity.class)).setup().get();
        Ui.click(reset, R.id.tv_sms_code);
        TestServer.idleUntil(() -> Ui.text(reset, R.id.tv_sms_code).startsWith("倒计时"));
        assertNotNull(server.request("unlockTradePwd/verCodeGet"));
        // "66666" has five digits, one short of six.
        Ui.type(reset, R.id.ed_code, "66666");
        password(reset, R.id.ed_pwd, "135790");
        Ui.click(reset, R.id.tv_next);
        // Expected toast: please enter a 6-digit code.
        assertEquals("请输入6位验证码", Ui.toast());
        Ui.type(reset, R.id.ed_code, "666666");
        Ui.click(reset, R.id.tv_next);
        TestServer.idleUntil(reset::isFinishing);
        assertTrue(Ui.body(server, "finance/setting/unlockTradePwd").contains("msgCode=666666"));
    }
}
