/*
 * Covers asking a mentor and continuing a consultation. The ask flow picks a mentor from the list,
 * refuses empty text, then submits privately and finishes. The thread flow opens a record and
 * sends a reply that is public by default; after the share toggle it sends the next reply as
 * private. Each test uses a fresh TestServer, stubbed before its first screen is built.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.content.Intent;
import android.widget.EditText;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.BusGuidanceReplyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ConsultingMessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.PioneeringInstructionsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SearchRecordActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 6: mentors (ask, my consultations, thread) and the public/private toggle of a reply. */
@RunWith(RobolectricTestRunner.class)
public class MentorsTest {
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
    public void askAMentorNeedsTextThenSubmitsPrivately() {
        // The mentor row supplies teacherId t3, which the submit body must carry.
        server.ok("v3/bizGuide/teacher/list", "{\"hasNextPage\":false,\"list\":[{\"teacherId\":\"t3\",\"teacherName\":\"王导师\",\"type\":1,\"cover\":\"http://img.example/t.png\",\"avatar\":\"http://img.example/a.png\"}]}")
                .ok("v3/bizGuide/submit", "{}");
        PioneeringInstructionsActivity mentors = Robolectric.buildActivity(PioneeringInstructionsActivity.class).setup().get();
        Ui.clickRow(mentors, "王导师");
        Intent toAsk = Ui.next(mentors, ConsultingMessageActivity.class);

        ConsultingMessageActivity ask = Robolectric.buildActivity(ConsultingMessageActivity.class, toAsk).setup().get();
        // Waits until the screen's label text appears, so it has loaded before submitting.
        Ui.waitText(ask, "创业导师");
        // Empty text gives the content toast and sends no submit request.
        Ui.click(ask, R.id.tv_submit);
        assertEquals("请输入要咨询内容", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v3/bizGuide/submit"));
        ((EditText) ask.findViewById(R.id.ed_account)).setText("如何申请创业贷款");
        Ui.click(ask, R.id.tv_submit);
        String body = Ui.body(server, "v3/bizGuide/submit", 1);
        // A question to a mentor goes out with public=0.
        assertTrue(body, body.contains("teacherId=t3") && body.contains("public=0"));
        TestServer.idleUntil(ask::isFinishing);
    }

    @Test
    public void myConsultationThreadRepliesPublicUntilToggled() {
        server.ok("v3/bizGuide/list", "{\"hasNextPage\":false,\"list\":[{\"guideBizId\":\"g8\",\"type\":1,\"title\":\"贷款咨询\",\"izRead\":\"1\",\"createTime\":\"1700000000\"}]}")
                .ok("v3/bizGuide/detail", "{\"guideBizId\":\"g8\",\"bizStatus\":\"1\",\"msgList\":[{\"sendBy\":\"1\",\"avatar\":\"http://img.example/a.png\",\"content\":\"可以申请\"}]}")
                .ok("v3/bizGuide/reply", "{}");
        SearchRecordActivity records = Robolectric.buildActivity(SearchRecordActivity.class).setup().get();
        Ui.clickRow(records, "贷款咨询");
        // The record passes its guideBizId as jumpId and a fixed title string as jumpId_1, and
        // both are checked on the recorded intent.
        Intent toThread = Ui.next(records, BusGuidanceReplyActivity.class);
        assertEquals("g8", toThread.getStringExtra("jumpId"));
        assertEquals("我的创业业导师回复", toThread.getStringExtra("jumpId_1"));

        BusGuidanceReplyActivity thread = Robolectric.buildActivity(BusGuidanceReplyActivity.class, toThread).setup().get();
        Ui.waitText(thread, "可以申请");
        ((EditText) thread.findViewById(R.id.ed_account)).setText("谢谢");
        // Without touching the toggle, the reply is sent with public=1.
        Ui.click(thread, R.id.tv_submit);
        assertTrue(Ui.body(server, "v3/bizGuide/reply", 1).contains("public=1"));
        // Tapping the toggle row flips the next reply to public=0. The second reply request still
        // carries guideBizId g8.
        Ui.click(thread, R.id.ll_gx_reply);
        Ui.click(thread, R.id.tv_submit);
        String body = Ui.body(server, "v3/bizGuide/reply", 2);
        assertTrue(body, body.contains("guideBizId=g8") && body.contains("public=0"));
    }
}
