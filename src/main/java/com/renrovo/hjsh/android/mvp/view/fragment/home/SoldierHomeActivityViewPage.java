/*
 * Builds paged service grids on a ViewPager. Each method divides the service count by the per-page
 * count, rounding up, to get the number of pages. It then installs a FragmentPagerAdapter that
 * makes one fragment per page, passing every fragment the whole list and its own page index. The
 * slider indicator is shown and linked to the pager only when there is more than one page. The
 * first method finds its views in a View and the second in an Activity, with different view ids
 * and fragment types.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.zhpan.indicator.IndicatorView;

import java.io.Serializable;
import java.util.List;

public class SoldierHomeActivityViewPage {

    public void initBanView(View view, List<ServicesBean> data, Context context, int xsGbui_ban1, FragmentManager fragmentManager) {
        // Rounding up keeps a partial last page. For example, 9 services with 4 per page gives
        // ceil(2.25) = 3 pages. An empty list gives 0 pages, and 0 is not 1, so it takes the
        // multi-page branch below.
        int xsPage1 = (int) Math.ceil((double) data.size() / xsGbui_ban1);//向上取整

        IndicatorView banView = view.findViewById(R.id.indicatorView);

        ViewPager ban_view = view.findViewById(R.id.ban_view);
        // The single-argument constructor keeps the adapter's default lifecycle behaviour, unlike
        // the second method.
        FragmentPagerAdapter xsAdapter = new FragmentPagerAdapter(fragmentManager) {
            @Override
            public CharSequence getPageTitle(int position) {
                // Titles are just the page index as text, such as "0" or "1".
                return position + "";
            }

            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter calls this only when the fragment manager has no fragment
                // for the position yet. The cast below throws ClassCastException if the list
                // passed in is not Serializable.
                HomeTypeItemFragment fragment = new HomeTypeItemFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("data", (Serializable) data);
                fragment.setArguments(bundle);
                return fragment;
            }


            @Override
            public int getCount() {
                // The page count is captured when the method runs, so later changes to the list
                // size do not change it.
                return xsPage1;
            }
        };

        ban_view.setAdapter(xsAdapter);//内容适配器

        ban_view.setCurrentItem(0);//第一页
        // Only exactly one page hides the indicator; any other count configures it.
        if (xsPage1 == 1) {//单页
            banView.setVisibility(View.GONE);
        } else {//多页
            banView.setCurrentPosition(0);
            banView.setVisibility(View.VISIBLE);
            banView.setIndicatorStyle(4);
            banView.setSlideMode(0);
            banView.setPageSize(xsPage1);
            // The first width (4dp) is for unselected dots and the second (15dp) is for the
            // selected one; the two colors below follow the same order.
            banView.setSliderWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            banView.setSliderHeight(context.getResources().getDimensionPixelOffset(R.dimen.dp_4));
            banView.setIndicatorGap(context.getResources().getDimensionPixelOffset(R.dimen.dp_3));
            banView.setSliderColor(UIUtils.getColor(R.color.color_803CA674), UIUtils.getColor(R.color.color_3CA674));
            // Linking to the pager comes after page size and styling, so the indicator follows
            // swipes with its final setup.
            banView.setupWithViewPager(ban_view);
        }

    }

    public void initServiceBanView(Activity view, List<ServicesBean> data, Context context, int xsGbui_ban1, FragmentManager fragmentManager) {
        int xsPage1 = (int) Math.ceil((double) data.size() / xsGbui_ban1);//向上取整
        IndicatorView banView = view.findViewById(R.id.indicatorView1);

        ViewPager ban_view = view.findViewById(R.id.ban_view1);
        // With this behaviour only the visible page's fragment is resumed; off-screen pages stay
        // started.
        FragmentPagerAdapter xsAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public CharSequence getPageTitle(int position) {
                return position + "";
            }

            @Override
            public Fragment getItem(int position) {
                HomeSerciveTypeItemFragment fragment = new HomeSerciveTypeItemFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("data", (Serializable) data);
                fragment.setArguments(bundle);
                return fragment;
            }


            @Override
            public int getCount() {
                return xsPage1;
            }
        };

        ban_view.setAdapter(xsAdapter);//内容适配器

        ban_view.setCurrentItem(0);//第一页
        if (xsPage1 == 1) {//单页
            banView.setVisibility(View.GONE);
        } else {//多页
            banView.setCurrentPosition(0);
            banView.setVisibility(View.VISIBLE);
            banView.setIndicatorStyle(4);
            banView.setSlideMode(0);
            banView.setPageSize(xsPage1);
            banView.setSliderWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_4),
                    context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            banView.setSliderHeight(context.getResources().getDimensionPixelOffset(R.dimen.dp_4));
            banView.setIndicatorGap(context.getResources().getDimensionPixelOffset(R.dimen.dp_3));
            banView.setSliderColor(UIUtils.getColor(R.color.color_803CA674), UIUtils.getColor(R.color.color_3CA674));
            banView.setupWithViewPager(ban_view);
        }

    }


}
