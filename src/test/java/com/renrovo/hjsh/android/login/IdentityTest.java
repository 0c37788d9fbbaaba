/*
 * Drives the screen that offers verification routes, from two entry points: straight after sign-in
 * and from inside the app. The local TestServer's answer for getJunAuthType decides which route
 * rows are visible. Each test builds the activity with Robolectric and waits with
 * TestServer.idleUntil for the request and the visibility change that follows it. It then clicks
 * rows through Ui and reads the Intent each click started. The server field is assigned inside
 * each test rather than in a setup method, so every test must assign it or tearDown has nothing to
 * shut down.
 */
package com.renrovo.hjsh.android.login;

import android.content.Intent;
import android.view.View;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.login.JunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierBankActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierFriendsAuthActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierUploadPhotoidActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.SoldierYdzAuthActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.UserIdentityActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.soldier.BindBankCardActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** Verification choice: options from getJunAuthType, each route opens its screen. */
@RunWith(RobolectricTestRunner.class)
public class IdentityTest {
    private TestServer server;

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void afterSignInEachRouteOpensItsScreen() throws Exception {
        // A junNo answer leaves the bank row hidden and the active-list row shown, as the
        // assertions below expect.
        server = new TestServer().ok("v3/jun/auth/active/getJunAuthType", "\"junNo\"");
        UserIdentityActivity choice = Robolectric.buildActivity(UserIdentityActivity.class).setup().get();
        // Waiting for the request alone is not enough, because the row changes only after the
        // response has been handled, so a second wait on the visibility follows.
        TestServer.idleUntil(() -> server.request("getJunAuthType") != null);
        TestServer.idleUntil(() -> choice.findViewById(R.id.ll_sskt_bank).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, choice.findViewById(R.id.tv_active_list).getVisibility());
        // ids and screens are parallel arrays, so a click on ids[i] must start screens[i]. For
        // example, index 4, the bank row, must open BindBankCardActivity, so both arrays must keep
        // the same length and order. performClick runs the listener even on a row hidden with
        // GONE, so the bank row is still exercised.
        int[] ids = {R.id.tv_active_list, R.id.tv_ex_serviceman, R.id.tv_soldiers_friends, R.id.ll_ydzkt, R.id.ll_sskt_bank};
        Class<?>[] screens = {SoldierBankActivity.class, SoldierUploadPhotoidActivity.class,
                SoldierFriendsAuthActivity.class, SoldierYdzAuthActivity.class, BindBankCardActivity.class};
        for (int i = 0; i < ids.length; i++) {
            Ui.click(choice, ids[i]);
            // getNextStartedActivity removes the intent it returns, so each pass of the loop sees
            // only the screen its own click opened.
            Intent next = Ui.next(choice);
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals("0", next.getStringExtra("jumpId"));
        }
    }

    @Test
    public void fromTheAppTheBankRouteShowsAndFailureOpensFailPage() throws Exception {
        // A bank answer reverses the visibility: the active-list row hides and the bank row shows.
        server = new TestServer().ok("v3/jun/auth/active/getJunAuthType", "\"bank\"");
        OpenSoldierInterestsActivity open = Robolectric.buildActivity(OpenSoldierInterestsActivity.class).setup().get();
        TestServer.idleUntil(() -> open.findViewById(R.id.tv_active_list).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, open.findViewById(R.id.ll_sskt_bank).getVisibility());
        Ui.click(open, R.id.ll_sskt_bank);
        Intent next = Ui.next(open);
        assertEquals(BindBankCardActivity.class.getName(), next.getComponent().getClassName());
        // "1" marks the in-app entry, where the sign-in route above passes "0".
        assertEquals("1", next.getStringExtra("jumpId"));

        // ok is given only the data part, while answer is given a whole body, here one with code
        // 500, so the next activity built receives a failure instead of data.
        server.answer("v3/jun/auth/active/getJunAuthType", "{\"code\":\"500\",\"message\":\"busy\",\"data\":null}");
        Ui.resetClicks(); // the fail page opens only outside the double-click guard
        OpenSoldierInterestsActivity failed = Robolectric.buildActivity(OpenSoldierInterestsActivity.class).setup().get();
        // The fail page is started by the activity itself after the failed response, with no
        // click. The wait therefore uses peekNextStartedActivity, which looks without removing,
        // and Ui.next then takes the intent.
        TestServer.idleUntil(() -> shadowOf(failed).peekNextStartedActivity() != null);
        Intent fail = Ui.next(failed);
        assertEquals(JunAuthfallActivity.class.getName(), fail.getComponent().getClassName());
        // The fail page receives the route's label as jumpId; jumpId_1 is only required to be
        // present.
        assertEquals("实时开通", fail.getStringExtra("jumpId"));
        assertNotNull(fail.getStringExtra("jumpId_1"));
    }
}
