/*
 * Covers legal aid from the asker's side. It chooses a lawyer and submits a question that needs
 * both text and a case type, and checks that the lawyer list reloads on return. It also opens the
 * user's own case thread to reply, and tests the best-answers screen with its type tabs, paging
 * and retry after a failed page. ReflectionHelpers reaches the list's private load-more hook,
 * which the tests fire directly.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawConsultingMessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawCounsultingRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyAllActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.LawReplyListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.SelectlawTypeActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law.TheLawyerListActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.law.LawListFrament;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: legal aid (ask a lawyer with a case type, my cases and their thread). */
@RunWith(RobolectricTestRunner.class)
public class LegalAidTest {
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
    public void askALawyerNeedsTextAndTypeThenSubmits() {
        // The lawyer row supplies lawyerId l2 and the field label waited for below. The type list
        // offers one case type, with code 03.
        server.ok("v3/lawHelp/lawyer/list", "{\"hasNextPage\":false,\"list\":[{\"lawyerId\":\"l2\",\"lawyerName\":\"李律师\","
                        + "\"avatar\":\"http://img.example/l.png\",\"jobYear\":6,\"lawType\":\"劳动\"}]}")
                .ok("v3/lawHelp/typeList", "[{\"code\":\"03\",\"text\":\"劳动争议\"}]")
                .ok("v3/lawHelp/submit", "{}");
        TheLawyerListActivity lawyers = Robolectric.buildActivity(TheLawyerListActivity.class).setup().get();
        Ui.clickRow(lawyers, "李律师");
        LawConsultingMessageActivity ask = Robolectric.buildActivity(LawConsultingMessageActivity.class,
                Ui.next(lawyers, LawConsultingMessageActivity.class)).setup().get();
        Ui.waitText(ask, "专业领域：劳动");

        // Checks run in order: empty text gives the content toast first, then text without a type
        // gives the type toast. Nothing is submitted until both pass.
        Ui.click(ask, R.id.tv_submit);
        assertEquals("请输入要咨询内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.ed_account)).setText("拖欠工资怎么办");
        Ui.click(ask, R.id.tv_submit);
        assertEquals("请输入要咨询内容的类型", ShadowToast.getTextOfLatestToast());
        assertNull(server.request("v3/lawHelp/submit"));

        Ui.click(ask, R.id.tv_zy_code);
        // The type picker's starting intent is kept so its result can be routed back below.
        Intent toTypes = Ui.next(ask, SelectlawTypeActivity.class);
        SelectlawTypeActivity types = Robolectric.buildActivity(SelectlawTypeActivity.class, toTypes).setup().get();
        Ui.clickRow(types, "劳动争议");
        // Tapping a type finishes the picker after setting its result.
        assertTrue(types.isFinishing());
        // Robolectric does not pass results between screens built separately. The picker's result
        // code and intent are therefore handed to the ask screen by hand, together with the intent
        // that started the picker.
        shadowOf(ask).receiveResult(toTypes, shadowOf(types).getResultCode(), shadowOf(types).getResultIntent());
        Ui.waitText(ask, "劳动争议");

        Ui.click(ask, R.id.tv_submit);
        String body = Ui.body(server, "v3/lawHelp/submit", 1);
        // The body joins the chosen lawyer l2, the picked type code 03 and isPublic=0.
        assertTrue(body, body.contains("lawyerId=l2") && body.contains("type=03") && body.contains("isPublic=0"));
        TestServer.idleUntil(ask::isFinishing);
    }

    @Test
    public void returningToTheLawyerListReloadsItInsteadOfAppending() {
        server.ok("v3/lawHelp/lawyer/list", "{\"hasNextPage\":false,\"list\":[{\"lawyerId\":\"l2\",\"lawyerName\":\"李律师\",\"avatar\":\"http://img.example/l.png\"}]}");
        // The controller is kept so the same screen can be paused and resumed later.
        ActivityController<TheLawyerListActivity> lawyers = Robolectric.buildActivity(TheLawyerListActivity.class).setup();
        Ui.waitText(lawyers.get(), "李律师");
        // Re-stubbing the path gives the next load a different lawyer.
        server.ok("v3/lawHelp/lawyer/list", "{\"hasNextPage\":false,\"list\":[{\"lawyerId\":\"l3\",\"lawyerName\":\"王律师\",\"avatar\":\"http://img.example/w.png\"}]}");
        // Pausing and resuming reloads the list. Finding the new lawyer and no longer the old one
        // shows the rows were replaced, not appended.
        lawyers.pause().resume();
        Ui.waitText(lawyers.get(), "王律师");
        assertNull(Ui.text(lawyers.get().getWindow().getDecorView(), "李律师"));
    }

    @Test
    public void myCaseOpensItsThreadAndTakesAReply() {
        server.ok("v3/lawHelp/list", "{\"hasNextPage\":false,\"list\":[{\"bizId\":\"b4\",\"title\":\"工资纠纷\",\"izRead\":\"0\",\"createTime\":\"1700000000\"}]}")
                .ok("v3/lawHelp/detail", "{\"bizId\":\"b4\",\"guideBizId\":\"b4\",\"bizStatus\":\"1\",\"msgList\":[{\"sendBy\":\"1\",\"avatar\":\"http://img.example/a.png\",\"content\":\"请提供合同\"}]}")
                .ok("v3/lawHelp/user/reply", "{}");
        LawCounsultingRecordActivity cases = Robolectric.buildActivity(LawCounsultingRecordActivity.class).setup().get();
        Ui.clickRow(cases, "工资纠纷");
        // The case's bizId b4 goes to the thread screen as jumpId and comes back as bizId in the
        // reply body.
        Intent toThread = Ui.next(cases, LawReplyActivity.class);
        assertEquals("b4", toThread.getStringExtra("jumpId"));
        LawReplyActivity thread = Robolectric.buildActivity(LawReplyActivity.class, toThread).setup().get();
        Ui.waitText(thread, "请提供合同");
        ((EditText) thread.findViewById(R.id.ed_account)).setText("已上传");
        Ui.click(thread, R.id.tv_submit);
        String body = Ui.body(server, "v3/lawHelp/user/reply", 1);
        assertTrue(body, body.contains("bizId=b4") && body.contains("content=已上传"));
    }

    @Test
    public void bestAnswersByTypeOpenAReadOnlyThread() {
        server.ok("v3/lawHelp/typeList", "[{\"code\":\"03\",\"text\":\"劳动争议\"}]")
                .ok("v3/lawHelp/listByType", "{\"hasNextPage\":false,\"list\":[{\"bizId\":\"b9\",\"title\":\"加班费怎么算\","
                        + "\"lawyerName\":\"李律师\",\"avatar\":\"http://img.example/l.png\",\"lastReply\":\"按工资基数\",\"createTime\":\"1700000000\"}]}")
                .ok("v3/lawHelp/detail", "{\"bizId\":\"b9\",\"bizStatus\":\"2\",\"msgList\":[{\"sendBy\":\"1\",\"avatar\":\"http://img.example/l.png\",\"content\":\"按工资基数\"}]}");
        LawReplyAllActivity best = Robolectric.buildActivity(LawReplyAllActivity.class).setup().get();
        Ui.waitText(best, "全部");
        Ui.clickRow(best, "问：加班费怎么算");
        // The second listByType request carries type=03, the code from typeList, so one of the
        // list loads is for that type.
        assertTrue(Ui.body(server, "v3/lawHelp/listByType", 2).contains("type=03"));
        Intent toThread = Ui.next(best, LawReplyListActivity.class);
        assertEquals("b9", toThread.getStringExtra("jumpId"));
        LawReplyListActivity thread = Robolectric.buildActivity(LawReplyListActivity.class, toThread).setup().get();
        Ui.waitText(thread, "按工资基数");
        // The detail request uses the tapped row's bizId b9.
        assertTrue(Ui.body(server, "v3/lawHelp/detail", 1).contains("bizId=b9"));
    }

    @Test
    public void bestAnswersLoadMoreAsksForTheNextPage() {
        server.ok("v3/lawHelp/typeList", "[{\"code\":\"03\",\"text\":\"劳动争议\"}]")
                .ok("v3/lawHelp/listByType", "{\"hasNextPage\":true,\"list\":[{\"bizId\":\"b9\",\"title\":\"加班费怎么算\","
                        + "\"lawyerName\":\"李律师\",\"avatar\":\"http://img.example/l.png\",\"lastReply\":\"按工资基数\",\"createTime\":\"1700000000\"}]}");
        LawReplyAllActivity best = Robolectric.buildActivity(LawReplyAllActivity.class).setup().get();
        Ui.waitText(best, "问：加班费怎么算");
        // The first page is requested as page 1.
        assertTrue(Ui.body(server, "v3/lawHelp/listByType", 1).contains("pageNo=1"));
        // The first LawListFrament among the screen's fragments holds the list whose load-more
        // hook is fired below.
        LawListFrament first = (LawListFrament) best.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LawListFrament).findFirst().get();
        LRecyclerView list = ReflectionHelpers.getField(first, "mRecyclerView");
        ReflectionHelpers.<OnLoadMoreListener>getField(list, "mLoadMoreListener").onLoadMore(); // as scrolling to the last row does
        // Because hasNextPage was true, the third request is the load-more and asks for page 2.
        assertTrue(Ui.body(server, "v3/lawHelp/listByType", 3).contains("pageNo=2"));
    }

