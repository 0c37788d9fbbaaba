/*
 * Full-screen guide pager. setData fills the image list, rebuilds the ViewPager adapter and the
 * dots, and resets to page one. Each page change, from a swipe or from auto-play, goes through
 * onPageShown, which recolours the dots and toggles the enter and skip views. Those views are
 * found by id on each call rather than cached, so they can be set up after the banner. Auto-play
 * is one Runnable on a main-thread Handler that reposts itself until the last page.
 */
package com.renrovo.hjsh.android.widget.guide;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Guide pages: one full-size image per drawable given to {@link #setData(int...)}, swiped
 * sideways, with dots for the current page. The "enter" view (shown only on the last page) and
 * the "skip" view (shown on every page but the last) are found by id next to the banner
 * ({@link #setEnterSkipViewId}); the screen handles their clicks. With auto-play on, the pages
 * turn every three seconds up to the last one.
 */
public class BGABanner extends FrameLayout {
    /**
     * Delay in milliseconds before each automatic page turn.
     */
    private static final long AUTO_PLAY_INTERVAL = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<Integer> images = new ArrayList<>();
    /**
     * Bound to the main looper, so autoPlay runs on the UI thread, where the ViewPager may be
     * changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int enterViewId;
    private int skipViewId;
    private boolean autoPlayAble = true;

    private final Runnable autoPlay = new Runnable() {
        @Override
        public void run() {
            // Stops at the last page without rescheduling, so auto-play never wraps. Example: with
            // 3 images on item 2, next is 3, which is not below 3, so the chain ends.
            int next = viewPager.getCurrentItem() + 1;
            if (next < images.size()) {
                viewPager.setCurrentItem(next, true);
                handler.postDelayed(this, AUTO_PLAY_INTERVAL);
            }
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // Lifts the dots 24 dp above the banner's bottom edge.
        lp.bottomMargin = dp(24);
        addView(indicator, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                onPageShown(position);
            }
        });
    }

    /** Ids of the enter view (last page) and the skip view (other pages), looked up near the banner. */
    public void setEnterSkipViewId(int enterViewId, int skipViewId) {
        this.enterViewId = enterViewId;
        this.skipViewId = skipViewId;
        // Applies the enter/skip visibility for the current page right away, not only at the next
        // page change.
        onPageShown(viewPager.getCurrentItem());
    }

    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        // Removing any pending post first keeps at most one autoPlay chain running.
        handler.removeCallbacks(autoPlay);
        // A single image or none never auto-plays.
        if (autoPlayAble && images.size() > 1) {
            handler.postDelayed(autoPlay, AUTO_PLAY_INTERVAL);
        }
    }

    /** One page per drawable resource, shown from the first. */
    public void setData(int... drawableResIds) {
        images.clear();
        if (drawableResIds != null) {
            for (int id : drawableResIds) {
                images.add(id);
            }
        }
        viewPager.setAdapter(new GuidePagerAdapter());
        viewPager.setCurrentItem(0, false);
        indicator.removeAllViews();
        // The images.size() > 1 condition means zero or one image gets no dots at all.
        for (int i = 0; i < images.size() && images.size() > 1; i++) {
            LinearLayout.LayoutParams dotLp = new LinearLayout.LayoutParams(dp(7), dp(7));
            dotLp.leftMargin = dp(4);
            dotLp.rightMargin = dp(4);
            indicator.addView(new View(getContext()), dotLp);
        }
        // Sets dots and enter/skip for page one directly instead of relying on a page-change
        // callback.
        onPageShown(0);
        // Restarts the auto-play delay from the new first page if auto-play is on.
        setAutoPlayAble(autoPlayAble);
    }

    private void onPageShown(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            // The current page's dot is green; the others are light grey.
            d.setColor(i == position ? 0xFF17BD9C : Color.LTGRAY);
            indicator.getChildAt(i).setBackground(d);
        }
        // An empty banner counts as being on the last page, so enter shows and skip hides.
        boolean last = images.isEmpty() || position == images.size() - 1;
        View enter = findNearby(enterViewId);
        if (enter != null) {
            enter.setVisibility(last ? VISIBLE : GONE);
        }
        View skip = findNearby(skipViewId);
        if (skip != null) {
            skip.setVisibility(last ? GONE : VISIBLE);
        }
    }

    /** The view with this id inside the banner's parent, else in the activity's window. */
    private View findNearby(int id) {
        // An id of 0 means setEnterSkipViewId was never called, so no lookup is done.
        if (id == 0) {
            return null;
        }
        // The banner's parent is searched first; the activity's window is searched only if the
        // parent does not have the view.
        ViewParent parent = getParent();
        if (parent instanceof View) {
            View v = ((View) parent).findViewById(id);
            if (v != null) {
                return v;
            }
        }
        Context c = getContext();
        // Unwraps ContextWrapper layers until an Activity is found; that Activity's lookup result
        // is returned even if it is null.
        while (c instanceof ContextWrapper) {
            if (c instanceof Activity) {
                return ((Activity) c).findViewById(id);
            }
            c = ((ContextWrapper) c).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Reapplies enter/skip visibility once the banner is in the hierarchy, because findNearby
        // needs a parent or an activity to find those views.
        onPageShown(viewPager.getCurrentItem());
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels auto-play; onAttachedToWindow does not restart it, so it stays off until
        // setAutoPlayAble or setData is called again.
        handler.removeCallbacks(autoPlay);
        super.onDetachedFromWindow();
    }

    private int dp(float value) {
        // Converts dp to pixels, rounded to the nearest pixel. Example: 7 dp at density 2.75 is
        // 19.25, plus 0.5 gives 19.75, truncated to 19.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Makes a new ImageView for each page the ViewPager asks for and removes it when the page is
     * destroyed.
     */
    private class GuidePagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView iv = new ImageView(container.getContext());
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageResource(images.get(position));
            container.addView(iv, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return iv;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
