/*
 * Lets the user drag an image button inside its parent by changing only its translation, and on
 * release animates it to the nearer left or right edge. onTouchEvent stores the down position and
 * starting translation in fields. A move beyond the system touch slop switches to dragging, and on
 * ACTION_UP the dragging flag picks stickToEdge or performClick.
 */
package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Floating button the user can drag anywhere inside its parent; on release it moves to the
 * nearer side edge. A tap (a touch that did not move) calls the {@link OnClickListener} given to
 * {@link #setOnClickListener(OnClickListener)}.
 */
public class DragFloatActionButton extends AppCompatImageView {
    /**
     * This is the minimum finger travel in pixels, from ViewConfiguration, before a touch counts
     * as a drag instead of a tap.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private float startTranslationX;
    private float startTranslationY;
    private boolean dragging;
    private OnClickListener onClickListener;

    public DragFloatActionButton(Context context) {
        this(context, null);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragFloatActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Clickable so the view receives the touch sequence and performClick gets its
        // accessibility and sound handling.
        setClickable(true);
    }

    /**
     * The parameter is the nested OnClickListener, which hides View.OnClickListener here. This is
     * therefore an overload, and View's own setOnClickListener still exists beside it.
     */
    public void setOnClickListener(OnClickListener listener) {
        onClickListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen (raw) coordinates are used because the view moves under the finger, and
                // coordinates relative to the view would shift as it moves.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                dragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // With a slop of 24 px, a move of (10, 10) is 14.1 px and stays a tap, while (20,
                // 20) is 28.3 px and starts a drag. Once set, dragging stays true until the next
                // ACTION_DOWN.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                    setPressed(false);
                }
                if (dragging) {
                    // The position is computed from the start translation plus the total finger
                    // offset, not step by step, so rounding never adds up over many moves.
                    moveTo(startTranslationX + dx, startTranslationY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (dragging) {
                    stickToEdge();
                } else {
                    // Only a touch that never passed the slop counts as a click.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the button where it was dragged, without moving it to
                // an edge.
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        // super.performClick runs any View-level listener and accessibility handling; the nested
        // listener is then called and reports the click as handled.
        boolean handled = super.performClick();
        if (onClickListener != null) {
            onClickListener.onClick();
            return true;
        }
        return handled;
    }

    /** Moves by translation, kept inside the parent. */
    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        if (parent != null) {
            // These translation limits keep the view inside the parent. For a parent 1080 px wide
            // and a view laid out from left 900 to right 1040, tx is held between -900 and 40.
            float minX = -getLeft();
            float maxX = parent.getWidth() - getRight();
            float minY = -getTop();
            float maxY = parent.getHeight() - getBottom();
            tx = Math.max(minX, Math.min(maxX, tx));
            ty = Math.max(minY, Math.min(maxY, ty));
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }

    private void stickToEdge() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The centre includes the current translation, so it gives where the button sits now, not
        // where it was laid out.
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        // Left of the parent's middle the button goes flush left (translation -getLeft()),
        // otherwise flush right. Only X is animated, so the vertical position stays.
        float target = centerX < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }

    /** Told of a tap on the button. */
    public interface OnClickListener {
        void onClick();
    }
}
