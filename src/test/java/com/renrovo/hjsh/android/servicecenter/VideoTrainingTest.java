/*
 * Covers the training video list, opening a video, the play-count and progress reports, and
 * paging. The first test swaps the player's media interface for PlayingAt, so pausing the activity
 * finds a video playing at a known position with nothing decoded. The progress report is read from
 * the query string of updateTraining. The last test pauses without that swap and checks that the
 * details screen stays open.
 */
package com.renrovo.hjsh.android.servicecenter;

import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.TestServer;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.video.VideoTrainingDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.video.VideoTrainingListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStdStatus;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Job 4: video training list (from the stored host) and playing with progress reports. */
@RunWith(RobolectricTestRunner.class)
public class VideoTrainingTest {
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
    public void listOpensVideoWhichReportsPlaysAndProgress() {
        // One video whose createBy and playOverNum feed the "发布者：中心" and "已完成人数：4人" lines waited
        // for below.
        server.ok("v4/trainVideo/list", "{\"list\":[{\"id\":\"v1\",\"name\":\"消防安全\",\"createBy\":\"中心\","
                + "\"file\":\"http://video.example/v1.mp4\",\"duration\":120,\"progress\":0.5,\"playDuration\":60,\"playOverNum\":4}]}");
        VideoTrainingListActivity list = Robolectric.buildActivity(VideoTrainingListActivity.class).setup().get();
        Ui.clickRow(list, "消防安全");
        // The list's first request asks for page 1 with 10 rows per page.
        assertTrue(server.request("v4/trainVideo/list").getPath().contains("pageSize=10&page=1"));
        Intent toVideo = Ui.next(list, VideoTrainingDetailsActivity.class);

        ActivityController<VideoTrainingDetailsActivity> video =
                Robolectric.buildActivity(VideoTrainingDetailsActivity.class, toVideo).setup();
        Ui.waitText(video.get(), "发布者：中心");
        Ui.waitText(video.get(), "已完成人数：4人");
        // Opening the details sends one addPlayNum request carrying the video id.
        TestServer.idleUntil(() -> server.request("v3/video/addPlayNum?id=v1") != null);

        // Leaving while playing at 30 s of 120 s reports a quarter watched.
        JzvdStdStatus player = video.get().findViewById(R.id.jz_video);
        // The player reports 30000 ms of 120000 ms.
        player.mediaInterface = new PlayingAt(player, 30000, 120000);
        // Forcing the playing state is what makes the pause path report progress.
        player.state = Jzvd.STATE_PLAYING;
        // Pausing the activity through its controller runs onPause, which sends the report.
        video.pause();
        TestServer.idleUntil(() -> server.request("v4/trainVideo/updateTraining") != null);
        String report = server.request("v4/trainVideo/updateTraining").getPath();
        // The check traces 30000 ms to duration=30 and 30000 / 120000 to progress=0.25. The
        // asserted substring needs the parameters in exactly this order.
        assertTrue(report, report.contains("duration=30&id=v1&progress=0.25&status=1"));
    }

    @Test
    public void scrollingToTheEndAsksForTheNextPage() {
        server.ok("v4/trainVideo/list", "{\"list\":[{\"id\":\"v1\",\"name\":\"消防安全\",\"file\":\"http://video.example/v1.mp4\"}]}");
        VideoTrainingListActivity list = Robolectric.buildActivity(VideoTrainingListActivity.class).setup().get();
        Ui.waitText(list, "消防安全");
        ((com.github.jdsjlzx.recyclerview.LRecyclerView) list.findViewById(R.id.lr_view)).onScrolled(0, 10);
        TestServer.idleUntil(() -> server.requests.stream().filter(r -> r.getPath().contains("trainVideo/list")).count() == 2);
        assertTrue(server.requests.stream().anyMatch(r -> r.getPath().contains("trainVideo/list?pageSize=10&page=2")));
    }

    @Test
    public void leavingBeforePlaybackKeepsTheVideoOpen() {
        server.ok("v4/trainVideo/list", "{\"list\":[{\"id\":\"v1\",\"name\":\"消防安全\",\"createBy\":\"中心\",\"file\":\"http://video.example/v1.mp4\",\"duration\":120}]}");
        VideoTrainingListActivity list = Robolectric.buildActivity(VideoTrainingListActivity.class).setup().get();
        Ui.clickRow(list, "消防安全");
        ActivityController<VideoTrainingDetailsActivity> video = Robolectric.buildActivity(VideoTrainingDetailsActivity.class,
                Ui.next(list, VideoTrainingDetailsActivity.class)).setup();
        Ui.waitText(video.get(), "发布者：中心");
        // Here the player was never put into the playing state before the pause, and the screen
        // must not finish.
        video.pause();
        assertFalse(video.get().isFinishing());
    }

    /** A media player paused at a fixed position (the test's own player, no decoding). */
    static class PlayingAt extends JZMediaInterface {
        /**
         * Fixed playback position in milliseconds, returned unchanged every time it is asked.
         */
        private final long position;
        /**
         * Total length in milliseconds, so the report computes position / duration.
         */
        private final long duration;

        PlayingAt(Jzvd jzvd, long position, long duration) {
            super(jzvd);
            this.position = position;
            this.duration = duration;
        }

        @Override public long getCurrentPosition() { return position; }
        @Override public long getDuration() { return duration; }
        /**
         * Always reports playing, so the player's state checks see a live video.
         */
        @Override public boolean isPlaying() { return true; }
        /**
         * Playback controls do nothing, because the position and duration never move.
         */
        @Override public void start() { }
        @Override public void prepare() { }
        @Override public void pause() { }
        @Override public void seekTo(long time) { }
        @Override public void release() { }
        @Override public void setVolume(float left, float right) { }
        @Override public void setSpeed(float speed) { }
        @Override public void setSurface(Surface surface) { }
        @Override public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) { }
        @Override public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) { }
        /**
         * Returning true tells the caller the texture may be released.
         */
        @Override public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) { return true; }
        @Override public void onSurfaceTextureUpdated(SurfaceTexture texture) { }
    }
}
