/*
 * Robolectric tests that drive the service-centre home and its entry points against a TestServer
 * answering fixed paths with canned JSON. Every test gets a fresh server from setUp, which
 * tearDown shuts down. Replies are registered before an activity is built, because the screen
 * sends its requests while it is being set up. Each test then waits for text through Ui, clicks,
 * and reads back the intent of the next started screen. Ui.next consumes that intent, so each
 * started screen is checked once and in start order.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobSearchActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.MessageRecordActvity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ServiceCenterActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.news.TheMilitaryNewsActivity;

import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the service centre home. */
@RunWith(RobolectricTestRunner.class)
public class ServiceCenterHomeTest {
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
    public void homeShowsSectionsAndUnreadCountAndOpensLists() {
        // The empty teacher and trainList arrays and the null lawyer are what leave the three
        // sections checked at the end of this block hidden. The noticeCount body "3" is the unread
        // count waited for below.
        server.ok("v3/serviceCenter/home/noticeCount", "3")
                .ok("v3/serviceCenter/home/data", "{\"services\":[{\"id\":\"1\",\"name\":\"就业\",\"icon\":\"http://img.example/a.png\"}],"
                        + "\"jobList\":[{\"id\":\"42\",\"jobtitle\":\"仓库主管\",\"jobpay\":\"6000\",\"crawltarget\":\"51\"}],"
                        + "\"teacher\":[],\"lawyer\":null,\"trainList\":[],"
                        + "\"sympathyList\":[{\"id\":\"12\",\"channels\":\"3\",\"articleTitle\":\"走访老兵\",\"articleStyle\":1}]}");
        // setup() runs create, start and resume, so both home requests go out here.
        ServiceCenterActivity home = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();

        // clickRow waits for the job row itself. The jumpId extra must carry that row's id, "42".
        Ui.clickRow(home, "仓库主管");
        assertEquals("42", Ui.next(home, JobDetailsActivity.class).getStringExtra("jumpId"));
        Ui.waitText(home, "走访老兵");
        // Once some view shows "3", the red unread badge must be visible.
        Ui.waitText(home, "3");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_red_num).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_ds).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_raw).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_trainlist).getVisibility());

        Ui.click(home, R.id.tv_fwjl);
        Ui.next(home, MessageRecordActvity.class);
        Ui.click(home, R.id.tv_new_more);
        // The "more" link under news is expected to send the constant "7", not the row's channels
        // value "3".
        assertEquals("7", Ui.next(home, TheMilitaryNewsActivity.class).getStringExtra("jumpId"));
    }

    @Test
    public void serviceBannerEntryOpensItsPageWhenSignedIn() {
        // Saving a token first makes the banner entry behave as if signed in. Otherwise the job
        // search screen is not expected to open.
        SharedPreferenceUtil.saveToken(RuntimeEnvironment.getApplication(), "t1");
        server.ok("v3/serviceCenter/home/data", "{\"services\":[{\"id\":\"1\",\"name\":\"就业\",\"icon\":\"http://img.example/a.png\",\"url\":\"job\",\"type\":1}]}");
        ServiceCenterActivity home = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();
        Ui.clickRow(home, "就业");
        Ui.next(home, JobSearchActivity.class);
    }

    @Test
    public void olderServiceCentreScreenStartsOnTheTabItIsGiven() {
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true); // a start fails unless the manifest has it
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The intent is started from a plain host and read back by Ui.next, and the older screen
        // is then built from that same intent. That way its "jumpId" of "1" reaches it as the app
        // would send it.
        host.startActivity(new Intent(host, com.renrovo.hjsh.android.mvp.view.activity.home.ServiceCenterActivity.class).putExtra("jumpId", "1"));
        Intent intent = Ui.next(host, com.renrovo.hjsh.android.mvp.view.activity.home.ServiceCenterActivity.class);
        Activity older = Robolectric.buildActivity(com.renrovo.hjsh.android.mvp.view.activity.home.ServiceCenterActivity.class, intent).setup().get();
        Ui.waitText(older, "服务中心");
        // The pager must open on item 1, the value passed as jumpId.
        assertEquals(1, ((ViewPager) older.findViewById(R.id.merchant_info_pager_1)).getCurrentItem());
    }

    @Test
    public void serviceEntranceOpensHomeOnlyForMembers() {
        server.ok("v3/serviceCenter/auth/info", "{\"serviceCenterAuth\":true,\"serviceCenterStatus\":{\"areaCode\":\"110107\"}}");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivitiesJump.JumpH5(host, "service", 3);
        // The start only follows the auth reply, so idle until an intent is pending before
        // checking it.
        TestServer.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null);
        Ui.next(host, ServiceCenterActivity.class);
        // The member's areaCode from serviceCenterStatus must be stored for later use.
        assertEquals("110107", SharedPreferenceUtil.getServiceAreaCode(host));

        // The reply is replaced with a non-member whose certification does not exist, so the
        // second jump must show a dialog instead of the home.
        server.ok("v3/serviceCenter/auth/info", "{\"serviceCenterAuth\":false,\"userCertification\":{\"isExist\":false,\"status\":0}}");
        HomeActivitiesJump.JumpH5(host, "service", 3);
        TestServer.idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Ui.waitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "实名认证中，请耐心等待审核结果");
        // Ui.next already took the first start, so null here means the second jump started
        // nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }
}
