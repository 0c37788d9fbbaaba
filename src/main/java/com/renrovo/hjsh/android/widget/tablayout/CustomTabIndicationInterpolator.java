/*
 * Tab indicator interpolator that reports zero for both the left and right edge at every scroll
 * progress.
 */
package com.renrovo.hjsh.android.widget.tablayout;

import com.ogaclejapan.smarttablayout.SmartTabIndicationInterpolator;

public class CustomTabIndicationInterpolator extends SmartTabIndicationInterpolator {

    @Override
    public float getLeftEdge(float progress) {
        return 0f;
    }

    @Override
    public float getRightEdge(float progress) {
        return 0f;
    }
}
