/*
 * Shows the red packets screen as four swipeable tabs. Each page is a MyRedPacketsFragment that
 * receives its tab index as the "position" argument. init fills the static titles list first, then
 * builds the MagicIndicator tab strip, then attaches the pager adapter. The order matters because
 * the strip's adapter and the pager adapter both read their count and labels from titles.
 * ViewPagerHelper.bind keeps the tab strip and the ViewPager in step in both directions.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.redpackets;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.my.redpackets.MyRedPacketsFragment;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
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

/*
 * Description:我的红包
 */
public class RedPacketsActivity extends BaseActivity {
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Static and shared by both adapters, and rebuilt with a new list on every init. Its order
     * sets the position each page gets, so index 2 is the "失效" page.
     */
    public static List<String> titles;
    private ViewPager pager;
    public MyPagerAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_packets;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "我的红包");
        pager = findViewById(R.id.merchant_info_pager);
        // The list must be filled before initMagicIndicator3 and the adapter, because both
        // adapters' getCount return titles.size().
        titles = new ArrayList<>();
        titles.add("可使用");
        titles.add("使用中");
        titles.add("失效");
        titles.add("全部");

        initMagicIndicator3();

        // On first init the adapter is null and is created and attached. If init runs again on the
        // same instance, the existing adapter is only told to refresh from the new titles.
        if (adapter == null) {
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            pager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }

        pager.setCurrentItem(0);
    }

    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(mContext);
        // Adjust mode spreads the tab titles evenly across the indicator width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setNormalColor(Color.BLACK);
                colorTransitionPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                colorTransitionPagerTitleView.setText(titles.get(index).toString());
                colorTransitionPagerTitleView.setTextSize(17f);

                // A tab tap only moves the pager. The indicator then follows through the
                // page-change events wired up by ViewPagerHelper.bind below.
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                // 改变底部下划线颜色
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator, so swiping animates
        // the title colours and the underline.
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).toString();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        /**
         * FragmentPagerAdapter calls this only when no fragment exists yet for the position. Each
         * page therefore gets a new fragment whose only input is its index, for example 0 for
         * "可使用" through 3 for "全部".
         */
        @Override
        public Fragment getItem(int position) {
            MyRedPacketsFragment fragment =
                    new MyRedPacketsFragment(); //按滑动位置直接加载
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
