/*
 * Builds a ViewPager of status pages and a MagicIndicator tab strip over it, both sized from the
 * same titles array. init sets the pager's adapter before the navigator because each tab's click
 * handler calls pager.setCurrentItem. It then binds the indicator to the pager, so swipes and taps
 * stay in step. Subclasses change only which fragment fills each page, through newStatusFragment.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.coupon;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.my.MyCouponFragment;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 我的优惠券 - 惠军店 tab of MyAllCouponActivity: four status tabs (可用, 不可用, 已使用, 已过期), each a
 * MyCouponFragment whose "position" argument (0..3) picks the status it lists.
 */
public class MyGoodShopCouponFragment extends BaseFragment {

    /**
     * The order fixes each page's position argument: index 0 is 可用 and 3 is 已过期. The array's
     * length sets both the page count and the tab count.
     */
    private final String[] titles = {"可用", "不可用", "已使用", "已过期"};
    /**
     * Kept as a field because the tab click lambdas read it after init returns.
     */
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_my_coupon_status_fragment;
    }

    /**
     * The body of one status tab; MyMallCouponFragment lists mall coupons instead.
     */
    protected Fragment newStatusFragment() {
        return new MyCouponFragment();
    }

    @Override
    protected void init(View rootView) {
        pager = (ViewPager) rootView.findViewById(R.id.vp_coupon_status);
        // With this behaviour only the visible page reaches the resumed state. The state adapter
        // may destroy pages that are off screen and later restore them from their saved state.
        pager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Each call makes a new fragment. The argument is set before returning, while the
                // fragment is not yet added. For example, the third page gets position 2, the 已使用
                // status.
                Fragment fragment = newStatusFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        });

        MagicIndicator magicIndicator = (MagicIndicator) rootView.findViewById(R.id.magic_indicator_status);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        // Adjust mode spreads the four titles evenly across the strip instead of letting it
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.BLACK);
                titleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                titleView.setText(titles[index]);
                titleView.setTextSize(15);
                // A tap only moves the pager; the binding below then moves the indicator to match.
                titleView.setOnClickListener(v -> pager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Marks the first tab selected now, since the pager starts on page 0 and the binding
        // reports only later changes.
        magicIndicator.onPageSelected(0);
        // Forwards the pager's scroll and selection callbacks to the indicator.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    /**
     * Nothing to wire here: init already sets up the tab clicks.
     */
    @Override
    protected void setListener() {

    }
}
