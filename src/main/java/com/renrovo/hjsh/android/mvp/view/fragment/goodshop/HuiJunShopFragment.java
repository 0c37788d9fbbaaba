/*
 * Builds a shop home page that shows a banner carousel or a single fallback image, a paged grid of
 * shop categories, a horizontal coupon strip and one child page in a ViewPager, all driven by the
 * phone's saved or newly fixed location. init copies the saved coordinates from
 * SharedPreferenceUtil into static lat/lng fields here and on MainActivity, then starts shopType
 * and centerList, which read MainActivity.lat/lng when they are called, and then starts a one-shot
 * location fix. A location result or failure, a city-picker event and each shopType success post
 * RefreshEventGoodsShop on EventBus. The fragment registers on EventBus in init and unregisters in
 * onDestroy. The location client is stopped in onDestroyView and destroyed in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.RefreshEventGoodsShop;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.CenterCategoryBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherRecommendBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.model.bean.shop.HJShopBannerTopData;
import com.renrovo.hjsh.android.model.bean.shop.MerHomeDataBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.ShopTypeRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SearchShopActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.zhpan.indicator.IndicatorView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HuiJunShopFragment extends BaseFragment {
    /**
     * Argument key that newInstance writes and init reads into mCode; centerList sends mCode as
     * its first request value, or an empty string when it is null.
     */
    private static final String ARG_CODE = "code";
    private String mCode;

    /**
     * Horizontal coupon strip; each centerList success gives it a new A4CouponCenterAdapter
     * through updateCouponCenterUI.
     */
    @BindView(R.id.a_4_recyclerView_coupon_center)
    RecyclerView a4recyclerViewCouponCenter;

    /**
     * Carousel shown by updateBannerView when the home-data response carries a non-empty banner
     * list; onPause and onResume pause and restart its autoplay.
     */
    @BindView(R.id.a_4_huijun_shop_banner)
    MZBannerView a4HuiJunShopBanner;

    /**
     * Starts null, and each successful centerList response replaces it with a new adapter.
     */
    private A4CouponCenterAdapter adapter;


    /**
     * Container for the category pager; shopType makes it visible only when the response's type
     * list is non-empty.
     */
    @BindView(R.id.ll_linear_top)
    LinearLayout llLinearTop;
    /**
     * Single banner image used when the server sends no banner list; its click handler reads the
     * banner field set in that same fallback branch.
     */
    @BindView(R.id.iv_banner1)
    RoundImageView ivBanner1;

    /**
     * Row that holds the page indicator; initMerBanView hides it when the categories fit on one
     * page.
     */
    @BindView(R.id.ll_indicator_top)
    LinearLayout llIndicatorTop;
    /**
     * Category pager; initMerBanView gives it a fresh adapter with one page per group of up to ten
     * categories.
     */
    @BindView(R.id.mban_view)
    ViewPager mbanView;
    /**
     * Dots for mbanView; initMerBanView configures them and binds them to the pager only when
     * there are two or more pages.
     */
    @BindView(R.id.mindicatorView)
    com.zhpan.indicator.IndicatorView mindicatorView;


    @BindView(R.id.ll_gd_search)
    LinearLayout llGdSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_quan)
    TextView tvQuan;

    /**
     * Tab strip bound to hjHome by initMagicIndicator5. Its navigator and titles are set to GONE,
     * but the binding still follows page scrolls.
     */
    @BindView(R.id.mer_magic_indicator3)
    MagicIndicator merMagicIndicator3;


    /**
     * Outer pager whose pages come from merfragment and whose titles come from ftitles.
     */
    @BindView(R.id.hj_home)
    ViewPager hjHome;

    @BindView(R.id.m_alayout)
    AppBarLayout mAlayout;
    @BindView(R.id.c_layout)
    CollapsingToolbarLayout cLayout;

    @BindView(R.id.more_notice_announcement)
    TextView moreNoticeAnnouncement;


    private RxPermissions rxPermissions;

    /**
     * Null until a shopType success takes the no-banner-list branch. The ivBanner1 click reads its
     * link and link type, and the link type must parse as an integer.
     */
    MerHomeDataBean.BannerBean banner;
    private HomeGoodsShopFragment homeGoodsShopFragment;
    /**
     * Parallel to ftitles: page i is merfragment.get(i) and its title is ftitles.get(i).
     * fragmentPagerAdapter1 counts merfragment and the tab adapter counts ftitles, so the two
     * lists must stay the same length.
     */
    public List<Fragment> merfragment = new ArrayList<>();
    public List<String> ftitles;

    public static List<CenterCategoryBean> titles;
    // ViewPager 适配器
    FragmentStatePagerAdapter fragmentPagerAdapter1;

    /**
     * Sent as the last centerList value. initData overwrites it from the "type" argument, but only
     * at the end of init, so the centerList call made during init still sends the default "true".
     * Later calls from the city event send the argument's value.
     */
    private String izBjShuangyong = "true";

    /**
     * Android recreates fragments through this no-argument constructor after a configuration
     * change or process death, so creation data must travel in the arguments Bundle.
     */
    public HuiJunShopFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param code the code stored in the arguments.
     * @return A new instance of HuiJunShopFragment.
     */
    public static HuiJunShopFragment newInstance(String code) {
        // Stores the code in the arguments rather than a field, so a fragment recreated by the
        // system still has it for init.
        HuiJunShopFragment fragment = new HuiJunShopFragment();
        Bundle args = new Bundle();
        args.putString(ARG_CODE, code);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Created by initLocation, which destroys any earlier client first. onDestroyView stops it,
     * and onDestroy destroys it and sets it to null.
     */
    public AMapLocationClient locationClient;
    public AMapLocationClientOption locationOption = null;

    /**
     * Static coordinate strings shared with other classes. init and useLastKnownLocation fill them
     * from preferences, handleLocationSuccess fills them from a fix, and shopType's success posts
     * them in its refresh event.
     */
    public static String lat, lng;
    /**
     * In this class, only useDefaultLocation assigns these. cityName is passed to the city picker
     * when tv_city is tapped.
     */
    public static String cityName, city;
    private static final int LOCATION_PERMISSION_REQUEST_CODE = 100;

    private static final String BACKGROUND_LOCATION_PERMISSION = "android.permission.ACCESS_BACKGROUND_LOCATION";
    private int indexPage = 1;

    public ShopTypeBean bean;

    @Override
    protected int getLayoutId() {
        // Layout whose view ids the @BindView fields refer to.
        return R.layout.a_3_f_huijun_shop;
    }

    @Override
    protected void init(View view) {
        // Must run before any bound view is touched; every later step in init uses those fields.
        ButterKnife.bind(this, view);
        rxPermissions = new RxPermissions(getActivity());
        // init can run again for the same instance when its view is recreated. EventBus throws if
        // an object registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        if (getArguments() != null) {
            mCode = getArguments().getString(ARG_CODE, "");
        }
        // Debug logging of the saved location keys, one per line; it does not change state.
        Log.d("HuiJunShopFragment", "init: " + SharedPreferenceUtil.getcityName(mContext));
        Map<String, Object> maps = new HashMap<>();
        maps.put("cityName", SharedPreferenceUtil.getcityName(mContext));
        maps.put("lat", SharedPreferenceUtil.getLat(mContext));
        maps.put("lng", SharedPreferenceUtil.getLng(mContext));
        maps.put("NoLocation", SharedPreferenceUtil.getNoLocation(mContext));
        maps.put("AreaCode", SharedPreferenceUtil.getAreaCode(mContext));
        Log.d("SharedPreferenceUtil===", new JSONObject(maps).toString());
        // Shows the saved city name one second later, so a fix or city change saved in that second
        // appears in the label. If the saved name is empty, the label is left as it was.
        new Handler().postDelayed(() -> {
            if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext))) {
                tvCity.setText(SharedPreferenceUtil.getcityName(mContext));
            }
        }, 1000);

        // Loads the saved coordinates into the statics before shopType and centerList read
        // MainActivity.lat/lng. If either value is empty, both statics keep their previous values.
        String savedLat = SharedPreferenceUtil.getLat(mContext);
        String savedLng = SharedPreferenceUtil.getLng(mContext);

        if (!StringUtils.isNull(savedLat) && !StringUtils.isNull(savedLng)) {
            MainActivity.lat = savedLat;

            MainActivity.lng = savedLng;

            HuiJunShopFragment.lat = savedLat;

            HuiJunShopFragment.lng = savedLng;
        }
        // Both requests start at once and each opens the loading dialog; each callback dismisses
        // it when it finishes.
        shopType();
        centerList();

        // ftitles is rebuilt on every init. merfragment is a field that keeps its contents, so the
        // null check on homeGoodsShopFragment stops a second init on the same instance from adding
        // the page twice. This keeps both lists at one entry.
        ftitles = new ArrayList<>();
        ftitles.add("惠军店");

        if (homeGoodsShopFragment == null) {
            homeGoodsShopFragment = new HomeGoodsShopFragment();
            merfragment.add(homeGoodsShopFragment);
        }
        initLocation();
        initMagicIndicator5();
        // This uses the child manager, so the pages live and go with this fragment's view. With
        // BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the visible page reaches RESUMED; the others
        // stay STARTED.
        fragmentPagerAdapter1 = new FragmentStatePagerAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                // Returns the same instance that merfragment holds, not a new one, so the page
                // keeps its state across adapter calls.
                return merfragment.get(position);
            }

            @Override
            public int getCount() {
                return merfragment.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return ftitles.get(position);
            }
        };
        // Setting the adapter after initMagicIndicator5 has bound the tab strip is fine, because
        // ViewPagerHelper reacts to page events and not to the adapter.
        hjHome.setAdapter(fragmentPagerAdapter1);
        hjHome.setCurrentItem(0);
        hjHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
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

        ivBanner1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the fallback banner's link through HomeActivitiesJump, using its numeric
                // link type.
                HomeActivitiesJump.JumpH5(mContext, banner.getScLink() ,Integer.parseInt(banner.getImgLinkType()) );
            }
        });

        // Lays the coupon cards out in a single horizontal row, in list order.
        a4recyclerViewCouponCenter.setLayoutManager(
                new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        List<A4CouponCenterBean> couponList = new ArrayList<>();

        // 初始化轮播图
        List<HomeDateBean.TopBannerBean> bannerData = new ArrayList<>();

        HomeDateBean.TopBannerBean banner1 = new HomeDateBean.TopBannerBean();
        banner1.setAppDef("com.renrovo.hjsh.android");
        banner1.setEffectTime(1706596855);
        banner1.setId("1176");
        banner1.setImgLinkType("1");
        banner1.setPosition("store_home_top_banner");
        banner1.setRecordTime(1706596838);
        banner1.setRecordUser("user01");
        banner1.setScImg("https://img.example/banner/banner_1706596851561.jpg");
        banner1.setScLink("https://h5.shop.example/activity-page?pageId=beff819d316a4aa8b1cbcd7e70945fda");
        banner1.setSort(1);
        bannerData.add(banner1);

        HomeDateBean.TopBannerBean banner2 = new HomeDateBean.TopBannerBean();
        banner2.setAppDef("com.renrovo.hjsh.android");
        banner2.setEffectTime(1670898210);
        banner2.setId("561");
        banner2.setImgLinkType("1");
        banner2.setPosition("store_home_top_banner");
        banner2.setRecordTime(1670898188);
        banner2.setRecordUser("user02");
        banner2.setScImg("https://img.example/banner/687fa632851c75626fde036d4a5023b_1670898195072.png");
        banner2.setScLink(" https://h5.shop.example/activity-page?pageId=fcee98477968489ea917a4443736c02f");
        banner2.setSort(1);
        bannerData.add(banner2);

        HomeDateBean.TopBannerBean banner3 = new HomeDateBean.TopBannerBean();
        banner3.setAppDef("com.renrovo.hjsh.android");
        banner3.setEffectTime(1672903567);
        banner3.setId("583");
        banner3.setImgLinkType("1");
        banner3.setPosition("store_home_top_banner");
        banner3.setRecordTime(1672903559);
        banner3.setRecordUser("user02");
        banner3.setScImg("https://img.example/banner/xi_1672903565240.jpg");
        banner3.setScLink(" https://h5.shop.example/activity-page?pageId=3c4d9fd73d834d24b2673097a30273c5");
        banner3.setSort(2);
        bannerData.add(banner3);

        // 初始化数据
        initData();
    }

    /**
     * Reads the "type" argument and falls back to "true" when the key is missing. newInstance
     * stores only the code, so fragments built with that factory keep "true".
     */
    private void initData() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            izBjShuangyong = arguments.getString("type", "true");
        }
    }

    // 使用上次定位结果
    private void useLastKnownLocation() {
        // First fallback when a fix fails. If both saved coordinates exist, it copies them into
        // the statics and posts a refresh event. Otherwise it uses useDefaultLocation.
        String savedLat = SharedPreferenceUtil.getLat(mContext);
        String savedLng = SharedPreferenceUtil.getLng(mContext);

        if (!StringUtils.isNull(savedLat) && !StringUtils.isNull(savedLng)) {
            MainActivity.lat = savedLat;

            MainActivity.lng = savedLng;

            HuiJunShopFragment.lat = savedLat;

            HuiJunShopFragment.lng = savedLng;
            // 发送刷新事件
            EventBus.getDefault().post(new RefreshEventGoodsShop());
        } else {
            // 使用默认位置
            useDefaultLocation();
        }
    }

    // 使用默认位置
    private void useDefaultLocation() {
        // 默认使用北京的城市代码
        city = "110100";  // 北京市代码
        // Saves this default city's code and name to preferences so the rest of init and later
        // requests read them.
        cityName = "北京市";
        SharedPreferenceUtil.saveAreaCode(mContext, city);
        SharedPreferenceUtil.saveCityName(mContext, cityName);
        // Saves whatever MainActivity.lat/lng currently hold as the coordinates; this method sets
        // no coordinates of its own.
        SharedPreferenceUtil.setLat(mContext, MainActivity.lat);
        SharedPreferenceUtil.setLng(mContext, MainActivity.lng);

        // 发送刷新事件
        EventBus.getDefault().post(new RefreshEventGoodsShop());
    }

    /**
     * Delivered on the main thread, so the label and the requests can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity bus) {
        // Events can arrive while the fragment is detached but still registered, and mContext and
        // the views would not be usable then.
        if (!isAdded() || isDetached()) {
            return;
        }

        // Only events of type 1 are handled; any other type is ignored.
        if (bus.getType()==1){
            String cityCode = bus.getCity();
            String sCityName = bus.getCityName();
            // Saves the chosen city's name together with its code.
            SharedPreferenceUtil.saveCityName(mContext, sCityName, cityCode);
            tvCity.setText(sCityName);
            // 更新地图位置
            MainActivity.lat = SharedPreferenceUtil.getLat(mContext);
            MainActivity.lng = SharedPreferenceUtil.getLng(mContext);
            // Reloads home data and coupons for the new city, then posts the refresh event with
            // the coordinates, city code and name.
            shopType();
            centerList();
            EventBus.getDefault().post(new RefreshEventGoodsShop(MainActivity.lat, MainActivity.lng, cityCode, sCityName));
        }

    }

    /**
     * Builds the tab strip for hjHome from ftitles. Adjust mode spreads titles across the width,
     * and a scroll pivot of 0.8 keeps the selected title toward the right when scrolling.
     */
    private void initMagicIndicator5() {
        merMagicIndicator3.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setVisibility(View.GONE);

        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return ftitles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(ftitles.get(index));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_ff666666));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setVisibility(View.GONE);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves hjHome to that page; index is final so the
                        // listener captures the title's own position.
                        hjHome.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Wrap-content mode makes the indicator line as wide as its title; this is the
                // library's underline.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1f);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });

        merMagicIndicator3.setNavigator(commonNavigator);
        ViewPagerHelper.bind(merMagicIndicator3, hjHome);
    }

    /**
     * The two privacy calls come before the client constructor, because the location SDK requires
     * consent first. Any exception in this block, including from the constructor, falls back to
     * useLastKnownLocation.
     */
    private void initLocation() {
        try {
            // 初始化隐私政策
            AMapLocationClient.updatePrivacyShow(mContext, true, true);
            AMapLocationClient.updatePrivacyAgree(mContext, true);

            // 创建定位客户端
            if (locationClient != null) {
                // Destroys a client left over from an earlier init, so only one client can report
                // fixes.
                locationClient.onDestroy();
            }
            locationClient = new AMapLocationClient(mContext);
            // 设置定位参数
            AMapLocationClientOption option = getDefaultOption();
            locationClient.setLocationOption(option);

            // 设置定位监听
            locationClient.setLocationListener(location -> {
                if (null != location) {
                if (location.getErrorCode() == 0) {
                        handleLocationSuccess(location);
                    } else {
                        handleLocationError(location.getErrorCode(), location.getErrorInfo());
                    }
                }
            });

            // 开始定位
            locationClient.startLocation();

        } catch (Exception e) {
            e.printStackTrace();
            useLastKnownLocation();
        }
    }

    /**
     * Stores the fix as decimal strings, for example latitude 39.9 becomes "39.9", along with its
     * area code and city. It then updates the statics and posts a refresh event. It does not
     * reload shopType or centerList or set the city label itself.
     */
    private void handleLocationSuccess(AMapLocation location) {
        lat = String.valueOf(location.getLatitude());
        lng = String.valueOf(location.getLongitude());
        SharedPreferenceUtil.setLat(mContext, lat);
        SharedPreferenceUtil.setLng(mContext, lng);
        SharedPreferenceUtil.saveAreaCode(mContext, location.getAdCode());
        SharedPreferenceUtil.saveCityName(mContext, location.getCity());

        MainActivity.lat = lat;
        MainActivity.lng = lng;

        EventBus.getDefault().post(new RefreshEventGoodsShop());
    }

    private void handleLocationError(int errorCode, String errorInfo) {
        // Logs the SDK code and message, then tries the saved and default locations in turn.
        XLog.e("定位失败：" + errorCode + ", " + errorInfo);
        // 定位失败时使用上次定位结果
        useLastKnownLocation();
    }

    /**
     * Builds options for a single network-based fix that waits for fresh Wi-Fi data, uses the
     * cache, and times out HTTP lookups after 30000 ms, which is 30 seconds. setLocationProtocol
     * is static, so it applies to every client in the process.
     */
    private AMapLocationClientOption getDefaultOption() {
        AMapLocationClientOption mOption = new AMapLocationClientOption();
//设置定位模式为低功耗模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
//设置是否gps优先
        mOption.setGpsFirst(false);
//设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
//设置定位间隔
        mOption.setInterval(500000);
//设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);
//设置是否单次定位
        mOption.setOnceLocation(true);
//设置是否等待wifi刷新
        mOption.setOnceLocationLatest(true);
//设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
//设置是否使用传感器
        mOption.setSensorEnable(false);
//设置是否开启wifi扫描
        mOption.setWifiScan(true);
//设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
//设置逆地理信息的语言
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);
        return mOption;
    }


    @Override
    public void onDestroyView() {
        // Only stops location updates here. The client itself survives until onDestroy, or until a
        // later init replaces it.
        super.onDestroyView();
        if (null != locationClient) {
            locationClient.stopLocation();
        }
    }

    /**
     * Every tap needs a saved token; without one, the user is sent to the login screen instead of
     * any of the four targets.
     */
    @OnClick({R.id.tv_quan, R.id.ll_gd_search, R.id.tv_city, R.id.more_notice_announcement})
    public void onViewClicked(View view) {
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            switch (view.getId()) {
                case R.id.tv_quan:
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class, "0");
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                    break;
                case R.id.more_notice_announcement:
                    // 跳转到领券中心
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(getActivity(), CouponCentActivity.class, 0);
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                    break;
                case R.id.ll_gd_search:
                    // Search opens with no extra data.
                    ActivityJumpUtils.jumpToActivity(mContext, SearchShopActivity.class);
                    break;
                case R.id.tv_city:
                    if (ClickUtils.isFastClick()) {
                        // Passes the static cityName, which is null unless useDefaultLocation has
                        // run, and the value "1".
                        ActivityJumpUtils.jumpToCityActivity(mContext, cityName, "1");
                        // Must come right after starting the activity so the fade animations apply
                        // to that transition.
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    break;
                default:
                    break;
            }
        } else {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }

    }


    @Override
    protected void setListener() {

    }

    /**
     * Returns early when the fragment is not attached, because the callbacks use getActivity,
     * mContext and the views.
     */
    public void shopType() {
        if (!isAdded() || isDetached()) {
            return;
        }
        ShopTypeRequest shopTypeRequest = new ShopTypeRequest();
        shopTypeRequest.setLat(MainActivity.lat);
        shopTypeRequest.setLng(MainActivity.lng);
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(GoodsShopApi.class).merHomeData(),
                new DefaultResponseObserver<BaseResponse<MerHomeDataBean>>() {
                    @Override
                    public String onFailure(String errCode, String msg) {
                        // A 401 sends the user to the login screen and finishes the host activity.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errCode)) {
                            startActivity(new Intent(getActivity(), LoginActivity.class));
                            getActivity().finish();
                        }
                        // Dismisses the loading dialog on both the failure and the success path.
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", ("版本号：" + msg));
                        return super.onFailure(errCode, msg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MerHomeDataBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        LogLongUtil.PrintLongLog(Log.INFO, "ShopDAta===", new Gson().toJson(response));

                        // A non-empty banner list shows the carousel and hides the single image.
                        // An empty list shows the single image and stores that banner for its
                        // click handler.
                        if (response.getData().getBanners().size() > 0) {
                            ivBanner1.setVisibility(View.GONE);
                            updateBannerView(response.getData().getBanners());
                        } else {
                            ivBanner1.setVisibility(View.VISIBLE);
                            banner = response.getData().getBanner();
                            response.getData().getBanner().setScImg("https://img.example/banner/ef80556619f7dff8888ef76a424a112_1684722799906.jpg");
                            Glide.with(mContext).load(response.getData().getBanner().getScImg()).into(ivBanner1);
                        }
                        // Categories are paged ten at a time, and hjHome's adapter is refreshed
                        // afterwards.
                        if (response.getData().getTypeList().size() > 0) {
                            llLinearTop.setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                initMerBanView(response.getData().getTypeList(), getActivity(), 10, getChildFragmentManager());
                            }
                            if (fragmentPagerAdapter1 != null)
                                fragmentPagerAdapter1.notifyDataSetChanged();
                        } else {
                            llLinearTop.setVisibility(View.GONE);
                        }
                        // Posts the refresh event with this class's static coordinates plus the
                        // saved area code and city name.
                        EventBus.getDefault().post(new RefreshEventGoodsShop(lat, lng, SharedPreferenceUtil.getAreaCode(mContext), SharedPreferenceUtil.getcityName(mContext)));

                    }
                }
        );
    }

    @Override
    public void onDestroy() {
        // Final cleanup: the location client is destroyed and cleared, and the EventBus
        // registration from init is removed.
        super.onDestroy();
        if (null != locationClient) {
            /**
             * 如果AMapLocationClient是在当前Activity实例化的，
             * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
             */
            locationClient.onDestroy();
            locationClient = null;
        }

        EventBus.getDefault().unregister(this);
    }


    /**
     * Page count is the ceiling of size divided by page; for example, 23 categories at 10 per page
     * gives ceil(2.3) = 3 pages, and exactly 10 gives 1. Each page fragment gets the whole list
     * and its own page index, so the list must be Serializable. ArrayList is Serializable.
     */
    public void initMerBanView(List<MerHomeDataBean.TypeListBean> typeList, Context context, int page, FragmentManager fragmentManager) {
        // 每页 page 个分类，向上取整得到页数
        int xsPage = (int) Math.ceil((double) typeList.size() / page);
        int finalXsPage = xsPage;
        // Each new adapter starts with no pages of its own, so getItem builds every page from
        // the current list.
        FragmentStatePagerAdapter fragmentPagerAdapter = new FragmentStatePagerAdapter(fragmentManager) {
            @Override
            public Fragment getItem(int position) {
                Fragment fragment = new TypeItemmFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", position);
                bundle.putSerializable("data", (Serializable) typeList);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return finalXsPage;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return position + "";
            }
        };
        // A new adapter replaces any earlier one on every call, and the pager returns to the first
        // page.
        mbanView.setAdapter(fragmentPagerAdapter);
        mbanView.setCurrentItem(0);
        // With one page, the dots and their row are hidden; shopType never calls this with an
        // empty list.
        if (xsPage == 1) {
            mindicatorView.setVisibility(View.GONE);
            llIndicatorTop.setVisibility(View.GONE);
        } else {
            llIndicatorTop.setVisibility(View.VISIBLE);
            mindicatorView.setCurrentPosition(0);
            mindicatorView.setVisibility(View.VISIBLE);
            mindicatorView.setIndicatorStyle(4);
            mindicatorView.setSlideMode(0);
            mindicatorView.setPageSize(finalXsPage);
            // Indicator sizes come from dimension resources converted to pixels, so they scale
            // with screen density.
            mindicatorView.setSliderWidth(context.getResources().getDimensionPixelOffset(R.dimen.dp_4), context.getResources().getDimensionPixelOffset(R.dimen.dp_15));
            mindicatorView.setSliderHeight(context.getResources().getDimensionPixelOffset(R.dimen.dp_4));
            mindicatorView.setIndicatorGap(context.getResources().getDimensionPixelOffset(R.dimen.dp_3));
            mindicatorView.setSliderColor(UIUtils.getColor(R.color.color_803CA674), UIUtils.getColor(R.color.color_3CA674));
            // Links the dots to mbanView so they follow swipes.
            mindicatorView.setupWithViewPager(mbanView);
        }
    }

    public void getHuijunShopBanner() {
        Http.get(Http.createService(GoodsShopApi.class).getShopBannerTopData(),
                new DefaultResponseObserver<BaseResponse<HJShopBannerTopData>>() {
                    @Override
                    public void onSuccess(BaseResponse<HJShopBannerTopData> response) {
                        if (response != null) {
                            HJShopBannerTopData bannerData = response.getData();
                        }
                    }

                    @Override
                    public String onFailure(String errCode, String msg) {
                        Log.e("HuiJunShopFragment", "Failed to get banner data: " + msg);
                        return super.onFailure(errCode, msg);
                    }


                });
    }

    /**
     * Copies each server banner item field by field into the bean type the carousel holder binds.
     * A null or empty list hides the carousel.
     */
    private void updateBannerView(List<MerHomeDataBean.BannerItem> bannerItems) {
        if (bannerItems == null || bannerItems.isEmpty()) {
            a4HuiJunShopBanner.setVisibility(View.GONE);
            return;
        }
        // 转换为轮播图数据
        List<HomeDateBean.TopBannerBean> bannerList = new ArrayList<>();
        for (MerHomeDataBean.BannerItem item : bannerItems) {
            HomeDateBean.TopBannerBean topBanner = new HomeDateBean.TopBannerBean();
            topBanner.setAppDef(item.getAppDef());
            topBanner.setEffectTime(item.getEffectTime());
            topBanner.setId(item.getId());
            topBanner.setImgLinkType(item.getImgLinkType());
            topBanner.setPosition(item.getPosition());
            topBanner.setRecordTime(item.getRecordTime());
            topBanner.setRecordUser(item.getRecordUser());
            topBanner.setScImg(item.getScImg());
            topBanner.setScLink(item.getScLink());
            topBanner.setSort(item.getSort());
            bannerList.add(topBanner);
        }
        if (getActivity() != null) {
            // runOnUiThread runs the block right away when already on the main thread, which is
            // where the response callback calls this method.
            getActivity().runOnUiThread(() -> {
                a4HuiJunShopBanner.setVisibility(View.VISIBLE);
                a4HuiJunShopBanner.setPages(bannerList, new MZHolderCreator() {
                    @Override
                    public MZViewHolder createViewHolder() {
                        return new BannerViewHoldershop();
                    }
                });
                a4HuiJunShopBanner.start();
            });
        }
    }

    /**
     * A static nested class holds no reference to the fragment. The carousel calls createView once
     * per holder, then onBind with each page's bean.
     */
    public static class BannerViewHoldershop implements com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder<HomeDateBean.TopBannerBean> {
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated with no parent, so the carousel attaches the view itself.
            View view = LayoutInflater.from(context).inflate(R.layout.shop_banner_image, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image1);
            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeDateBean.TopBannerBean banner) {
            // 数据绑定
            if (banner.getScImg().startsWith("//")) {
                GlideUtils.showImage(context, "https:" + banner.getScImg(), mImageView, "y");
            } else {
                GlideUtils.showShopBannerImage(context, banner.getScImg(), mImageView, "y");
            }
            mImageView.setOnClickListener(
                    view -> {
                        // An empty link makes the tap do nothing; otherwise the link opens in the
                        // app's web view.
                        if (banner == null || StringUtils.isNull(banner.getScLink())) return;
                        ActivityJumpUtils.jumpToNoX5Webview(context, banner.getScLink());
                    });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (a4HuiJunShopBanner != null) {
            // Stops autoplay while the fragment is not in the foreground; onResume restarts it.
            a4HuiJunShopBanner.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (a4HuiJunShopBanner != null) {
            a4HuiJunShopBanner.start();
        }
    }

    public void centerList() {
        // Sends the code, the fixed values "1" and "5", longitude before latitude, the saved area
        // code and the type string.
        String code = mCode != null ? mCode : "";
        String type = izBjShuangyong != null ? izBjShuangyong : "false";

        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(GoodsShopApi.class).centerList(
                code,
                "1",
                "5",
                MainActivity.lng,
                MainActivity.lat,
                SharedPreferenceUtil.getAreaCode(mContext),
                type
        ), new DefaultResponseObserver<BaseResponse<VoucherList>>() {
            @Override
            public String onFailure(String errCode, String msg) {
                // On a 401, unlike shopType, this goes through the guest-login jump before
                // finishing the host activity.
                if (HttpCode.BACK_ERROR_CODE_401.equals(errCode)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                }
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(errCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<VoucherList> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                LogLongUtil.PrintLongLog(Log.INFO, "888888======", new Gson().toJson(response));
                // Passes the data on for conversion and display; the dialog is already dismissed
                // at this point.
                handleCenterListResponse(response.getData());
            }
        });
    }

    private void handleCenterListResponse(VoucherList data) {
        // 确保 Fragment 还在活动状态
        if (!isAdded() || getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            // Any exception during conversion or display is printed and swallowed, so the strip
            // keeps its previous adapter.
            try {
                // 更新 A4 优惠券列表
                List<A4CouponCenterBean> couponList = convertToA4CouponCenterBeans(data);
                updateCouponCenterUI(couponList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private List<A4CouponCenterBean> convertToA4CouponCenterBeans(VoucherList data) {
        List<A4CouponCenterBean> couponList = new ArrayList<>();
        // A null response or null list gives an empty list, which still replaces the strip's
        // current adapter.
        if (data == null || data.getList() == null) return couponList;

        for (VoucherRecommendBean voucher : data.getList()) {
            String discountText = "";
            String usageText = "";

            // 根据不同类型的优惠券类型设置文本
            switch (voucher.getKind()) {
                case 1:
                    discountText = voucher.getCutValue() + "元";
                    usageText = "满" + voucher.getFullValue() + "元可用";
                    break;
                case 2:
                    discountText = voucher.getReplaceValue() + "元";
                    usageText = voucher.getKindDesc();
                    break;
                case 3:
                case 4:
                    discountText = voucher.getDiscountValue() + "折";
                    // An assign flag of 1 picks the partial-scope text; any other value picks the
                    // all-items text.
                    usageText = voucher.getIsAssign() == 1 ? "部分商品或服务可用" : "全部商品或服务可用";
                    break;
                case 5:
                    discountText = "权益券";
                    usageText = voucher.getKindDesc();
                    break;
            }

            // Each voucher yields exactly one card, in the server's order.
            couponList.add(new A4CouponCenterBean(discountText, usageText, voucher.getMerchantName()));
        }
        return couponList;
    }

    private void updateCouponCenterUI(List<A4CouponCenterBean> couponList) {
        // Both branches build a new adapter over the given list and attach it, so the list shown
        // always matches the latest response.
        if (adapter == null) {
            adapter = new A4CouponCenterAdapter(couponList);
            a4recyclerViewCouponCenter.setAdapter(adapter);
        } else {
            adapter = new A4CouponCenterAdapter(couponList);
            a4recyclerViewCouponCenter.setAdapter(adapter);
        }
    }

}
