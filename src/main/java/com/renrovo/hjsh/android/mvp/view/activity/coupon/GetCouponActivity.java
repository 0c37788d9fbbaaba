/*
 * Shows a tabbed pager of goods categories fetched from CpsAPi. init wires the tabs, the back and
 * search buttons and the page listener, then calls getCpsGoodsCategory. On a successful load, a
 * "全部" entry is added to the front of the category list, one fragment is added per entry, and the
 * list is stored in pageTitles. The inner MyPagerAdapter reads pageTitles for its count, titles
 * and fragment arguments. The adapter is created on the first success and only notified after
 * that, and changeColor then attaches and styles the tab strip.
 */
package com.renrovo.hjsh.android.mvp.view.activity.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.CpsGoodsCateGoryBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeItemFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeLikeFragment;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.pagerSlidingTab.PagerSlidingTabStrip;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import java.util.ArrayList;
import java.util.List;

/*
 * 分类
 *
 * */
public class GetCouponActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.a_home_classify;
    }

    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    /**
     * Entry i is the fragment for pageTitles entry i; getItem looks fragments up by position.
     */
    public List<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter adapter;
    /**
     * Static, so it is shared by every instance of this screen. It is replaced on each successful
     * load. The adapter reads the count and the titles from this instance's pageTitles.
     */
    public static List<CpsGoodsCateGoryBean> titles;
    /**
     * Read by MyPagerAdapter. It stays null until the first successful load, and the adapter is
     * not created before then.
     */
    private List<CpsGoodsCateGoryBean> pageTitles;

    private int currentColor = 0xFFF5A623;

    @Override
    protected void init() {
        tabs = (PagerSlidingTabStrip) findViewById(R.id.home_tabs);
        pager = (ViewPager) findViewById(R.id.home_pager);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Every tab is reset to 14sp first, so only the newly selected one ends up larger.
                // All tabs stay white, so size alone marks the selection.
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    TextView tv = (TextView) tabs.getTabsContainer().getChildAt(i);
                    if (tv != null) {
                        tv.setTextColor(UIUtils.getColor(R.color.white));
                        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                }

                // Tab views are cast to TextView; the null check covers a position that has no tab
                // view yet.
                TextView tv = (TextView) tabs.getTabsContainer().getChildAt(position);
                if (tv != null) {
                    tv.setTextColor(UIUtils.getColor(R.color.white));
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ImageView iv_search = findViewById(R.id.iv_search);
        ImageView iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToActivity(mContext, SearchGoodsActivity.class);
            }
        });
        getCpsGoodsCategory();
    }

    public void getCpsGoodsCategory() {
        Http.post(Http.createService(CpsAPi.class).getCpsGoodsCategory(),
                new DefaultResponseObserver<BaseResponse<List<CpsGoodsCateGoryBean>>>() {

                    @Override
                    public String onFailure(String errorCode, String msg) {
                        // A 401 code opens LoginActivity and closes this screen. In every case the
                        // dialog is closed and the error is passed on to the base observer.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<List<CpsGoodsCateGoryBean>> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // titles is emptied before the code check. If the code is not "0", an
                        // adapter left from an earlier load keeps its own pageTitles.
                        titles = new ArrayList<>();
                        // Only code "0" rebuilds the pages; any other code leaves the pager as it
                        // was.
                        if (response.getCode().equals("0")) {
                            titles = response.getData();
                            CpsGoodsCateGoryBean homeBean = new CpsGoodsCateGoryBean();
                            homeBean.setCategoryName("全部");
                            // The list from the response is changed in place: the "全部" entry,
                            // which has only a name set, is inserted at index 0.
                            titles.add(0, homeBean);
                            // The first fragment added here is a HomeLikeFragment, and the loop
                            // adds one HomeItemFragment per remaining title. For example, 5 server
                            // categories become 6 titles, so the loop adds 5 fragments and 6 are
                            // added in all, matching getCount.
                            fragments.add(new HomeLikeFragment());
                            for (int i = 0; i < titles.size() - 1; i++) {
                                fragments.add(new HomeItemFragment());
                            }
                            pageTitles = titles;

                            // The adapter is created once, on the first success; later loads only
                            // notify it.
                            if (adapter == null) {
                                adapter = new MyPagerAdapter(getSupportFragmentManager());
                                pager.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            changeColor(currentColor);
                        }
                    }
                });
    }

    private void changeColor(int currentColor) {
        // This is called only after the pager has an adapter, so the strip is attached to a pager
        // that already has pages.
        tabs.setViewPager(pager);
        tabs.setIndicatorColor(UIUtils.getColor(R.color.white));
        tabs.setUnderlineColor(UIUtils.getColor(R.color.color_ff036a54));
        tabs.setTextColor(UIUtils.getColor(R.color.white));
        tabs.setTextSize(14);
        this.currentColor = currentColor;
    }

    @Override
    protected void setListener() {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Each category's name is used as its tab title.
            return pageTitles.get(position).getCategoryName();
        }

        @Override
        public int getCount() {
            return pageTitles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // Each fragment is given its position, category name and category id as arguments
            // before it is returned.
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("title", pageTitles.get(position).getCategoryName());
            bundle.putString("code", pageTitles.get(position).getCategoryId());
            // Fragments are not created here but taken from the prebuilt list, so fragments must
            // hold at least getCount entries.
            Fragment fragment = fragments.get(position);
            fragments.get(position).setArguments(bundle);
            return fragment;
        }
    }
}
