/*
 * setViewPager builds the tabs from the pager's adapter and registers pageListener. From then on
 * the pager's scroll and selection events move the TabStrip indicator, mark the selected tab and
 * scroll the row. The custom tab layout is read only while tabs are built, so setCustomTabView
 * must come before setViewPager to take effect. Indicator colours can change at any time, because
 * the strip redraws.
 */
package com.renrovo.hjsh.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Tabs over a ViewPager: one tab per page titled by the adapter, made from a custom layout when
 * one is given ({@link #setCustomTabView}), under them an indicator (in the colour for the tab's
 * position, {@link #setSelectedIndicatorColors}) that follows the swipe. A tap on a tab shows its
 * page; the row scrolls to keep the current tab in view.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private final TabStrip tabStrip;
    private ViewPager viewPager;
    /**
     * 0 means no custom layout, so each tab is a plain TextView from defaultTab.
     */
    private int tabViewLayoutId;
    private int tabViewTextViewId;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            tabStrip.onPageMoved(position, positionOffset);
            View tab = tabStrip.getChildAt(position);
            if (tab != null) {
                // Centres the tab under the swipe: tab left 300, width 100, offset 0.5 and this
                // view 400 wide give 300 + 50 - 150 = 200. Negative targets for the first tabs
                // clamp to 0.
                int target = tab.getLeft() + (int) (positionOffset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
                scrollTo(Math.max(0, target), 0);
            }
        }

        @Override
        public void onPageSelected(int position) {
            // Offset 0 snaps the indicator onto the chosen tab, and only that tab is marked
            // selected.
            tabStrip.onPageMoved(position, 0f);
            for (int i = 0; i < tabStrip.getChildCount(); i++) {
                tabStrip.getChildAt(i).setSelected(i == position);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        // Lets the strip stretch to at least this view's width, so the equal-weight tabs spread
        // across it.
        setFillViewport(true);
        tabStrip = new TabStrip(context);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /** Tabs are made from this layout; the title goes in its TextView with textViewId (0: the first TextView). */
    public void setCustomTabView(int layoutResId, int textViewId) {
        tabViewLayoutId = layoutResId;
        tabViewTextViewId = textViewId;
    }

    /** Indicator colours, used in turn for the tabs' positions. */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setIndicatorColors(colors);
    }

    public void setViewPager(ViewPager pager) {
        // The old pager is detached first so that it no longer drives this layout.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        // Tabs are rebuilt from scratch on every call; a null pager leaves the row empty.
        tabStrip.removeAllViews();
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        PagerAdapter adapter = pager.getAdapter();
        // A pager without an adapter gives no tabs, so the loop never reads the null adapter.
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            View tab = null;
            TextView title = null;
            if (tabViewLayoutId != 0) {
                tab = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
                title = findTitle(tab);
            }
            if (tab == null) {
                title = defaultTab();
                tab = title;
            }
            CharSequence text = adapter.getPageTitle(i);
            // A null page title shows as empty text.
            title.setText(text != null ? text : "");
            // Each click listener keeps its own copy of the index and reads the viewPager field at
            // tap time.
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (viewPager != null) {
                        viewPager.setCurrentItem(position);
                    }
                }
            });
            tab.setSelected(i == pager.getCurrentItem());
            tabStrip.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // Places the indicator on the current page before any scroll event arrives.
        tabStrip.onPageMoved(pager.getCurrentItem(), 0f);
    }

    private TextView findTitle(View tab) {
        // Lookup order: first the given id when it names a TextView, then the first TextView found
        // depth-first (the tab itself if it is one). Failing both, a new default TextView is
        // returned, and it is appended to the tab when the tab is a ViewGroup.
        if (tabViewTextViewId != 0) {
            View v = tab.findViewById(tabViewTextViewId);
            if (v instanceof TextView) {
                return (TextView) v;
            }
        }
        TextView found = firstTextView(tab);
        if (found != null) {
            return found;
        }
        TextView added = defaultTab();
        if (tab instanceof ViewGroup) {
            ((ViewGroup) tab).addView(added);
        }
        return added;
    }

    private static TextView firstTextView(View v) {
        if (v instanceof TextView) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = firstTextView(g.getChildAt(i));
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    private TextView defaultTab() {
        TextView tv = new TextView(getContext());
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private static class TabStrip extends LinearLayout {
        private final Paint paint = new Paint();
        private final int indicatorHeight;
        private int[] colors = {0xFF33B5E5};
        private int position;
        private float offset;

        TabStrip(Context context) {
            super(context);
            // LinearLayout skips onDraw unless this flag is cleared, and the indicator is drawn
            // there.
            setWillNotDraw(false);
            setOrientation(HORIZONTAL);
            // 2dp rounded: density 3 gives 6.5, cast down to 6.
            indicatorHeight = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        void setIndicatorColors(int[] colors) {
            // A null or empty array keeps the current colours, so the modulo in onDraw never
            // divides by zero. The array is kept as given, not copied.
            if (colors != null && colors.length > 0) {
                this.colors = colors;
            }
            invalidate();
        }

        void onPageMoved(int position, float offset) {
            this.position = position;
            this.offset = offset;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            int count = getChildCount();
            // Nothing is drawn when there are no tabs or the page index is past the last tab, as
            // when the adapter gained pages after the tabs were built.
            if (count == 0 || position >= count) {
                return;
            }
            View tab = getChildAt(position);
            float left = tab.getLeft();
            float right = tab.getRight();
            if (offset > 0f && position < count - 1) {
                View next = getChildAt(position + 1);
                // Moves each edge toward the next tab's edge by offset: tabs [0,100] and [100,250]
                // with offset 0.4 give 40 to 160. The last tab has no next one, so its offset is
                // ignored.
                left += offset * (next.getLeft() - left);
                right += offset * (next.getRight() - right);
            }
            // The colour follows the left page of the swipe: with two colours, position 3 uses
            // colors[1].
            paint.setColor(colors[position % colors.length]);
            canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
        }
    }
}
