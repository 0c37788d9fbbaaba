/*
 * Shows one row of a BaseAdapter at a time and, while playing, slides the next row up from below
 * every INTERVAL ms, wrapping to row 0 after the last. setAdapter shows row 0, resumePlay and
 * pausePlay start and stop a self-reposting main-thread Runnable, and each of its steps runs
 * showNext. The playing flag and the handler queue are the shared state. Only one timer is kept
 * queued, because resumePlay and pausePlay clear it first.
 */
package com.renrovo.hjsh.android.widget.mzbanner.vertical;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;

/**
 * Vertical ticker: shows one row of its adapter at a time and, while playing, moves the next row
 * up into place every three seconds (after the last row comes the first again).
 */
public class VerticalScrollView2 extends FrameLayout {
    private static final long INTERVAL = 3000;
    private static final long ANIM_DURATION = 400;

    /**
     * The handler runs on the main looper, so each step adds and animates child views on the UI
     * thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BaseAdapter adapter;
    /**
     * Index of the row most recently brought in; it wraps with modulo in showNext.
     */
    private int current;
    private boolean playing;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // With zero or one row there is nothing to move to, so the Runnable stops reposting
            // itself but leaves playing true; a later setAdapter call while playing starts the
            // cycle again.
            if (!playing || adapter == null || adapter.getCount() <= 1) {
                return;
            }
            showNext();
            handler.postDelayed(this, INTERVAL);
        }
    };

    public VerticalScrollView2(Context context) {
        this(context, null);
    }

    public VerticalScrollView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalScrollView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setClipChildren(true);
    }

    /** Shows the adapter's first row. */
    public void setAdapter(BaseAdapter adapter) {
        this.adapter = adapter;
        current = 0;
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            // Only row 0 is built here; every later row comes from showNext.
            addView(adapter.getView(0, null, this), rowParams());
        }
        if (playing) {
            resumePlay();
        }
    }

    public BaseAdapter getAdapter() {
        return adapter;
    }

    /** Starts (or goes on) moving through the rows. */
    public void resumePlay() {
        playing = true;
        // Clearing before posting keeps repeated resumePlay calls from stacking timers, and the
        // first step always comes a full INTERVAL after the call.
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    /** Stops on the row shown now. */
    public void pausePlay() {
        playing = false;
        handler.removeCallbacks(next);
    }

    private void showNext() {
        int count = adapter.getCount();
        if (count == 0) {
            return;
        }
        // Example: with 3 rows and current at 2, (2 + 1) % 3 gives 0, so the first row comes back
        // after the last.
        current = (current + 1) % count;
        // The last child is the row that slid in most recently, which is the one now on screen.
        final View old = getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
        View row = adapter.getView(current, null, this);
        // addView throws if the view already has a parent, so a row handed back still attached
        // elsewhere is detached first.
        if (row.getParent() instanceof ViewGroup) {
            ((ViewGroup) row.getParent()).removeView(row);
        }
        addView(row, rowParams());
        int h = getHeight();
        // The new row starts one view-height below and slides to 0. Before layout, h is 0, so the
        // rows swap with no visible slide.
        row.setTranslationY(h);
        row.animate().translationY(0).setDuration(ANIM_DURATION).start();
        if (old != null) {
            // The old row slides up by the same height and is removed when its animation ends, so
            // children do not pile up.
            old.animate().translationY(-h).setDuration(ANIM_DURATION).withEndAction(new Runnable() {
                @Override
                public void run() {
                    removeView(old);
                }
            }).start();
        }
    }

    private LayoutParams rowParams() {
        return new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending steps are dropped on detach, but playing keeps its value.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
