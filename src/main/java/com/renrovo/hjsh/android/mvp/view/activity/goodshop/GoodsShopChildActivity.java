/*
 * Shows a paged list of merchants of one merchant type for a chosen city and county, with extra
 * filters in a right-hand drawer. init binds the views and reads the type title, type code and
 * brand from the Intent. It then wires the list, the drawer and the city and county pickers, and
 * loads page 1 for the stored city. Every change of city, county or filter sets page back to 1,
 * clears the adapter and calls getMerchantList, which posts a NearbyRequest built from the shared
 * fields. A success is parsed on the UI thread; a failure hands the same request to the presenter,
 * whose answer comes back through shopList or onError.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopChildEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.shop.MerShopList;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.GoodsShopChildActvityContract;
import com.renrovo.hjsh.android.mvp.presenter.goodshop.activity.GoodsShopChildActvityPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.GoodShopFragmentFltrateUI;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 商家
 */
public class GoodsShopChildActivity extends BaseMvpActivity<GoodsShopChildActvityPresenter> implements GoodsShopChildActvityContract.View {


    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_filtrate)
    TextView tv_filtrate;//筛选
    /**
     * Holds the filter panel built by GoodShopFragmentFltrateUI; tv_filtrate opens it at the END
     * edge and a filter event closes it again.
     */
    private DrawerLayout drawerLayout;// 拉出布局
    private LRecyclerView mRecyclerView;
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    @BindView(R.id.tv_hint)
    TextView tv_hint;
    /**
     * Lives in the list header inflated in init, so it is found on that header view rather than
     * bound by ButterKnife; each updateCity hides it.
     */
    TextView tv_hint_title;
    private NearbyAdapter adapter;
    // 适配器
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * One-based page sent with each request; set back to 1 on every city, county or filter change
     * and raised by load-more.
     */
    private int page = 1;//页码
    /**
     * Sent as the page size of every request and also passed to refreshComplete when a page
     * finishes.
     */
    private int pageSize = 20;//单页数据大小

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_county)
    TextView tv_county;
    private String cityName;
    /**
     * Sent as the city of each request and handed to the county picker; updateCity sets it to
     * 110100 when the stored area code is empty.
     */
    private String cityCode;
    /**
     * Sent as the area of each request; updateCity sets it to an empty string, which goes with the
     * label 全部区县.
     */
    private String countyCode;
    private String countyName;

    /**
     * These filter values stay null until a filter event arrives and are then copied from it;
     * brand starts from the Intent extra and the event replaces it.
     */
    private String conditionType;
    private String actual;
    private String distance;
    private String brand;
    /**
     * Static fields set from the Intent in init; name is not assigned in this class, yet its value
     * is sent as the merchant name of each request.
     */
    public static String title;
    public static String code;
    public static String name;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_goods_shop_child;
    }

    @Override
    protected void setListener() {

    }

    /**
     * Starts at 1 and grows by the size of each batch passed to addItems.
     */
    private int mCurrentCounter = 1;
    /**
     * Replaced by the hasNextPage flag of every response; load-more sends a request only while it
     * is true.
     */
    private boolean hasNextPage = true;

    @Override
    protected void init() {
        // ButterKnife must bind before any bound view is used, and the EventBus registration lets
        // filter events reach onEventMainThread until onDestroy unregisters it.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        // The presenter is attached here because requestFailure passes the request to it as a
        // second attempt.
        mPresenter = new GoodsShopChildActvityPresenter();
        mPresenter.attachView(this);
        title = getIntent().getStringExtra("jumpId");
        code = getIntent().getStringExtra("jumpId_1");
        brand = getIntent().getStringExtra("brand");

        tvTitle.setText(title);
        mRecyclerView = findViewById(R.id.lr_goods_shop);
        // Reassigns the same view ButterKnife already bound to this id.
        rl_null = findViewById(R.id.rl_null);
        adapter = new NearbyAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(mRecyclerView, mLRecyclerViewAdapter, this);
        drawerLayout = findViewById(R.id.h_dlayout);
        // index is set to 2 before the filter panel is built, and the panel receives the brand
        // from the Intent.
        GoodShopFragmentFltrateUI.index = 2;
        new GoodShopFragmentFltrateUI().FLtrateUi(this, drawerLayout, brand);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                Log.i("---", "滑动中");
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {//打开drawerLayout
                Log.i("---", "打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {//关闭drawerLayout
                Log.i("---", "关闭");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.i("---", "状态改变");

            }
        });
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(divider);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated with no parent and added to the wrapper adapter, so it sits above
        // the merchant rows.
        View headerView = inflater.inflate(R.layout.a_3_goods_shop_child_item, null);
        tv_hint_title = headerView.findViewById(R.id.tv_hint_title);
        mLRecyclerViewAdapter.addHeaderView(headerView);
        mRecyclerView.setLoadMoreEnabled(true);
        // Only load-more is enabled; pull to refresh is off, so new data arrives only through
        // paging or a reset.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {//上拉加载更多
            @Override
            public void onLoadMore() {//加载下一页
                // page grows on every load-more call. A request goes out only while the last
                // response reported a next page; otherwise the footer is switched to its no-more
                // state.
                page++;
                if (hasNextPage) {
                    getMerchantList();
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Without a network only a toast shows. With one, the detail screen opens only
                // when ClickUtils.isFastClick returns true.
                if (!NetWorkUtils.isNetworkConnected()) {//无网络
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else if (ClickUtils.isFastClick()) {
                    // The click position is used directly as an index into the adapter's data
                    // list.
                    MerchantListBean.ListBean bean = adapter.getDataList().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("merchantId", bean.getMerchantId() + "");//跳转到商家详情
                    intent.putExtra("brandMerchantCode", bean.getBrandMerchantCode());
                    intent.setClass(mContext, ShopDetailsActivity.class);
                    // MainActivity's static coordinates are passed on as strings, so the detail
                    // screen gets the same location the list request used.
                    intent.putExtra("lng", MainActivity.lng + "");
                    intent.putExtra("lat", MainActivity.lat + "");
                    startActivity(intent);
                }
            }
        });
        // Closes any loading dialog still showing once the screen has been set up.
        LoadDialogUtils.onAfter();

        tv_city.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                // The receiver posts to the main looper, so onReceiveResult can touch views
                // directly.
                ResultReceiver cityReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        super.onReceiveResult(resultCode, resultData);

                        if (resultCode == Activity.RESULT_OK) {

                            if (resultData != null) {
                                EvenBusGoodShopCityEntity cityBean = (EvenBusGoodShopCityEntity) resultData.getSerializable("city");
                                if (cityBean != null) {

                                    // Paging state, the no-more footer and the list are reset
                                    // before the new city is applied, so the request that follows
                                    // fetches page 1 into an empty list.
                                    page = 1;//页码
                                    hasNextPage = true;
                                    mRecyclerView.setNoMore(false);
                                    adapter.clear();
                                    rl_null.setVisibility(View.GONE);
                                    updateCity(cityBean.getCity(), cityBean.getCityName());
                                    getMerchantList();

                                }
                            }
                        }
                    }
                };
                // The city picker gets the stored city name, the literal "2" and the receiver
                // through which it returns its choice.
                ActivityJumpUtils.jumpToCityActivity(
                        mContext,
                        SharedPreferenceUtil.getcityName(thisActivity()),
                        "2",
                        cityReceiver);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });

        tv_county.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) {
                ResultReceiver countyReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                    @Override
                    protected void onReceiveResult(int resultCode, Bundle resultData) {
                        super.onReceiveResult(resultCode, resultData);

                        if (resultCode == Activity.RESULT_OK) {

                            if (resultData != null) {
                                // A county choice keeps the current city and replaces only the
                                // county code and label before reloading from page 1.
                                countyCode = resultData.getString("countyCode");
                                countyName = resultData.getString("countyName");
                                tv_county.setText(countyName);
                                mRecyclerView.setNoMore(false);
                                page = 1;//页码
                                hasNextPage = true;
                                adapter.clear();
                                getMerchantList();
                            }
                        }
                    }
                };

                // The county picker gets the receiver and the current cityCode as Intent extras.
                Intent intent = new Intent(thisActivity(), SelectCountyActivity.class);
                intent.putExtra("receiver", countyReceiver);
                intent.putExtra("cityCode", cityCode);
                startActivity(intent);
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        });


        // The first load uses the area code and city name stored in SharedPreferenceUtil.
        updateCity(SharedPreferenceUtil.getAreaCode(mContext), SharedPreferenceUtil.getcityName(mContext));
        getMerchantList();
    }

    /**
     * Example: an empty code gives cityCode 110100 and 北京市. Any call also resets the county to an
     * empty code and 全部区县, so a city change drops the county filter.
     */
    private void updateCity(String cityCode, String city) {
        tv_hint_title.setVisibility(View.GONE);
        if (StringUtils.isNull(cityCode)) {
            this.cityCode = "110100";
            cityName = "北京市";
        } else {
            this.cityCode = cityCode;
            cityName = city;
        }
        countyCode = "";
        countyName = "全部区县";
        tv_city.setText(cityName);
        tv_county.setText(countyName);
    }

    /**
     * 【商家列表查询】
     * 向服务器提交请求数据
     */
    public void getMerchantList() {
        Log.e("走了", "2次吗");
        // Built fresh on every call from the current fields; page 3 with pageSize 20 is sent as
        // the strings "3" and "20".
        final NearbyRequest nearbyRequest = new NearbyRequest();
        nearbyRequest.setPage(page + "");
        nearbyRequest.setPageSize(pageSize + "");
        nearbyRequest.setLat(MainActivity.lat);
        nearbyRequest.setLng(MainActivity.lng);
        nearbyRequest.setMerchantTypeCode(code);
        nearbyRequest.setCity(cityCode);
        nearbyRequest.setArea(countyCode);
        nearbyRequest.setConditionType(conditionType);
        nearbyRequest.setActual(actual);
        nearbyRequest.setDistance(distance);
        nearbyRequest.setBrand(brand);
        nearbyRequest.setMerchantName(name);

        // The dialog shown here is closed in both callbacks and in the presenter replies.
        LoadDialogUtils.initDialog(this);
        new RequestService(mContext).merShopList(nearbyRequest, new ResultCallback() {
            @Override
            public void requestFailure(Call request, String message) {
                LoadDialogUtils.onAfter();
                // The same request is passed to the presenter, whose result arrives in shopList or
                // onError.
                mPresenter.shopList(nearbyRequest);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();

                // View changes are posted with runOnUiThread, since this callback is not assumed
                // to run on the UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        MerShopList nearbyBean = new Gson().fromJson(result, MerShopList.class);
                        hasNextPage = nearbyBean.getData().isHasNextPage();
                        mRecyclerView.refreshComplete(pageSize);
                        // A non-empty page is appended. An empty page 1 shows rl_null with a hint
                        // and hides the list, while an empty later page leaves the rows already
                        // shown in view.
                        if (nearbyBean.getData().getList().size() != 0) {
                            rl_null.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                            addItems(nearbyBean.getData().getList());
                            mRecyclerView.refreshComplete(pageSize);
                        } else {
                            if (page == 1) {
                                rl_null.setVisibility(View.VISIBLE);
                                tv_hint.setText("当前城市商家正在努力开通中,请选择其他城市");
                                mRecyclerView.setVisibility(View.GONE);
                            } else {
                                rl_null.setVisibility(View.GONE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                            }
                        }

                    }
                });

            }
        });

    }


    /**
     * Runs on the main thread for each filter event from the drawer panel, first closing the
     * drawer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopChildEntity myDistrictBean) {

        drawerLayout.closeDrawer(GravityCompat.END);

        // When actual, distance and conditionType are all empty the filter label is plain with its
        // default icon; otherwise it turns bold with the up icon at 14sp. brand is not part of
        // this check.
        if (StringUtils.isNull(myDistrictBean.getActual()) && StringUtils.isNull(myDistrictBean.getDistance()) && StringUtils.isNull(myDistrictBean.getConditionType())) {
            tv_filtrate.setTextColor(UIUtils.getColor(R.color.color_ff71717b));
            Drawable drawable = getResources().getDrawable(R.drawable.f_shaixuan_logo);
            // setCompoundDrawables draws nothing without bounds, so each drawable is given its own
            // minimum size first.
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
        // All four filter values are overwritten, even when the event carries empty ones, and then
        // the list reloads from page 1.
        actual = myDistrictBean.getActual();
        conditionType = myDistrictBean.getConditionType();
        distance = myDistrictBean.getDistance();
        brand = myDistrictBean.getBrand();
        mRecyclerView.setNoMore(false);
        page = 1;//页码
        hasNextPage = true;
        adapter.clear();
        getMerchantList();
    }

    /**
     * 将数据加入到item中
     *
     * @param items
     */
    private void addItems(List<MerchantListBean.ListBean> items) {
        // Appends the batch to the inner adapter and then notifies the wrapper, which owns the
        // header and footer positions.
        adapter.addAll(items);
        mCurrentCounter += items.size();
        notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Refreshes the whole wrapper adapter rather than a range of rows.
     */
    @SuppressLint("NotifyDataSetChanged")
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    /**
     * One handler for five ids; tv_title has no case, so a click on it does nothing.
     */
    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_filtrate, R.id.tv_quan, R.id.tv_gd_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_gd_search:
                // The search screen gets the current city and county codes so it can search within
                // the same area.
                Bundle bundle = new Bundle();
                bundle.putString("cityCode", cityCode);
                bundle.putString("countyCode", countyCode);
                ActivityJumpUtils.jumpToActivity(mContext, SearchShopChildActivity.class, bundle);
                break;
            case R.id.tv_quan:
                // An empty token sends the user to login; otherwise the coupon list opens with "0"
                // and this screen finishes.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {//未登录
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {//已经登录
                    ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class, "0");
                    finish();
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_filtrate://筛选
                drawerLayout.openDrawer(GravityCompat.END);
                break;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        // Only closes the loading dialog.
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String desInfo) {
        LoadDialogUtils.onAfter();
        // The toast shows only when ClickUtils.isFastClick returns true.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(mContext, desInfo);
        }
        // A failed first page hides the list. A failed later page keeps the rows already loaded
        // and is asked for again by the next load-more.
        if (page == 1) {
            mRecyclerView.setVisibility(View.GONE);
        } else {
            page--;
        }
        // Ends the footer's loading state for either branch.
        mRecyclerView.refreshComplete(pageSize);

    }

    @Override
    public void onError(Throwable throwable) {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void shopList(MerchantListBean bean) {
        // Follows the same steps as the success path in getMerchantList, but reads the list and
        // flag straight from MerchantListBean.
        LoadDialogUtils.onAfter();

        hasNextPage = bean.isHasNextPage();
        mRecyclerView.refreshComplete(pageSize);
        if (bean.getList().size() != 0) {
            rl_null.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            addItems(bean.getList());
            mRecyclerView.refreshComplete(pageSize);
        } else {
            if (page == 1) {
                rl_null.setVisibility(View.VISIBLE);
                tv_hint.setText("当前城市商家正在努力开通中,请选择其他城市");
                mRecyclerView.setVisibility(View.GONE);
            } else {
                rl_null.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }
}
