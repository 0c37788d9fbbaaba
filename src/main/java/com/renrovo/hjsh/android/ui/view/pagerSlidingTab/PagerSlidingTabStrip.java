/*
 * Draws a horizontally scrolling row of tab titles tied to a ViewPager. setViewPager registers a
 * page listener and rebuilds one TextView for each adapter page. The listener stores the current
 * position and swipe fraction, scrolls the strip so the active tab sits centred, and triggers a
 * redraw. onDraw then paints an underline across the tab row and an indicator bar whose edges move
 * between the current tab and the next one. The style setters either repaint the strip or restyle
 * the existing tabs.
 */
package com.renrovo.hjsh.android.ui.view.pagerSlidingTab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Row of tab titles over a ViewPager (the pager adapter's page titles), scrolling sideways when
 * they do not fit. The current tab is underlined by an indicator that follows the swipe; a thin
 * underline runs along the bottom. A tap on a tab shows its page. The tabs are the TextView
 * children of {@link #getTabsContainer()}.
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {
    /**
     * Sole child of the scroll view; tab index i is child i, which scrollToTab and onDraw rely on.
     */
    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;
    /**
     * Page index and swipe fraction (0 up to but not including 1) from the latest pager callback;
     * onDraw reads them to place the indicator.
     */
    private int currentPosition;
    private float currentOffset;
    private int indicatorColor = 0xFF17BD9C;
    private int underlineColor = 0x1A000000;
    private int textColor = 0xFF666666;
    private int textSizeSp = 14;
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Called on each frame of a swipe, so the strip scrolls and the indicator slides along
            // with the finger.
            currentPosition = position;
            currentOffset = positionOffset;
            scrollToTab(position, positionOffset);
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // When the swipe settles, snaps to the pager's current item with zero offset, clearing
            // any fraction left over from the last scroll frame.
            if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
                currentPosition = pager.getCurrentItem();
                currentOffset = 0f;
                scrollToTab(currentPosition, 0f);
                invalidate();
            }
        }
    };

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Filling the viewport lets the weighted tabs stretch across the visible width.
        // setWillNotDraw(false) is needed because a ViewGroup skips onDraw by default, and the
        // indicator is drawn there.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        float density = context.getResources().getDisplayMetrics().density;
        // Converts dp to pixels rounded to the nearest pixel. The underline is half a dp,
        // truncated but never below 1 px; for example, density 1.5 gives 0.75, which truncates to
        // 0 and is raised to 1.
        indicatorHeight = (int) (2 * density + 0.5f);
        underlineHeight = Math.max(1, (int) (0.5f * density));
        tabPadding = (int) (16 * density + 0.5f);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setMinimumHeight((int) (44 * density + 0.5f));
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Makes one tab per page of the pager and follows its swipes. */
    public void setViewPager(ViewPager pager) {
        // Detaches from the previous pager first, so that pager's swipes stop moving this strip.
        if (this.pager != null) {
            this.pager.removeOnPageChangeListener(pageListener);
        }
        this.pager = pager;
        // Passing null only detaches the strip; the existing tabs stay in place.
        if (pager == null) {
            return;
        }
        pager.addOnPageChangeListener(pageListener);
        currentPosition = pager.getCurrentItem();
        currentOffset = 0f;
        notifyDataSetChanged();
    }

    public LinearLayout getTabsContainer() {
        return tabsContainer;
    }

    public void setIndicatorColor(int color) {
        indicatorColor = color;
        invalidate();
    }

    public void setUnderlineColor(int color) {
        underlineColor = color;
        invalidate();
    }

    /**
     * Text colour and size live on the tab views, so these setters restyle the tabs already built;
     * tabs made later pick up the values in notifyDataSetChanged.
     */
    public void setTextColor(int color) {
        textColor = color;
        updateTabStyles();
    }

    /** Tab text size in sp. */
    public void setTextSize(int sizeSp) {
        textSizeSp = sizeSp;
        updateTabStyles();
    }

    private void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter. A null adapter yields no tabs, and a null title
        // shows as empty text. Each tab's click moves the pager to its own index, captured in
        // position.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            CharSequence title = adapter.getPageTitle(i);
            TextView tab = new TextView(getContext());
            tab.setText(title != null ? title : "");
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine(true);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pager != null) {
                        pager.setCurrentItem(position);
                    }
                }
            });
            // Zero width with weight 1 gives all tabs an equal share of the row's width.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        }
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            View child = tabsContainer.getChildAt(i);
            if (child instanceof TextView) {
                ((TextView) child).setTextColor(textColor);
                ((TextView) child).setTextSize(TypedValue.COMPLEX_UNIT_SP, textSizeSp);
            }
        }
    }

    private void scrollToTab(int position, float offset) {
        // getChildAt returns null for an out-of-range position, and then nothing scrolls.
        View tab = tabsContainer.getChildAt(position);
        if (tab == null) {
            return;
        }
        // Centres the tab in the strip, moved on by the swipe fraction of its width. For example,
        // a 200 px tab at left 400 in a 720 px strip at offset 0.5 gives 400 + 100 - 260 = 240.
        // Negative targets are clamped to 0.
        int target = tab.getLeft() + (int) (offset * tab.getWidth()) - (getWidth() - tab.getWidth()) / 2;
        scrollTo(Math.max(0, target), 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = tabsContainer.getChildCount();
        if (count == 0) {
            return;
        }
        int height = getHeight();
        paint.setColor(underlineColor);
        // The underline is drawn first so the indicator paints over it along the bottom edge.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
        // The position is clamped to the last tab, so an index past the end still draws on the
        // final tab.
        View current = tabsContainer.getChildAt(Math.min(currentPosition, count - 1));
        float left = current.getLeft();
        float right = current.getRight();
        // Mid-swipe, each edge moves linearly toward the matching edge of the next tab. For
        // example, a current tab at 0-200 and a next tab at 200-350 with offset 0.5 give a bar
        // from 100 to 275.
        if (currentOffset > 0f && currentPosition < count - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            left = left + currentOffset * (next.getLeft() - left);
            right = right + currentOffset * (next.getRight() - right);
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
    }
}
