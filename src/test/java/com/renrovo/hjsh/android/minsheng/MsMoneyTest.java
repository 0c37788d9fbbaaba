/*
 * Exercises the wallet's money-moving screens under Robolectric against a TestServer: auto-buy
 * sign-up reached from the web bridge, money in, transfer out with its area, bank and branch
 * pickers, routing by payPath, redeem, and the trade-password rules. setUp answers generateRand
 * with a key and the account endpoint with fixed accounts, so every screen a test builds can load
 * both; each test adds the endpoints its own flow calls. The password helper waits for that key
 * before typing. Picker results go back to the transfer screen by receiveResult with request codes
 * 1001 for area, 1002 for bank and 1003 for branch.
 */
package com.renrovo.hjsh.android.minsheng;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import com.tencent.smtt.sdk.WebView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;
import com.renrovo.hjsh.android.model.bean.minsheng.BankListBean;
import com.renrovo.hjsh.android.model.bean.minsheng.DeptListBean;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAssessSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAutoBuyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.webview.NativeFuncsForHtml;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsMoneyIntoActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsMoneyTransferActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsRedeemAcvitity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsSelectAreaActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.SelectBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.SelectBankBranchActvity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.cmbc.passguard.PassGuardEdit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Moving money: auto-buy sign-up, money in, transfer out with its pickers, redeem. */
@RunWith(RobolectricTestRunner.class)
public class MsMoneyTest {
    /**
     * Account reply for finance/money/account; the money-in test checks the out-account number and
     * in-account name against it, and the transfer tests wait for it to be shown.
     */
    private static final String ACCOUNTS = "{\"inAccountName\":\"张三\",\"inAccountNo\":\"6230****0001\","
            + "\"outAccountName\":\"招商银行\",\"outAccountNo\":\"6225****8888\"}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // The random value "r1" is what the password helper later expects to find as the field's
        // cipher key.
        server = new TestServer().ok("finance/account/generateRand", "{\"random\":\"r1\",\"randJnlNo\":\"j1\"}")
                .ok("finance/money/account", ACCOUNTS);
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** Types the trade password once the field has its key from generateRand. */
    private static void password(Activity activity, String pwd) {
        // The trade-password field is the secure PassGuardEdit, so its cipher key can be read
        // back.
        PassGuardEdit field = activity.findViewById(R.id.ed_pwd);
        // Typing before the key arrives is the case autoBuySendsNoPasswordBeforeItsKey covers:
        // such a tap refetches the key and sends no password.
        TestServer.idleUntil(() -> "r1".equals(field.getCipherKey()));
        // The field filters what it is given: "12a4567" ends up as "124567", as the password-rule
        // test shows.
        field.setText(pwd);
    }

    @Test
    public void autoBuySignUpFromWebBridgeOpensMoneyIn() {
        // An empty object is enough for the sign call to count as a success and move on to money
        // in.
        server.ok("finance/account/sign", "{}");
        // The web page calling goAppPage; any of the app's screens can host the bridge.
        MsAssessSuccessActivity page = Robolectric.buildActivity(MsAssessSuccessActivity.class).setup().get();
        // The bridge is given this activity as its host, so the intent it starts is read from this
        // same activity on the next line.
        new NativeFuncsForHtml(page, new WebView(page)).goAppPage("{\"urlType\":\"buyFund\"}");
        // The auto-buy screen is built from the bridge's own intent so it receives whatever extras
        // goAppPage put on it.
        Intent toAutoBuy = Ui.next(page, MsAutoBuyActivity.class);
        MsAutoBuyActivity autoBuy = Robolectric.buildActivity(MsAutoBuyActivity.class, toAutoBuy).setup().get();
        password(autoBuy, "135790");
        Ui.click(autoBuy, R.id.tv_auto_buy);
        Ui.next(autoBuy, MsMoneyIntoActivity.class);
        // The sign request is form-encoded and its body opens with the tradePwd field, showing the
        // password is sent with it.
        assertTrue(server.request("finance/account/sign").getBody().readUtf8().startsWith("tradePwd="));
        // On success the auto-buy screen starts money in and finishes itself.
        assertTrue(autoBuy.isFinishing());
    }

