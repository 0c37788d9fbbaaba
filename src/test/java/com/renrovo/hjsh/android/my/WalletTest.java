package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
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
import static org.robolectric.Shadows.shadowOf;

/** Job 4: the wallet, cash-out of points (WithdrawActivity, opened from the My tab). */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private WithdrawActivity open() throws Exception {
        server = new TestServer()
                .ok("v3/assets/junIntegral/detail", "{\"junIntegral\":\"100\",\"totalJunIntegral\":\"300\",\"willJunIntegral\":\"5\",\"adv\":[]}")
                .ok("wallet/withdraw", "\"\"");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WithdrawActivity.class).putExtra("jumpId", "1");
        WithdrawActivity activity = Robolectric.buildActivity(WithdrawActivity.class, intent).setup().get();
        TextView balance = activity.findViewById(R.id.tv_withdraw);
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
        assertEquals("1", ledger.getStringExtra("jumpId"));
    }

    @Test
    public void withdrawAmountRules() throws Exception {
        WithdrawActivity activity = open();
        TextView amount = activity.findViewById(R.id.tv_amount);
        String[][] refused = {{"", "请输入提现金额"}, {"0.00", "提现金额不能为0"}, {"100.5", "提现金额不能大于可提现金额"}};
        for (String[] row : refused) {
            amount.setText(row[0]);
            MyScreens.click(activity.findViewById(R.id.ll_wx));
            assertEquals(row[1], MyScreens.lastToast());
        }

        MyScreens.click(activity.findViewById(R.id.tv_tx_all));
        assertEquals("100", amount.getText().toString());
        MyScreens.click(activity.findViewById(R.id.ll_wx));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        TestServer.idleUntil(() -> server.request("wallet/withdraw") != null);
        assertEquals("amount=100&type=wechat", server.request("wallet/withdraw").getBody().readUtf8());
    }

}
