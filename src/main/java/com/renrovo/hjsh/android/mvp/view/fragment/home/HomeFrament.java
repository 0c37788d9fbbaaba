/*
 * Renders a home screen that shows one of two layouts, picked by the stored area code. A non-empty
 * code other than "110100" shows the all-city layout, filled by HJhomeData through setViewtop,
 * with homedateFill as a fallback. An empty code or "110100" shows the bj layout, filled by homebj
 * through setViewtopSy, with homefilebj as a fallback. init binds the views, registers with
 * EventBus, builds the three-tab pager and asks the presenter for hot keywords, then runs initBjsy
 * and setListener in that order. Both EventBus city events and every onResume repeat the area-code
 * check and reload the matching layout's data, while onResume and onPause start and stop the
 * keyword scrollers and banners.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusAdCodeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
import com.renrovo.hjsh.android.model.bean.home.BjHomeDataBean;
import com.renrovo.hjsh.android.model.bean.home.HomeDataBjBean;
import com.renrovo.hjsh.android.model.bean.home.LimitedTimeSaleBean;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.model.bean.latest.home.NearMerchantsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.contract.home.HomeContract;
import com.renrovo.hjsh.android.mvp.presenter.home.HomePresenter;
import com.renrovo.hjsh.android.mvp.view.activity.home.QuestionsListActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.MessageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.sy.HomeAllServiceActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.home.MagicIndicator.MagicIndicatorUtils;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.HomeShopClassifyFragment;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.mvp.view.zing.android.ScanActivity;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.personal.home.PersonalBannerView;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.AppBarStateChangeListener;
import com.renrovo.hjsh.android.ui.view.AutoScrollTextView;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.RushBuyXsCountDownTimerView;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.vertical.VerticalScrollView2;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.yanzhenjie.permission.AndPermission;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.circlenavigator.CircleNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home fragment that acts as the HomeContract view for HomePresenter and also handles the EventBus
 * city events and click events for both layouts.
 */
public class HomeFrament extends BaseMvpFragment<HomePresenter> implements HomeContract.View{

    /**
     * Adapter for the limited-time sale pager; limitedTimeSale builds a new one each time a
     * non-empty sale list arrives.
     */
    FragmentPagerAdapter fragmentPagerAdapter1;
    TextView tv_title_hint;
    private TextView tv_city_name,tv_scan;
    MagicIndicator magicIndicator;
    /**
     * XSInfoPager pages through the limited-time sale goods in groups of three, and
     * merchantInfoPager holds the three top tabs built in init.
     */
    ViewPager XSInfoPager,merchantInfoPager;
    /**
     * Both scrollers receive the same keyword list: scrollTextView belongs to the all-city layout
     * and sr_tv_bj to the bj layout, and only the visible one is started or stopped.
     */
    AutoScrollTextView scrollTextView,sr_tv_bj;
    /**
     * Top banner of the all-city layout; onResume starts it and onPause pauses it, whichever
     * layout is showing.
     */
    MZBannerView newTextBanner;
    /**
     * Top banner of the bj layout, filled only by setViewtopSy.
     */
    MZBannerView newTextBannersy;
    MagicIndicator XSIndicator;
    private ImageView iv_banner1;
    private LinearLayout ll_linear_top;
    private LinearLayout ll_m_4, ll_xsg,ll_5,ly_sy3_linear,ll_bj_text;
    LinearLayout ll_text,ll_search;
    private LinearLayout ll_5_bj;
    private RelativeLayout ll_bj_sy_type;
    private LinearLayout ly_3_linear;
    private TextView tv_more_shop,tv_more_shop_bj;
    private RelativeLayout rl_wd, rl_jx;
    private TextView tv_wd_more,tv_scan_bj;
    private RushBuyXsCountDownTimerView timerView;
    private TextView tv_message,tv_message_bj;
    /**
     * Root view from init, kept so that initBjsy and the SoldierHomeActivity helpers called from
     * setViewtop and setViewtopSy can look up views after init returns.
     */
    private View homeView;

    /**
     * App bar of the bj layout; init lets the user drag it directly.
     */
    AppBarLayout cbj_layout;
    /**
     * App bar of the all-city layout; its collapse state drives the tab indicator background.
     */
    AppBarLayout layout;
    private CoordinatorLayout bjLayout;
    private LinearLayout allLayout;
    private LinearLayout ll_bj_search;
    /**
     * Rotating view of the bj layout, found in initBjsy; onPause calls pausePlay on it whichever
     * layout is visible.
     */
    private VerticalScrollView2 iv_lunbo;
    private ImageView iv_banner1_bj;
    private MagicIndicator bjIndicator;
    private ViewPager bjInfoPager;
    private LRecyclerView lr_jx;
    private LinearLayout ll_hj_jx;


