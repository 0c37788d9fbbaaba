/*
 * Checks the points cash-out screen, the allowance balance and its top-up screens, and the
 * red-packet tabs, each against a TestServer holding canned replies for the paths that screen
 * calls. Screens load after they are built, so each test waits on a visible text or a recorded
 * request before asserting. The assertions then read back either the next started activity or the
 * exact body or query string the server received. open() is the shared entry for the two cash-out
 * tests: it builds the server, starts the activity with jumpId and returns once the balance is
 * displayed.
 */
package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.my.AlloanceRechargeActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.AlloanceRechargeRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MyAllowanceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.redpackets.RedPacketsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.wallet.WithdrawActivity;
import com.renrovo.hjsh.android.mvp.view.activity.wallet.AnnuityDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the wallet, cash-out of points (WithdrawActivity, opened from the My tab). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Built either in each test or in open(); tearDown shuts down whichever server the test built.
     */
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private WithdrawActivity open() throws Exception {
        // The detail reply sets the three figures the screen shows: 100 available, 5 pending and
        // 300 in total. The withdraw path is answered with an empty JSON string.
        server = new TestServer()
                .ok("v3/assets/junIntegral/detail", "{\"junIntegral\":\"100\",\"totalJunIntegral\":\"300\",\"willJunIntegral\":\"5\",\"adv\":[]}")
                .ok("wallet/withdraw", "\"\"");
        // jumpId "1" is expected to reach the ledger screen, as withdrawShowsPointsAndOpensLedger
        // checks.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("jumpId", "1");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.tv_withdraw);
        // Because open() returns only after the balance text appears, callers can assert on every
        // figure without waiting again.
        TestServer.idleUntil(() -> "可兑现积分为 100".equals(balance.getText().toString()));
        return activity;
    }

    @Test
    public void withdrawShowsPointsAndOpensLedger() throws Exception {
        WithdrawActivity activity = open();
        assertEquals("即将到账 5", ((TextView) activity.findViewById(R.id.tv_willJunIntegral)).getText().toString());
        assertEquals("累积到账 300", ((TextView) activity.findViewById(R.id.tv_totalJunIntegral)).getText().toString());
        MyScreens.click(activity.findViewById(R.id.tv_detail));
        Intent ledger = shadowOf(activity).getNextStartedActivity();
        assertEquals(AnnuityDetailActivity.class.getName(), ledger.getComponent().getClassName());
        // The ledger receives the same jumpId the cash-out screen was opened with.
        assertEquals("1", ledger.getStringExtra("jumpId"));
    }

    @Test
    public void withdrawAmountRules() throws Exception {
        WithdrawActivity activity = open();
        TextView amount = activity.findViewById(R.id.tv_amount);
        // Each row pairs an entered amount with the toast expected when the WeChat option is
        // tapped. The cases are empty input, zero written with decimals, and 100.5, which is just
        // above the 100 available.
        String[][] refused = {{"", "请输入提现金额"}, {"0.00", "提现金额不能为0"}, {"100.5", "提现金额不能大于可提现金额"}};
        // The same field is reused for every row, so each case sees only the text set just before
        // its click.
        for (String[] row : refused) {
            amount.setText(row[0]);
            MyScreens.click(activity.findViewById(R.id.ll_wx));
            assertEquals(row[1], MyScreens.lastToast());
        }

        // The take-all action fills in the whole balance, 100, which passes all three refusals
        // above.
        MyScreens.click(activity.findViewById(R.id.tv_tx_all));
        assertEquals("100", amount.getText().toString());
        MyScreens.click(activity.findViewById(R.id.ll_wx));
        // The withdrawal request goes out only after the confirmation dialog is accepted.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestServer.idleUntil(() -> server.request("wallet/withdraw") != null);
        // The body is form encoded: the amount as shown, and type=wechat for the WeChat option.
        assertEquals("amount=100&type=wechat", server.request("wallet/withdraw").getBody().readUtf8());
    }


    @Test
    public void allowanceShowsBalanceSpendingAndOpensTopUpAndRecords() throws Exception {
        // The record reply carries one spending row, hasMore false and a totalConsume of 12.00.
        server = new TestServer().ok("v3/assets/walletBalance", "{\"jintie\":\"88.00\"}")
                .ok("v3/assets/jintie/jintieConsumeRecord", "{\"hasMore\":false,\"totalConsume\":\"12.00\",\"list\":[{\"consumeTitle\":\"超市消费\","
                        + "\"consumeAmount\":\"12.00\",\"consumeInOrOut\":0,\"consumeTime\":\"2026-01-01\"}]}");
        MyAllowanceActivity allowance = Robolectric.buildActivity(MyAllowanceActivity.class).setup().get();
        TextView balance = allowance.findViewById(R.id.tv_jintie_money);
        // The balance and the spending list come from two separate requests, so the wait covers
        // both before the total is checked.
        TestServer.idleUntil(() -> "88.00".equals(balance.getText().toString())
                && MyScreens.withText(allowance.getWindow().getDecorView(), "超市消费") != null);
        // The 合计 label repeats totalConsume, 12.00, from the record reply.
        assertEquals("合计：12.00", ((TextView) allowance.findViewById(R.id.tv_hj)).getText().toString());
        MyScreens.click(allowance.findViewById(R.id.tv_recharge));
        assertEquals(AlloanceRechargeActivity.class.getName(), shadowOf(allowance).getNextStartedActivity().getComponent().getClassName());
        MyScreens.click(allowance.findViewById(R.id.tv_recharge_record));
        assertEquals(AlloanceRechargeRecordActivity.class.getName(), shadowOf(allowance).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allowanceCardTopUpNeedsACodeThenSendsIt() throws Exception {
        server = new TestServer().ok("v3/assets/jintie/chargeJintieByCard", "\"充值成功\"");
        AlloanceRechargeActivity topUp = Robolectric.buildActivity(AlloanceRechargeActivity.class).setup().get();
        // Tapping with an empty code field is refused with a toast.
        MyScreens.click(topUp.findViewById(R.id.tv_recharge));
        assertEquals("请输入津贴卡兑换码", MyScreens.lastToast());
        ((EditText) topUp.findViewById(R.id.ed_num)).setText("CARD-7");
        MyScreens.click(topUp.findViewById(R.id.tv_recharge));
        // The screen finishes once the top-up reply arrives, and the toast then shows the reply's
        // string.
        TestServer.idleUntil(topUp::isFinishing);
        assertEquals("充值成功", MyScreens.lastToast());
        // The path is matched by a fragment, and only the presence of the code in the body is
        // checked, not its field name.
        assertTrue(server.request("chargeJintieByCard").getBody().readUtf8().contains("CARD-7"));
    }

    @Test
    public void allowanceTopUpRecordsList() throws Exception {
        server = new TestServer().ok("v3/assets/jintie/jintieChargeRecord", "{\"hasMore\":false,\"list\":[{\"chargeTitle\":\"津贴卡充值\","
                + "\"chargeFrom\":\"津贴卡\",\"chargeAmount\":\"50.00\",\"chargeTime\":\"2026-01-01\",\"chargeProof\":\"CARD-7\"}]}");
        AlloanceRechargeRecordActivity records = Robolectric.buildActivity(AlloanceRechargeRecordActivity.class).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(records.getWindow().getDecorView(), "津贴卡充值") != null);
        // The first load asks for pageNo 1.
        assertEquals("1", server.request("jintieChargeRecord").getRequestUrl().queryParameter("pageNo"));
    }

    @Test
    public void allowanceTopUpRecordsAskForAFailedPageAgain() throws Exception {
        // Template for a one-row page with hasMore true, so scrolling asks for another page. The
        // %s becomes the row title the test waits for.
        String row = "{\"hasMore\":true,\"list\":[{\"chargeTitle\":\"%s\",\"chargeAmount\":\"50.00\",\"chargeTime\":\"2026-01-01\"}]}";
        server = new TestServer().ok("v3/assets/jintie/jintieChargeRecord", String.format(row, "第一页"));
        AlloanceRechargeRecordActivity records = Robolectric.buildActivity(AlloanceRechargeRecordActivity.class).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(records.getWindow().getDecorView(), "第一页") != null);
        LRecyclerView list = records.findViewById(R.id.lr_recharge_record);
        // From here the record path returns an error envelope with code 500, so the next page
        // request fails.
        server.answer("v3/assets/jintie/jintieChargeRecord", "{\"code\":\"500\",\"message\":\"系统繁忙\",\"data\":null}");
        // A downward scroll delta makes the list load its next page.
        list.onScrolled(0, 1);
        // The wait for loading to end ensures the list will accept the next scroll as a new load.
        TestServer.idleUntil(() -> server.requests.size() == 2 && !list.isLoadingData()); // page 1, then the failed one
        // The path now returns a normal page titled 第二页.
        server.ok("v3/assets/jintie/jintieChargeRecord", String.format(row, "第二页"));
        list.onScrolled(0, 1);
        TestServer.idleUntil(() -> MyScreens.withText(records.getWindow().getDecorView(), "第二页") != null);
        // The third request asks for pageNo 2 again, so the failed page is retried rather than
        // skipped.
        assertEquals("2", server.requests.get(2).getRequestUrl().queryParameter("pageNo"));
    }

    @Test
    public void redPacketTabsAskForTheirState() throws Exception {
        // Every tab gets the same one-packet reply; the tabs are told apart only by the state
        // value in their request bodies.
        server = new TestServer().ok("redBag/getRedBagList", "{\"hasNextPage\":false,\"list\":[{\"couponType\":\"1\",\"title\":\"消费红包\",\"value\":\"5\","
                + "\"statusDes\":\"可使用\",\"toWalletDes\":\"到账钱包\",\"redBagLimit\":[\"满20可用\"]}]}");
        RedPacketsActivity packets = Robolectric.buildActivity(RedPacketsActivity.class).setup().get();
        TestServer.idleUntil(() -> MyScreens.withText(packets.getWindow().getDecorView(), "消费红包") != null);
        // The pager also loads the tab beside the first, and the two requests may arrive in either order.
        assertTrue(server.requests.stream().anyMatch(r -> r.getPath().contains("getRedBagList") && r.getBody().clone().readUtf8().contains("state=canUse")));
        ((androidx.viewpager.widget.ViewPager) packets.findViewById(R.id.merchant_info_pager)).setCurrentItem(2);
        // clone() reads a copy of each body, so scanning the recorded requests again and again
        // leaves their bodies readable.
        TestServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.getBody().clone().readUtf8().contains("state=failure")));
    }
}
