/*
 * Drives the home screen: a three-tab pager (资讯, 商城, 惠军店) under a collapsible app bar, a scrolling
 * hot-keyword search hint, a limited-time sale carousel and several top sections filled from a
 * home-data request. init binds the views, wires the app bar, creates the presenter (which
 * requests hot keywords), builds the tab pager and then registers click handlers. onResume and
 * each city-change event call HJhomeData. Its result reaches setViewtop either directly or, on a
 * non-auth failure, through homedateFill. setViewtop shows each section only when its list has
 * items. The EventBus subscription is opened in init and closed in onDestroy, and most taps
 * require a stored token, otherwise they open the guest login screen.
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

import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHomeEntity;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.home.ArticleTypeBean;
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
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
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

public class HomeAllIndexFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    MagicIndicator magicIndicator;
    public List<String> titles;//导航title名字
    /**
     * Read only by initMagicIndicator5 when its type argument is 0; init passes 1, so the tab
     * strip is built from titles instead.
     */
    public List<ArticleTypeBean> titlesbj;//导航title名字
    /**
     * Must stay in the same order and size as titles, because the pager adapter reads page i from
     * this list and its tab label from titles.get(i).
     */
    public List<Fragment> fragment = new ArrayList<>();//存放每个导航对应的fragment
    ViewPager merchantInfoPager;
    FragmentStatePagerAdapter fragmentPagerAdapter;

    MagicIndicator XSIndicator;
    /**
     * Replaced with a new adapter every time limitedTimeSale receives a non-empty list.
     */
    FragmentPagerAdapter fragmentPagerAdapter1;
    private View homeView;
    /**
     * Assigned only when searchHotKeywords gets a non-empty list; onResume checks it for null
     * before restarting the scroll.
     */
    public List<String> Keywords;

    MZBannerView newTextBanner;
    TextView tv_title_hint;
    public ImageView iv_banner1;
    private LinearLayout ll_xsg, ll_5, ll_m_4, ll_linear_top, ly_3_linear;
    private TextView tv_more_shop;
    ViewPager XSInfoPager;
    private TextView tv_scan, tv_city_name, tv_message, tv_wd_more;
    private LinearLayout ll_f;
    LinearLayout ll_text, ll_search;
    private RelativeLayout rl_wd;
    private RushBuyXsCountDownTimerView timerView;
    AutoScrollTextView scrollTextView;
    AppBarLayout layout;

    @Override
    protected void init(View view) {
        // Paired with unregister in onDestroy; onEventMainThread receives city changes only
        // between those two calls.
        EventBus.getDefault().register(this);
        magicIndicator = (MagicIndicator) view.findViewById(R.id.magic_indicator3);
        ll_f = (LinearLayout) view.findViewById(R.id.ll_all_city);
        ll_f.setVisibility(View.VISIBLE);
        merchantInfoPager = (ViewPager) view.findViewById(R.id.pager_home);
        newTextBanner = (MZBannerView) view.findViewById(R.id.new_text_banner);
        XSIndicator = (MagicIndicator) view.findViewById(R.id.indicator_4);
        tv_title_hint = (TextView) view.findViewById(R.id.tv_title_hint);
        iv_banner1 = (ImageView) view.findViewById(R.id.iv_banner1);
        ll_m_4 = (LinearLayout) view.findViewById(R.id.ll_m_4);
        ll_xsg = (LinearLayout) view.findViewById(R.id.ll_xsg);
        tv_more_shop = (TextView) view.findViewById(R.id.tv_more_shop);
        XSInfoPager = (ViewPager) view.findViewById(R.id.xs_view);
        rl_wd = (RelativeLayout) view.findViewById(R.id.rl_wd);
        ll_linear_top = (LinearLayout) view.findViewById(R.id.ll_linear_top);
        ll_5 = (LinearLayout) view.findViewById(R.id.ll_5);
        ly_3_linear = (LinearLayout) view.findViewById(R.id.ly_3_linear);
        homeView = view;
        scrollTextView = (AutoScrollTextView) view.findViewById(R.id.sr_tv);
        ll_text = (LinearLayout) view.findViewById(R.id.ll_text);
        tv_scan = (TextView) view.findViewById(R.id.tv_scan);
        tv_city_name = (TextView) view.findViewById(R.id.tv_city_name);
        // Shows the stored city only when one is saved; otherwise the label keeps its layout text
        // until a city-change event of type 1 arrives.
        if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext)))
            tv_city_name.setText(SharedPreferenceUtil.getcityName(mContext));
        tv_message = (TextView) view.findViewById(R.id.tv_message);
        tv_wd_more = (TextView) view.findViewById(R.id.tv_wd_more);
        timerView = (RushBuyXsCountDownTimerView) view.findViewById(R.id.timerView);
        ll_search = (LinearLayout) view.findViewById(R.id.ll_search);
        layout = (AppBarLayout) view.findViewById(R.id.m_alayout);
        // Recolors the tab strip by app bar state: white when fully collapsed, the light grey
        // otherwise (expanded and in-between share a color).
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
        // Fetches the same AppBarLayout again into a local that shadows the field. The post defers
        // the work until after the pending layout pass, when the CoordinatorLayout has attached
        // the AppBarLayout's behavior to its layout params.
        AppBarLayout layout = (AppBarLayout) view.findViewById(R.id.m_alayout);
        layout.post(()->{
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) ((CoordinatorLayout.LayoutParams)layout.getLayoutParams()).getBehavior();
            // Returning true lets the user drag the app bar by touching it directly, not only
            // through the scrolling child.
            AppBarLayout.Behavior.DragCallback m = new AppBarLayout.Behavior.DragCallback() {
                @Override
                public boolean canDrag(AppBarLayout appBarLayout) {
                    return true;
                }
            };
            //设置拖动回调
            behavior.setDragCallback(m);
        });

        // attachView must run before searchHotKeywords so the keyword result can be delivered back
        // to searchHotKeywords(List) on this view.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        mPresenter.searchHotKeywords("HOME_SEARCH");
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(getContext()), "cps.app", "首页PV");
        titles = new ArrayList<String>();//导航名字
        titles.add("资讯");
        titles.add("商城");
        titles.add("惠军店");

        // Tab pages in the same order as the titles above: index 0 is the news list, 1 the shop
        // classifier, 2 the store list.
        fragment.add(new NewsHomeListFrament());
        fragment.add(new HomeShopClassifyFragment());
        fragment.add(new HomeAllGoodsShopFragment());
        // Type 1 selects the titles list and a white strip background.
        initMagicIndicator5(magicIndicator, merchantInfoPager, titles, 1);//初始化导航tab
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible tab is moved to the resumed
        // state. getItem hands back the pre-built instances from the fragment list rather than
        // creating new ones.
        fragmentPagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int i) {
                return fragment.get(i);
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
        merchantInfoPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        // Must come after every findViewById above, since setListener dereferences those fields.
        setListener();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_f_home;
    }

    @Override
    protected void setListener() {
        // All taps are routed to onClick, which dispatches on the view id.
        ll_search.setOnClickListener(this);
        ll_text.setOnClickListener(this);
        tv_scan.setOnClickListener(this);
        tv_message.setOnClickListener(this);
        tv_wd_more.setOnClickListener(this);
        tv_more_shop.setOnClickListener(this);
    }

    /**
     * 更改城市时触发
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity event) {
        // Reloads every home section for any city-change event, but rewrites the city label only
        // when the event type is 1.
        HJhomeData();
        if (event.getType() == 1) {
            tv_city_name.setText(event.getCityName());
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        // Both animations are restarted in onResume, so pausing them here keeps them from running
        // while the screen is hidden.
        if (scrollTextView != null)
            scrollTextView.stopScroll();
        if (newTextBanner != null)
            newTextBanner.pause();
    }

    /**
     * Builds a text tab strip bound to a pager. Type 0 takes names from titlesbj, keeps a grey
     * background and shifts the underline by 20; any other type uses the plain titles list on
     * white. Adjust mode spreads the tabs evenly across the width, and bind keeps the underline in
     * sync when the user swipes.
     */
    private void initMagicIndicator5(MagicIndicator magicIndicator, ViewPager viewpager, List<String> titles, int type) {
        if (type == 0) {
            magicIndicator.setBackgroundColor(UIUtils.getColor(R.color.fff5f5f5));
        } else {
            magicIndicator.setBackgroundColor(Color.WHITE);
        }
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdjustMode(true);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return type == 0 ? titlesbj.size() : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                if (type == 0)
                    simplePagerTitleView.setText(titlesbj.get(index).getName());
                else
                    simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_ff313543));
                // Normal and selected colors are identical, so only the green underline marks the
                // current tab.
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                // Tapping a title switches the pager; the bound indicator then follows the page
                // change.
                simplePagerTitleView.setOnClickListener(v -> viewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                if (type == 0)
                    indicator.setXOffset(20);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }

    /**
     * Draws one dot per limited-sale page (size is the page count from limitedTimeSale). Dots
     * follow finger drags, and tapping a dot jumps to that page.
     */
    private void initMagicIndicator4(int size) {
        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setFollowTouch(true);
        circleNavigator.setCircleCount(size);
        circleNavigator.setCircleColor(UIUtils.getColor(R.color.color_ff3ca674));
        circleNavigator.setCircleClickListener(index -> {
            XSInfoPager.setCurrentItem(index);
        });
        XSIndicator.setNavigator(circleNavigator);
        ViewPagerHelper.bind(XSIndicator, XSInfoPager);
    }

    @Override
    public void onClick(View v) {
        // Every branch falls back to the guest login screen when no token is stored. Only the scan
        // branch records its page-view event before checking the token; the others record it only
        // for signed-in users.
        switch (v.getId()) {
            case R.id.ll_search:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(getActivity(), HomeSearchActivity.class, "");
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.ll_text:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-搜索框");
                    ActivityJumpUtils.jumpToCityActivity(mContext, tv_city_name.getText().toString(), "1");
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_message:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-消息");
                    ActivityJumpUtils.jumpToActivity(mContext, MessageActivity.class);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_more_shop:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-限时购-更多好物");
                    // Opens no screen here; it broadcasts index 1 on the EventBus for whichever
                    // subscriber handles home navigation.
                    EvenBusHomeEntity evenBusEntity = new EvenBusHomeEntity();
                    evenBusEntity.setIndex(1);
                    EventBus.getDefault().post(evenBusEntity);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_scan:
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-扫一扫");
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    // The scanner flow continues only when ClickUtils.isFastClick() returns true.
                    if (ClickUtils.isFastClick()) {
                        // The explanation dialog is shown before the camera request and dismissed
                        // in both the granted and the denied callback.
                        PermissionInfoDialog dialog = new PermissionInfoDialog(mContext, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                        dialog.show();
                        AndPermission.with(mContext).permission(Manifest.permission.CAMERA).onGranted(permissions -> {
                            dialog.dismiss();
                            Intent intent = new Intent(mContext, ScanActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            // Configures the scanner for full-screen QR scanning with barcode
                            // decoding turned off.
                            config.setDecodeBarCode(false);
                            config.setFullScreenScan(true);//全屏扫
                            intent.putExtra("zxingConfig", config);
                            mContext.startActivity(intent);
                        }).onDenied(permissions -> {
                            dialog.dismiss();
                            // 权限被拒绝，跳转到应用设置页并提示用户
                            Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent);
                            Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                        }).start();
                    }
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_wd_more:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "首页-你问我答-更多问题");
                    ActivityJumpUtils.jumpToActivity(mContext, QuestionsListActivity.class);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
        }
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void homeData(HomeDataBean homeDataBean) {

    }

    @Override
    public void nearMerchants(NearMerchantsBean nearMerchantsBean) {

    }

    @Override
    public void limitedTimeSale(LimitedTimeSaleBean xs) {
        // An empty item list changes nothing, so the section keeps whatever visibility it had
        // before.
        if (xs.getModuleGoodsItemList().size() > 0) {
            ll_xsg.setVisibility(View.VISIBLE);
            // Hides the whole sale block once the countdown reports that it has stopped.
            timerView.setStioTimeCallback(() -> {
                ll_xsg.setVisibility(View.GONE);

            });
            timerView.start();
            if (!StringUtils.isNull("" + xs.getRestTime()))
                timerView.addTime(xs.getRestTime());
            // Three items per page, rounded up: 7 items give ceil(2.33) = 3 pages with dots shown;
            // 3 items give 1 page, and the dots and their row are hidden.
            int page1 = (int) Math.ceil(xs.getModuleGoodsItemList().size() / 3.0);
            if (page1 > 1) {
                ll_m_4.setVisibility(View.VISIBLE);
                XSIndicator.setVisibility(View.VISIBLE);
                initMagicIndicator4(page1);
            } else {
                ll_m_4.setVisibility(View.GONE);
                XSIndicator.setVisibility(View.GONE);
            }
            fragmentPagerAdapter1 = new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                @Override
                public long getItemId(int position) {
                    // FragmentPagerAdapter tags its fragments by item id. Putting this response's
                    // identity hash in the upper 32 bits (hash 0x1234, position 2 gives
                    // 0x0000123400000002) gives a new response new ids, so fresh page fragments
                    // are made instead of reusing ones holding the old list.
                    return ((long) System.identityHashCode(xs) << 32) | position;
                }
                @Override
                public Fragment getItem(int i) {
                    // Each page fragment receives the full item list plus its own page index in
                    // its arguments.
                    HomeModuleFrament fragment1 = new HomeModuleFrament();
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", i);
                    bundle.putSerializable("data", (Serializable) xs.getModuleGoodsItemList());
                    fragment1.setArguments(bundle);
                    return fragment1;
                }

                @Override
                public int getCount() {
                    return page1;
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    return position + "";
                }
            };
            XSInfoPager.setAdapter(fragmentPagerAdapter1);
            XSInfoPager.setCurrentItem(0);
        }
    }

    @Override
    public void loadAllProvinceList(String s) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the scroll only once keywords have arrived and the scroll view actually holds
        // entries.
        if (scrollTextView != null)
            if (Keywords != null && scrollTextView.getList().size() > 0)
                scrollTextView.startScroll();

        // Refetches home data on every resume, so the sections reflect the latest server state
        // after returning from other screens.
        HJhomeData();
        if (newTextBanner != null) {
            newTextBanner.start();
        }
    }

    @Override
    public void searchHotKeywords(List<String> s) {
        // With keywords, the first one is shown at once and the list cycles. Without keywords, a
        // fixed placeholder is shown.
        if (s.size() > 0) {
            Keywords = s;
            scrollTextView.setText(s.get(0));
            scrollTextView.setList(s);
            scrollTextView.startScroll();
        } else {
            scrollTextView.setText("搜索内容");
        }
        // Registered in both branches. The index selects the tapped keyword as the search query;
        // with an empty list the search opens with an empty query.
        scrollTextView.setClickLisener((index) -> {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                if (s.size() > 0) {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, s.get(index));
                } else {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                }
            } else {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            }
        });
    }

    @Override
    public void homebjData(HomeDataBjBean homeDataBjBean) {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onError(String msg) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Also stopped in onPause; stopping again here covers the view being torn down.
        scrollTextView.stopScroll();
    }

    /**
     * Fetches home data through RequestService. A failure message containing "401" or "无效" sends
     * the user to login and finishes the host activity. Any other failure retries once through
     * homedateFill on the Http client.
     */
    public void HJhomeData() {
        RequestService requestService = new RequestService(getContext());
        requestService.homeData(new ResultCallback() {
            @Override
            public void requestFailure(Call request, String e) {
                if (e.contains("401") || e.contains("无效")) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    if (getActivity() != null)
                        getActivity().finish();
                } else {
                    homedateFill();
                }

            }

            @Override
            public void requestSuccess(Call request, String result) {
                Gson gson = new Gson();
                // Parses the whole response body with Gson and passes only its data part on.
                HomeDateBean data = gson.fromJson(result, HomeDateBean.class);
                setViewtop(data.getData());
            }
        });
    }

    /**
     * Applies one home-data response to the top sections. Each section is shown only when its list
     * is non-null and non-empty, and hidden otherwise. The view null checks guard fields that may
     * not have been bound.
     */
    public void setViewtop(HomeDataBean data) {
        // An empty slogan hides the hint line instead of showing blank text.
        if (StringUtils.isNull(data.getSlogan())) {
            tv_title_hint.setVisibility(View.GONE);
        } else {
            tv_title_hint.setVisibility(View.VISIBLE);
            tv_title_hint.setText("" + data.getSlogan());
        }
        if (rl_wd != null) {
            if (data.getQA() != null) {
                if (data.getQA().size() > 0) {
                    rl_wd.setVisibility(View.VISIBLE);
                    // Passes homeView so the helper can locate its own child views inside this
                    // fragment's layout.
                    new SoldierHomeActivityRecycler().initFaq(homeView, data.getQA(), getActivity(), mContext, 2);
                } else {
                    rl_wd.setVisibility(View.GONE);
                }
            } else {
                rl_wd.setVisibility(View.GONE);
            }
        }
        if (ll_5 != null) {
            if (data.getSubStores() != null) {
                if (data.getSubStores().size() > 0) {
                    ll_5.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityRecycler().initSubStores(homeView, data.getSubStores(), getActivity(), mContext, 5, 0);
                } else {
                    ll_5.setVisibility(View.GONE);
                }
            } else {
                ll_5.setVisibility(View.GONE);
            }
        }
        if (ll_linear_top != null) {
            if (data.getServices() != null) {
                if (data.getServices().size() > 0) {
                    ll_linear_top.setVisibility(View.VISIBLE);
                    new SoldierHomeActivityViewPage().initBanView(homeView, data.getServices(), getActivity(), 10, getChildFragmentManager());
                } else {
                    ll_linear_top.setVisibility(View.GONE);
                }
            } else {
                ll_linear_top.setVisibility(View.GONE);
            }
        }
        if (newTextBanner != null) {
            if (data.getTopImg() != null) {
                if (data.getTopImg().size() > 0) {
                    newTextBanner.setVisibility(View.VISIBLE);
                    new PersonalBannerView().setBanner(mContext, newTextBanner, data.getTopImg());
                } else {
                    newTextBanner.setVisibility(View.GONE);
                }
            } else {
                newTextBanner.setVisibility(View.GONE);
            }
        }

        if (iv_banner1 != null) {
            if (data.getBanner1() != null) {
                if (data.getBanner1().size() > 0) {
                    iv_banner1.setVisibility(View.VISIBLE);
                    // Only the first entry of banner1 is used for both the image and the click
                    // target.
                    GlideUtils.loadPicsFitWidth(mContext, "" + data.getBanner1().get(0).getScImg(),
                            iv_banner1, 0.25);
                    iv_banner1.setOnClickListener(v -> {
                        // Records the banner's own id as the page-view event's first argument,
                        // then opens the banner link according to its link type.
                        PvUtils.pagePVPoint(data.getBanner1().get(0).getId(), "cps.app", "banner");
                        HomeActivitiesJump.JumpH5(mContext, data.getBanner1().get(0).getScLink(), data.getBanner1().get(0).getImgLinkType());
                    });
                } else {
                    iv_banner1.setVisibility(View.GONE);
                }
            } else {
                iv_banner1.setVisibility(View.GONE);
            }
        }


        // Unlike the sections above, a null banner24 list leaves ly_3_linear's visibility
        // unchanged; only an empty list hides it.
        if (data.getBanner24() != null) {
            if (data.getBanner24().size() > 0) {
                ly_3_linear.setVisibility(View.VISIBLE);
                new SoldierHomeActivityRecycler().initBannar2(homeView, data.getBanner24(), getActivity(), mContext, 3, 0);
            } else {
                ly_3_linear.setVisibility(View.GONE);
            }
        }


    }


    /**
     * Fallback loader that requests the same home data through the Http service API. It feeds the
     * response data into setViewtop, while errors go to the default observer handling.
     */
    public void homedateFill() {
        HomeAPi homeAPi = Http.createService(HomeAPi.class);
        Http.post(homeAPi.homeData(), new DefaultResponseObserver<BaseResponse<HomeDataBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                return super.onFailure(errorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<HomeDataBean> baseResponse) {
                // super.onSuccess runs first, before the data is unwrapped and applied through
                // setViewtop.
                super.onSuccess(baseResponse);
                HomeDataBean data = baseResponse.getData();
                setViewtop(data);
            }
        });
    }

}
