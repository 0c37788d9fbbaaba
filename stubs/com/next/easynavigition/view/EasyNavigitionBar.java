// Stand-in for EasyNavigation's EasyNavigitionBar (com.next.easynavigition, not served here), written
// from this project's calls: a view holding a fragment area above a bottom row of tabs (icon + title).
// The builder calls set titles, icons, fragments and the FragmentManager; build() adds the fragments
// to the area and shows the first. A tap asks the OnTabClickListener first (true = handled, no
// switch) and otherwise shows that tab's fragment. In mode 1 the middle tab is a plain button with a
// bigger icon (addIconSize dp) and no fragment, so fragment i belongs to tab i, or tab i + 1 after the
// middle. selectTab(index) takes a fragment index.
package com.next.easynavigition.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.next.easynavigition.constant.Anim;

import java.util.ArrayList;
import java.util.List;

public class EasyNavigitionBar extends LinearLayout {

    public interface OnTabClickListener {
        /** position is the tab's index in the bar; return true to keep the current tab. */
        boolean onTabClickEvent(View view, int position);
    }

    private static final int NORMAL_TEXT_COLOR = 0xff666666;
    private static final int SELECT_TEXT_COLOR = 0xff3ca674;

    private String[] mTitles = new String[0];
    private int[] mNormalIcons = new int[0];
    private int[] mSelectIcons = new int[0];
    private List<Fragment> mFragments = new ArrayList<>();
    private FragmentManager mFragmentManager;
    private OnTabClickListener mOnTabClickListener;
    private boolean mCanScroll;
    private int mMode;
    private int mAddIconSize = 36;
    private int mLayoutHeightDp = 60;
    private int mAddLayoutRule;
    private boolean mAddAsFragment;
    private Anim mAnim;

    private final FrameLayout mContent;
    private final LinearLayout mTabBar;
    private final List<ImageView> mIcons = new ArrayList<>();
    private final List<TextView> mTexts = new ArrayList<>();
    private int mSelectedTab = -1;

    public EasyNavigitionBar(Context context) {
        this(context, null);
    }

