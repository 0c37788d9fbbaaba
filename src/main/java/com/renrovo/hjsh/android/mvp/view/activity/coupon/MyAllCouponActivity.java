/*
 * Shows a two-tab coupon screen in which a ViewPager holds two coupon-list fragments and a
 * MagicIndicator tab strip above it both follows and drives the page. init fills the parallel
 * titles and fragments lists, builds the tab strip from titles, then sets the pager adapter and
 * picks the starting page from the "jumpId" intent extra. Both the pager adapter and the tab
 * navigator take their page count from titles.size(), so titles and fragments must stay the same
 * length and in the same order.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.coupon.MyGoodShopCouponFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.coupon.MyMallCouponFragment;
import com.renrovo.hjsh.android.utils.StringUtils;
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
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MyAllCouponActivity extends BaseActivity {
    /**
     * Tab labels, index-aligned with fragments: titles.get(i) labels the page that
     * fragments.get(i) shows.
     */
    private List<String> titles = new ArrayList<>();
    ViewPager       hjHome;

    /**
     * Built once in init, and getItem returns these same instances by position.
     */
    private List<Fragment>           fragments       = new ArrayList<>();
    FragmentStatePagerAdapter fragmentPagerAdapter1;
    private ImageView iv_back;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_my_all_coupon;
    }

    @Override
    protected void init() {
        hjHome = (ViewPager) findViewById(R.id.merchant_info_pag);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Add order sets page order: index 0 is the first label with the first fragment, and index
        // 1 is the second label with the second fragment.
        titles.add("惠军店");
        titles.add("自营商城");
        fragments.add(new MyGoodShopCouponFragment());
        fragments.add(new MyMallCouponFragment());
        // The navigator adapter reads titles.size() and titles.get(index), so both titles must
        // already be added before this call.
        initMagicIndicator3();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page's fragment is moved to
        // RESUMED, and the off-screen one is held at STARTED.
        fragmentPagerAdapter1 = new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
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
        hjHome.setAdapter(fragmentPagerAdapter1);
        // jumpId chooses the starting tab. When StringUtils.isNull reports it, tab 0 is used, and
        // "1" opens the second tab. Any other text goes through Integer.parseInt, so a non-numeric
        // value throws NumberFormatException.
        if (StringUtils.isNull(getIntent().getStringExtra("jumpId"))){
            hjHome.setCurrentItem(0);
        }else {
            hjHome.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("jumpId")));
        }

        hjHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
    private void initMagicIndicator3() {
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3_a);
        magicIndicator.setBackgroundColor(Color.WHITE);

        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                // Tapping a title only moves the pager, and the bound indicator then follows the
                // pager's page events.
                simplePagerTitleView.setOnClickListener(v -> hjHome.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline width follows the title's content rather than
                // spanning the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Marks tab 0 selected up front. Setting the pager to page 0 when it is already on page 0
        // fires no selection event, so without this call the strip would show no highlight.
        magicIndicator.onPageSelected(0);

        // Forwards the pager's scroll and selection events to the indicator, so the later
        // setCurrentItem from jumpId in init also moves the highlight.
        ViewPagerHelper.bind(magicIndicator, hjHome);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
