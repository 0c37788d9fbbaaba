/*
 * Covers the help application. The apply screen loads its info, refuses empty text, asks for
 * confirmation with the server's message, submits and finishes. Its download entry lists templates
 * whose share button opens a popup. A second test opens one application from the list and checks
 * that its id reaches the detail request.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.content.Intent;
import android.widget.EditText;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ApplyTemplateActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.HelpAidActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.HelpAidDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.HelpAidListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 8: apply for help (text required, confirmed), my applications, one application, templates to share. */
@RunWith(RobolectricTestRunner.class)
public class HelpAidTest {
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
    public void applyNeedsTextAndConfirmation() {
        // The info body feeds three things: the area label waited for below, the areaCode sent on
        // submit, and the text the confirmation dialog must show.
        server.ok("v3/serviceCenter/help/info", "{\"city\":\"北京市\",\"area\":\"石景山区\",\"areaCode\":\"110107\","
                        + "\"phoneNo\":\"138****0000\",\"descMsg\":\"说明\",\"confirmMsg\":\"确认提交申请？\"}")
                .ok("v3/serviceCenter/help/add", "{}")
                .ok("v3/template/list", "[{\"fileName\":\"困难补助申请书\",\"fileUrl\":\"http://files.example/t.doc\"}]");
        HelpAidActivity apply = Robolectric.buildActivity(HelpAidActivity.class).setup().get();
        Ui.waitText(apply, "所在区：石景山区");

        // Submitting with the text box empty opens no confirmation, so the latest dialog is not
        // showing.
        Ui.click(apply, R.id.tv_submit);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        ((EditText) apply.findViewById(R.id.ed_account)).setText("家中失火，申请临时救助");
        Ui.click(apply, R.id.tv_submit);
        // The dialog's text comes from confirmMsg, so the dialog's decor view is searched rather
        // than the activity.
        Ui.waitText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交申请？");
        Ui.dialogClick("确认提交");
        // The add request goes out only after confirming. It carries the area code from the info
        // response and the typed text as content.
        String body = Ui.body(server, "v3/serviceCenter/help/add", 1);
        assertTrue(body, body.contains("areaCode=110107") && body.contains("content=家中失火，申请临时救助"));
        // A successful add finishes the apply screen.
        TestServer.idleUntil(apply::isFinishing);

        Ui.click(apply, R.id.tv_download);
        ApplyTemplateActivity templates = Robolectric.buildActivity(ApplyTemplateActivity.class,
                Ui.next(apply, ApplyTemplateActivity.class)).setup().get();
        // The template title's parent view is taken as the row, so the share button is looked up
        // inside that row.
        android.view.View row = (android.view.View) Ui.waitText(templates, "困难补助申请书").getParent();
        row.findViewById(R.id.tv_zf).performClick();
        // Sharing shows a popup window rather than starting a screen.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void myApplicationsOpenOne() {
        server.ok("v3/serviceCenter/help/list", "{\"list\":[{\"applyId\":\"A17\",\"createTime\":\"1700000000\"}]}")
                .ok("v3/serviceCenter/help/detail", "{\"applyId\":\"A17\",\"content\":\"临时救助\",\"createTime\":\"1700000000\"}");
        HelpAidListActivity list = Robolectric.buildActivity(HelpAidListActivity.class).setup().get();
        // The row label is a prefix plus the applyId. Tapping it passes A17 as jumpId, and the
        // detail request then carries it as applyId in its path.
        Ui.clickRow(list, "编号：A17");
        Intent toOne = Ui.next(list, HelpAidDetailsActivity.class);
        assertEquals("A17", toOne.getStringExtra("jumpId"));
        HelpAidDetailsActivity one = Robolectric.buildActivity(HelpAidDetailsActivity.class, toOne).setup().get();
        Ui.waitText(one, "申请编号：A17");
        assertTrue(server.request("v3/serviceCenter/help/detail").getPath().contains("applyId=A17"));
    }
}
