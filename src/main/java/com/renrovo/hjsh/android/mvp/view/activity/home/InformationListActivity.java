/*
 * Shows news articles in swipeable tabs, one tab per category the server returns, plus a leading
 * "全部" tab with code "-1". init wires the back and search buttons, then requests the categories.
 * On success the same list, with that tab prepended, feeds both the tab strip and the ViewPager
 * adapter, so tab i and page i always refer to the same category. Each page is a NewsListFrament
 * that receives its position and category code as arguments. The tab strip and pager are bound so
 * that swiping and tab taps stay in sync.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.JunArtTypeBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeSearchActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.NewsListFrament;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

public class InformationListActivity extends BaseActivity {

    private ImageView iv_left, iv_right;
    MagicIndicator magicIndicator3;
    ViewPager merchantInfoPager;
    /**
     * Built only after the categories arrive; until then the pager has no adapter.
     */
    FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_information_list;
    }

    @Override
    protected void init() {
        iv_left = findViewById(R.id.iv_back);
        iv_right = findViewById(R.id.iv_right_back);
        magicIndicator3 = findViewById(R.id.magic_indicator3);
        merchantInfoPager = findViewById(R.id.v_page);
        iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        iv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The search screen replaces this one, so going back from search does not return
                // here.
                ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                finish();
            }
        });
        // Starts the category request; the tabs and pages stay empty until it succeeds.
        getAuthenticationCode();
    }

    @Override
    protected void setListener() {

    }

    private void initMagicIndicator3(List<JunArtTypeBean> qalist) {
        // Finds the same view that init stored in magicIndicator3.
        MagicIndicator magicIndicator =  findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // The strip scrolls so the selected tab sits about a quarter of the way across.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // Reads the same list the pager adapter uses, so the tab count equals the page
                // count.
                return qalist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView titleView = new ScaleTransitionPagerTitleView(context);
                titleView.setText(qalist.get(index).getDesc());
                titleView.setTextSize(17);
                titleView.setNormalColor(UIUtils.getColor(R.color.color_ff666666));
                titleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap records a page view labelled "资讯频道-" plus the category name, then
                        // switches the pager to the matching index.
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "资讯频道-"+qalist.get(index).getDesc());
                        merchantInfoPager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Wrap-content mode makes the underline as wide as the tab's text.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1.0f);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                indicator.setYOffset(25);
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding after setNavigator makes pager scrolls move the indicator, while tab taps move
        // the pager through the click listener above.
        ViewPagerHelper.bind(magicIndicator, merchantInfoPager);
    }

    //获取资讯分类
        public void getAuthenticationCode() {
            LoadDialogUtils.initDialog(this);
            Http.post(Http.createService(HomeAPi.class).JunArtType(), new DefaultResponseObserver<BaseResponse<List<JunArtTypeBean>>>() {
                @Override
                public String onFailure(String errCode, String errMsg) {
                    // On failure no tabs or pages are built, and the screen stays empty.
                    LoadDialogUtils.onAfter();
                    XLog.d("NetWork", "版本号：" + errMsg);
                    return super.onFailure(errCode, errMsg);
                }

                @Override
                public void onSuccess(BaseResponse<List<JunArtTypeBean>> data) {
                    super.onSuccess(data);
                    LoadDialogUtils.onAfter();
                    // Creates the "全部" tab locally; the server list does not include it.
                    JunArtTypeBean junArtTypeBean = new JunArtTypeBean();
                    junArtTypeBean.setDesc("全部");
                    junArtTypeBean.setCode("-1");
                    // Mutates the response list in place, e.g. server [A, B] becomes [全部, A, B],
                    // which gives 3 tabs and pages with page 0 using code "-1".
                    data.getData().add(0,junArtTypeBean);
                    // The tabs are built first, but the adapter is attached afterwards, so the
                    // indicator follows the pager once pages exist.
                    initMagicIndicator3(data.getData());
                    fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                        @Override
                        public Fragment getItem(int position) {
                            NewsListFrament fragment = new NewsListFrament();
                            Bundle bundle = new Bundle();
                            // Each fragment gets its index and its category code, and the "全部"
                            // page gets "-1".
                            bundle.putInt("position", position);
                            bundle.putString("code",data.getData().get(position).getCode());
                            fragment.setArguments(bundle);
                            return fragment;
                        }

                        @Override
                        public int getCount() {
                            return  data.getData().size();
                        }

                        @Override
                        public CharSequence getPageTitle(int position) {
                            return data.getData().get(position).getDesc();
                        }
                    };
                    merchantInfoPager.setAdapter(fragmentPagerAdapter);
                    // Opens on the first, "全部", tab.
                    merchantInfoPager.setCurrentItem(0);
                }
            });
        }
}
