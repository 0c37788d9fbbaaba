/*
 * Drives four list screens through Robolectric against a local test server, and each test first
 * primes that server with a JSON answer. Each test builds its activity and waits, through filled
 * or TestServer.idleUntil, for rows or requests to appear. It then clicks a row or control and
 * checks the started intent, the player state or the shown text. setUp makes a fresh server for
 * every test and tearDown shuts it down, so answers and recorded requests never carry from one
 * test to the next.
 */
package com.renrovo.hjsh.android.home;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.home.InformationListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.NoticeAnnouncementListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.VideoListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.home.WonderfulVideoList;
import com.renrovo.hjsh.android.mvp.view.fragment.home.WonderfulVideoActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.jzvd.JZMediaSystem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Notices, news by type, and the wonderful-video list with its player. */
@RunWith(RobolectricTestRunner.class)
public class NewsAndVideoTest {
    private TestServer server;

    @Before
    public void setUp() throws Exception {
        server = new TestServer();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Waits until the list with this id has at least one child, then returns it. Callers take
     * getChildAt(0) from the result, which is only valid because of this wait: the rows are added
     * only after the server's answer arrives.
     */
    static RecyclerView filled(Activity a, int id) {
        TestServer.idleUntil(() -> ((RecyclerView) a.findViewById(id)).getChildCount() > 0);
        return a.findViewById(id);
    }

    @Test
    public void noticeListOpensTheArticlePage() {
        server.ok("/v4/article/list", "{\"total\":1,\"list\":[{\"articleCode\":\"A7\",\"articleType\":\"110100104\",\"articleTitle\":\"征兵通知\",\"level\":2,\"cityName\":\"北京市\",\"createTime\":\"2026-03-01\"}]}");
        NoticeAnnouncementListActivity a = Robolectric.buildActivity(NoticeAnnouncementListActivity.class).setup().get();
        View row = filled(a, R.id.recyclerView_notice_announcement_list).getChildAt(0);
        // The row title joins both fields of the answer, the city name in brackets and then the
        // article title, so a missing cityName would change the expected text.
        assertEquals("[北京市] 征兵通知", ((TextView) row.findViewById(R.id.announcement_title_notice_announcement_list)).getText().toString());
        row.performClick();
        // The click starts an activity whose "url" extra carries articleCode and then articleType
        // as path segments, here A7 followed by 110100104.
        assertTrue(shadowOf(a).getNextStartedActivity().getStringExtra("url").contains("article-info/A7/110100104"));
    }

    @Test
    public void videoListOpensThePlayerWithTheFileUrl() {
        server.ok("v4/wonderfulVideo/list", "{\"total\":1,\"list\":[{\"id\":\"9\",\"name\":\"阅兵\",\"cover\":\"\",\"file\":\"http://v.example/9.mp4\"}]}");
        WonderfulVideoList a = Robolectric.buildActivity(WonderfulVideoList.class).setup().get();
        View row = filled(a, R.id.recyclerView_wonderful_video_list).getChildAt(0);
        // The click goes on the row's video_image view, not on the row itself.
        row.findViewById(R.id.video_image).performClick();
        Intent play = shadowOf(a).getNextStartedActivity();
        assertEquals(WonderfulVideoActivity.class.getName(), play.getComponent().getClassName());
        // The player is built from the very intent that was started, so the file URL has to travel
        // in that intent's extras to reach the VideoView.
        WonderfulVideoActivity player = Robolectric.buildActivity(WonderfulVideoActivity.class, play).setup().get();
        assertEquals("http://v.example/9.mp4", shadowOf((android.widget.VideoView) player.findViewById(R.id.video_view)).getVideoURIString());
    }

    @Test
    public void tappingStartWhilePlayingPausesAndReportsNoPlay() {
        server.ok("v3/index/video/list", "{\"total\":1,\"list\":[{\"videoCode\":\"V1\",\"videoTitle\":\"阅兵\",\"videoUrl\":\"http://v.example/1.mp4\",\"plays\":\"3\"}]}");
        VideoListActivity a = Robolectric.buildActivity(VideoListActivity.class).setup().get();
        JzvdStd player = filled(a, R.id.lr_news).findViewById(R.id.jz_video);
        player.startButton.performClick();
        // The first tap on start sends a v3/jun/art/operate request. Waiting for it here makes
        // sure it is already recorded before the second tap is checked.
        TestServer.idleUntil(() -> server.request("v3/jun/art/operate") != null);
        // The media interface is replaced by one whose pause does nothing, so pausing needs no
        // real playback. onStatePlaying then puts the player into the playing state that the next
        // tap has to leave.
        player.mediaInterface = new JZMediaSystem(player) { @Override public void pause() { } };
        player.onStatePlaying();
        player.startButton.performClick();
        TestServer.idleUntil(() -> true);
        assertEquals(Jzvd.STATE_PAUSE, player.state);
        // The tap that pauses must send no operate request of its own, so exactly one request,
        // from the first tap, is on record.
        assertEquals(1, server.requests.stream().filter(r -> r.getPath().contains("v3/jun/art/operate")).count());
    }

    @Test
    public void informationListBuildsTypeTabsAndLoadsNews() {
        server.ok("v3/jun/art/type", "[{\"code\":\"11\",\"desc\":\"政策\"}]")
                .ok("v3/index/article/list", "{\"hasNextPage\":false,\"total\":1,\"list\":[{\"articleCode\":\"N1\",\"articleType\":\"11\",\"articleTitle\":\"新闻一\",\"articleStyle\":1}]}");
        InformationListActivity a = Robolectric.buildActivity(InformationListActivity.class).setup().get();
        // Opening the screen asks for the article list; the type tabs are built from the
        // v3/jun/art/type answer.
        TestServer.idleUntil(() -> server.request("v3/index/article/list") != null);
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.v_page);
        TestServer.idleUntil(() -> pager.getAdapter() != null);
        // The indicator holds a leading 全部 tab before the single type from the answer, so an
        // answer with one type gives two tabs.
        assertEquals(java.util.Arrays.asList("全部", "政策"), HomeTabTest.texts(a.findViewById(R.id.magic_indicator3)));
        // The pager's page shows the article title from the v3/index/article/list answer once that
        // answer has been bound.
        TestServer.idleUntil(() -> HomeTabTest.texts(pager).contains("新闻一"));
    }
}
