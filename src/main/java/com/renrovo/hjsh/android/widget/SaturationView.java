package com.renrovo.hjsh.android.widget;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;

/**
 * Grey mode of a screen: draws a view (and all its children) through a saturation filter, 0 for
 * black and white, 1 for normal colours.
 */
public class SaturationView {
    private static final SaturationView INSTANCE = new SaturationView();

    private SaturationView() {
    }

    public static SaturationView getInstance() {
        return INSTANCE;
    }

    /** Draws view with this saturation (0 grey .. 1 normal); 1 or more removes the filter. */
    public void saturationView(View view, float saturation) {
        if (view == null) {
            return;
        }
        if (saturation >= 1f) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(Math.max(0f, saturation));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        view.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
    }
}