    /** Until generateRand has given the field its key, a tap fetches the key again and sends no password. */
    @Test
    public void autoBuySendsNoPasswordBeforeItsKey() {
        // answer sends the whole envelope, here a failure code with null data, so the password
        // field never receives a key.
        server.answer("finance/account/generateRand", "{\"code\":\"500\",\"message\":\"系统繁忙\",\"data\":null}")
                .ok("finance/account/sign", "{}");
        MsAutoBuyActivity autoBuy = Robolectric.buildActivity(MsAutoBuyActivity.class).setup().get();
        // Waits for the first, failing key fetch so the tap below comes after it.
        TestServer.idleUntil(() -> server.request("generateRand") != null);
        Ui.type(autoBuy, R.id.ed_pwd, "135790");
        Ui.click(autoBuy, R.id.tv_auto_buy);
        // Stops at whichever comes first: a sign request, which the next assertion rejects, or a
        // second generateRand request. A count of 2 means the fetch made at start-up plus one
        // refetch triggered by the keyless tap.
        TestServer.idleUntil(() -> server.request("finance/account/sign") != null
                || server.requests.stream().filter(r -> r.getPath().contains("generateRand")).count() == 2);
        assertNull(server.request("finance/account/sign"));
    }

    @Test
    public void moneyInShowsAccountsAndSendsAmount() {
        server.ok("finance/money/into", "{}");
        MsMoneyIntoActivity into = Robolectric.buildActivity(MsMoneyIntoActivity.class).setup().get();
        // Accounts load asynchronously; a non-empty out-account number shows the account reply has
        // been applied.
        TestServer.idleUntil(() -> Ui.text(into, R.id.tv_out_account_no).length() > 0);
        assertEquals("6225****8888", Ui.text(into, R.id.tv_out_account_no));
        assertEquals("张三", Ui.text(into, R.id.tv_in_account_name));
        // The first tap has no amount yet, so it must stop at the missing-amount toast without a
        // request.
        Ui.click(into, R.id.tv_auto_buy);
        assertEquals("请输入转入金额", Ui.toast());
        Ui.type(into, R.id.ed_info_money, "100");
        password(into, "135790");
        Ui.click(into, R.id.tv_auto_buy);
        // Finishing marks the end of the into call; the amount travels form-encoded, so 100
        // appears as amount=100.
        TestServer.idleUntil(into::isFinishing);
        assertTrue(server.request("finance/money/into").getBody().readUtf8().contains("amount=100"));
    }

