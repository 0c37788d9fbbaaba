/*
 * A ViewPager that ignores all touch input, so pages can change only through calls such as
 * setCurrentItem. clearCache empties its views and its private page list through reflection and
 * returns to page 0.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class NonSwipeableViewPager extends ViewPager {

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Removes the child views, clears ViewPager's private mItems list through reflection, jumps to
     * item 0 and requests layout. It does nothing when no adapter is set. A failure, such as the
     * field not being found, is only logged.
     */
    public void clearCache() {
        try {
            if (getAdapter() != null) {
                removeAllViews();
                Field field = ViewPager.class.getDeclaredField("mItems");
                field.setAccessible(true);
                ArrayList<?> items = (ArrayList<?>) field.get(this);
                items.clear();
                setCurrentItem(0);
                requestLayout();
            }
        } catch (Exception e) {
            Log.e("NonSwipeableViewPager", "Error clearing cache", e);
        }
    }

    /**
     * Returning false from both touch methods stops swipes from being intercepted or handled, so
     * touches reach the child views instead.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false; // 禁止拦截事件
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false; // 禁止处理事件
    }
}
