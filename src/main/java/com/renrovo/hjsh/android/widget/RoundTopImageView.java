package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Image view with only its two top corners rounded (for a card's cover image).
 */
public class RoundTopImageView extends RoundImageView {

    public RoundTopImageView(Context context) {
        this(context, null);
    }

    public RoundTopImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundTopImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected float[] cornerRadii(float r) {
        return new float[]{r, r, r, r, 0, 0, 0, 0};
    }
}
