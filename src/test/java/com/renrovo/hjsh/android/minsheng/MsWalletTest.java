/*
 * Checks the fund wallet screens under Robolectric against a local TestServer. Covered are the
 * home figures and links, the earnings-detail list with paging and a reload on resume, and the
 * account page with its date-bounded trade list. Each test registers its answers before building
 * the activity, because loading starts during setup(). It then waits on a view filled from an
 * answer before asserting on text and on recorded request paths.
 */
package com.renrovo.hjsh.android.minsheng;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsAccountActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsCheckElectronicAccountActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsDetailActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsFinancialPurseActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsMoneyIntoActivity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsRedeemAcvitity;
import com.renrovo.hjsh.android.mvp.view.activity.minsheng.MsSettingActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The fund wallet: home, earnings detail, account and its trade list. */
@RunWith(RobolectricTestRunner.class)
public class MsWalletTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        // Registers no answers here, since each test registers the ones its screen needs.
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void walletHomeShowsBalanceAndOpensItsLinks() {
        // The home screen fills its balance, earnings, yield and fund name from the
        // current-account answer.
        server.ok("finance/account/current", "{\"open\":true,\"signStatus\":1,\"fund\":\"民生如意宝\",\"yield\":\"2.15%\","
                + "\"yesterdayEarnings\":\"0.05\",\"balance\":\"1000.00\",\"totalEarnings\":\"12.30\"}");
        MsFinancialPurseActivity home = Robolectric.buildActivity(MsFinancialPurseActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(home, R.id.tv_all_money).length() > 0);
        // Money values get a "¥" prefix, and yesterday's earnings get a "yesterday" prefix.
        assertEquals("¥1000.00", Ui.text(home, R.id.tv_all_money));
        assertEquals("¥12.30", Ui.text(home, R.id.tv_accumulative_total));
        assertEquals("昨日0.05", Ui.text(home, R.id.tv_yesterday_total));
        assertEquals("2.15%", Ui.text(home, R.id.tv_yield_rate_num));
        assertEquals("民生如意宝", Ui.text(home, R.id.tv_yield_rate_name));

        // Each click is followed by Ui.next, which pops that start so the next link is checked on
        // its own.
        Ui.click(home, R.id.ll_total);
        Ui.next(home, MsDetailActivity.class);
        Ui.click(home, R.id.tv_account_balance);
        Ui.next(home, MsAccountActivity.class);
        Ui.click(home, R.id.tv_auto_buy);
        Ui.next(home, MsMoneyIntoActivity.class);
        Ui.click(home, R.id.tv_roll_out);
        Ui.next(home, MsRedeemAcvitity.class);
        Ui.click(home, R.id.tv_set);
        Ui.next(home, MsSettingActivity.class);
    }

    @Test
    public void earningsDetailShowsTotalsAndLoadsNextPage() {
        // The answer has totalCount 40 and two rows, and the first request asks for page 1 with
        // pageSize 20.
        server.ok("finance/earnings/detail", "{\"totalCount\":40,\"totalEarnings\":\"12.30\",\"yesterdayEarnings\":\"\","
                + "\"list\":[{\"navDate\":\"2026-12-14\",\"profit\":\"0.05\"},{\"navDate\":\"2026-12-13\",\"profit\":\"0.04\"}]}");
        MsDetailActivity detail = Robolectric.buildActivity(MsDetailActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(detail, R.id.tv_total_earnings).length() > 0);
        assertEquals("¥12.30", Ui.text(detail, R.id.tv_total_earnings));
        // An empty yesterdayEarnings string shows as 0.00.
        assertEquals("昨日 ¥ 0.00", Ui.text(detail, R.id.tv_yesterday_earnings));
        assertTrue(server.request("finance/earnings/detail").getPath().contains("page=1&pageSize=20"));
        RecyclerView list = detail.findViewById(R.id.lrv);
        Ui.clickRow(list, 1);
        // A one-pixel scroll sets off the request for page 2.
        list.onScrolled(0, 1);
        TestServer.idleUntil(() -> server.request("page=2&pageSize=20") != null);
        // Row 3 exists only once the second page's rows have been added after the first two.
        Ui.clickRow(list, 3);
    }

    /**
     * After pause and resume the page loads again. The total changes from 12.30 to 12.35 so the
     * reload can be seen, and the list must still hold 2 rows, not 4.
     */
    @Test
    public void earningsDetailShowsEachRowOnceAfterComingBack() {
        String rows = "\"list\":[{\"navDate\":\"2026-12-14\",\"profit\":\"0.05\"},{\"navDate\":\"2026-12-13\",\"profit\":\"0.04\"}]}";
        server.ok("finance/earnings/detail", "{\"totalCount\":2,\"totalEarnings\":\"12.30\"," + rows);
        ActivityController<MsDetailActivity> controller = Robolectric.buildActivity(MsDetailActivity.class).setup();
        MsDetailActivity detail = controller.get();
        TestServer.idleUntil(() -> Ui.text(detail, R.id.tv_total_earnings).length() > 0);
        server.ok("finance/earnings/detail", "{\"totalCount\":2,\"totalEarnings\":\"12.35\"," + rows);
        controller.pause().resume();
        TestServer.idleUntil(() -> Ui.text(detail, R.id.tv_total_earnings).equals("¥12.35"));
        RecyclerView list = detail.findViewById(R.id.lrv);
        // The inner adapter counts only data rows, without the wrapper's header or footer.
        assertEquals(2, ((LRecyclerViewAdapter) list.getAdapter()).getInnerAdapter().getItemCount());
    }

    @Test
    public void accountShowsAmountsAndItsTradeListByDates() {
        // One answer fills the account totals, and a second one supplies a one-row trade list.
        server.ok("finance/account/myAccount", "{\"totalMoney\":\"1012.30\",\"totalBalance\":\"12.30\","
                + "\"prodTotalAmount\":\"1000.00\",\"prodTotalOtaAmount\":\"900.00\"}")
                .ok("finance/account/tradeList", "{\"totalCount\":1,\"list\":[{\"transTime\":\"2026-12-14 10:00\","
                        + "\"amount\":\"100.00\",\"DCFlag\":\"1\"}]}");
        MsAccountActivity account = Robolectric.buildActivity(MsAccountActivity.class).setup().get();
        TestServer.idleUntil(() -> Ui.text(account, R.id.tv_total_money).length() > 0);
        assertEquals("1012.30", Ui.text(account, R.id.tv_total_money));
        // prodTotalOtaAmount is shown in tv_prod_totalo_amount.
        assertEquals("900.00", Ui.text(account, R.id.tv_prod_totalo_amount));
        Ui.click(account, R.id.tv_detail);
        Intent toTrades = Ui.next(account, MsCheckElectronicAccountActivity.class);

        MsCheckElectronicAccountActivity trades = Robolectric.buildActivity(MsCheckElectronicAccountActivity.class, toTrades).setup().get();
        Ui.click(trades, R.id.tv_next);
        // Searching with no dates stops at the "please choose a start time" toast.
        assertEquals("请选择开始时间", Ui.toast());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // Each date field opens a picker dialog. Tapping its finish button without scrolling keeps
        // today's date.
        for (int id : new int[]{R.id.tv_start, R.id.tv_end}) {
            Ui.click(trades, id);
            Dialog picker = ShadowDialog.getLatestDialog();
            Ui.click(picker.findViewById(R.id.tv_finish));
            assertEquals(today, Ui.text(trades, id));
        }
        Ui.click(trades, R.id.tv_next);
        RecyclerView list = trades.findViewById(R.id.lrv);
        Ui.clickRow(list, 0);
        // The query sends the dates as yyyyMMdd, with the dashes of the shown yyyy-MM-dd dropped.
        String day = today.replace("-", "");
        assertTrue(server.request("finance/account/tradeList").getPath().contains("beginDate=" + day + "&endDate=" + day + "&page=1"));
        TextView name = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_detail_name);
        // The row with DCFlag "1" shows the fund-in label.
        assertEquals("基金转入", name.getText().toString());
    }
}