    @Test
    public void transferOutAsksAreaBankAndBranchThenRollsOut() {
        // payPath "1" makes the transfer ask for payee details in a popup. Each list endpoint
        // returns exactly one row, so every picker's only choice is at index 0. The branch's
        // DrecCode is what rollOut later sends as payeeClearBankId.
        server.ok("finance/money/bankRouterQry", "{\"payPath\":\"1\"}")
                .ok("finance/money/provinceList", "[{\"ProvinceName\":\"北京市\",\"ProvinceCode\":\"11\"}]")
                .ok("finance/money/cityList", "[{\"CityName\":\"北京\",\"CityCode\":\"1100\"}]")
                .ok("finance/money/bankList", "[{\"BankName\":\"招商银行\",\"BankCode\":\"308\"}]")
                .ok("finance/money/deptList", "[{\"DeptName\":\"招商银行北京分行\",\"DrecCode\":\"308100005019\"}]")
                .ok("finance/money/rollOut", "{}");
        MsMoneyTransferActivity out = Robolectric.buildActivity(MsMoneyTransferActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(out, R.id.tv_in_account_no).length() > 0);
        Ui.type(out, R.id.ed_out_money, "50");
        password(out, "135790");
        Ui.click(out, R.id.tv_auto_buy);
        // The popup appears only after the bankRouterQry answer; it is looked up on the
        // application because it is not tied to a started activity.
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();

        Ui.click(pop.findViewById(R.id.tv_bank_area));
        Intent toArea = Ui.next(out, MsSelectAreaActivity.class);
        MsSelectAreaActivity area = Robolectric.buildActivity(MsSelectAreaActivity.class, toArea).setup().get();
        ListView provinces = area.findViewById(R.id.area_province);
        // The province adapter is set after the provinceList answer; a count of 1 matches its
        // single entry.
        TestServer.idleUntil(() -> provinces.getAdapter() != null && provinces.getAdapter().getCount() == 1);
        provinces.performItemClick(provinces.getAdapter().getView(0, null, provinces), 0, 0);
        ListView cities = area.findViewById(R.id.area_city);
        TestServer.idleUntil(() -> cities.getAdapter().getCount() == 1);
        // Picking the city ends the area picker with result code 1001.
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        assertEquals(1001, shadowOf(area).getResultCode());
        // Separately built activities don't exchange results, so the picker's result intent is
        // handed to the transfer screen by hand, under the intent that started the picker.
        shadowOf(out).receiveResult(toArea, 1001, shadowOf(area).getResultIntent());
        // The area field shows province and city joined by a slash.
        assertEquals("北京市/北京", Ui.text(pop, R.id.tv_bank_area));

        Ui.click(pop.findViewById(R.id.tv_bank_name));
        Intent toBank = Ui.next(out, SelectBankActivity.class);
        SelectBankActivity bank = Robolectric.buildActivity(SelectBankActivity.class, toBank).setup().get();
        Ui.clickRow(bank.findViewById(R.id.rv_select), 0);
        // The bank picker's result is passed back under request code 1002 without checking its
        // result code.
        shadowOf(out).receiveResult(toBank, 1002, shadowOf(bank).getResultIntent());

        Ui.click(pop.findViewById(R.id.tv_bank_branch));
        Intent toBranch = Ui.next(out, SelectBankBranchActvity.class);
        // The branch picker is started with the chosen bank code in Jump1 and the chosen city code
        // in Jump2, so branches are listed for that pair.
        assertEquals("308", toBranch.getStringExtra("Jump1"));
        assertEquals("1100", toBranch.getStringExtra("Jump2"));
        SelectBankBranchActvity branch = Robolectric.buildActivity(SelectBankBranchActvity.class, toBranch).setup().get();
        Ui.clickRow(branch.findViewById(R.id.rv_select), 0);
        shadowOf(out).receiveResult(toBranch, 1003, shadowOf(branch).getResultIntent());
        assertEquals("招商银行北京分行", Ui.text(pop, R.id.tv_bank_branch));

        // Confirming sends rollOut with DrecCode as payeeClearBankId, plus the city code, bank
        // code and amount.
        Ui.click(pop.findViewById(R.id.tv_success));
        TestServer.idleUntil(out::isFinishing);
        String rollOut = server.request("finance/money/rollOut").getBody().readUtf8();
        assertTrue(rollOut.contains("payeeClearBankId=308100005019") && rollOut.contains("cityCode=1100")
                && rollOut.contains("bankCode=308") && rollOut.contains("amount=50"));
    }

    /** A branch picked for one area or bank is dropped when the area or bank changes. */
    @Test
    public void transferAsksForTheBranchAgainAfterANewArea() {
        // No list endpoints are needed here because the picker results below are built by hand.
        server.ok("finance/money/bankRouterQry", "{\"payPath\":\"1\"}").ok("finance/money/rollOut", "{}");
        MsMoneyTransferActivity out = Robolectric.buildActivity(MsMoneyTransferActivity.class).setup().get();
        Ui.type(out, R.id.ed_out_money, "50");
        password(out, "135790");
        Ui.click(out, R.id.tv_auto_buy);
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // These beans go into result intents under the keys area, name and branck, the extras the
        // transfer screen reads on return.
        AreaBeanItem area = new AreaBeanItem();
        area.setCityCode("1100");
        BankListBean bank = new BankListBean();
        bank.setBankCode("308");
        DeptListBean dept = new DeptListBean();
        dept.setDrecCode("308100005019");
        Ui.click(pop.findViewById(R.id.tv_bank_area));
        shadowOf(out).receiveResult(Ui.next(out, MsSelectAreaActivity.class), 1001, new Intent().putExtra("area", area));
        Ui.click(pop.findViewById(R.id.tv_bank_name));
        shadowOf(out).receiveResult(Ui.next(out, SelectBankActivity.class), 1002, new Intent().putExtra("name", bank));
        Ui.click(pop.findViewById(R.id.tv_bank_branch));
        shadowOf(out).receiveResult(Ui.next(out, SelectBankBranchActvity.class), 1003, new Intent().putExtra("branck", dept));

        // The same area bean is changed to another city and sent again; the branch chosen for city
        // 1100 must then be dropped.
        area.setCityCode("3100");
        Ui.click(pop.findViewById(R.id.tv_bank_area));
        shadowOf(out).receiveResult(Ui.next(out, MsSelectAreaActivity.class), 1001, new Intent().putExtra("area", area));
        Ui.click(pop.findViewById(R.id.tv_success));
        // With the branch dropped, confirming gives the choose-branch toast and sends no rollOut.
        assertEquals("请选择分行", Ui.toast());
        assertNull(server.request("finance/money/rollOut"));
    }

