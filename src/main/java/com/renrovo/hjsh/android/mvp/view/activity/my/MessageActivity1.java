/*
 * Shows three message categories as swipeable pages under a tab strip. The static titles list sets
 * both the number of tabs and the number of pages, so it must be filled before the indicator and
 * the pager adapter are built. Each page is a MessageFragment that receives its tab index as a
 * "position" argument. ViewPagerHelper links the tab strip to the pager, so swiping moves the tab
 * highlight and tapping a tab switches the page.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.my.MessageFragment;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule;

public class MessageActivity1 extends BaseActivity {
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator;
    @BindView(R.id.merchant_info_pager)
    ViewPager merchantInfoPager;
    public MyPagerAdapter adapter;
    public List<Fragment> fragments=new ArrayList<>();
    /**
     * Static, so it is shared by every instance of this activity; init replaces it with a fresh
     * list each time.
     */
    public static List<String> titles;
    @Override
    protected int getLayoutId() {
        return R.layout.a_message;
    }

    @Override
    protected void init() {
        // The view binding has to run first; magicIndicator and merchantInfoPager stay null until
        // it does.
        ButterKnife.bind(this);
        initTitle();
        // Filled before initMagicIndicator3 and the adapter are set up, since both read
        // titles.size() for their counts.
        titles=new ArrayList<>();
        titles.add("系统通知");
        titles.add("交易通知");
        titles.add("互动消息");
        initMagicIndicator3();
        // On the first call adapter is still null, so a pager adapter is created and attached
        // here.
        if (adapter == null) {
            adapter = new MyPagerAdapter(getSupportFragmentManager());
            merchantInfoPager.setAdapter(adapter);
        } else {
            adapter.notifyDataSetChanged();
        }
        merchantInfoPager.setCurrentItem(0);
    }

    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three tabs across the full width of the strip instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each tab is a colour-changing title wrapped in a badge holder, so that a red-dot
                // badge can be placed over it.
                BadgePagerTitleView badgePagerTitleView = new BadgePagerTitleView(context);
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_ff666666));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setText(titles.get(index).toString());
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final and captured per tab, so each title switches the pager to
                        // its own page.
                        merchantInfoPager.setCurrentItem(index);
                    }
                });
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView);
                ImageView badgeImageView = (ImageView) LayoutInflater.from(context).inflate(R.layout.simple_red_dot_badge_layout, null);
                badgePagerTitleView.setBadgeView(badgeImageView);
                // Places the dot 6dp in from the title's right edge, with its top at the top of
                // the title content.
                int xOffset = -UIUtil.dip2px(context, 6);
                badgePagerTitleView.setXBadgeRule(new BadgeRule(BadgeAnchor.RIGHT_EDGE_CENTER_X, xOffset));
                badgePagerTitleView.setYBadgeRule(new BadgeRule(BadgeAnchor.CONTENT_TOP, 0));
                // Removes the badge once its tab is selected.
                badgePagerTitleView.setAutoCancelBadge(true);
                return badgePagerTitleView;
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
        ViewPagerHelper.bind(magicIndicator, merchantInfoPager);
    }

    @Override
    protected void setListener() {

    }

    public void initTitle() {
        titleBarRL = this.findViewById(R.id.rl_title_bar);
        TitleBarBuilder titleBarBuilder = new TitleBarBuilder(titleBarRL);
        titleBarBuilder.setTitleText("消息")
                .setRightText("全部已读")
                .setLeftImage(R.mipmap.icon_left_close)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }).build();
    }


    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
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
         * FragmentPagerAdapter calls this only when it holds no fragment for the position, so each
         * new fragment gets its index through arguments and not through fields.
         */
        @Override
        public Fragment getItem(int position) {
            MessageFragment fragment=new MessageFragment();
            Bundle bundle=new Bundle();
            bundle.putInt("position",position);
            fragment.setArguments(bundle);
            return fragment;
        }
    }
}
