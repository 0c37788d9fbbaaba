// Stand-in for the project's own modified copy of the JiaoZi player (not in this repository): the
// served JzvdStd plus the setUp that the training video screen calls, which reports each player
// state (Jzvd STATE_* values) to a JZVideoStatus and can turn seeking off.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;

public class JzvdStdStatus extends JzvdStd {
    private JZVideoStatus videoStatus;

    public JzvdStdStatus(Context context) {
        super(context);
    }

    public JzvdStdStatus(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title, JZVideoStatus videoStatus, boolean canDrag) {
        this.videoStatus = videoStatus;
        setUp(url, title, SCREEN_NORMAL);
        progressBar.setEnabled(canDrag);
    }

    private void report() {
        if (videoStatus != null) {
            videoStatus.playStatus(state);
        }
    }

    @Override
    public void onStateNormal() {
        super.onStateNormal();
        report();
    }

    @Override
    public void onStatePreparing() {
        super.onStatePreparing();
        report();
    }

    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        report();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
        report();
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        report();
    }

    @Override
    public void onStateError() {
        super.onStateError();
        report();
    }
}
