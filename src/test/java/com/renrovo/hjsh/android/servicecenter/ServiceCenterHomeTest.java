package com.renrovo.hjsh.android.servicecenter;

import android.view.View;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.home.JobDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.MessageRecordActvity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ServiceCenterActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.news.TheMilitaryNewsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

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
        server.ok("v3/serviceCenter/home/noticeCount", "3")
                .ok("v3/serviceCenter/home/data", "{\"services\":[{\"id\":\"1\",\"name\":\"就业\",\"icon\":\"http://img.example/a.png\"}],"
                        + "\"jobList\":[{\"id\":\"42\",\"jobtitle\":\"仓库主管\",\"jobpay\":\"6000\",\"crawltarget\":\"51\"}],"
                        + "\"teacher\":[],\"lawyer\":null,\"trainList\":[],"
                        + "\"sympathyList\":[{\"id\":\"12\",\"channels\":\"3\",\"articleTitle\":\"走访老兵\",\"articleStyle\":1}]}");
        ServiceCenterActivity home = Robolectric.buildActivity(ServiceCenterActivity.class).setup().get();

        Ui.clickRow(home, "仓库主管");
        assertEquals("42", Ui.next(home, JobDetailsActivity.class).getStringExtra("jumpId"));
        Ui.waitText(home, "走访老兵");
        Ui.waitText(home, "3");
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_red_num).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_ds).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_raw).getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.rl_trainlist).getVisibility());

        Ui.click(home, R.id.tv_fwjl);
        Ui.next(home, MessageRecordActvity.class);
        Ui.click(home, R.id.tv_new_more);
        assertEquals("7", Ui.next(home, TheMilitaryNewsActivity.class).getStringExtra("jumpId"));
    }
}
