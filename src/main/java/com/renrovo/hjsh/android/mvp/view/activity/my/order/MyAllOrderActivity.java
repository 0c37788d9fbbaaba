/*
 * Shows the user's orders in five swipeable tabs: a ViewPager holds one MyOrderFragment per entry
 * of titles, and a MagicIndicator tab strip built from the same list follows the pager. The titles
 * list is the one source for both the page count and the tab labels, so adding a title adds both a
 * tab and a page. init() builds the title bar, attaches the adapter and binds the tab strip, and
 * only then selects the start tab from the intent, so the strip already tracks the pager when the
 * first page is chosen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.my.order.MyOrderFragment;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.Arrays;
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

/*
 * Description:我的订单
 * One MyOrderFragment per tab; the tab index is the fragment's "position" argument (0 全部,
 * 1 返利, 2 待发货, 3 待收货, 4 已收货). The "jumpId" extra ("0".."4") picks the tab shown first.
 */
public class MyAllOrderActivity extends BaseActivity {

    /**
     * Order matters: each title's index is the position argument handed to that tab's fragment and
     * the index accepted from jumpId.
     */
    private final List<String> titles = new ArrayList<>(Arrays.asList("全部", "返利", "待发货", "待收货", "已收货"));
    private ViewPager pager;

    @Override
    protected int getLayoutId() {
        return R.layout.a_my_all_order;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBarRL)
                .setTitleText("我的订单")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build();

        pager = findViewById(R.id.merchant_info_pager);
        // Keeps one page on each side of the current one alive, so a neighbouring tab's fragment
        // view is not rebuilt when swiped to.
        pager.setOffscreenPageLimit(1);
        pager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
        initMagicIndicator();
        // Called after ViewPagerHelper.bind so that the tab strip hears of a jump to a later tab
        // and highlights it.
        pager.setCurrentItem(getStartTab());
    }

    /**
     * The tab named by the "jumpId" extra; a missing or unknown value opens 全部.
     */
    private int getStartTab() {
        // Examples: no extra gives 0; " 3 " trims to 3; "7" and "-1" are out of range and give 0;
        // "abc" throws NumberFormatException and gives 0.
        String jumpId = getIntent().getStringExtra("jumpId");
        try {
            int index = Integer.parseInt(jumpId == null ? "0" : jumpId.trim());
            return index >= 0 && index < titles.size() ? index : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void initMagicIndicator() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the five titles evenly across the strip's width instead of letting
        // it scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // ColorTransitionPagerTitleView blends from black to the selected colour as the
                // pager is swiped toward this tab.
                SimplePagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setNormalColor(Color.BLACK);
                titleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                titleView.setText(titles.get(index));
                titleView.setTextSize(15f);
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // index is the final parameter captured per title view, so each tab jumps
                        // to its own page.
                        pager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is as wide as the title's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Registers the strip as a listener on the pager, so swipes move the underline and
        // recolour the titles.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * FragmentPagerAdapter calls getItem only when its FragmentManager holds no fragment for
         * that position yet; the fragment reads its tab from the position argument.
         */
        @Override
        public Fragment getItem(int position) {
            MyOrderFragment fragment = new MyOrderFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
