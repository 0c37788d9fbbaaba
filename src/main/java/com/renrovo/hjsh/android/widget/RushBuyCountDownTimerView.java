package com.renrovo.hjsh.android.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Count-down of a flash sale: the same view as {@link RushBuyXsCountDownTimerView} (addTime,
 * setTime, start, stop, setStioTimeCallback), under the name the sale list uses.
 */
public class RushBuyCountDownTimerView extends RushBuyXsCountDownTimerView {

    public RushBuyCountDownTimerView(Context context) {
        super(context, null);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RushBuyCountDownTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
