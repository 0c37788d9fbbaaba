/*
 * Lets the children of this frame be dragged downward and reports the drag to a callback. A move
 * that goes down by more than the touch slop, and further down than across, is caught in
 * onInterceptTouchEvent, which sets pulling. From then on onTouchEvent shifts every child by the
 * distance below the down point and reports progress against threshold(). The release then decides
 * between complete and cancel. The down point and the pulling flag are shared by both touch
 * methods, so each gesture must start with ACTION_DOWN reaching one of them.
 */
package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Layout whose content can be pulled down (as to dismiss a picture). While pulling, the content
 * follows the finger and the {@link Callback} hears the progress (0..1 of a quarter of the
 * height); on release past that distance it hears {@link Callback#onPullComplete()}, otherwise
 * the content goes back and it hears {@link Callback#onPullCancel()}. The callback is the one
 * given to {@link #setCallback}, else the context when that implements {@link Callback}.
 */
public class PullBackLayout extends FrameLayout {
    /**
     * Distance in pixels the finger must move down before a pull starts.
     */
    private final int touchSlop;
    private float downY;
    private float downX;
    private boolean pulling;
    private Callback callback;

    public PullBackLayout(Context context) {
        this(context, null);
    }

    public PullBackLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Looked up on every use, so a callback set later, or a context that is one, is picked up;
     * null means events go unreported.
     */
    private Callback callback() {
        if (callback != null) {
            return callback;
        }
        return getContext() instanceof Callback ? (Callback) getContext() : null;
    }

    private float threshold() {
        // A quarter of the current height, at least 1 so the progress division never divides by
        // zero before layout; for a height of 800 the threshold is 200 and a 100 px drag reports
        // 0.5.
        return Math.max(1f, getHeight() / 4f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                float dx = Math.abs(ev.getX() - downX);
                // A move of 30 down and 10 across with a slop of 16 starts a pull, while 30 down
                // and 40 across does not; returning true takes the later events away from the
                // child.
                if (dy > touchSlop && dy > dx) {
                    pulling = true;
                    Callback cb = callback();
                    if (cb != null) {
                        cb.onPullStart();
                    }
                    return true;
                }
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When no child took the gesture, events arrive here without passing interception, so the
        // same detection runs on them here.
        if (!pulling) {
            onInterceptTouchEvent(event);
        }
        if (!pulling) {
            // Claiming ACTION_DOWN keeps the following moves coming to this view, so a pull can
            // still be detected.
            return event.getActionMasked() == MotionEvent.ACTION_DOWN;
        }
        // Clamped at zero, so dragging back above the start point leaves the content in place
        // rather than moving it up.
        float dy = Math.max(0f, event.getY() - downY);
        Callback cb = callback();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                moveContent(dy);
                if (cb != null) {
                    cb.onPull(Math.min(1f, dy / threshold()));
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                // Only a lift past the threshold completes; a cancel always goes back. On
                // completion the children stay shifted, and the callback decides what follows.
                if (dy >= threshold() && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (cb != null) {
                        cb.onPullComplete();
                    }
                } else {
                    resetContent();
                    if (cb != null) {
                        cb.onPullCancel();
                    }
                }
                return true;
            default:
                return true;
        }
    }

    private void moveContent(float dy) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(dy);
        }
    }

    private void resetContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Animates back over 200 ms rather than jumping.
            child.animate().translationY(0).setDuration(200).start();
        }
    }

    /** Hears the pull gesture. */
    public interface Callback {
        void onPullStart();

        void onPull(float progress);

        void onPullCancel();

        void onPullComplete();
    }
}