    /**
     * Binds views and wires everything in a fixed order: the layout choice, the app bar callbacks,
     * the presenter and its keyword request, the top tabs, then initBjsy, and setListener last.
     */
    @Override
    protected void init(View view) {
        // Registering here pairs with the unregister in onDestroy, so the two @Subscribe methods
        // receive events for the fragment's whole lifetime.
        EventBus.getDefault().register(this);
        bjLayout = view.findViewById(R.id.ll_bj);
        allLayout = view.findViewById(R.id.ll_all_city);
        // A non-empty area code that is not "110100" shows the all-city layout; a missing or empty
        // code, or "110100" itself, shows the bj layout. This same test is repeated in the event
        // handlers, onResume, onPause and searchHotKeywords.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
            bjLayout.setVisibility(View.GONE);
            allLayout.setVisibility(View.VISIBLE);
        }else{
            bjLayout.setVisibility(View.VISIBLE);
            allLayout.setVisibility(View.GONE);
        }
        magicIndicator= view.findViewById(R.id.magic_indicator3);
        merchantInfoPager= view.findViewById(R.id.pager_home);
        newTextBanner= view.findViewById(R.id.new_text_banner);
        newTextBannersy= view.findViewById(R.id.new_text_banner_sy);
        XSIndicator= view.findViewById(R.id.indicator_4);
        tv_title_hint= view.findViewById(R.id.tv_title_hint);
        iv_banner1= view.findViewById(R.id.iv_banner1);
        ll_m_4= view.findViewById(R.id.ll_m_4);
        ll_xsg= view.findViewById(R.id.ll_xsg);
        tv_more_shop= view.findViewById(R.id.tv_more_shop);
        XSInfoPager= view.findViewById(R.id.xs_view);
        rl_wd= view.findViewById(R.id.rl_wd);
        ll_linear_top= view.findViewById(R.id.ll_linear_top);
        ll_5= view.findViewById(R.id.ll_5);
        ly_3_linear= view.findViewById(R.id.ly_3_linear);
        homeView=view;
        scrollTextView= view.findViewById(R.id.sr_tv);
        cbj_layout= view.findViewById(R.id.bj_alayout);
        // The behavior comes from the app bar's CoordinatorLayout params and can be null at this
        // point, hence the check. Returning true from canDrag lets a touch on the bj app bar
        // itself drag it.
        CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) cbj_layout.getLayoutParams();
        AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) params.getBehavior();
        if(behavior != null){
            behavior.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        }
        layout= view.findViewById(R.id.m_alayout);
        // Fully collapsed gives the indicator a white background. Expanded and every in-between
        // offset use the light grey, so only full collapse changes the look.
        layout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                if (state == State.EXPANDED) {
                    //展开状态
                    magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.white));
                } else {
                    //中间状态
                    magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));
                }
            }
        });
        ll_text= view.findViewById(R.id.ll_text);
        tv_scan= view.findViewById(R.id.tv_scan);
        tv_city_name= view.findViewById(R.id.tv_city_name);
        // The stored city name replaces the label text only when one exists; otherwise the label
        // keeps the text from the layout file.
        if(!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext))){
            tv_city_name.setText(SharedPreferenceUtil.getcityName(mContext));
        }
        tv_message= view.findViewById(R.id.tv_message);
        tv_wd_more= view.findViewById(R.id.tv_wd_more);
        timerView= view.findViewById(R.id.timerView);
        // Same view as the field layout, looked up again. Posting defers the work until after the
        // layout pass, when the coordinator has attached a behavior to the app bar, so the drag
        // callback can be set on the all-city bar too.
        AppBarLayout layout= view.findViewById(R.id.m_alayout);
        layout.post(()-> {
            AppBarLayout.Behavior behavior1 = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams) layout.getLayoutParams())
                    .getBehavior();
            behavior1.setDragCallback(new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            });
        });
        ll_search= view.findViewById(R.id.ll_search);
        //调用首页热搜索接口
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mPresenter.searchHotKeywords("HOME_SEARCH");

        // Records a page-view point for the home screen under the stored user id.
        PvUtils.pagePVPoint( SharedPreferenceUtil.getUserID(getContext()),"cps.app","首页PV");
        // titles and fragment are indexed in parallel: tab index i shows titles[i] and pages to
        // fragment[i], so adding a tab means adding to both lists in the same order.
        titles = new ArrayList<>();
        titles.add("资讯");
        titles.add("商城");
        titles.add("惠军店");

        fragment.add(new NewsHomeListFrament());
        fragment.add(new HomeShopClassifyFragment());
        fragment.add(new HomeAllGoodsShopFragment());

        // Type 1 gives a white background and takes the labels from titles rather than titlesbj.
        initMagicIndicator5(magicIndicator, merchantInfoPager, titles, 1);
        //绑定商家信息切换
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return fragment.get(position);
            }

            @Override
            public int getCount() {
                return fragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles.get(position);
            }
        };
        merchantInfoPager.setAdapter(fragmentPagerAdapter);
        merchantInfoPager.setCurrentItem(0);
        // Every callback is empty, so this listener has no effect; the indicator follows the pager
        // through ViewPagerHelper.bind instead.
        merchantInfoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        // initBjsy must run before setListener, because setListener calls setOnClickListener on
        // ll_bj_search, ll_bj_text, tv_scan_bj, tv_message_bj and tv_more_shop_bj, which are
        // looked up only in initBjsy.
        initBjsy();
        setListener();
    }

    /**
     * Sends every header and "more" click from both layouts to this fragment's onClick, which
     * branches on the view id.
     */
    @Override
    protected void setListener() {
        ll_bj_search.setOnClickListener(this);
        ll_search.setOnClickListener(this);
        ll_text.setOnClickListener(this);
        ll_bj_text.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        tv_scan_bj.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        tv_message_bj.setOnClickListener(this);
        tv_wd_more.setOnClickListener(this);
        tv_more_shop.setOnClickListener(this);
        tv_more_shop_bj.setOnClickListener(this);
    }

    //刷新首页
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity evenBusCityEntity) {
        // A city-change event re-runs the area-code layout choice and reloads the data for
        // whichever layout is now visible. Only type 1 events also change the city label; other
        // types leave it as it is.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
            bjLayout.setVisibility(View.GONE);
            allLayout.setVisibility(View.VISIBLE);
            HJhomeData();
        }else{
            bjLayout.setVisibility(View.VISIBLE);
            allLayout.setVisibility(View.GONE);
            homebj();
        }
        if(evenBusCityEntity.getType()==1){
            tv_city_name.setText(evenBusCityEntity.getCityName());
        }
    }

    /**
     * Handles a located-city event. The dialog appears only when a stored area code exists and
     * does not contain the located city code; this is a substring test, not equality.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAdCodeEntity evenBusAdCodeEntity) {
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).contains(evenBusAdCodeEntity.getCityCode())){
            // Both dialog listeners dismiss the dialog and reload the layout for the stored code.
            // The first keeps the stored city. The second first saves the located name and code,
            // so the layout choice that follows uses the new code.
            DialogUtil.showTwoButtonDialog(mContext,"提示",
                    "您阅览的城市"+SharedPreferenceUtil.getcityName(mContext)+"\n当前定位城市是"+evenBusAdCodeEntity.getCityName()+"是否切换？",
                    "取消", "切换",
                    (dialog, which) -> {
                        dialog.dismiss();
                        tv_city_name.setText(SharedPreferenceUtil.getcityName(mContext));
                        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
                            bjLayout.setVisibility(View.GONE);
                            allLayout.setVisibility(View.VISIBLE);
                            HJhomeData();
                        }else{
                            bjLayout.setVisibility(View.VISIBLE);
                            allLayout.setVisibility(View.GONE);
                            homebj();
                        }
                    }, (dialog, which) -> {
                        dialog.dismiss();
                        SharedPreferenceUtil.saveCityName(mContext, evenBusAdCodeEntity.getCityName(),evenBusAdCodeEntity.getCityCode());
                        tv_city_name.setText(SharedPreferenceUtil.getcityName(mContext));
                        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
                            bjLayout.setVisibility(View.GONE);
                            allLayout.setVisibility(View.VISIBLE);
                            HJhomeData();
                        }else{
                            bjLayout.setVisibility(View.VISIBLE);
                            allLayout.setVisibility(View.GONE);
                            homebj();
                        }
                    });
        }
    }

    /**
     * Pages for merchantInfoPager, listed in the same order as titles.
     */
    public List<Fragment> fragment = new ArrayList<>();
    /**
     * Stays null until searchHotKeywords receives a non-empty list; onResume checks it before
     * restarting either scroller.
     */
    public List<String> Keywords;
    public List<String> titles;
    /**
     * Article types for the bj tabs, set by setViewtopSy. initMagicIndicator5 reads this list only
     * when type is 0.
     */
    public List<ArticleTypeBean>titlesbj;
    FragmentStatePagerAdapter fragmentPagerAdapter;
    /**
     * 设置Indicator
     * @param magicIndicator
     * @param titlesList
     * @param type 0 表示首页板块标题，1 表示普通标题
     */
    private void initMagicIndicator5(MagicIndicator magicIndicator, ViewPager merchantInfoPager5, List<String> titlesList, final int type) {
        if(type==0){
            magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));
        }else{
            magicIndicator.setBackgroundColor(Color.WHITE);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // With type 0, titlesbj must already be set before the navigator asks for its
                // count, or this call fails.
                return type == 0?titlesbj.size():titlesList.size();
            }

            /**
             * 返回一个IPagerTitleView，通常使用SimplePagerTitleView，CommonPagerTitleView是用于自定义布局和功能的复杂需求
             * @param context
             * @param index
             * @return
             */
            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);

                if(type==0){
                    simplePagerTitleView.setText(titlesbj.get(index).getName());
                }else{
                    simplePagerTitleView.setText(titlesList.get(index));
                }

                // Normal and selected colors are the same, so the selected tab is marked only by
                // the line indicator.
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setOnClickListener(view -> merchantInfoPager5.setCurrentItem(index));
                return simplePagerTitleView;
            }

            /**
             * 返回一个IPagerIndicator，通常选择LinePagerIndicator，其结果基本能满足需求，完全自定义的Indicator可以考虑LinePagerIndicator
             * @param context
             * @return
             */
            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the line to the title's width. Type 0 tabs also shift
                // the line with an x offset of 20.
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                linePagerIndicator.setColors( UIUtils.getColor(R.color.FF17BD9C));
                if(type==0){
                    linePagerIndicator.setXOffset(20);
                }
                return linePagerIndicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, merchantInfoPager5);
    }
    /**
     * Builds the dot indicator for the sale pager with one circle per page. Follow-touch moves the
     * dot while swiping, and clicking a circle jumps to that page.
     */
    private void initMagicIndicator4(int xsPageSize) {
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setFollowTouch(true);
        circleNavigator.setCircleCount(xsPageSize);
        circleNavigator.setCircleColor(UIUtils
                .getColor(R.color.color_ff3ca674));
        circleNavigator.setCircleClickListener(new CircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {
                XSInfoPager.setCurrentItem(index);
            }
        });
        XSIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(XSIndicator, XSInfoPager);
    }

    /**
     * Every branch except scan checks for a stored token first and sends guests to the guest
     * login. Where a bj and an all-city view do the same thing, their ids share one case.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ll_bj_search:
            case R.id.ll_search:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(getActivity(), HomeSearchActivity.class,"");
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.ll_bj_text:
            case R.id.ll_text:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint( SharedPreferenceUtil.getUserID(mContext),"cps.app","首页-搜索框");
                    // Opens the city picker with the current label text and "1"; the page-view
                    // point is logged only for signed-in users.
                    ActivityJumpUtils.jumpToCityActivity(mContext,tv_city_name.getText().toString(), "1");
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_message:
            case R.id.tv_message_bj:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint( SharedPreferenceUtil.getUserID(mContext),"cps.app","首页-消息");
                    ActivityJumpUtils.jumpToActivity(mContext, MessageActivity.class);
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }

                break;
            case R.id.tv_more_shop:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint( SharedPreferenceUtil.getUserID(mContext),"cps.app","首页-限时购-更多好物");
                    // This branch does not navigate itself: it posts an EvenBusHomeEntity with
                    // index 1 so another subscriber can respond. The bj counterpart below opens
                    // HomeAllServiceActivity instead.
                    EvenBusHomeEntity evenBusHomeEntity = new EvenBusHomeEntity();
                    evenBusHomeEntity.setIndex(1);
                    EventBus.getDefault().post(evenBusHomeEntity);
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_more_shop_bj:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeAllServiceActivity.class);
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_scan:
            case R.id.tv_scan_bj:
                // Unlike the other branches, the scan page-view point is logged before the token
                // check, so guest taps are counted too.
                PvUtils.pagePVPoint( SharedPreferenceUtil.getUserID(mContext),"cps.app","首页-扫一扫");
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if(ClickUtils.isFastClick()) {
                        //申请权限
                        PermissionInfoDialog dialog  = new PermissionInfoDialog(mContext,"扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                        dialog.show();
                        AndPermission.with(mContext)
                                .permission(Manifest.permission.CAMERA)
                                .onGranted(data -> {
                                    dialog.dismiss();
                                    Intent intent = new Intent(mContext, ScanActivity.class);
                                    // Scanner settings: barcode decoding off and full-screen
                                    // scanning on, passed to ScanActivity under the "zxingConfig"
                                    // extra.
                                    ZxingConfig config = new ZxingConfig();
                                    config.setDecodeBarCode(false);
                                    config.setFullScreenScan(true);//全屏
                                    intent.putExtra("zxingConfig", config);
                                    mContext.startActivity(intent);
                                })
                                .onDenied(data -> {
                                    dialog.dismiss();
                                    // On denial the app's system settings page opens so the user
                                    // can grant the camera there. FLAG_ACTIVITY_NEW_TASK is added
                                    // because the intent is started from mContext.
                                    Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    mContext.startActivity(intent);
                                    Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                                }).start();
                    }
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_wd_more:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint( SharedPreferenceUtil.getUserID(mContext),"cps.app","首页-你问我答-更多问题");
                    ActivityJumpUtils.jumpToActivity(mContext, QuestionsListActivity.class);
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
        }
    }

    /**
     * Loads the bj layout data through the HomeAPi service and renders it with setViewtopSy. Any
     * failure falls back to homefilebj.
     */
    public void homebj(){
        Http.post(Http.createService(HomeAPi.class).homeDataBj(), new DefaultResponseObserver<BaseResponse<HomeDataBjBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // A "401" in the code or "无效" in the error text sends the user to login and
                // finishes the host activity. homefilebj still runs afterwards.
                if (code.contains("401")||msg.contains("无效")) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    getActivity().finish();
                }
                homefilebj();
                // Any remaining failure handling is passed on to DefaultResponseObserver.
                return super.onFailure(code, msg);
            }
            @Override
            public void onSuccess(BaseResponse<HomeDataBjBean> data) {
                super.onSuccess(data);
                HomeDataBjBean homeDataBjBean=data.getData();
                setViewtopSy(homeDataBjBean);
            }
        });
    }
    /**
     * Fallback loader for the bj layout: it parses the raw response text with Gson into
     * BjHomeDataBean and renders its data. Failures are ignored, so the bj views keep whatever
     * they last showed.
     */
    public void homefilebj(){
        new RequestService(mContext).homeBjData(new ResultCallback() {
            @Override
            public void requestFailure(Call call, String exception) {
            }
            @Override
            public void requestSuccess(Call call, String result) {
                BjHomeDataBean bjHomeDataBean = new Gson().fromJson(result, BjHomeDataBean.class);
                setViewtopSy(bjHomeDataBean.getData());
            }
        });
    }
    /**
     * Empty: the bj data is loaded here through homebj and homefilebj rather than through the
     * presenter.
     */
    @Override
    public void homebjData(HomeDataBjBean homeDataBjBean) {

    }

    /**
     * The sale section is shown only for a non-empty goods list; an empty list leaves it as it
     * was. When the countdown ends, the timer callback hides the section again.
     */
    @Override
    public void limitedTimeSale(LimitedTimeSaleBean limitedTimeSaleBean) {
        if(limitedTimeSaleBean.getModuleGoodsItemList().size()>0){
            ll_xsg.setVisibility(View.VISIBLE);
            timerView.setStioTimeCallback(() -> ll_xsg.setVisibility(View.GONE));
            timerView.start();
            if(!StringUtils.isNull(""+limitedTimeSaleBean.getRestTime())){
                timerView.addTime(limitedTimeSaleBean.getRestTime());
            }

            //设置控件内容
            //是否显示指示器
            int xsPageSize = (int)(Math.ceil(limitedTimeSaleBean.getModuleGoodsItemList().size() * 1.0 / 3));
            if (xsPageSize > 1) {
                //设置Indicator
                ll_m_4.setVisibility(View.VISIBLE);
                XSIndicator.setVisibility(View.VISIBLE);
                initMagicIndicator4(xsPageSize);
            } else {
                ll_m_4.setVisibility(View.GONE);
                XSIndicator.setVisibility(View.GONE);
            }
            //设置adapter
            fragmentPagerAdapter1 = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public Fragment getItem(int position) {
                    HomeModuleFrament homeModuleFrament = new HomeModuleFrament();
                    Bundle bundle=new Bundle();
                    bundle.putInt("position", position);
                    bundle.putSerializable("data", (Serializable)limitedTimeSaleBean.getModuleGoodsItemList());
                    homeModuleFrament.setArguments(bundle);
                    return homeModuleFrament;
                }

                @Override
                public int getCount() {
                    return xsPageSize;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return ""+position;
                }
            };
            XSInfoPager.setAdapter(fragmentPagerAdapter1); //绑定
            XSInfoPager.setCurrentItem(0);
        }

    }

    /**
     * Reloads the visible layout's data on every resume. A keyword scroller restarts only if
     * keywords have arrived and the scroller holds a non-empty list; note that the all-city branch
     * restarts scrolling before its reload, and the bj branch after.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
            if (scrollTextView != null) {
                if(Keywords!=null) {
                    if (scrollTextView.getList().size() > 0) {
                        scrollTextView.startScroll();
                    }
                }
            }
            HJhomeData();
        }else{
            homebj();
            if (sr_tv_bj != null) {
                if(Keywords!=null) {
                    if (sr_tv_bj.getList().size() > 0) {
                        sr_tv_bj.startScroll();
                    }
                }
            }
        }
        // The all-city top banner starts whichever layout is visible; the bj banner is not started
        // here.
        if (newTextBanner != null) {
            //start轮播
            newTextBanner.start();
        }
    }

    /**
     * Stops only the visible layout's keyword scroller, which mirrors onResume, then pauses the
     * rotating view and the all-city banner.
     */
    @Override
    public void onPause() {
        super.onPause();
        if(!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
            if (scrollTextView != null) {
                scrollTextView.stopScroll();
            }
        }else{
            if (sr_tv_bj != null) {
                sr_tv_bj.stopScroll();
            }
        }
        iv_lunbo.pausePlay();
        if (newTextBanner != null) {
            //暂停轮播
            newTextBanner.pause();
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }


    @Override
    public void onError(String msg) {

    }


    /**
     * Gives the keyword list to both scrollers so a later layout switch still has keywords, but
     * starts only the visible one. An empty list leaves Keywords null and puts placeholder text on
     * the visible scroller only.
     */
    @Override
    public void searchHotKeywords(List<String> keywords) {
        if (keywords.size()>0) {
            Keywords=keywords;
            sr_tv_bj.setText(keywords.get(0));
            sr_tv_bj.setList(keywords);
            scrollTextView.setText(keywords.get(0));
            scrollTextView.setList(keywords);
            if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
                scrollTextView.startScroll();
            }else{
                sr_tv_bj.startScroll();
            }
        } else {
            if(!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
                scrollTextView.setText("搜索内容");
            }else{
                sr_tv_bj.setText("搜索内容");
            }

        }
        // The click listener goes only on the visible layout's scroller. Signed-in users open the
        // search screen with the clicked keyword, or with an empty keyword when the list was
        // empty; guests go to the guest login.
        if(!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))&&!SharedPreferenceUtil.getAreaCode(mContext).equals("110100")){
            scrollTextView.setClickLisener((int position) -> {
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if(keywords.size()>0){
                        ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, keywords.get(position));
                    }else{
                        ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                    }
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            });
        }else{
            sr_tv_bj.setClickLisener((int position) -> {
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if(keywords.size()>0){
                        ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, keywords.get(position).toString());
                    }else{
                        ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                    }
                }else{
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            });
        }
    }

    @Override
    public void onError(Throwable throwable) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_f_home_all;
    }
    @Override
    public void loadAllProvinceList(String data) {
    }

    @Override
    public void homeData(HomeDataBean homeDataBean) {
    }

    @Override
    public void nearMerchants(NearMerchantsBean nearMerchantsBean) {

    }

    /**
     * Unregisters from EventBus to pair with the register in init.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        iv_lunbo.resumePlay();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Stops only the all-city scroller; sr_tv_bj is stopped in onPause.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        scrollTextView.stopScroll();
    }


    /**
     * Loads the all-city data through RequestService and renders it with setViewtop. A failure
     * text containing "401" or "无效" sends the user to the guest login and finishes the host
     * activity. Any other failure retries through homedateFill, so auth failures get no fallback,
     * unlike homebj.
     */
    public void HJhomeData(){
        new RequestService(getContext()).homeData(new ResultCallback() {
            @Override
            public void requestFailure(Call call, String exception) {
                if (exception.contains("401")||exception.contains("无效")) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    getActivity().finish();
                }else{
                    homedateFill();
                }
            }

            @Override
            public void requestSuccess(Call call, String result) {
                // The raw response text is parsed with Gson into HomeDateBean, and only its data
                // part is rendered.
                HomeDateBean jsonMsg = new Gson().fromJson(result,HomeDateBean.class);
                setViewtop(jsonMsg.getData());
            }
        });
    }
    /**
     * Fills the all-city layout. Each section is shown only when its view exists and its list is
     * non-null and non-empty, and hidden otherwise. The view helpers find their children under
     * homeView.
     */
    public void setViewtop(HomeDataBean homeData){
        // An empty or missing slogan hides the hint line instead of showing empty text.
        if (StringUtils.isNull(homeData.getSlogan())) {
            tv_title_hint.setVisibility(View.GONE);
        } else {
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText(homeData.getSlogan()+"");
        }
        if(rl_wd!=null){
            if(homeData.getQA()!=null){
                if(homeData.getQA().size()>0){
                    rl_wd.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityRecycler().initFaq(homeView, homeData.getQA(), getActivity(), mContext,2);//你问我答
                }else{
                    rl_wd.setVisibility(View.GONE);
                }
            }else{
                rl_wd.setVisibility(View.GONE);
            }
        }

        if(ll_5!=null){
            if(homeData.getSubStores()!=null){
                if(homeData.getSubStores().size()>0){
                    ll_5.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityRecycler().initSubStores(homeView, homeData.getSubStores(), getActivity(), mContext,5,0);//五宫格
                }else{
                    ll_5.setVisibility(View.GONE);
                }
            }else{
                ll_5.setVisibility(View.GONE);
            }
        }
        if(ll_linear_top!=null){
            if(homeData.getServices()!=null){
                if(homeData.getServices().size()>0){
                    ll_linear_top.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityViewPage().initBanView(homeView, homeData.getServices(), getActivity(), 10,getChildFragmentManager());//顶部美商

                }else{
                    ll_linear_top.setVisibility(View.GONE);
                }
            }else{
                ll_linear_top.setVisibility(View.GONE);
            }
        }
        //轮播图
        if(newTextBanner!=null){
            if(homeData.getTopImg()!=null){
                if(homeData.getTopImg().size()>0){
                    newTextBanner.setVisibility(View.VISIBLE);
                    new PersonalBannerView().setBanner(mContext,newTextBanner,homeData.getTopImg());
                }else{
                    newTextBanner.setVisibility(View.GONE);
                }
            }else{
                newTextBanner.setVisibility(View.GONE);
            }
        }

        //条幅banner
        if(iv_banner1!=null){
            if(homeData.getBanner1()!=null){
                if(homeData.getBanner1().size()>0){
                    iv_banner1.setVisibility(View.VISIBLE);
                    // Only the first banner1 entry is used, both for the image and for the click
                    // that logs the entry's id and opens its link by link type.
                    GlideUtils.loadPicsFitWidth(mContext,homeData.getBanner1().get(0).getScImg()+"",iv_banner1, 0.25);
                    iv_banner1.setOnClickListener(view->{
                        PvUtils.pagePVPoint(  homeData.getBanner1().get(0).getId(),"cps.app","banner");
                        HomeActivitiesJump.JumpH5(mContext,homeData.getBanner1().get(0).getScLink(),homeData.getBanner1().get(0).getImgLinkType());
                    });
                }else{
                    iv_banner1.setVisibility(View.GONE);
                }
            }else{
                iv_banner1.setVisibility(View.GONE);
            }
        }
        //3
        if(homeData.getBanner24()!=null){
            if(homeData.getBanner24().size()>0){
                ly_3_linear.setVisibility(View.VISIBLE);
                new SoldierHomeActivityRecycler().initBannar2(homeView,homeData.getBanner24(), getActivity(), mContext,3,0);//三宫格
            }else{
                ly_3_linear.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 设置页面装修数据
     */
    public void setViewtopSy(HomeDataBjBean homeDataBjBean){
        //顶部轮播图
        if(homeDataBjBean.getTopImg().size()>0){
            newTextBannersy.setVisibility(View.VISIBLE);
            new PersonalBannerView().setBanner(mContext,newTextBannersy,homeDataBjBean.getTopImg());
        }else{
            newTextBannersy.setVisibility(View.GONE);
        }
        //5宫格
        if(homeDataBjBean.getSubStores().size()>0){
            ll_5_bj.setVisibility(View.VISIBLE);
            new SoldierHomeActivityRecycler().initSubStoresY(homeView, homeDataBjBean.getSubStores(), getActivity(), mContext,5,0);//五宫格
        }else{
            ll_5_bj.setVisibility(View.GONE);
        }
        //商城分类图
        if(homeDataBjBean.getServices().size()>0){
            new SoldierHomeActivityRecycler().initMerListItem(homeView, homeDataBjBean.getServices(), getActivity(), mContext,5);//五宫格
            ll_bj_sy_type.setVisibility(View.VISIBLE);
        }else{
            ll_bj_sy_type.setVisibility(View.GONE);
        }
        //广告图
        if(homeDataBjBean.getBanner1().size()>0){
            iv_banner1_bj.setVisibility(View.VISIBLE);
            // Only the first banner1 entry is used for the image and the click, passed here with
            // the value 0.17 instead of the 0.25 used in setViewtop.
            GlideUtils.loadPicsFitWidth(mContext,homeDataBjBean.getBanner1().get(0).getScImg(),iv_banner1_bj, 0.17);
            iv_banner1_bj.setOnClickListener(view->{
                PvUtils.pagePVPoint(  homeDataBjBean.getBanner1().get(0).getId(),"cps.app","banner");
                HomeActivitiesJump.JumpH5(mContext,homeDataBjBean.getBanner1().get(0).getScLink(),homeDataBjBean.getBanner1().get(0).getImgLinkType());
            });
        }else{
            iv_banner1_bj.setVisibility(View.GONE);
        }
        //广告图2
        if(homeDataBjBean.getBanner24().size()>0){
            ly_sy3_linear.setVisibility(View.VISIBLE);
            new SoldierHomeActivityRecycler().initBannar2(homeView, homeDataBjBean.getBanner24(), getActivity(), mContext,3,1);//恒久推荐
        }else{
            ly_sy3_linear.setVisibility(View.GONE);
        }
        //获取本地新鲜
        if(!isShowNew){
            if(homeDataBjBean.getArticleType().size()>0){
                isShowNew=true;
                bjInfoPager.setVisibility(View.VISIBLE);
                bjIndicator.setVisibility(View.VISIBLE);
                // titlesbj is set before initMagicIndicator6 runs, so the tab list matches the
                // types being shown.
                titlesbj = homeDataBjBean.getArticleType();
                new MagicIndicatorUtils().initMagicIndicator6(getChildFragmentManager(), mContext,bjIndicator,bjInfoPager,titlesbj,0);
            }else{
                bjInfoPager.setVisibility(View.GONE);
                bjIndicator.setVisibility(View.GONE);
            }
        }
    }
    /**
     * Records whether the bj article tabs have been built; it is never reset, so the tabs persist
     * through reloads and city changes.
     */
    private boolean isShowNew=false;

    //处理首页布局数据
    public void homedateFill(){
        Http.post(Http.createService(HomeAPi.class).homeData(), new DefaultResponseObserver<BaseResponse<HomeDataBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                return super.onFailure(code, msg);
            }
            @Override
            public void onSuccess(BaseResponse<HomeDataBean> data) {
                super.onSuccess(data);
                HomeDataBean homeDataBean=data.getData();
                setViewtop(homeDataBean);
            }
        });
    }
    /**
     * 惠家集-初始化布局
     */
    public void initBjsy() {
        iv_lunbo= homeView.findViewById(R.id.iv_lunbo);
        sr_tv_bj= homeView.findViewById(R.id.sr_tv_bj);
        lr_jx= homeView.findViewById(R.id.lr_jx);
        rl_jx= homeView.findViewById(R.id.rl_jx);
        ll_5_bj= homeView.findViewById(R.id.ll_5_bj);
        iv_banner1_bj= homeView.findViewById(R.id.iv_banner1_bj);
        ly_sy3_linear= homeView.findViewById(R.id.ly_sy3_linear);
        ll_bj_sy_type= homeView.findViewById(R.id.ll_bj_sy_type);
        ll_bj_text= homeView.findViewById(R.id.ll_bj_text);
        ll_hj_jx= homeView.findViewById(R.id.ll_hj_jx);
        ll_bj_search= homeView.findViewById(R.id.ll_bj_search);
        tv_scan_bj= homeView.findViewById(R.id.tv_scan_bj);
        tv_message_bj= homeView.findViewById(R.id.tv_message_bj);
        bjInfoPager= homeView.findViewById(R.id.pager_homebj);
        bjIndicator= homeView.findViewById(R.id.magic_indicatorbj);
        tv_more_shop_bj= homeView.findViewById(R.id.tv_more_shop_bj);
    }
}
