/*
 * Builds two kinds of tabbed home screen over a ViewPager from a list of ArticleTypeBean entries.
 * initMagicIndicator6 pairs a MagicIndicator CommonNavigator with a FragmentStatePagerAdapter.
 * initTabLayout first adds a recommend entry and clears the fragment manager, then pairs a
 * SmartTabLayout with a FragmentPagerAdapter. In both, each page's fragment class is chosen by the
 * entry's code and its tab label comes from the entry's name. Every adapter call reads the list
 * directly instead of keeping a copy. Tab clicks move the pager, and in the tab-layout variant
 * selecting a page restyles the tab text.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home.MagicIndicator;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.mvp.view.activity.home.NoticeAnnListNewspapersFragment;
import com.renrovo.hjsh.android.mvp.view.activity.home.NoticeAnnListPolicyFragment;
import com.renrovo.hjsh.android.mvp.view.activity.home.NoticeAnnouncementListFragment;
import com.renrovo.hjsh.android.mvp.view.activity.home.WonderfulVideoListFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeAllGoodsShopFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.home.NewsBjHomeListFrament;
import com.renrovo.hjsh.android.mvp.view.fragment.home.NewsHomeListFrament;
import com.renrovo.hjsh.android.mvp.view.fragment.home.RecommendFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.HomeShopClassifyFragment;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class MagicIndicatorUtils {
    /**
     * The navigator adapter and the pager adapter both index into titlesbj, so its size and order
     * set the tabs and the pages together. Each entry needs a non-null code, because getItem calls
     * equals on it. type affects only the indicator line.
     */
    public void initMagicIndicator6(FragmentManager fragmentManager, final Context context, MagicIndicator magicIndicator, final ViewPager bjInfoPager, final List<ArticleTypeBean> titlesbj, int type) {
        magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));
        final CommonNavigator commonNavigator = new CommonNavigator(context);
        // Adjust mode spreads the titles evenly across the indicator's width instead of letting
        // them scroll.
        commonNavigator.setAdjustMode(true);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titlesbj.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(titlesbj.get(index).getName());
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setTypeface(null, Typeface.NORMAL);

                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.red_ed2d32));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.text_main_color));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        bjInfoPager.setCurrentItem(index);

                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode sizes the line to the selected title's text width rather than
                // the whole tab cell.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                // type is captured by the anonymous adapter. Only 0 adds the 20-unit x offset; any
                // other value keeps the library's default offset.
                if (type == 0) {
                    indicator.setXOffset(20);
                }
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, bjInfoPager);

        // The state adapter drops fragments that leave the offscreen range and rebuilds them from
        // saved state. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the
        // resumed state.
        bjInfoPager.setAdapter(new FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(final int position) {
                // Codes are compared literally. "article", "shop" and "merchant" get their own
                // screens with no arguments, and any other code falls through to the bundled news
                // list. Example: entries [article, X, shop] give news home, then a news list for X
                // at position 1, then shop classify.
                if (titlesbj.get(position).getCode().equals("article")) {//news
                    NewsHomeListFrament newsHomeListFrament = new NewsHomeListFrament();
                    return newsHomeListFrament;
                } else if (titlesbj.get(position).getCode().equals("shop")) {//shop
                    HomeShopClassifyFragment shopHome = new HomeShopClassifyFragment();
                    return shopHome;
                } else if (titlesbj.get(position).getCode().equals("merchant")) {//merchant
                    HomeAllGoodsShopFragment homeFragment = new HomeAllGoodsShopFragment();
                    return homeFragment;
                } else {
                    // The fallback list is the only page that is told its position, name and code,
                    // through the "position", "title" and "code" arguments.
                    NewsBjHomeListFrament newsFrament = new NewsBjHomeListFrament();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", position);
                    bundle.putString("title", titlesbj.get(position).getName());
                    bundle.putString("code", titlesbj.get(position).getCode());
                    newsFrament.setArguments(bundle);
                    return newsFrament;
                }
            }

            @Override
            public int getCount() {
                return titlesbj.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {

                return titlesbj.get(position).getName();
            }
        });

        bjInfoPager.setCurrentItem(0);
        bjInfoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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


    /**
     * titlesbj is changed in place: the recommend entry goes in at index 0 and shifts every other
     * entry up by one. Calling this twice on the same list therefore gives two recommend tabs.
     * dataBean is handed to every RecommendFragment page.
     */
    public void initTabLayout(final HomeDataBean dataBean, FragmentManager fragmentManager, final Context context, final SmartTabLayout tabLayout, final ViewPager bjInfoPager, List<ArticleTypeBean> titlesbj) {

        ArticleTypeBean articleTypeBean = new ArticleTypeBean();
        articleTypeBean.setName("推荐");
        articleTypeBean.setCode("001");
        // getItem matches code "001" to build the recommend page, and getPageTitle treats index 0
        // as the tab that starts enlarged.
        titlesbj.add(0, articleTypeBean);

        // Removing every existing fragment stops the new FragmentPagerAdapter from finding a
        // fragment left over from an earlier setup under the same tag. That way getItem runs again
        // for each page.
        List<Fragment> fragments = fragmentManager.getFragments();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.remove(fragment);
        }
        transaction.commit();
        // The removal is applied synchronously here, so it is finished before setAdapter below
        // starts adding pages.
        fragmentManager.executePendingTransactions();

        // The area code is read once. Every notice page this adapter builds later gets this value,
        // even if the stored area changes.
        final String citycodeF = SharedPreferenceUtil.getAreaCode(context);
        FragmentPagerAdapter customTabAdapter = new FragmentPagerAdapter(fragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

            @Override
            public Fragment getItem(int position) {
                // "001" and any unmatched code both give RecommendFragment with dataBean.
                // "110100102", "110100103" and "110100105" give the notice, policy and newspapers
                // lists, with articleType set to the code plus cityCode. "002" gives the video
                // list with no arguments.
                if (titlesbj.get(position).getCode().equals("001")) {//推荐

                    RecommendFragment recommendFragment = new RecommendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataBean", dataBean);
                    recommendFragment.setArguments(bundle);
                    return recommendFragment;
                } else if (titlesbj.get(position).getCode().equals("110100102")) {
                    NoticeAnnouncementListFragment fragment = new NoticeAnnouncementListFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", titlesbj.get(position).getCode());
                    bundle.putString("cityCode", citycodeF);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (titlesbj.get(position).getCode().equals("110100103")) {
                    NoticeAnnListPolicyFragment fragment = new NoticeAnnListPolicyFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", titlesbj.get(position).getCode());
                    bundle.putString("cityCode", citycodeF);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (titlesbj.get(position).getCode().equals("110100105")) {
                    NoticeAnnListNewspapersFragment fragment = new NoticeAnnListNewspapersFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("articleType", titlesbj.get(position).getCode());
                    bundle.putString("cityCode", citycodeF);
                    fragment.setArguments(bundle);
                    return fragment;
                } else if (titlesbj.get(position).getCode().equals("002")) {
                    WonderfulVideoListFragment fragment = new WonderfulVideoListFragment();
                    return fragment;
                } else {
                    RecommendFragment recommendFragment = new RecommendFragment();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("dataBean", dataBean);
                    recommendFragment.setArguments(bundle);
                    return recommendFragment;
                }

            }

            @Override
            public int getCount() {
                // Return the number of items in the data set
                return titlesbj.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {

                SpannableString spannableString = new SpannableString(titlesbj.get(position).getName());
                // The style depends on the pager's current item at the moment the tab layout asks
                // for titles. With item 0 current, tab 0 gets 40 dp bold and the rest get 16 dp
                // normal. Later selections are restyled by onPageSelected.
                if (position == 0 && bjInfoPager.getCurrentItem() == 0) {
                    spannableString.setSpan(new AbsoluteSizeSpan(40, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(android.graphics.Typeface.BOLD), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } else {
                    spannableString.setSpan(new AbsoluteSizeSpan(16, true), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableString.setSpan(new StyleSpan(Typeface.NORMAL), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                return spannableString;
            }

            @Override
            public long getItemId(int position) {
                // give an ID different from position when position has been changed
                return titlesbj.get(position).hashCode();
            }

            @Override
            public int getItemPosition(Object object) {
                // refresh all fragments when data set changed
                return PagerAdapter.POSITION_NONE;
            }


        };
        bjInfoPager.setAdapter(customTabAdapter);
        // setViewPager reads the adapter's count and titles, so it has to come after setAdapter.
        tabLayout.setViewPager(bjInfoPager);
        bjInfoPager.setOffscreenPageLimit(1);

        // Item 0 is selected before the listener is added, so onPageSelected does not run for the
        // first page. Its enlarged look comes from getPageTitle instead.
        bjInfoPager.setCurrentItem(0);
        bjInfoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            View tabView;

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Tabs are matched to pages by index. Example: selecting page 2 of 4 makes tab 2
                // 40 sp bold and resets tabs 0, 1 and 3 to 16 sp normal.
                int childCount = bjInfoPager.getAdapter().getCount();
                Log.d("TabLayout", "Selected position: " + position);
                Log.d("TabLayout", "Child count: " + childCount);
                for (int i = 0; i < childCount; i++) {
                    // The null check below skips any tab whose view has no custom_text_xi child.
                    TextView customTextView = tabLayout.getTabAt(i).findViewById(R.id.custom_text_xi);

                    if (customTextView != null) {
                        // Enlarge and bold the selected tab's title, reset the others
                        if (i == position) {
                            Log.d("TabLayout", "Child count33333: " + i);
                            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
                            customTextView.setTypeface(null, Typeface.BOLD);
                        } else {
                            customTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                            customTextView.setTypeface(null, Typeface.NORMAL);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }

}