    @Test
    public void bestAnswersAskAgainForAPageThatFailed() {
        // The page is empty but hasNextPage is true, so loading more stays allowed.
        server.ok("v3/lawHelp/typeList", "[]")
                .ok("v3/lawHelp/listByType", "{\"hasNextPage\":true,\"list\":[]}");
        LawReplyAllActivity best = Robolectric.buildActivity(LawReplyAllActivity.class).setup().get();
        Ui.body(server, "v3/lawHelp/listByType", 1);
        LawListFrament first = (LawListFrament) best.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LawListFrament).findFirst().get();
        OnLoadMoreListener loadMore = ReflectionHelpers.getField(ReflectionHelpers.getField(first, "mRecyclerView"), "mLoadMoreListener");
        // From here the list path answers with an error envelope, and its message busy is expected
        // as a toast.
        server.answer("v3/lawHelp/listByType", "{\"code\":\"500\",\"message\":\"busy\",\"data\":null}");
        ReflectionHelpers.setStaticField(com.renrovo.hjsh.baselibrary.utils.ClickUtils.class, "lastClickTime", -1000000L); // lets its failure toast show
        loadMore.onLoadMore();
        // The busy toast shows the failed load has finished before the retry starts.
        TestServer.idleUntil(() -> "busy".equals(Ui.toast()));
        // The retry is the third request and must still ask for page 2. A failed load does not
        // advance the page number, so the missing page is asked for again.
        loadMore.onLoadMore();
        assertTrue(Ui.body(server, "v3/lawHelp/listByType", 3).contains("pageNo=2"));
    }
}
