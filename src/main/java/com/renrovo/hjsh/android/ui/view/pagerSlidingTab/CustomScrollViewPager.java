/*
 * A ViewPager subclass with no behaviour of its own; its constructors only pass the context and
 * attributes on to the base pager.
 */
package com.renrovo.hjsh.android.ui.view.pagerSlidingTab;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * View pager of the third-party search pages.
 */
public class CustomScrollViewPager extends ViewPager {

    public CustomScrollViewPager(Context context) {
        super(context);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollViewPager(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs);
    }
}
