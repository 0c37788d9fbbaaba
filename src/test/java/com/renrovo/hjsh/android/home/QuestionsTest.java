/*
 * Exercises the question-and-answer screens against a local server that setUp primes with one
 * type, one question and an empty answer for adding a question. The first test checks the list
 * screen's tabs, its first page request, and the two buttons that start the ask and search
 * screens. It then builds the search screen from the started intent and checks the keyword it
 * posts. The second test fills the ask screen, picks a type from its popup, and feeds a temp file
 * through the picture picker's static result listener so that the file is uploaded by PUT before
 * submitting. Private fields of the screens are reached through ReflectionHelpers, so renaming
 * them breaks these tests.
 */
package com.renrovo.hjsh.android.home;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsListActivity;
import com.renrovo.hjsh.android.model.config.UrlConfig;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsSearchActivity;
import com.renrovo.hjsh.android.ui.dialog.SelectDialog;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Questions and answers: type tabs and list, search, and asking a question. */
@RunWith(RobolectricTestRunner.class)
public class QuestionsTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer()
                .ok("v3/QA/type/list", "[{\"code\":\"7\",\"desc\":\"优待政策\"}]")
                .ok("v3/QA/list", "{\"hasNextPage\":false,\"total\":1,\"list\":[{\"id\":\"q1\",\"title\":\"如何办理优待证\",\"content\":\"带证件\",\"readNum\":\"3\",\"recordTime\":\"1700000000000\"}]}")
                .ok("v3/QA/add", "{}");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Returns the request body as URL-decoded text, so Chinese form values compare exactly as they
     * were typed. Reading a clone leaves the recorded buffer unread, which is what lets the list
     * test read the same request twice.
     */
    private static String form(RecordedRequest r) {
        return URLDecoder.decode(r.getBody().clone().readUtf8(), StandardCharsets.UTF_8);
    }

    @Test
    public void listShowsTypeTabsAndQuestionsAndOpensAskAndSearch() {
        QuestionsListActivity a = Robolectric.buildActivity(QuestionsListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.merchant_info_pager);
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        assertEquals(java.util.Arrays.asList("全部", "优待政策"), HomeTabTest.texts(a.findViewById(R.id.magic_indicator3)));
        LRecyclerView list = a.findViewById(R.id.lr_questions);
        TestServer.idleUntil(() -> list.findViewById(R.id.tv_name) != null);
        // The list is wrapped by LRecyclerView's adapter, which can add header and footer rows, so
        // the question row is taken from the last child.
        View row = list.getChildAt(list.getChildCount() - 1);
        assertEquals("如何办理优待证", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The all tab's first request asks for page 1 with a page size of 20 and sends no type
        // parameter at all.
        assertTrue(form(server.request("v3/QA/list")).startsWith("page=1&pageSize=20"));
        assertTrue(!form(server.request("v3/QA/list")).contains("type="));

        a.findViewById(R.id.tv_tw).performClick();
        assertEquals(QuestionsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        TestServer.idleUntil(() -> true); // ButterKnife's click debounce re-enables on the next frame
        a.findViewById(R.id.fragment_tao_home_head_search).performClick();
        Intent search = shadowOf(a).getNextStartedActivity();
        assertEquals(QuestionsSearchActivity.class.getName(), search.getComponent().getClassName());

        QuestionsSearchActivity s = Robolectric.buildActivity(QuestionsSearchActivity.class, search).setup().get();
        ((EditText) s.findViewById(R.id.ed_search_goods)).setText("优待证");
        s.findViewById(R.id.fragment_tao_home_head_action_button).performClick();
        // The search screen posts to the same v3/QA/list path. The wait holds until a request on
        // that path carries the typed keyword in its decoded form.
        TestServer.idleUntil(() -> server.requests.stream().anyMatch(r -> r.getPath().endsWith("v3/QA/list") && form(r).contains("keywords=优待证")));
    }

    @Test
    public void askingSendsTitleContentPickedTypeAndUploadedPhoto() throws Exception {
        QuestionsActivity a = Robolectric.buildActivity(QuestionsActivity.class).setup().get();
        // The type picker is filled, when it opens, from the list the types answer has kept.
        TestServer.idleUntil(() -> ReflectionHelpers.getField(a, "qaTypeListBeans") != null);
        ((TextView) a.findViewById(R.id.tv_name)).setText("优待证问题");
        ((TextView) a.findViewById(R.id.ed_account)).setText("在哪里办理");
        // Tapping the type row opens mPopWindow, whose list comes from qaTypeListBeans. Picking
        // its last row sets tv_fl to the type's name and keeps its code, 7, for the submit.
        a.findViewById(R.id.rl_fl).performClick();
        PopupWindow pop = ReflectionHelpers.getField(a, "mPopWindow");
        LRecyclerView types = pop.getContentView().findViewById(R.id.lr_sdkuid);
        TestServer.idleUntil(() -> types.getChildCount() > 0);
        types.getChildAt(types.getChildCount() - 1).performClick();
        assertEquals("优待政策", ((TextView) a.findViewById(R.id.tv_fl)).getText().toString());

        // The photo: album chosen in the dialog, the picker's callback answers a real file, which goes to OSS (here the test server).
        server.ok("aliyun/getOSSstsToken", "{\"accessKeyId\":\"k\",\"accessKeySecret\":\"s\",\"securityToken\":\"t\"}");
        // The upload endpoint is read from preferences, so pointing it at the local server's port
        // makes the upload land in server.requests.
        SharedPreferenceUtil.putString(a, "oss_endpoint", "http://127.0.0.1:" + server.server.getPort());
        // Both storage permissions are granted before the photo button is tapped, so the flow can
        // go on to the picker.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        a.findViewById(R.id.iv_questions).performClick();
        ((SelectDialog) ShadowDialog.getLatestDialog()).onItemClick(null, null, 1, 1);
        assertEquals(PictureSelectorActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        // Exactly five bytes are written so that the size of the uploaded body can be checked
        // against a known number.
        File photo = File.createTempFile("photo", ".jpg");
        photo.deleteOnExit();
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4, 5});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setCompressPath(photo.getPath());
        // The chosen photo comes back through PictureSelectionConfig's static listener, with both
        // its path and its compressed path pointing at the temp file.
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(media)));
        // Waits until the screen's url field is no longer empty, that is, until the upload has set
        // it.
        TestServer.idleUntil(() -> !"".equals(ReflectionHelpers.getField(a, "url")));
        RecordedRequest put = server.requests.stream().filter(r -> "PUT".equals(r.getMethod())).findFirst().get();
        // The uploaded object's path holds qa/Android_. The same key, joined to UrlConfig.url, is
        // what the add request sends as img.
        assertTrue(put.getPath(), put.getPath().contains("/qa/Android_"));
        assertEquals(5, put.getBodySize());

        a.findViewById(R.id.tv_questions).performClick();
        // Submitting posts v3/QA/add and the screen then finishes, so waiting for isFinishing
        // guarantees the request has been recorded.
        TestServer.idleUntil(a::isFinishing);
        String body = form(server.request("v3/QA/add"));
        // The type is sent as the picked entry's code, 7, not its display name.
        assertTrue(body, body.contains("title=优待证问题") && body.contains("questionDesc=在哪里办理") && body.contains("type=7"));
        assertTrue(body, body.contains("img=" + UrlConfig.url + "qa/Android_"));
    }
}
