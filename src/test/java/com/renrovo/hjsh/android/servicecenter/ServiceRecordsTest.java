/*
 * Tests that the service-records list routes each row by its bizCode. setUp registers one notice
 * reply with five rows built by row. Each routed row is checked on a freshly built
 * MessageRecordActvity, because a routed tap finishes the screen it came from. The "其他" row has no
 * route: tapping it must start nothing and leave the screen open.
 */
package com.renrovo.hjsh.android.servicecenter;

import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.HelpAidListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.MessageRecordActvity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RegistrationRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SearchRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawCounsultingRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8's service records: each row opens the list its biz code names, and closes the records. */
@RunWith(RobolectricTestRunner.class)
public class ServiceRecordsTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer().ok("v3/serviceCenter/home/notice", "["
                + row("law", "法律援助") + "," + row("help", "帮扶援助") + "," + row("business", "创业就业") + ","
                + row("technical", "技能培训") + "," + row("other", "其他") + "]");
    }

    /**
     * Builds one notice object from a code and its label with a fixed icon URL. The values are
     * pasted in unescaped, so they must not contain quotes or backslashes.
     */
    private static String row(String code, String text) {
        return "{\"bizCode\":\"" + code + "\",\"bizText\":\"" + text + "\",\"icon\":\"http://img.example/i.png\"}";
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    @Test
    public void rowsRouteByBizCode() {
        opens("法律援助", LawCounsultingRecordActivity.class);
        opens("帮扶援助", HelpAidListActivity.class);
        opens("创业就业", SearchRecordActivity.class);
        opens("技能培训", RegistrationRecordActivity.class);

        // A new screen is needed because each call to opens left its own screen finishing.
        MessageRecordActvity records = Robolectric.buildActivity(MessageRecordActvity.class).setup().get();
        Ui.clickRow(records, "其他");
        assertNull(shadowOf(records).getNextStartedActivity());
        assertFalse(records.isFinishing());
    }

    /**
     * Waits for the row, taps it, and asserts both the class of the started list and that the
     * records screen finishes after routing.
     */
    private void opens(String row, Class<?> list) {
        MessageRecordActvity records = Robolectric.buildActivity(MessageRecordActvity.class).setup().get();
        Ui.clickRow(records, row);
        Ui.next(records, list);
        assertTrue(records.isFinishing());
    }
}