    @Test
    public void redeemShowsHoldingAndRedeemsOnDirectRoute() {
        // payPath "0" routes the redeem straight through, so no picker popup is involved; tv_own
        // shows prodTotalOtaAmount as given.
        server.ok("finance/fund/redeemInfo", "{\"prodTotalOtaAmount\":\"900.00\",\"outAccountName\":\"招商银行\",\"outAccountNo\":\"6225****8888\"}")
                .ok("finance/money/bankRouterQry", "{\"payPath\":\"0\",\"bankCode\":\"308\"}")
                .ok("finance/fund/redeem", "{}");
        MsRedeemAcvitity redeem = Robolectric.buildActivity(MsRedeemAcvitity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(redeem, R.id.tv_own).length() > 0);
        assertEquals("900.00", Ui.text(redeem, R.id.tv_own));
        assertEquals("6225****8888", Ui.text(redeem, R.id.tv_bank_num));
        Ui.type(redeem, R.id.ed_money, "30");
        password(redeem, "135790");
        Ui.click(redeem, R.id.tv_auto_buy);
        TestServer.idleUntil(redeem::isFinishing);
        String body = Ui.body(server, "finance/fund/redeem");
        assertTrue(body.contains("payPath=0") && body.contains("amount=30"));
        // No popup was opened at any point, because route 0 skips the payee picker.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    /** payPath 1 or 2 asks for the payee's area, bank and branch first; any other path rolls out at once. */
    @Test
    public void transferRoutingByPayPath() {
        // payPath "2" opens the same payee popup as "1".
        server.ok("finance/money/bankRouterQry", "{\"payPath\":\"2\"}");
        MsMoneyTransferActivity out = Robolectric.buildActivity(MsMoneyTransferActivity.class).setup().get();
        Ui.type(out, R.id.ed_out_money, "50");
        password(out, "135790");
        Ui.click(out, R.id.tv_auto_buy);
        TestServer.idleUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Confirming with nothing picked stops at the first missing field, the area.
        Ui.click(pop.getContentView().findViewById(R.id.tv_success));
        assertEquals("请选择银行所在区域", Ui.toast());
        // Cancel closes the popup, and no rollOut has been sent.
        Ui.click(pop.getContentView().findViewById(R.id.tv_cancel));
        assertNull(server.request("finance/money/rollOut"));

        // The routing test relies on this later answer being the one served on the second tap.
        // payPath "3" is outside 1 and 2, so rollOut goes out at once carrying payPath=3.
        server.ok("finance/money/bankRouterQry", "{\"payPath\":\"3\",\"bankCode\":\"308\"}").ok("finance/money/rollOut", "{}");
        password(out, "135790");
        Ui.click(out, R.id.tv_auto_buy);
        TestServer.idleUntil(out::isFinishing);
        assertTrue(server.request("finance/money/rollOut").getBody().readUtf8().contains("payPath=3"));
    }

    /** The trade password must be 6 digits: empty and short entries are refused and cleared, nothing is sent. */
    @Test
    public void tradePasswordMustBeSixDigits() {
        // No extra endpoints are answered, because no request past the password check is expected.
        MsMoneyTransferActivity out = Robolectric.buildActivity(MsMoneyTransferActivity.class).setup().get();
        // An empty password gives the empty-password toast.
        password(out, "");
        Ui.click(out, R.id.tv_auto_buy);
        assertEquals("密码不允许为空", ShadowToast.getTextOfLatestToast());
        // Five digits are one short of six, so this gives the length-rule toast, and the field is
        // cleared.
        password(out, "12345");
        Ui.click(out, R.id.tv_auto_buy);
        assertEquals("密码支持6-20位的数字加英文字母，大小写敏感", ShadowToast.getTextOfLatestToast());
        assertEquals("", Ui.text(out, R.id.ed_pwd));
        // The letter is dropped on entry: "12a4567" keeps its six digits "124567".
        password(out, "12a4567");
        assertEquals("124567", Ui.text(out, R.id.ed_pwd));
        // No bankRouterQry request shows the refused passwords never reached routing.
        assertNull(server.request("bankRouterQry"));
    }
}