    public EasyNavigitionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mContent = new FrameLayout(context);
        mContent.setId(View.generateViewId());
        addView(mContent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        View line = new View(context);
        line.setBackgroundColor(0xffe5e5e5);
        addView(line, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        mTabBar = new LinearLayout(context);
        mTabBar.setOrientation(HORIZONTAL);
        mTabBar.setBackgroundColor(Color.WHITE);
        addView(mTabBar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(mLayoutHeightDp)));
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    // ---- builder ----

    public EasyNavigitionBar titleItems(String[] titles) {
        mTitles = titles;
        return this;
    }

    public EasyNavigitionBar normalIconItems(int[] icons) {
        mNormalIcons = icons;
        return this;
    }

    public EasyNavigitionBar selectIconItems(int[] icons) {
        mSelectIcons = icons;
        return this;
    }

    public EasyNavigitionBar fragmentList(List<Fragment> fragments) {
        mFragments = fragments;
        return this;
    }

    /** Whether pages can be swiped; this stand-in never swipes. */
    public EasyNavigitionBar canScroll(boolean canScroll) {
        mCanScroll = canScroll;
        return this;
    }

    public EasyNavigitionBar fragmentManager(FragmentManager fragmentManager) {
        mFragmentManager = fragmentManager;
        return this;
    }

    public EasyNavigitionBar onTabClickListener(OnTabClickListener listener) {
        mOnTabClickListener = listener;
        return this;
    }

    /** 0: every tab has a fragment; 1: the middle tab is a button without a fragment. */
    public EasyNavigitionBar mode(int mode) {
        mMode = mode;
        return this;
    }

    /** Icon size (dp) of the middle button in mode 1. */
    public EasyNavigitionBar addIconSize(int sizeDp) {
        mAddIconSize = sizeDp;
        return this;
    }

    /** Height (dp) of the tab row. */
    public EasyNavigitionBar addLayoutHeight(int heightDp) {
        mLayoutHeightDp = heightDp;
        return this;
    }

    /** Placement of the middle button (0 = centred in the row). */
    public EasyNavigitionBar addLayoutRule(int rule) {
        mAddLayoutRule = rule;
        return this;
    }

    /** Whether the middle button has a fragment of its own; this stand-in supports false. */
    public EasyNavigitionBar addAsFragment(boolean addAsFragment) {
        mAddAsFragment = addAsFragment;
        return this;
    }

    public EasyNavigitionBar anim(Anim anim) {
        mAnim = anim;
        return this;
    }

    private int middleTab() {
        return mMode == 1 ? mTitles.length / 2 : -1;
    }

    private int fragmentIndexOfTab(int tab) {
        int middle = middleTab();
        if (tab == middle) {
            return -1;
        }
        return middle >= 0 && tab > middle ? tab - 1 : tab;
    }

    private int tabOfFragmentIndex(int index) {
        int middle = middleTab();
        return middle >= 0 && index >= middle ? index + 1 : index;
    }

    public EasyNavigitionBar build() {
        mTabBar.removeAllViews();
        mIcons.clear();
        mTexts.clear();
        mTabBar.getLayoutParams().height = dp(mLayoutHeightDp);
        int middle = middleTab();
        for (int i = 0; i < mTitles.length; i++) {
            LinearLayout tab = new LinearLayout(getContext());
            tab.setOrientation(VERTICAL);
            tab.setGravity(Gravity.CENTER);
            ImageView icon = new ImageView(getContext());
            icon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            if (i < mNormalIcons.length) {
                icon.setImageResource(mNormalIcons[i]);
            }
            int size = i == middle ? dp(mAddIconSize) : dp(22);
            tab.addView(icon, new LayoutParams(size, size));
            TextView text = new TextView(getContext());
            text.setText(mTitles[i]);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
            text.setTextColor(NORMAL_TEXT_COLOR);
            text.setGravity(Gravity.CENTER);
            if (i == middle && (mTitles[i] == null || mTitles[i].isEmpty())) {
                text.setVisibility(GONE);
            }
            tab.addView(text, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClicked(v, position);
                }
            });
            mTabBar.addView(tab, new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
            mIcons.add(icon);
            mTexts.add(text);
        }
        if (mFragmentManager != null && !mFragments.isEmpty()) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                if (!fragment.isAdded()) {
                    transaction.add(mContent.getId(), fragment, "easy_navigation_" + i);
                }
                if (i == 0) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
        }
        mSelectedTab = -1;
        showTab(tabOfFragmentIndex(0), false);
        return this;
    }

    private void onTabClicked(View view, int position) {
        if (mOnTabClickListener != null && mOnTabClickListener.onTabClickEvent(view, position)) {
            return;
        }
        if (fragmentIndexOfTab(position) < 0) {
            return;
        }
        showTab(position, true);
    }

    /** Shows the fragment at index (an index into fragmentList) and marks its tab. */
    public void selectTab(int index) {
        if (index < 0 || index >= mFragments.size()) {
            return;
        }
        showTab(tabOfFragmentIndex(index), true);
    }

    private void showTab(int tab, boolean animate) {
        int fragmentIndex = fragmentIndexOfTab(tab);
        if (fragmentIndex < 0 || fragmentIndex >= mFragments.size() || tab == mSelectedTab) {
            return;
        }
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            for (int i = 0; i < mFragments.size(); i++) {
                Fragment fragment = mFragments.get(i);
                if (i == fragmentIndex) {
                    transaction.show(fragment);
                } else {
                    transaction.hide(fragment);
                }
            }
            transaction.commitAllowingStateLoss();
            // Like the library's pager adapter: the shown fragment gets the visible hint, the one it
            // replaces loses it (posted, so both are attached by then).
            final Fragment shown = mFragments.get(fragmentIndex);
            final int previousIndex = mSelectedTab < 0 ? -1 : fragmentIndexOfTab(mSelectedTab);
            final Fragment previous = previousIndex < 0 ? null : mFragments.get(previousIndex);
            post(new Runnable() {
                @Override
                public void run() {
                    if (previous != null && previous.isAdded()) {
                        previous.setUserVisibleHint(false);
                    }
                    if (shown.isAdded()) {
                        shown.setUserVisibleHint(true);
                    }
                }
            });
        }
        mSelectedTab = tab;
        for (int i = 0; i < mIcons.size(); i++) {
            boolean selected = i == tab;
            int[] icons = selected ? mSelectIcons : mNormalIcons;
            if (i < icons.length) {
                mIcons.get(i).setImageResource(icons[i]);
            }
            mTexts.get(i).setTextColor(selected ? SELECT_TEXT_COLOR : NORMAL_TEXT_COLOR);
        }
        if (animate && mAnim == Anim.ZoomIn && tab < mIcons.size()) {
            ImageView icon = mIcons.get(tab);
            icon.setScaleX(0.7f);
            icon.setScaleY(0.7f);
            icon.animate().scaleX(1f).scaleY(1f).setDuration(200).start();
        }
    }
}
