/*
 * Robolectric tests of job search and the job detail page, run against a TestServer. PAGE is a
 * one-item list reply whose hasNextPage flag, id and title number are filled in by String.format,
 * so tests can serve distinct pages. body(n) returns the decoded form body of the n-th list
 * request, which lets a test check the parameters that each page load or search sent. The detail
 * tests check that the dial intent uses linkTel from one reply and tel from a reply where it is
 * the only phone field.
 */
package com.renrovo.hjsh.android.home;

import android.content.Intent;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobSearchActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job search (keyword, city, paging) and the job page (details, dial). */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Format arguments are hasNextPage as text, then the numeric id, then the digit appended to
     * the title; for example ("true", 31, 1) gives id 31 and title 保安1.
     */
    private static final String PAGE = "{\"hasNextPage\":%s,\"total\":2,\"list\":[{\"id\":%d,\"jobtitle\":\"保安%d\",\"jobpay\":\"5000\",\"jobemployer\":\"安保公司\",\"crawlcityname\":\"北京\",\"crawltarget\":\"hj\"}]}";
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("jobInfo/getJobInfoHomeList", String.format(PAGE, "true", 31, 1))
                .ok("jobInfo/getJobFairActivity", "null")
                .ok("jobInfo/getJobInfoDetail", "{\"id\":\"31\",\"jobName\":\"保安\",\"companyName\":\"安保公司\",\"linkTel\":\"01012345678\",\"salaryMin\":\"4000\",\"salaryMax\":\"6000\",\"describe\":\"夜班\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Only list requests are counted. Because n++ == index compares before incrementing, index 0
     * matches the first list request. The method returns null until that request exists, which the
     * idleUntil waits rely on.
     */
    private String body(int index) {
        int n = 0;
        for (RecordedRequest r : server.requests) {
            // The body is cloned before reading, so the same request can be decoded again by a
            // later call.
            if (r.getPath().endsWith("jobInfo/getJobInfoHomeList") && n++ == index) {
                return java.net.URLDecoder.decode(r.getBody().clone().readUtf8(), java.nio.charset.StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    @Test
    public void jobListOpensJobPageWhichDialsTheContact() {
        JobSearchActivity a = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        LRecyclerView list = a.findViewById(R.id.lr_view);
        TestServer.idleUntil(() -> list.getChildCount() > 0 && list.findViewById(R.id.tv_job_title) != null);
        // The row is taken as the parent of the title view, and that parent receives the click.
        android.view.View row = (android.view.View) list.findViewById(R.id.tv_job_title).getParent();
        assertEquals("保安1", ((TextView) row.findViewById(R.id.tv_job_title)).getText().toString());
        row.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(JobDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The reply gives the job id as a number, but it travels as the string "31" in jumpId.
        assertEquals("31", next.getStringExtra("jumpId"));

        JobDetailsActivity d = Robolectric.buildActivity(JobDetailsActivity.class, next).setup().get();
        TextView name = d.findViewById(R.id.tv_job_name);
        TestServer.idleUntil(() -> "保安".contentEquals(name.getText()));
        // The detail reply's salaryMin and salaryMax are joined into one range label.
        assertEquals("4000-6000元", ((TextView) d.findViewById(R.id.tv_salary_min)).getText().toString());
        // The detail request carries the job id from jumpId in its body.
        assertTrue(server.request("jobInfo/getJobInfoDetail").getBody().readUtf8().contains("31"));
        d.findViewById(R.id.tv_tel).performClick();
        Intent dial = shadowOf(d).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:01012345678", dial.getDataString());
    }

    @Test
    public void jobWithOnlyTheFallbackPhoneDialsIt() {
        server.ok("jobInfo/getJobInfoDetail", "{\"id\":\"32\",\"jobName\":\"司机\",\"tel\":\"01088886666\",\"qualifications\":\"1\",\"experience\":\"1\"}");
        JobDetailsActivity d = Robolectric.buildActivity(JobDetailsActivity.class, new Intent().putExtra("jumpId", "32")).setup().get();
        TextView name = d.findViewById(R.id.tv_job_name);
        TestServer.idleUntil(() -> "司机".contentEquals(name.getText()));
        d.findViewById(R.id.tv_tel).performClick();
        assertEquals("tel:01088886666", shadowOf(d).getNextStartedActivity().getDataString());
    }

    @Test
    public void searchSendsKeywordAndCityFallbackAndLoadsNextPage() {
        JobSearchActivity a = Robolectric.buildActivity(JobSearchActivity.class).setup().get();
        LRecyclerView list = a.findViewById(R.id.lr_view);
        TestServer.idleUntil(() -> list.findViewById(R.id.tv_job_title) != null);
        // No city has been chosen, so the first list request falls back to city code 110100 and
        // starts at page 1.
        assertTrue(body(0).contains("cityCode=110100"));
        assertTrue(body(0).contains("pageNo=1"));

        // The second-page reply reports no further page.
        server.ok("jobInfo/getJobInfoHomeList", String.format(PAGE, "false", 32, 2));
        // Scrolling the list asks for the next page, so this request's page number must be 2.
        list.onScrolled(0, 10);
        TestServer.idleUntil(() -> body(1) != null);
        assertTrue(body(1).contains("pageNo=2"));

        TextView box = a.findViewById(R.id.ed_job);
        box.setText("保安");
        // A search action restarts paging at page 1 and sends the typed keyword.
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        TestServer.idleUntil(() -> body(2) != null);
        assertTrue(body(2).contains("keywords=保安"));
        assertTrue(body(2).contains("pageNo=1"));
    }
}
