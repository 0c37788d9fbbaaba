/*
 * Robolectric test of the My tab. Before starting, it saves a token and user ID and gives the
 * TestServer answers for the user, asset, merchant and points paths. MainActivity is then opened
 * with the fragment_type extra naming the tab. The test idles until the nickname and withdraw
 * balance appear, then checks the other profile fields and the userId query. Last, it clicks the
 * order entry and the settings gear and reads the intents the activity started.
 */
package com.renrovo.hjsh.android.my;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SettingActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.MyAllOrderActivity;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the My tab inside MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    /**
     * Built in the test with its canned answers, and shut down by tearDown.
     */
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The fixed 360x640 dp screen gives the gear a measured size, which the shown, width and
     * height check below relies on.
     */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void myTabShowsProfileAndBalancesAndOpensEntries() throws Exception {
        server = new TestServer()
                .ok("v3/user/getUserInfoByUserId", "{\"merVoucherCount\":\"3\",\"user\":{\"username\":\"Li Lei\",\"inviteCode\":\"AB12\"}}")
                .ok("v3/assets/current", "{\"junIntegral\":\"12.50\",\"pension\":\"\",\"pensionStatus\":3,\"sendNum\":2}")
                .ok("v3/mer/getManyMerchants", "{}")
                .ok("bop/getUserRewardPoint", "{\"balance\":7,\"id\":\"p1\"}")
                .ok("bop/getBopUserInfo", "{}");
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "tok");
        SharedPreferenceUtil.saveUserID(RuntimeEnvironment.getApplication(), "u1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("fragment_type", "NewMyFragment");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        TextView name = main.findViewById(R.id.tv_nick_name);
        TextView withdraw = main.findViewById(R.id.tv_withdraw);
        // Both texts are waited for because the nickname and the balance come from different
        // answers.
        TestServer.idleUntil(() -> "Li Lei".equals(name.getText().toString())
                && "12.50".equals(withdraw.getText().toString()));
        assertEquals("3", ((TextView) main.findViewById(R.id.tv_coupon_num)).getText().toString());
        // The assets answer has an empty pension string, and the tab still shows 0.00 rather than
        // a blank.
        assertEquals("0.00", ((TextView) main.findViewById(R.id.tv_ylj)).getText().toString());
        // The invite code from the user answer is shown with an "ID:" prefix.
        assertEquals("ID:AB12", ((TextView) main.findViewById(R.id.tv_invitation_code)).getText().toString());
        assertEquals("u1", server.request("v3/user/getUserInfoByUserId").getRequestUrl().queryParameter("userId"));

        main.findViewById(R.id.rl_df).performClick();
        Intent orders = shadowOf(main).getNextStartedActivity();
        assertEquals(MyAllOrderActivity.class.getName(), orders.getComponent().getClassName());
        // The rl_df entry opens the order list with jumpId 2, which the states table in OrdersTest
        // maps to the toSend tab.
        assertEquals("2", orders.getStringExtra("jumpId"));
        View gear = main.findViewById(R.id.iv_set);
        assertTrue("the settings gear is shown with a size", gear.isShown() && gear.getWidth() > 0 && gear.getHeight() > 0);
        gear.performClick();
        assertEquals(SettingActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
