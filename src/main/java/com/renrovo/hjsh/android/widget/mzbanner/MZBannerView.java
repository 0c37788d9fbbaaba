/*
 * Generic auto-playing banner. setPages copies the items and rebuilds the adapter and the dots;
 * each page view comes from a fresh holder of the MZHolderCreator. Auto-play is the turnPage
 * Runnable on a main-thread Handler. It runs only while playing is true, and start, pause, touches
 * and attach/detach each cancel any pending post before scheduling a new one. Page changes reach
 * updateIndicator through the ViewPager listener, which recolours the dots.
 */
package com.renrovo.hjsh.android.widget.mzbanner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paging banner: one page per item of {@link #setPages}, each made and bound by a holder from the
 * given {@link MZHolderCreator}. {@link #start()} turns the pages every {@link #setDelayedTime}
 * milliseconds (looping back to the first when {@link #setCanLoop} is on), {@link #pause()} stops
 * that; a touch pauses it until the finger is lifted. A tap on a page is reported to the
 * {@link BannerPageClickListener} with the item's position. Dots under the pages show the current
 * one when {@link #setIndicatorVisible} is on.
 */
public class MZBannerView<T> extends FrameLayout {
    private static final int DEFAULT_DELAY = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicatorContainer;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds a copy of the list given to setPages, so later changes to the caller's list are not
     * shown.
     */
    private final List<T> pages = new ArrayList<>();
    private MZHolderCreator holderCreator;
    private BannerPageClickListener pageClickListener;
    private boolean canLoop = true;
    private boolean indicatorVisible = true;
    /**
     * Set by start; cleared by pause, or when a non-looping banner reaches its last page. Touch
     * and attach handling reschedule only while it is true.
     */
    private boolean playing;
    private int delayedTime = DEFAULT_DELAY;

    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            // A post that was already queued when pause ran does nothing.
            if (!playing) {
                return;
            }
            int count = pages.size();
            // With zero or one page nothing turns, but the runnable keeps rescheduling itself
            // while playing.
            if (count > 1) {
                int next = viewPager.getCurrentItem() + 1;
                // Example: 3 pages on item 2 gives next 3. With looping on, it jumps to page 0
                // without animation; with looping off, play stops and no further post is made.
                if (next >= count) {
                    if (!canLoop) {
                        playing = false;
                        return;
                    }
                    viewPager.setCurrentItem(0, false);
                } else {
                    viewPager.setCurrentItem(next, true);
                }
            }
            // The current delayedTime is read at each post, so setDelayedTime takes effect from
            // the next turn.
            handler.postDelayed(this, delayedTime);
        }
    };

    public MZBannerView(Context context) {
        this(context, null);
    }

    public MZBannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MZBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorContainer = new LinearLayout(context);
        indicatorContainer.setOrientation(LinearLayout.HORIZONTAL);
        indicatorContainer.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = dp(8);
        addView(indicatorContainer, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateIndicator(position);
            }
        });
    }

    /** Shows these items, one page each, made by holders of the creator; starts on the first. */
    public void setPages(List<T> list, MZHolderCreator creator) {
        pages.clear();
        if (list != null) {
            pages.addAll(list);
        }
        holderCreator = creator;
        viewPager.setAdapter(new BannerPagerAdapter());
        // Every new page list starts on its first page.
        viewPager.setCurrentItem(0, false);
        buildIndicator();
    }

    /** Also tells this listener of the pages' scrolling and selection. */
    public void addPageChangeListener(ViewPager.OnPageChangeListener listener) {
        viewPager.addOnPageChangeListener(listener);
    }

    /** Starts turning the pages automatically (only with more than one page). */
    public void start() {
        // Cancelling first keeps repeated start() calls from running two chains at once, which
        // would halve the interval.
        handler.removeCallbacks(turnPage);
        playing = true;
        handler.postDelayed(turnPage, delayedTime);
    }

    /** Stops turning the pages. */
    public void pause() {
        playing = false;
        handler.removeCallbacks(turnPage);
    }

    public void setBannerPageClickListener(BannerPageClickListener listener) {
        pageClickListener = listener;
    }

    public void setIndicatorVisible(boolean visible) {
        indicatorVisible = visible;
        indicatorContainer.setVisibility(visible ? VISIBLE : GONE);
    }

    /** When off, auto-play stops at the last page instead of going back to the first. */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
    }

    /** Milliseconds between two automatic page turns. */
    public void setDelayedTime(int delayedTime) {
        // Zero or negative values fall back to the 3000 ms default.
        this.delayedTime = delayedTime > 0 ? delayedTime : DEFAULT_DELAY;
    }

    /** Without an exact height (wrap_content) the banner takes 2/5 of its width. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Example: width 1000 gives height 400; under AT_MOST 300 the height becomes 300. The
        // height is then forced EXACTLY for the children.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = width * 2 / 5;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // A finger down cancels the pending turn but leaves playing true. Lifting the finger, or a
        // cancel, waits a full delay before the next turn.
        if (action == MotionEvent.ACTION_DOWN) {
            if (playing) {
                handler.removeCallbacks(turnPage);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (playing) {
                handler.removeCallbacks(turnPage);
                handler.postDelayed(turnPage, delayedTime);
            }
        }
        // Touches are always passed on, so swipes and page taps still work while auto-play is
        // held.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops posting while detached; playing is kept, so onAttachedToWindow can resume.
        handler.removeCallbacks(turnPage);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes auto-play with a full delay if it was playing before the detach.
        if (playing) {
            handler.removeCallbacks(turnPage);
            handler.postDelayed(turnPage, delayedTime);
        }
    }

    private void buildIndicator() {
        indicatorContainer.removeAllViews();
        int count = pages.size();
        // With 0 or 1 page the dots are hidden whatever setIndicatorVisible chose.
        if (count <= 1) {
            indicatorContainer.setVisibility(GONE);
            return;
        }
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            indicatorContainer.addView(dot, lp);
        }
        // With more than one page, setIndicatorVisible decides whether the dots show.
        indicatorContainer.setVisibility(indicatorVisible ? VISIBLE : GONE);
        // Colours the dots for the page already showing, because the listener fires only on later
        // changes.
        updateIndicator(viewPager.getCurrentItem());
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < indicatorContainer.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current dot is opaque white; the others are half-transparent white.
            d.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            indicatorContainer.getChildAt(i).setBackground(d);
        }
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Told of a tap on a page, with the position of its item in the list given to setPages. */
    public interface BannerPageClickListener {
        void onPageClick(View view, int position);
    }

    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            // Without a creator, each page is an empty View that still reports taps.
            View view;
            if (holderCreator != null) {
                MZViewHolder<T> holder = holderCreator.createViewHolder();
                view = holder.createView(container.getContext());
                // Each page gets its own new holder, bound to that position's item.
                holder.onBind(container.getContext(), position, pages.get(position));
            } else {
                view = new View(container.getContext());
            }
            // Pages are never duplicated for looping, so the captured position is the item's index
            // in the list passed to setPages.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) {
                        pageClickListener.onPageClick(v, position);
                    }
                }
            });
            // Detaches the view from any earlier parent, since ViewGroup.addView throws for a
            // child that already has one.
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The page view is dropped; a later visit builds a new one through a new holder.
            container.removeView((View) object);
        }
    }
}
