/*
 * Draws a five-star rating and, when enabled, lets touch set it. The stars sit left to right with
 * a fixed size and spacing taken from the density. setStarMark clamps the mark and may round it,
 * and onDraw fills each star by the part of the mark that falls on it. Touch turns the horizontal
 * position into a mark by dividing by one star plus its gap, then goes through setStarMark, so the
 * same rounding and clamping apply to touched marks.
 */
package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Star rating of five stars. The mark (0..5) is drawn as filled stars (a part star for a
 * fraction); while enabled, a touch sets the mark from the touch position, in whole stars when
 * {@link #setIntegerMark(boolean)} is on.
 */
public class StarBar extends View {
    private static final int STAR_COUNT = 5;

    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private final int starSize;
    private final int starSpacing;
    private float starMark;
    private boolean integerMark;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        // 16dp and 4dp rounded to the nearest pixel; at density 2 that is 32 and 8 px.
        starSize = (int) (16 * density + 0.5f);
        starSpacing = (int) (4 * density + 0.5f);
        fillPaint.setColor(0xFFFFB400);
        fillPaint.setStyle(Paint.Style.FILL);
        emptyPaint.setColor(0xFFDDDDDD);
        emptyPaint.setStyle(Paint.Style.FILL);
    }

    /** Marks are rounded up to whole stars from now on when true. */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    public void setStarMark(float mark) {
        if (integerMark) {
            // Rounds up before clamping, so 2.1 becomes 3, and 5.4 becomes 6 and then 5.
            mark = (float) Math.ceil(mark);
        }
        starMark = Math.max(0f, Math.min(STAR_COUNT, mark));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Five stars and four gaps; at density 2 that is 160 + 32 = 192 px plus padding.
        int w = STAR_COUNT * starSize + (STAR_COUNT - 1) * starSpacing + getPaddingLeft() + getPaddingRight();
        int h = starSize + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float x = left + i * (starSize + starSpacing);
            buildStar(x, top, starSize);
            canvas.drawPath(starPath, emptyPaint);
            // How much of star i is filled: for a mark of 2.5, stars 0 and 1 get 1, star 2 gets
            // 0.5, and stars 3 and 4 get 0.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0f) {
                int save = canvas.save();
                // The filled copy is clipped to the left fraction of the star's box, so it covers
                // that part of the grey star drawn under it.
                canvas.clipRect(x, top, x + starSize * fill, top + starSize);
                canvas.drawPath(starPath, fillPaint);
                canvas.restoreToCount(save);
            }
        }
    }

    private void buildStar(float x, float y, float size) {
        starPath.reset();
        float cx = x + size / 2f;
        float cy = y + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.4f;
        // Ten points, starting at the top (minus 90 degrees) and 36 degrees apart, alternate
        // between the outer radius and 0.4 of it, giving five tips and five notches.
        for (int i = 0; i < 10; i++) {
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float px = (float) (cx + r * Math.cos(angle));
            float py = (float) (cy + r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float x = event.getX() - getPaddingLeft();
            // With 32 px stars and 8 px gaps the step is 40, so a touch 100 px in gives 2.5.
            float mark = x / (starSize + starSpacing);
            // With whole marks the least is one star, so a touch left of the first star still
            // gives 1; otherwise the least is 0.
            setStarMark(Math.max(integerMark ? 1f : 0f, mark));
            if (action == MotionEvent.ACTION_UP) {
                // A lift counts as a click, so click listeners and accessibility hear it.
                performClick();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
