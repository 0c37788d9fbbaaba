/*
 * Shows nearby merchants as a paged list, with a three-column strip of recommended vouchers, a
 * paged grid of shop types and a filter drawer that opens from the end edge. On init it binds
 * views, registers with EventBus and starts a one-shot AMap location. The location listener, or
 * the catch block when location setup throws, then sends both the merchant request and the shop
 * type request. Paging state (page, hasNextPage) is shared by the load-more listener,
 * getMerchantList and the two EventBus handlers; the handlers reset it to page 1 and clear the
 * adapter before refetching when the filters or the city change. Static lat, lng, city and
 * cityName are written here and outlive the instance, and each click handler needs a stored token
 * or it opens the guest login screen.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.TypeListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.model.request.latest.goodShop.ShopTypeRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SearchShopActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.goodsShop.VoucherRecommendAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.GoodShopFragmentFltrateUI;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.pagegrid.PageGridView;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsShopFragment extends BaseFragment {


    /**
     * Not bound by ButterKnife; init looks it up by id before wiring the voucher adapter.
     */
    LRecyclerView lrCoupon;


    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_coupon_gd)
    TextView tvCouponGd;
    @BindView(R.id.ll_gd_search)
    LinearLayout llGdSearch;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;
    @BindView(R.id.ll_lingjuan)
    LinearLayout ll_lingjuan;

    private LRecyclerView mRecyclerView = null;
    private NearbyAdapter adapter;
    private LRecyclerViewAdapter lrCouponViewAdapter;
    private VoucherRecommendAdapter recommendAdapter;//优惠券
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    public AMapLocationClient locationClient = null;
    public AMapLocationClientOption locationOption = null;
    /**
     * Set by the location listener and static, so the values persist across fragment instances;
     * getMerchantList reads MainActivity.lat and lng instead, while shopType reads these.
     */
    public static String lat;
    public static String lng;
    public static String city;
    public static String cityName;
    int width;
    int screenWidth;
    private PageGridView<ShopTypeBean.TypeListBean> mPageGridView3;
    /**
     * Holds the data from the last successful shop type response.
     */
    public ShopTypeBean bean;
    /**
     * Replaced with a new empty list on every shop type success.
     */
    public static List<TypeListBean> titles;
    /**
     * 侧滑关键
     */
    private DrawerLayout drawerLayout;
    /**
     * 1-based page sent to the server; load-more raises it before requesting, and a failed request
     * for a later page lowers it back.
     */
    private int page = 1;
    /**
     * Also passed to refreshComplete so the list footer knows the page size.
     */
    private int pageSize = 6;
    /**
     * Starts at 1 and grows by each appended batch, e.g. two pages of 6 give 13; neither reset
     * handler sets it back.
     */
    private int mCurrentCounter = 1;
    /**
     * Copied from each successful response; once false, load-more stops requesting and shows the
     * no-more footer.
     */
    private boolean hasNextPage = true;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_goods_shop;
    }

    @Override
    protected void init(View view) {

        // Views must be bound first, since tvCity and the other bound fields are used further
        // down.
        ButterKnife.bind(this, view);
        // Paired with unregister in onDestroy; the two subscriber methods below receive filter and
        // city events.
        EventBus.getDefault().register(this);

        // Roughly a quarter of the screen width, e.g. 1080 px / 4.2 = 257.14, cast down to 257.
        width = (int) (getResources().getDisplayMetrics().widthPixels / 4.2);
        //获取屏幕的宽度
        screenWidth = getResources().getDisplayMetrics().widthPixels;//屏幕宽度
        /**
         * 优惠券
         * */
        lrCoupon = (LRecyclerView) view.findViewById(R.id.lr_coupon);
        recommendAdapter = new VoucherRecommendAdapter(mContext);
        lrCouponViewAdapter = new LRecyclerViewAdapter(recommendAdapter);
        lrCoupon.setAdapter(lrCouponViewAdapter);

        // Voucher strip is laid out as a grid of three columns.
        LRecyclerViewInItUtils.GridLayoutManager(lrCoupon, lrCouponViewAdapter, getActivity(), 3);


        mRecyclerView = view.findViewById(R.id.lr_goods_shop);
        adapter = new NearbyAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        /**
         * 侧滑
         * */
        drawerLayout = (DrawerLayout) view.findViewById(R.id.h_dlayout);
        // Builds the filter content inside the drawer from the fragment's root view.
        new GoodShopFragmentFltrateUI().FLtrateUi(getActivity(), view, drawerLayout);


        //创建返回键，并实现打开关/闭监听
        ActionBarDrawerToggle mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(mDrawerToggle);

        // The second listener only logs each drawer state change.
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.i("---", "状态改变");
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.i("---", "滑动中");
            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i("---", "打开");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.i("---", "关闭");
            }
        });

        // Puts gaps of dp_6 between merchant rows.
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5).build();


        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);


        mRecyclerView.setFocusable(true);
        mRecyclerView.setLoadMoreEnabled(true);
        // Pull-to-refresh is off, so the list only grows through load-more or is rebuilt by the
        // EventBus handlers.
        mRecyclerView.setPullRefreshEnabled(false);
        //加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // The page advances before the check, on both branches, and only a filter or city
                // event sets it back to 1.
                page = page + 1;
                if (hasNextPage) {
                    getMerchantList("");
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Guards run in order: network, then a stored token (else the guest login screen),
                // then ClickUtils.isFastClick, which must return true for the tap to act.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                } else {
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        if (ClickUtils.isFastClick()) {
                            // position indexes the adapter's data list directly; a null entry is
                            // skipped.
                            MerchantListBean.ListBean bean = adapter.getDataList().get(position);
                            if (bean != null) {
                                Intent intent = new Intent();
                                // merchantId goes out as a string, and the coordinates come from
                                // MainActivity rather than from this fragment's static fields.
                                intent.putExtra("merchantId", bean.getMerchantId() + "");
                                intent.putExtra("lng", MainActivity.lng + "");
                                intent.putExtra("lat", MainActivity.lat + "");
                                intent.putExtra("brandMerchantCode", bean.getBrandMerchantCode());
                                intent.setClass(getActivity(), ShopDetailsActivity.class);
                                startActivity(intent);
                            }


                        }
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }
            }
        });
        lrCouponViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                } else {
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        if (ClickUtils.isFastClick()) {
                            // The tapped voucher's code is handed to the coupon center along with
                            // the argument 0.
                            String code = recommendAdapter.getDataList().get(position).getCode();
                            ActivityJumpUtils.jumpToCouponActivity(getActivity(), CouponCentActivity.class, 0, code);
                        }
                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }
                }
            }
        });

        // Shows the last chosen city name from preferences before location has finished.
        if (!StringUtils.isNull(SharedPreferenceUtil.getcityName(mContext))) {
            tvCity.setText(SharedPreferenceUtil.getcityName(mContext));

        }
        //初始化定位
        initLocation();

        /**
         * 商家类型
         * */
        mPageGridView3 = (PageGridView) view.findViewById(R.id.cusom_swipe_view);

    }

    private String actual;
    private String conditionType;
    private String distance;

    /**
     * Requests one page of merchants with the current page, filters and the given name, and
     * appends the results. City is the stored area code when present, otherwise the static city
     * set by the location listener or a city event.
     */
    public void getMerchantList(String merchantName) {


        NearbyRequest nearbyRequest = new NearbyRequest();
        nearbyRequest.setPage(page + "");
        nearbyRequest.setPageSize(pageSize + "");
        nearbyRequest.setLat(MainActivity.lat);
        nearbyRequest.setLng(MainActivity.lng);
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            nearbyRequest.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        } else {
            nearbyRequest.setCity(city);
        }

        nearbyRequest.setConditionType(conditionType);
        nearbyRequest.setActual(actual);
        nearbyRequest.setDistance(distance);
        nearbyRequest.setMerchantName(merchantName);
        Http.post(Http.createService(GoodsShopApi.class).shopList(RequestJsonBody.getInstance().getRequest(nearbyRequest)), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
            @Override
            public void onSuccess(BaseResponse<MerchantListBean> response) {
                super.onSuccess(response);
                Gson gson = new Gson();
                // Only code "0" counts as success; any other code just toasts the server message
                // and leaves page as it is.
                if (response.getCode().equals("0")) {
                    hasNextPage = response.getData().isHasNextPage();
                    mRecyclerView.refreshComplete(pageSize);
                    // An empty first page hides the list entirely, while an empty later page keeps
                    // it visible.
                    if (response.getData().getList().size() != 0) {
                        mRecyclerView.setVisibility(View.VISIBLE);
                        addItems(response.getData().getList());
                        mRecyclerView.refreshComplete(pageSize);

                    } else {
                        if (page == 1) {
                            mRecyclerView.setVisibility(View.GONE);
                        } else {

                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                    }

                } else {
                    ToastUtil.toast(getActivity(), response.getMessage());
                }

            }

            @Override
            public String onFailure(String errorCode, String msg) {
                XLog.d("NetWork", "版本号：" + msg);
                if (page == 1) {
                    mRecyclerView.setVisibility(View.GONE);

                } else {
                    // Undoes the load-more increment so the same page is asked for next time; page
                    // 1 has nothing to undo, so the list is hidden instead.
                    page = page - 1;
                }
                // Ends the loading footer whether the failed request was for page 1 or a later
                // page.
                mRecyclerView.refreshComplete(pageSize);

                return super.onFailure(errorCode, msg);
            }
        });

    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces, so callers starting over at page 1 clear the adapter first.
     */
    private void addItems(List<MerchantListBean.ListBean> newList) {
        adapter.addAll(newList);
        mCurrentCounter += newList.size();
        notifyDataSetChanged();
    }

    /**
     * Called once from init; because the option is single-shot, the first listener callback is
     * what starts both requests.
     */
    private void initLocation() {

        /**
         * 隐私权的设置定位相关增加的接口
         * */
        try {

            // The privacy consent must be given before the client is built. If anything in this
            // block throws, the listener never runs, so the merchant list and the shop types are
            // requested from the catch block instead.
            AMapLocationClient.updatePrivacyAgree(getContext(), true);
            //声明AMapLocationClient类对象
            locationClient = new AMapLocationClient(getActivity().getApplicationContext());
            // 初始化定位参数
            locationOption = getDefaultOption();
            // 设置定位参数
            locationClient.setLocationOption(locationOption);
            // 设置定位监听
            locationClient.setLocationListener(locationListener);
            // 启动定位
            locationClient.startLocation();
        } catch (Exception e) {
            // Without a location the requests still go out, using whatever coordinates and city
            // are already held.
            getMerchantList("");
            shopType();
        }
    }

    /**
     * 默认的定位参数
     */
    private AMapLocationClientOption getDefaultOption() {
        // Single-shot and battery saving; the address is requested because the listener derives
        // the city from the ad code.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);//可选，设置定位模式，可选的模式有高精度、仅设备、仅网络。默认为高精度模式
        mOption.setGpsFirst(false);//可选，设置是否gps优先，只在高精度模式下有效。默认关闭
        mOption.setHttpTimeOut(30000);//可选，设置网络请求超时时间。默认为30秒。在仅设备模式下无效
        mOption.setInterval(500000);//可选，设置定位间隔。默认为2秒
        mOption.setNeedAddress(true);//可选，设置是否返回逆地理地址信息。默认是true
        mOption.setOnceLocation(true);//可选，设置是否单次定位。默认是false
        mOption.setOnceLocationLatest(true);//可选，设置是否等待wifi刷新，默认为false.如果设置为true,会自动变为单次定位，持续定位时不要使用
        // A static setter, so it applies to every AMap client in the process, not just this
        // option.
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//可选， 设置网络请求的协议。可选HTTP或者HTTPS。默认为HTTP
        mOption.setSensorEnable(false);//可选，设置是否使用传感器。默认是false
        mOption.setWifiScan(true); //可选，设置是否开启wifi扫描。默认为true，如果设置为false会同时停止主动刷新，停止以后完全依赖于系统刷新，定位位置可能存在误差
        mOption.setLocationCacheEnable(true); //可选，设置是否使用缓存定位，默认为true
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//可选，设置逆地理信息的语言，默认值为默认语言（根据所在地区选择语言）
        return mOption;
    }

    /***
     * 定位监听
     */
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            // A null location does nothing, so neither request is sent.
            if (location != null) {
                // Coordinates and city change only on error code 0; on any other code the requests
                // below still run with the previous values.
                if (location.getErrorCode() == 0) {
                    lat = location.getLatitude() + "";
                    lng = location.getLongitude() + "";
                    if (!StringUtils.isNull(location.getAdCode())) {
                        // City is the ad code's first four characters plus "00", e.g. 110105
                        // becomes 110100.
                        city = location.getAdCode().substring(0, 4) + "00";
                    }

                }

                /**
                 * 首页定位之后再请求 1页接口
                 * */
                getMerchantList("");
                // The shop type request follows the merchant request for any non-null location,
                // after the coordinates have been stored.
                shopType();
            }
        }
    };

    @Override
    protected void setListener() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops and destroys the client, then nulls it so a second call does nothing.
        if (null != locationClient) {
            locationClient.stopLocation();
            locationClient.onDestroy();
            locationClient = null;
        }
    }

    /**
     * Each listed view first needs a stored token; without one, the guest login screen opens
     * whichever view was tapped.
     */
    @OnClick({R.id.tv_quan, R.id.tv_coupon_gd, R.id.ll_gd_search, R.id.tv_city, R.id.tv_filtrate})
    public void onViewClicked(View view) {
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            switch (view.getId()) {
                case R.id.tv_quan://我的优惠券
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(getActivity(), MyAllCouponActivity.class, "1");

                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                    break;
                case R.id.tv_coupon_gd://领券中心
                    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToActivity(getActivity(), CouponCentActivity.class, 0);

                    } else {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    }

                    break;
                case R.id.ll_gd_search://店铺搜索
                    ActivityJumpUtils.jumpToActivity(mContext, SearchShopActivity.class);
                    break;
                case R.id.tv_city:
                    if (ClickUtils.isFastClick()) {
                        // Passes the static cityName, which only the city event handler assigns,
                        // so it stays null until a city has been chosen.
                        ActivityJumpUtils.jumpToCityActivity(mContext, cityName, "1");
                        getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                    }
                    break;
                case R.id.tv_filtrate:
                    // Opens the filter drawer from the end edge, the same side both event handlers
                    // close.
                    drawerLayout.openDrawer(Gravity.END);
                    break;
            }
        } else {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }

    }


    /**
     * Handles filter changes: restyles the filter label, stores the three filters and restarts the
     * list from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopEntity bean) {

        drawerLayout.closeDrawer(Gravity.END);

        // The label is plain grey with the default icon only when all three filters are empty; any
        // one set makes it bold, 14sp and dark with the up icon. The plain branch does not reset
        // the text size.
        if (StringUtils.isNull(bean.getActual()) && StringUtils.isNull(bean.getDistance()) && StringUtils.isNull(bean.getConditionType())) {
            tv_filtrate.setTextColor(UIUtils.getColor(R.color.color_ff71717b));
            Drawable drawable = getResources().getDrawable(R.drawable.f_shaixuan_logo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_filtrate.setCompoundDrawables(null, null, drawable, null);
            tv_filtrate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_shaixuan_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_filtrate.setCompoundDrawables(null, null, drawable, null);
            tv_filtrate.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_filtrate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_filtrate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

        }

        // Filters are stored before the reset so the refetch sends them, and clearing the adapter
        // first stops addItems from appending to the old rows.
        this.actual = bean.getActual();
        this.conditionType = bean.getConditionType();
        this.distance = bean.getDistance();
        page = 1;
        hasNextPage = true;
        adapter.clear();
        getMerchantList("");


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity bean) {

        // Only type 1 is handled; events of any other type are ignored.
        if (bean.getType() == 1) {//切换城市
            // Updates the static city, which getMerchantList uses only when no area code is stored
            // in preferences.
            city = bean.getCity();
            cityName = bean.getCityName();
            drawerLayout.closeDrawer(Gravity.END);
            adapter.clear();
            page = 1;
            hasNextPage = true;
            tvCity.setText(bean.getCityName());
            getMerchantList("");

        }

    }

    /**
     * Fetches shop types and vouchers behind a loading dialog, which is dismissed on both success
     * and failure.
     */
    public void shopType() {
        ShopTypeRequest shopTypeRequest = new ShopTypeRequest();
        shopTypeRequest.setLat(lat);
        shopTypeRequest.setLng(lng);

        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(GoodsShopApi.class).typeAndVoucher(), new DefaultResponseObserver<BaseResponse<ShopTypeBean>>() {
            @Override
            public void onSuccess(BaseResponse<ShopTypeBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                bean = response.getData();
                // The voucher section is shown only when vouchers exist, and its content is
                // replaced rather than appended; with none, its visibility is left as it was.
                if (response.getData().getVoucherList().size() != 0) {
                    ll_lingjuan.setVisibility(View.VISIBLE);
                    if (recommendAdapter.getDataList().size() > 0) {
                        recommendAdapter.clear();
                    }
                    recommendAdapter.addAll(response.getData().getVoucherList());
                }


                // The grid takes the type list straight from the response, while titles is only
                // reset.
                titles = new ArrayList<TypeListBean>();
                mPageGridView3.setData(response.getData().getTypeList());


            }

            @Override
            public String onFailure(String errorCode, String msg) {
                // A 401 opens login and finishes the host activity before the dialog is dismissed.
                if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }

                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(errorCode, msg);
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Matches the register call in init, so the subscribers stay registered between
        // onDestroyView and onDestroy.
        EventBus.getDefault().unregister(this);
    }


}
