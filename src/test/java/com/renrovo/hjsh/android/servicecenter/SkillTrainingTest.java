/*
 * Follows one course through the list, detail, sign-up form and sign-up records. Each screen is
 * built from the intent the previous one started, so extras travel as they would in the app. The
 * first test registers replies for list, detail, profile and sign-up up front, and the record
 * replies later, just before the records screen is built. The second test leaves the profile path
 * unanswered and checks that confirming asks for the profile again instead of signing up.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.content.Intent;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RegistrationRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RegistrationRecordDeatilsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SkillTrainingActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SkilltraingPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.TrainingApplyActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Job 3: skill training list, detail, sign-up, and my sign-ups. */
@RunWith(RobolectricTestRunner.class)
public class SkillTrainingTest {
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
    public void listToDetailToSignUpToRecords() {
        server.ok("v3/serviceCenter/skillTrain/selectSkillTrainList",
                        "{\"hasNextPage\":false,\"list\":[{\"id\":\"5\",\"courseName\":\"叉车驾驶\",\"advImg\":\"http://img.example/c.png\"}]}")
                .ok("v3/serviceCenter/skillTrain/loadSkillTrainDetail",
                        "{\"id\":\"5\",\"courseName\":\"叉车驾驶\",\"courseNumber\":\"C5\",\"payType\":\"免费\",\"createSource\":\"1\",\"trainOrgName\":\"技校\"}")
                .ok("v3/serviceCenter/skillTrain/loadUserInfo", "{\"userTel\":\"13800000000\",\"userTelEnCode\":\"138****0000\",\"userCityCode1\":\"32\"}")
                .ok("v3/serviceCenter/skillTrain/signUpSkillTrain", "\"ok\"");
        // The list is opened with jumpId "7", which must appear as innerSource=7 in the first list
        // request's body.
        Intent open = new Intent().putExtra("jumpId", "7");
        SkillTrainingActivity list = Robolectric.buildActivity(SkillTrainingActivity.class, open).setup().get();
        assertTrue(Ui.body(server, "selectSkillTrainList", 1).contains("innerSource=7"));
        Ui.clickRow(list, "叉车驾驶");
        Intent toDetail = Ui.next(list, SkilltraingPageActivity.class);
        // The detail is opened with the tapped row's id, "5", as its jumpId.
        assertEquals("5", toDetail.getStringExtra("jumpId"));

        SkilltraingPageActivity detail = Robolectric.buildActivity(SkilltraingPageActivity.class, toDetail).setup().get();
        // Waiting for the pay type ensures the detail reply has arrived before submit is pressed.
        Ui.waitText(detail, "付款方式：免费");
        Ui.click(detail, R.id.tv_submit);
        Intent toApply = Ui.next(detail, TrainingApplyActivity.class);

        TrainingApplyActivity apply = Robolectric.buildActivity(TrainingApplyActivity.class, toApply).setup().get();
        Ui.waitText(apply, "培训名称：叉车驾驶");
        // The form shows the masked userTelEnCode. The sign-up body checked below must instead
        // carry the full userTel, along with courseNumber C5 from the detail reply.
        Ui.waitText(apply, "报名者电话：138****0000");
        Ui.click(apply, R.id.tv_submit);
        // Submitting opens a confirm dialog; the request is only sent after "确定" is tapped.
        Ui.dialogClick("确定");
        String body = Ui.body(server, "signUpSkillTrain", 1);
        assertTrue(body, body.contains("courseNumber=C5") && body.contains("signUpUserTel=13800000000"));
        // The form finishes only after the sign-up reply, so the records intent is read after
        // waiting for that.
        TestServer.idleUntil(apply::isFinishing);
        Intent toRecords = Ui.next(apply, RegistrationRecordActivity.class);

        // These replies are registered before the records screen is built. The row label "编号：C5"
        // comes from courseNumber, and the record id "9" must reach the detail as jumpId.
        server.ok("v3/serviceCenter/skillTrain/selectSkillTrainRecord", "[{\"id\":\"9\",\"courseNumber\":\"C5\",\"signUpStatus\":1}]")
                .ok("v3/serviceCenter/skillTrain/loadSkillTrainSignUpDetail", "{\"courseName\":\"叉车驾驶\",\"signUpStatus\":\"报名成功\"}");
        RegistrationRecordActivity records = Robolectric.buildActivity(RegistrationRecordActivity.class, toRecords).setup().get();
        Ui.clickRow(records, "编号：C5");
        Intent toRecord = Ui.next(records, RegistrationRecordDeatilsActivity.class);
        assertEquals("9", toRecord.getStringExtra("jumpId"));
        RegistrationRecordDeatilsActivity record = Robolectric.buildActivity(RegistrationRecordDeatilsActivity.class, toRecord).setup().get();
        Ui.waitText(record, "报名成功");
    }

    @Test
    public void confirmingBeforeTheProfileLoadsAsksForItAgain() {
        // loadUserInfo is not answered, so the applicant's profile never loads.
        server.ok("v3/serviceCenter/skillTrain/loadSkillTrainDetail", "{\"id\":\"5\",\"courseName\":\"叉车驾驶\",\"payType\":\"免费\",\"createSource\":\"1\"}");
        SkilltraingPageActivity detail = Robolectric.buildActivity(SkilltraingPageActivity.class,
                new Intent().putExtra("jumpId", "5")).setup().get();
        Ui.waitText(detail, "付款方式：免费");
        Ui.click(detail, R.id.tv_submit);
        TrainingApplyActivity apply = Robolectric.buildActivity(TrainingApplyActivity.class,
                Ui.next(detail, TrainingApplyActivity.class)).setup().get();
        Ui.waitText(apply, "培训名称：叉车驾驶");
        Ui.click(apply, R.id.tv_submit);
        Ui.dialogClick("确定");
        // Two profile requests are expected: the form's load on opening plus a fresh one after
        // confirming without a profile.
        TestServer.idleUntil(() -> server.requests.stream().filter(r -> r.getPath().contains("loadUserInfo")).count() == 2);
        // With no profile, confirming must never reach the sign-up path.
        assertNull(server.request("signUpSkillTrain"));
    }
}
