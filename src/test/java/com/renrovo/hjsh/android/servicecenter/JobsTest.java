/*
 * Exercises the job search screen and the offer report form. The search test changes keyword, area
 * and job type in turn, checks that each change sends a new list request keeping the earlier
 * filters, then opens a job by its id. A second test refreshes the list and checks that the ads
 * request is not repeated. The offer test checks the form's required fields in order before any
 * reward application is sent.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.JobChoiceActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RetirementJobSearchActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SelectOpenAreactivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.job.AddofferPageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Job 2: job search (keyword, city, row to detail) and the offer report's required fields. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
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
    public void searchByKeywordAndCityThenOpenJob() throws Exception {
        // Stubs the list and ads paths the screen calls during setup; the ads bodies carry empty
        // image fields.
        server.ok("jobInfo/getJobInfoHomeList2", "{\"hasNextPage\":false,\"list\":[{\"id\":7,\"jobtitle\":\"保安队长\",\"crawltarget\":\"zl\"}]}")
                .ok("jobInfo/getRewardAdv", "{\"jobTopAdv\":{\"scImg\":\"\"},\"jobModelAdv\":{\"scImg\":\"\"}}");
        RetirementJobSearchActivity search = Robolectric.buildActivity(RetirementJobSearchActivity.class).setup().get();

        Ui.waitText(search, "保安队长");

        EditText keyword = search.findViewById(R.id.ed_job);
        keyword.setText(" 保安 ");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Request two is the keyword search, the first being the load on setup. The ampersand in
        // the check proves the value ends right after the keyword, so the padding spaces were
        // dropped.
        String body = Ui.body(server, "getJobInfoHomeList2", 2);
        assertTrue(body, body.contains("keywords=保安&"));

        // These paths are stubbed only now, before the area and type screens that call them are
        // built.
        server.ok("jobInfo/selectOpenArea", "[{\"code\":\"110107\",\"name\":\"石景山区\"}]")
                .ok("jobInfo/selectJobTypes", "[{\"id\":\"2\",\"label\":\"物流仓储\"}]");
        Ui.click(search, R.id.tv_city_name);
        SelectOpenAreactivity area = Robolectric.buildActivity(SelectOpenAreactivity.class,
                Ui.next(search, SelectOpenAreactivity.class)).setup().get();
        // Picking an area updates the search screen's city label and sends the third list request
        // with the area code.
        Ui.clickRow(area, "石景山区");
        assertEquals("石景山区", ((TextView) search.findViewById(R.id.tv_city_name)).getText().toString());
        body = Ui.body(server, "getJobInfoHomeList2", 3);
        assertTrue(body, body.contains("levelThreeCode=110107"));

        Ui.click(search, R.id.ll_sx);
        JobChoiceActivity type = Robolectric.buildActivity(JobChoiceActivity.class,
                Ui.next(search, JobChoiceActivity.class)).setup().get();
        Ui.clickRow(type, "物流仓储");
        assertEquals("物流仓储", ((TextView) search.findViewById(R.id.tv_sx)).getText().toString());
        // The fourth request adds the job type while still carrying the area code, so the filters
        // add up rather than replace each other.
        body = Ui.body(server, "getJobInfoHomeList2", 4);
        assertTrue(body, body.contains("jobType=2") && body.contains("levelThreeCode=110107"));

        Ui.clickRow(search, "保安队长");
        // The job's numeric id 7 travels as the string jumpId.
        assertEquals("7", Ui.next(search, JobDetailsActivity.class).getStringExtra("jumpId"));
    }

    @Test
    public void refreshingJobsDoesNotFetchTheAdsAgain() throws Exception {
        server.ok("jobInfo/getJobInfoHomeList2", "{\"hasNextPage\":false,\"list\":[{\"id\":7,\"jobtitle\":\"保安队长\",\"crawltarget\":\"zl\"}]}")
                .ok("jobInfo/getRewardAdv", "{\"jobTopAdv\":{\"scImg\":\"\"},\"jobModelAdv\":{\"scImg\":\"\"}}");
        RetirementJobSearchActivity search = Robolectric.buildActivity(RetirementJobSearchActivity.class).setup().get();
        // The ads request is made once during setup, and this waits for it before refreshing.
        Ui.body(server, "getRewardAdv", 1);
        LRecyclerView list = search.findViewById(R.id.lr_view);
        list.refresh();
        Ui.body(server, "getJobInfoHomeList2", 2);
        TestServer.idleUntil(() -> !list.isRefreshing());
        Thread.sleep(500); // time for an ads request, if one was sent
        // Exactly one recorded request to the ads path means the refresh fetched only the list.
        assertEquals(1, server.requests.stream().filter(r -> r.getPath().contains("getRewardAdv")).count());
    }

    @Test
    public void offerReportNeedsCompanyThenProof() {
        server.ok("reward/selectVisitReward", "{\"status\":\"3\",\"remark\":\"\"}");
        AddofferPageActivity offer = Robolectric.buildActivity(AddofferPageActivity.class).setup().get();
        // Waits for the reward status request before submitting, so the form has its status when
        // the checks run.
        TestServer.idleUntil(() -> server.request("reward/selectVisitReward") != null);
        // Company name is checked before proof. The first toast asks for the company, and filling
        // it in moves the error to the missing proof.
        Ui.click(offer, R.id.ll_submit);
        assertEquals("请输入填写录用公司名称", ShadowToast.getTextOfLatestToast());
        ((EditText) offer.findViewById(R.id.ed_job_nade)).setText("某保安公司");
        Ui.click(offer, R.id.ll_submit);
        assertEquals("请上传录用证明", ShadowToast.getTextOfLatestToast());
        // No reward application is sent while the proof is missing.
        assertEquals(null, server.request("reward/applyReward"));
    }
}
