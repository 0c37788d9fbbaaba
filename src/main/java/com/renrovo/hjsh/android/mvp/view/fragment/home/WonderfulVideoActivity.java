/*
 * Plays a single video whose URL arrives in the "jumpId" intent extra. Playback runs in a
 * VideoView with a MediaController, under a title bar whose left button closes the screen.
 * Playback is requested as soon as onCreate runs, errors are absorbed by the error listener, and
 * pressing back stops playback before the activity finishes.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;

public class WonderfulVideoActivity extends AppCompatActivity {

    private VideoView videoView;
    private RelativeLayout titleBarRL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wonderful_video);

        videoView = findViewById(R.id.video_view);
        titleBarRL = findViewById(R.id.rl_title_bar);

        new TitleBarBuilder(titleBarRL)
                .setTitleText("视频详情")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })

                .build();


        // Get the video URL from the intent extras
        String videoUrl = getIntent().getStringExtra("jumpId");
        // The extra must be present, because the URL is logged and parsed here with no null check
        // and both calls fail on null.
        Log.d("Video URL", videoUrl);

        // Set the video URL to the VideoView and start playing the video
        videoView.setVideoURI(Uri.parse(videoUrl));
        // Anchoring the controller to the VideoView places its play, pause and seek controls over
        // the video.
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(videoView);
        videoView.setMediaController(mediaController);
        // Can be called before the video is prepared; VideoView starts playback once preparation
        // completes.
        videoView.start();

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Nothing to do when playback finishes
            }
        });

        // Returning true also keeps the completion listener from being invoked after an error.
        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                // Report the error as handled so no system error dialog is shown
                return true;
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (videoView != null && videoView.isPlaying()) {
            videoView.stopPlayback();
        }
        super.onBackPressed();
    }
}
