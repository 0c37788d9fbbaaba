/*
 * Shows the shop screen: a ViewPager of shop channels whose tab list comes from ShopApi.tabList,
 * with a local "精选" tab placed first. init finds the views, wires the floating cart button and the
 * page listener, then calls tabList. A successful response rebuilds titles and fragments, which
 * must stay index-aligned because the pager adapter and both tab widgets (PagerSlidingTabStrip
 * through changeColor, MagicIndicator through initMagicIndicator3) read them by position.
 * Selecting a tab whose urlTarget is "blank" opens its url in a web view instead of recording the
 * position, and onResume moves the pager back to currentJumpTab.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.latest.shop.TabListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.GoodsCategoryActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ShopSearchActivity;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.pagerSlidingTab.PagerSlidingTabStrip;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.DragFloatActionButton;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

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

public class ShopFragment extends BaseFragment {
    @BindView(R.id.iv_ad)
    ImageView iv_ad;
    @BindView(R.id.ll_classify)
    LinearLayout ll_classify;
    @BindView(R.id.ll_search)
    RelativeLayout llSearch;
    @BindView(R.id.iv_gwc)
    ImageView ivGwc;
    Unbinder unbinder;
    /**
     * One fragment per page, in the same order as titles; cleared and refilled on each successful
     * tab load and handed out by the adapter's getItem.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    FragmentStatePagerAdapter adapter;
    private PagerSlidingTabStrip tabs;
    private ViewPager pager;
    private DragFloatActionButton button;
    // 当前页面的所在tab位置
    private int currentJumpTab = 0;
    ShopClassifyFragment shopClassifyFragment1;
    /**
     * Tab data in page order, with index 0 being the local 精选 tab added after each load. The page
     * listener, the adapter and the MagicIndicator all index into it with the pager position.
     */
    public List<TabListBean> titles = new ArrayList<>();
    private MagicIndicator magicIndicator;
    /**
     * Static, so it is shared by every ShopFragment instance; set in init and set back to null in
     * onDestroyView so it does not keep the destroyed view.
     */
    public static View v_title;
    View view_1;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_shop;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init(View view) {
        view_1 = (View) view.findViewById(R.id.view_1);
        v_title = (View) view.findViewById(R.id.v_title);
        magicIndicator = view.findViewById(R.id.magic_indicator3);
        DragFloatActionButton dfab = view.findViewById(R.id.dfab);
        // The floating button opens the cart only when a token is stored; with no token it goes to
        // the guest login screen.
        dfab.setOnClickListener(() -> {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }
        });
        tabs = view.findViewById(R.id.tabs);
        pager = view.findViewById(R.id.merchant_info_pager);
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // 1.外链tab直接打开网页
                if (titles.get(position).urlTarget.equals("blank")) {
                    // currentJumpTab is left unchanged here, so onResume moves the pager back to
                    // the last non-link tab. For example, from tab 1, selecting a link tab at 3
                    // opens its page, and tab 1 is shown again when the fragment resumes.
                    ActivityJumpUtils.jumpTbX5Webview(mContext, titles.get(position).getUrl());
                } else {
                    // 2.记录pager中展示的页面序号
                    currentJumpTab = position;
                    // Resets every tab view in the strip's container to grey 13sp so that only the
                    // selected one is highlighted below; null children are skipped.
                    for (int index = 0; index < pager.getAdapter().getCount(); index++) {
                        TextView mTabTitleView = (TextView) tabs.getTabsContainer().getChildAt(index);
                        if (null != mTabTitleView) {
                            mTabTitleView.setTextColor(UIUtils.getColor(R.color.color_ff666666));
                            mTabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        }
                    }

                    // 3.改变view的颜色
                    TextView mTabTitleView = (TextView) tabs.getTabsContainer().getChildAt(position);
                    // Highlights the selected tab in green, and the PV record uses the user id,
                    // the channel "cps.app" and the tab's visible text.
                    if (null != mTabTitleView) {
                        mTabTitleView.setTextColor(UIUtils.getColor(R.color.color_ff3ca674));
                        mTabTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                        //商城频道的PV统计
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", mTabTitleView.getText().toString());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The tabs are loaded last, after the page listener is in place.
        tabList();

    }
    /**
     * 切换回记录的tab
     */
    @Override
    public void onResume() {
        super.onResume();
        // pager stays null until init has run.
        if (pager != null) {
            // Posted so the switch runs on a later main-thread pass instead of inside onResume;
            // nothing happens when the pager already shows currentJumpTab.
            pager.post(() -> {
                if (pager.getCurrentItem() == currentJumpTab) {
                    return;
                }
                pager.setCurrentItem(currentJumpTab);
            });
        }
    }
    /**
     * tab 标签列表
     */
    public void tabList() {
        // Shows the loading dialog; onFailure and onSuccess both dismiss it through
        // LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(getActivity());
        // The request is started from AsyncTask's shared thread pool rather than on the calling
        // thread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Http.post(Http.createService(ShopApi.class).tabList(),
                        new DefaultResponseObserver<BaseResponse<List<TabListBean>>>() {
                            @Override
                            public String onFailure(String code, String message) {
                                // A 401 code opens LoginActivity and finishes the host activity;
                                // any other failure only dismisses the dialog and logs the
                                // message.
                                if (code.equals(HttpCode.BACK_ERROR_CODE_401)) {
                                    startActivity(new Intent(getActivity(), LoginActivity.class));
                                    getActivity().finish();
                                }
                                LoadDialogUtils.onAfter();
                                XLog.d("NetWork", "版本号：" + message);
                                return super.onFailure(code, message);
                            }

                            @Override
                            public void onSuccess(BaseResponse<List<TabListBean>> response) {
                                super.onSuccess(response);
                                Gson gson = new Gson();
                                LogLongUtil.PrintLongLog(Log.INFO, "shopF", gson.toJson(response));
                                LoadDialogUtils.onAfter();
                                // The dialog is dismissed first, then the update stops if the
                                // fragment has no activity, because the adapter below needs the
                                // activity's fragment manager.
                                if (getActivity() == null) {
                                    return;
                                }
                                // Pages are rebuilt only for code "0" and only when
                                // ClickUtils.isAddFragmetClick(2000) returns true; otherwise the
                                // response changes nothing.
                                if (response.getCode().equals("0")) {
                                    if (ClickUtils.isAddFragmetClick(2000)) {
                                        // The server list replaces titles and gets the local 精选
                                        // tab at index 0, which pairs with the
                                        // ShopClassifyFragment added first below.
                                        titles = response.getData();
                                        TabListBean tabListBean=new TabListBean();
                                        tabListBean.setName("精选");
                                        tabListBean.urlTarget="self";
                                        titles.add(0,tabListBean);
                                        // fragments is emptied before refilling so its size again
                                        // matches titles.
                                        fragments.clear();
                                        shopClassifyFragment1 = null;
                                        // 只在第一次添加
                                        if (shopClassifyFragment1 == null) {
                                            shopClassifyFragment1 = new ShopClassifyFragment();
                                            if (!shopClassifyFragment1.isAdded()) {
                                                fragments.add(shopClassifyFragment1);
                                            }
                                        }
                                        // Starts at 1 to skip the local tab. A "category" tab gets
                                        // a ShopItemFragment and any other non-empty type gets a
                                        // FragmentWeview. A tab with an empty type is dropped
                                        // from titles.
                                        for (int i = 1; i < titles.size(); i++) {
                                            if(!StringUtils.isNull(titles.get(i).getType())){
                                                if(titles.get(i).getType().equals("category")){
                                                    fragments.add(new ShopItemFragment());
                                                }else{
                                                    fragments.add(new FragmentWeview());
                                                }
                                            } else {
                                                // Decrementing i re-checks the index the next tab
                                                // has shifted into. Example: titles [精选, A category,
                                                // B empty, C other] gives i=1 a ShopItemFragment,
                                                // i=2 removes B, i=2 again gives C a FragmentWeview,
                                                // leaving three titles and three fragments.
                                                titles.remove(i--);
                                            }


                                        }
                                        // Uses the activity's fragment manager and resumes only
                                        // the visible page. getItem sets position, title, url and
                                        // tabId arguments on the prebuilt fragment for that
                                        // position; getCount reads fragments while getItem and
                                        // getPageTitle index titles with the same position, so
                                        // both lists must have equal length.
                                        adapter = new FragmentStatePagerAdapter(getActivity().
                                                getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                                            @Override
                                            public Fragment getItem(int position) {
                                                Bundle bundle = new Bundle();
                                                bundle.putInt("position", position);
                                                bundle.putString("title", titles.get(position).getName());
                                                bundle.putString("url", titles.get(position).getUrl());
                                                bundle.putString("tabId", titles.get(position).getId() + "");
                                                fragments.get(position).setArguments(bundle);
                                                return fragments.get(position);
                                            }

                                            @Override
                                            public int getCount() {
                                                return fragments.size();
                                            }

                                            @Override
                                            public CharSequence getPageTitle(int position) {
                                                return titles.get(position).getName();
                                            }

                                        };
                                        pager.setAdapter(adapter);

                                        // Binds and styles the tab strip once the new adapter is
                                        // set; currentColor is passed back unchanged.
                                        changeColor(currentColor);
                                        // The MagicIndicator is rebuilt from the same titles list.
                                        initMagicIndicator3(titles);
                                    }

                                }
                            }
                        });
            }
        });
    }

    /**
     * Builds one bold 14sp title per tab that fades between light grey and white and selects its
     * page on click, plus a white wrap-content line under the current tab. ViewPagerHelper.bind
     * keeps the indicator in step with pager scrolling and selection.
     */
    private void initMagicIndicator3(List<TabListBean> titles) {
        magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.color_ff3ca674));
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
                colorTransitionPagerTitleView.setText(titles.get(index).getName());
                colorTransitionPagerTitleView.setTextSize(14);
                colorTransitionPagerTitleView.setNormalColor(UIUtils.getColor(R.color.cf5f5f5));
                colorTransitionPagerTitleView.setSelectedColor(UIUtils.getColor(R.color.white));
                colorTransitionPagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                colorTransitionPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        pager.setCurrentItem(index);
                    }
                });
                return colorTransitionPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(3f);
                indicator.setColors(UIUtils.getColor(R.color.white));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, pager);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class creates the view; ButterKnife then binds the @BindView fields and the
        // @OnClick handler, and unbinder is released in onDestroyView.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding clears the bound view fields and their click listeners before v_title is
        // cleared.
        unbinder.unbind();
        v_title = null;
    }

    @OnClick({R.id.ll_search, R.id.iv_gwc, R.id.iv_ad, R.id.ll_classify})
    public void onViewClicked(View view) {
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            switch (view.getId()) {
                case R.id.iv_ad:
                    break;
                case R.id.ll_classify:
                    ActivityJumpUtils.jumpToActivity(mContext, GoodsCategoryActivity.class);
                    break;
                case R.id.ll_search:
                    ActivityJumpUtils.jumpToActivity(mContext, ShopSearchActivity.class);
                    break;
                case R.id.iv_gwc:
                    ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                default:
                    break;
            }
        } else {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }
    }

    /**
     * Passed to changeColor after each tab load and written back there with the same value.
     */
    private int currentColor = 0XFFF5A623;

    /**
     * Binds the strip to pager and applies the green indicator, grey 13sp text and white
     * underline; newColor only updates currentColor and does not change any tab color.
     */
    private void changeColor(int newColor) {
        tabs.setViewPager(pager);
        tabs.setIndicatorColor(UIUtils.getColor(R.color.color_ff3ca674));
        tabs.setTextColor(UIUtils.getColor(R.color.color_ff666666));
        tabs.setUnderlineColor(UIUtils.getColor(R.color.white));
        tabs.setTextSize(13);

        currentColor = newColor;
    }

}
