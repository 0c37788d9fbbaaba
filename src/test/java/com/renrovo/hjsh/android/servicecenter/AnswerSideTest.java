/*
 * Walks the answering side of a question thread for a mentor and for a lawyer: open the question
 * from the answerer's list, wait for the thread, reply, then close it. Each test stubs its paths
 * on a fresh TestServer, builds the list screen, takes the intent that screen started and builds
 * the thread screen from it, then checks the bodies the server recorded.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.content.Intent;
import android.widget.EditText;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyUserActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawWaitingReplyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.teacher.TeacherReplyListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.teacher.TeacherReplyUserActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Jobs 6 and 7, answering side: a mentor and a lawyer answer and close questions. */
@RunWith(RobolectricTestRunner.class)
public class AnswerSideTest {
    /**
     * One detail body serves both tests. It holds the id as both bizId and guideBizId, which
     * matches the mentor checks on guideBizId=q1 and the lawyer checks on bizId=q1, and its one
     * message is the text each thread waits for.
     */
    private static final String THREAD = "{\"bizId\":\"q1\",\"guideBizId\":\"q1\",\"bizStatus\":\"1\",\"typeText\":\"劳动争议\","
            + "\"msgList\":[{\"sendBy\":\"0\",\"username\":\"老张\",\"avatar\":\"http://img.example/a.png\",\"content\":\"想问问\"}]}";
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
    public void mentorAnswersAQuestionThenClosesIt() {
        server.ok("v3/bizGuide/listByTeacher", "{\"list\":[{\"guideBizId\":\"q1\",\"phoneNo\":\"138****1111\",\"lastReply\":\"待回复\",\"createTime\":\"1700000000\",\"izRead\":\"0\"}]}")
                .ok("v3/bizGuide/detailByTeacher", THREAD).ok("v3/bizGuide/teacher/reply", "{}").ok("v3/bizGuide/close", "{}");
        TeacherReplyListActivity list = Robolectric.buildActivity(TeacherReplyListActivity.class).setup().get();
        Ui.clickRow(list, "138****1111");
        // The row's guideBizId travels as the jumpId extra. Robolectric only records this intent
        // and does not launch it, so the test builds the thread screen from it.
        Intent toThread = Ui.next(list, TeacherReplyUserActivity.class);
        assertEquals("q1", toThread.getStringExtra("jumpId"));
        TeacherReplyUserActivity thread = Robolectric.buildActivity(TeacherReplyUserActivity.class, toThread).setup().get();
        Ui.waitText(thread, "想问问");

        // An empty answer box must block the reply, so no reply request is recorded yet.
        Ui.click(thread, R.id.tv_submit);
        assertNull(server.request("v3/bizGuide/teacher/reply"));
        ((EditText) thread.findViewById(R.id.ed_account)).setText(" 可以 ");
        Ui.click(thread, R.id.tv_submit);
        // The answer was typed with a space on each side. The content=可以 check fails if the
        // leading space reaches the body, and the body must also name question q1.
        String body = Ui.body(server, "v3/bizGuide/teacher/reply", 1);
        assertTrue(body, body.contains("guideBizId=q1") && body.contains("content=可以"));
        // Closing sends the same question id as the reply did.
        Ui.click(thread, R.id.tv_end);
        assertTrue(Ui.body(server, "v3/bizGuide/close", 1).contains("guideBizId=q1"));
    }

    @Test
    public void lawyerAnswersACaseThenClosesIt() {
        server.ok("v3/lawHelp/listByLawyer", "{\"list\":[{\"bizId\":\"q1\",\"phoneNo\":\"139****2222\",\"lastReply\":\"待回复\",\"createTime\":\"1700000000\",\"izRead\":\"0\"}]}")
                .ok("v3/lawHelp/detailByLawyer", THREAD).ok("v3/lawHelp/lawyer/reply", "{}").ok("v3/lawHelp/close", "{}");
        LawWaitingReplyActivity list = Robolectric.buildActivity(LawWaitingReplyActivity.class).setup().get();
        Ui.clickRow(list, "139****2222");
        // The lawyer thread is built from the list's intent without checking its extra; the bizId
        // check on the reply covers that.
        LawReplyUserActivity thread = Robolectric.buildActivity(LawReplyUserActivity.class,
                Ui.next(list, LawReplyUserActivity.class)).setup().get();
        Ui.waitText(thread, "想问问");
        ((EditText) thread.findViewById(R.id.ed_account)).setText("请提供合同");
        Ui.click(thread, R.id.tv_submit);
        assertTrue(Ui.body(server, "v3/lawHelp/lawyer/reply", 1).contains("bizId=q1"));
        Ui.click(thread, R.id.tv_end);
        assertTrue(Ui.body(server, "v3/lawHelp/close", 1).contains("bizId=q1"));
    }
}
