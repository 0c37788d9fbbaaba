/*
 * Shows four pages in a ViewPager under a sliding tab strip, and the launching intent chooses
 * which tab opens first. The titles array sets both the tab labels and the page count. Page index
 * 1 gets a JobFragment and every other index gets a ServiceCenterFrament. Each page receives its
 * position and title as fragment arguments.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.mvp.view.fragment.home.JobFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.home.ServiceCenterFrament;
import com.renrovo.hjsh.android.ui.view.SlidingTabLayout;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务中心 activity
 */
public class ServiceCenterActivity extends BaseActivity {

    private ViewPager mViewCheckOrderPager;
    FragmentPagerAdapter fragmentPagerAdapter;
    SlidingTabLayout tabs;
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * The order of this array sets the page indices: 0 is 惠军动态, 1 is the job page 就业指引, 2 is 创业扶贫
     * and 3 is 政策解读.
     */
    String[] titles = {"惠军动态","就业指引", "创业扶贫","政策解读"};

    @Override
    protected int getLayoutId() {
        return R.layout.a_service_center_fragment;
    }

    @Override
    protected void setListener() {

    }

    public void initTitle() {
        titleBarRL = findViewById(R.id.rl_title_bar);
        TitleBarBuilder statisticsTitle =  new TitleBarBuilder(titleBarRL).setTitleText("服务中心").setLeftImage(R.mipmap.icon_left_close).setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        statisticsTitle.build();

    }



    @Override
    protected void init() {

        initTitle();

        mViewCheckOrderPager = findViewById(R.id.merchant_info_pager_1);
        tabs = findViewById(R.id.tabs_1);
        // FragmentPagerAdapter calls getItem only when the fragment manager does not yet hold a
        // fragment for that position, so each page's arguments are built once.
        fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
               // Only index 1 uses JobFragment. Moving 就业指引 within titles without changing this
               // check would pair the wrong title with JobFragment.
               if(position==1){
                   JobFragment fragment = new JobFragment();
                   Bundle bundle = new Bundle();
                   bundle.putInt("position", position);
                   bundle.putString("title", titles[position]);
                   fragment.setArguments(bundle);
                   return fragment;
               }

                ServiceCenterFrament fragment = new ServiceCenterFrament();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putString("title", titles[position]);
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
        };
        mViewCheckOrderPager.setAdapter(fragmentPagerAdapter);
        // jumpId must be a decimal integer string, because a missing or non-numeric value makes
        // parseInt throw NumberFormatException. ViewPager clamps values outside 0 to 3. Example:
        // "2" opens 创业扶贫.
        mViewCheckOrderPager.setCurrentItem(Integer.parseInt(getIntent().getStringExtra("jumpId")));


        tabs.setCustomTabView(R.layout.custom_tab,0);
        tabs.setSelectedIndicatorColors(UIUtils.getColor(R.color.color_309C5E));
        tabs.setBackgroundColor(Color.WHITE);
        tabs.setViewPager(mViewCheckOrderPager);


    }


    @Override
    protected void onPause() {
        super.onPause();
        // The Umeng pause and resume calls track this screen's session time.
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
