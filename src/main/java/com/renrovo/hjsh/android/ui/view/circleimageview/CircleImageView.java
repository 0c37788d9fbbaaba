/*
 * Clips the whole drawing of an image view to a circle centred in the view. The circle's diameter
 * is the smaller of the view's width and height, so any area outside it stays undrawn.
 */
package com.renrovo.hjsh.android.ui.view.circleimageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view drawn inside the largest circle that fits it (avatars, logos).
 */
public class CircleImageView extends AppCompatImageView {
    /**
     * Reused on every draw so no new path is allocated per frame; it is reset before each use.
     */
    private final Path clipPath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void draw(Canvas canvas) {
        clipPath.reset();
        float w = getWidth();
        float h = getHeight();
        // For example, a 100x60 view gets a circle of radius 30 centred at (50, 30), so 20 px at
        // each side are cut away.
        clipPath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        // Saving, then restoring to the returned count, keeps the clip to this view's own drawing
        // and leaves the canvas as the parent handed it over.
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.draw(canvas);
        canvas.restoreToCount(save);
    }
}
