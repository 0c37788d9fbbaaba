/*
 * Hosts a two-page coupon screen: a ViewPager with one fragment per page, and a MagicIndicator tab
 * strip whose labels come from the same titles list. init fills the parallel titles and fragments
 * lists, builds the tab strip and binds it to the pager. It then installs the pager adapter and
 * selects the page given by the "jumpId" int extra. Both adapters count titles.size(), so the two
 * lists must be filled, index for index, before either adapter is used.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.coupon.GoodShopCouponCentFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.coupon.OnlineCouponFragment;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class CouponCentActivity extends BaseActivity {

    /**
     * Tab labels. Entry i labels fragments.get(i), and the list's size is the page count for both
     * the pager and the tab strip.
     */
    private List<String> titles = new ArrayList<>();
    /**
     * Fragment instances handed out by getItem. It must hold at least as many entries as titles,
     * or getItem throws IndexOutOfBoundsException.
     */
    private List<Fragment> fragments = new ArrayList<>();
    FragmentStatePagerAdapter fragmentPagerAdapter;
    ViewPager hjHome ;
    private ImageView iv_back;
    private TextView tv_right;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_centre;
    }

    @Override
    protected void init() {
        // Assigned before initMagicIndicator3 because the tab click lambdas and
        // ViewPagerHelper.bind there use this pager.
        hjHome = findViewById(R.id.merchant_info_pager);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_right = (TextView) findViewById(R.id.tv_right);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Titles and fragments are added in the same order, so position 0 pairs the first title
        // with GoodShopCouponCentFragment and position 1 pairs the second with
        // OnlineCouponFragment.
        titles.add("惠军店");
        titles.add("自营商城");
        fragments.add(new GoodShopCouponCentFragment());
        fragments.add(new OnlineCouponFragment());

        // Runs after the lists are filled, since the navigator adapter counts titles when the
        // indicator is set up.
        initMagicIndicator3();

        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page's fragment is resumed;
        // the other page stops at STARTED.
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getSupportFragmentManager(),
                FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                // Returns the prebuilt instance rather than a new one, so each page keeps the
                // fragment created in init.
                return fragments.get(i);
            }

            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        hjHome.setAdapter(fragmentPagerAdapter);
        // A missing extra gives page 0, and ViewPager clamps other values into 0..count-1, so 5
        // with two pages opens page 1. Because bind already registered the indicator as a page
        // listener, this selection also moves the tab highlight.
        hjHome.setCurrentItem(getIntent().getIntExtra("jumpId",0));
        hjHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1" is passed through ActivityJumpUtils as the argument for MyAllCouponActivity.
                ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class,"1");
            }
        });

    }

    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // 0.8 is the fraction of the navigator width at which the selected title is kept when the
        // strip has to scroll.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                // Titles fade between black and this color as the pager scrolls.
                colorTransitionPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                colorTransitionPagerTitleView.setText(titles.get(index));
                colorTransitionPagerTitleView.setTextSize(17);
                // Tapping a title selects its page. index is final, so each listener keeps its own
                // position.
                colorTransitionPagerTitleView.setOnClickListener(view -> hjHome.setCurrentItem(index));
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the underline to the width of the title text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1f);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Marks the first title selected before any pager event arrives, matching the pager's
        // starting page 0.
        magicIndicator.onPageSelected(0);
        // Registers the indicator as a page-change listener on hjHome, so scrolling and selection
        // drive the tab strip.
        ViewPagerHelper.bind(magicIndicator, hjHome);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setListener() {

    }


}
