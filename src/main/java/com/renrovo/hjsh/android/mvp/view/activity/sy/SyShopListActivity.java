/*
 * Builds a listing screen for one merchant type, parsed by Gson from the JSON intent extra
 * "jumpId_1" into param. A header inflated into the main LRecyclerView holds a goods grid, a
 * coupon list, an optional training-course list and a banner image, all filled by one
 * homeSubPageData request. The main list pages nearby merchants six at a time through
 * getMerchantList. EventBus events either rebuild the screen, open a payment chooser for a coupon,
 * or apply drawer filters to the merchant query. An Alipay payment stores paymentId so that
 * onResume can query its outcome.
 */
package com.renrovo.hjsh.android.mvp.view.activity.sy;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusSyShoplistEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.bean.sy.CourseListbean;
import com.renrovo.hjsh.android.model.bean.sy.HomeSubPageDataBean;
import com.renrovo.hjsh.android.model.bean.sy.Param;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.model.request.sy.HomeSubPageDataRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopPaySuccessAvtivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.UnifyPayUtils;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.RegistrationRecordActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SkillTrainingActivity;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SkilltraingPageActivity;
import com.renrovo.hjsh.android.mvp.view.activity.shop.ShopSyListActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.goodsShop.CouponSyCenterAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.adapter.SyShopListAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.SkillSyTrainingListAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomeSearchActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.GoodShopFragmentFltrateUI;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SyShopListActivity extends BaseActivity implements View.OnClickListener {

    ImageView ivBack;
    LinearLayout ll_shop_null;
    /**
     * Static, so other classes can read it without a reference to this activity; it is set true in
     * init and onResume and false in onPause and onDestroy.
     */
    public static boolean isShowing = false;
    LinearLayout llGdSearch;
    /**
     * Fallback city sent by getMerchantList only when no area code is stored in shared
     * preferences; nothing in this class assigns it.
     */
    public static String city;
    public static String cityName;
    DrawerLayout hDlayout;
    private String name;
    LRecyclerView mRecyclerView;
    private NearbyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Passed to refreshComplete after each merchant page; the request itself sends the literal
     * "6", so the two must be changed together.
     */
    final int pageSize = 6;
    /**
     * Starts at 0 and becomes 1 on the first filter event, never going back; it lets an empty
     * first page show the "no result" text only after filtering.
     */
    public int isSx = 0;
    private String conditionType, actual, distance;
    /**
     * Public counter that is only reset to 0 in onDestroy within this class.
     */
    public int index = 1;
    /**
     * One-based page of the merchant list; load-more raises it, and every full reload resets it to
     * 1 before calling getMerchantList.
     */
    int page = 1;
    private int mCurrentCounter = 1;
    private boolean hasNextPage = true;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_px;
    private SkillSyTrainingListAdapter pxadapter;
    RelativeLayout rl_good_shop;
    public static boolean first = true;
    /**
     * Merchant-type parameters from the intent; both homeSubPageData and getMerchantList read
     * param.getType(), so it must be parsed before either runs.
     */
    Param param;
    /**
     * Empty means no payment is waiting to be checked; it holds the Alipay payment id between
     * starting the pay flow and the next onResume.
     */
    private String paymentId = "";
    LinearLayout llShopList;
    LRecyclerView lr_commodity, lrCoupon, lrpx;
    SyShopListAdaper syShopListAdaper;
    LRecyclerViewAdapter lRecyclerViewAdapt_com;
    private CouponSyCenterAdapter couponCenterAdapter;
    LinearLayout llCoupon, ll_px;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_coupon;
    TextView tvFiltrate;
    LinearLayout ll_logo;
    ImageView iv_logo;
    TextView tvTitleName;
    TextView tvCouponAll;
    TextView tvCommodityAll;
    TextView tv_px_all;
    TextView tv_bm_jl, tv_no, tv_null;
    private View v_1;

    @Override
    protected void init() {
        // Registered first so both Subscribe handlers receive events for the whole life of the
        // activity; onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        llGdSearch = findViewById(R.id.ll_gd_search);
        ll_shop_null = findViewById(R.id.ll_shop_null);
        tvTitleName = findViewById(R.id.tv_title_name);
        v_1 = findViewById(R.id.v_1);
        hDlayout = findViewById(R.id.h_dlayout);
        llGdSearch.setOnClickListener(this);
        mRecyclerView = findViewById(R.id.lr_goods_shop);
        adapter = new NearbyAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        // Adds the 6dp divider only when the list has no decoration yet, so running this setup
        // again does not stack dividers.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(divider);
        }
        mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The header is inflated with no parent and added to the adapter, so all later header
        // widgets must be found through header.findViewById, not the activity.
        View header = inflater.inflate(R.layout.a_3_sy_shop_list_head, null);
        mLRecyclerViewAdapter.addHeaderView(header);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setFocusable(true);
        mRecyclerView.setLoadMoreEnabled(true);
        // Pull-to-refresh is off; the list reloads only through onResume and the EventBus
        // handlers, and grows only through load-more.
        mRecyclerView.setPullRefreshEnabled(false);
        isShowing = true;
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is raised before the request so getMerchantList sends the next page number;
                // its onFailure steps it back if that page fails.
                page++;
                getMerchantList("");
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The checks run in order: no network gives a toast, no stored token sends the
                // user to guest login, and only then is the merchant opened.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                    return;
                }
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (ClickUtils.isFastClick()) {
                        // Passes the merchant id plus MainActivity's current coordinates as
                        // strings and the brand code, which the detail screen reads from these
                        // extras.
                        MerchantListBean.ListBean searchBean = adapter.getDataList().get(position);
                        if (searchBean != null) {
                            Intent intent = new Intent();
                            intent.putExtra("merchantId", "" + searchBean.getMerchantId());
                            intent.putExtra("lng", "" + MainActivity.lng);
                            intent.putExtra("lat", "" + MainActivity.lat);
                            intent.putExtra("brandMerchantCode", searchBean.getBrandMerchantCode());
                            intent.setClass(mContext, ShopDetailsActivity.class);
                            startActivity(intent);
                        }
                    }
                }

            }
        });
        //调用筛选操作
        GoodShopFragmentFltrateUI fltrateUI = new GoodShopFragmentFltrateUI();
        // Builds the filter panel inside the drawer; a filter choice reaches this activity as an
        // EvenBusSyShoplistEntity event.
        fltrateUI.FLtrateUi(SyShopListActivity.this, hDlayout);
        ActionBarDrawerToggle a_toggle = new ActionBarDrawerToggle(this, hDlayout, R.string.open, R.string.close);
        hDlayout.addDrawerListener(a_toggle);
        hDlayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {
                Log.i("---", "滑动中");
            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                Log.i("---", "打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {
                Log.i("---", "关闭");
            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.i("---", "状态改变");
            }
        });
        // The title is replaced only when the "jumpId" extra is not empty; otherwise the layout's
        // own title stays.
        name = getIntent().getStringExtra("jumpId");
        if (!StringUtils.isNull(name)) {
            tvTitleName.setText(name);
        }
        Gson gson = new Gson();
        rl_good_shop = header.findViewById(R.id.rl_good_shop);
        iv_logo = header.findViewById(R.id.iv_logo);
        ll_logo = header.findViewById(R.id.ll_logo);
        // If "jumpId_1" is missing or does not parse, param stays null and the type lookups in
        // homeSubPageData and getMerchantList fail.
        param = gson.fromJson(getIntent().getStringExtra("jumpId_1"), Param.class);
        lr_commodity = header.findViewById(R.id.lr_commodity);
        lrCoupon = header.findViewById(R.id.lr_coupon);
        lrpx = header.findViewById(R.id.lr_px);
        tv_no = header.findViewById(R.id.tv_no);
        tv_px_all = header.findViewById(R.id.tv_px_all);
        tv_bm_jl = header.findViewById(R.id.tv_bm_jl);
        llShopList = header.findViewById(R.id.ll_shop_list);
        tv_null = header.findViewById(R.id.tv_null);
        llCoupon = header.findViewById(R.id.ll_coupon);
        ll_px = header.findViewById(R.id.ll_px);
        tvCommodityAll = header.findViewById(R.id.tv_commodity_all);
        tvCommodityAll.setOnClickListener(this);
        tvCouponAll = header.findViewById(R.id.tv_coupon_all);
        tvCouponAll.setOnClickListener(this);
        tvFiltrate = header.findViewById(R.id.tv_filtrate_1);
        tvFiltrate.setOnClickListener(this);
        syShopListAdaper = new SyShopListAdaper(mContext);
        lRecyclerViewAdapt_com = new LRecyclerViewAdapter(syShopListAdaper);
        lr_commodity.setAdapter(lRecyclerViewAdapt_com);
        // Goods are shown in a three-column grid without dividers.
        LRecyclerViewInItUtils.GridLayoutNodivierManager(lr_commodity, lRecyclerViewAdapt_com, this, 3);
        lRecyclerViewAdapt_com.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Unlike the merchant list, this handler checks the login token before the network
                // state.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mContext, "请检查网络连接");
                        return;
                    }
                    // Opens a web page built from the goods id, the sku id (getKid) and the
                    // activity id (getAid) of the tapped item.
                    HomeSubPageDataBean.GoodsBean entity = syShopListAdaper.getDataList().get(position);
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + entity.getGoodsId() + "?skuId=" + entity.getKid() + "&actId=" + entity.getAid());
                }
            }
        });
        couponCenterAdapter = new CouponSyCenterAdapter(mContext);
        mLRecyclerViewAdapter_coupon = new LRecyclerViewAdapter(couponCenterAdapter);
        lrCoupon.setAdapter(mLRecyclerViewAdapter_coupon);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lrCoupon, mLRecyclerViewAdapter_coupon, this);
        // The coupon and course lists are nested inside the header, so paging, refreshing and
        // focus are switched off and the outer list does the scrolling.
        lrCoupon.setPullRefreshEnabled(false);
        lrCoupon.setLoadMoreEnabled(false);
        lrCoupon.setFocusable(false);
        //技能培训需要显示
        pxadapter = new SkillSyTrainingListAdapter(mContext);
        mLRecyclerViewAdapter_px = new LRecyclerViewAdapter(pxadapter);
        lrpx.setAdapter(mLRecyclerViewAdapter_px);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(lrpx, mLRecyclerViewAdapter_px, this);
        lrpx.setPullRefreshEnabled(false);
        lrpx.setLoadMoreEnabled(false);
        lrpx.setFocusable(false);
        tv_px_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    // Passes "1" as the jump argument to the training screen; the course item
                    // below passes the course id instead.
                    ActivityJumpUtils.jumpToActivity(mContext, SkillTrainingActivity.class, "1");
                }
            }
        });
        mLRecyclerViewAdapter_px.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // No login or network check here, unlike the goods and merchant taps.
                CourseListbean entity = pxadapter.getDataList().get(position);
                ActivityJumpUtils.jumpToActivity(mContext, SkilltraingPageActivity.class, entity.getId() + "");
            }
        });
        tv_bm_jl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToActivity(mContext, RegistrationRecordActivity.class);
            }
        });

        // Only the header data is requested here; the first merchant page is loaded by onResume,
        // which runs after setup.
        homeSubPageData();
    }

    //首页子页面数据
    public void homeSubPageData() {
        // Fills the header in one request keyed by area code, current coordinates and the merchant
        // type; goods and coupons are appended, so callers clear those adapters first to avoid
        // duplicates.
        LoadDialogUtils.initDialog(this);
        HomeSubPageDataRequest request = new HomeSubPageDataRequest();
        request.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng);
        request.setBjMerchantTypeCode(param.getType() + "");
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(HomeAPi.class).homeSubPageData(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<HomeSubPageDataBean>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {
                        LoadDialogUtils.onAfter();
                        llShopList.setVisibility(View.GONE);
                        llCoupon.setVisibility(View.GONE);
                        // On failure both header sections are hidden, and the empty check runs
                        // only while the merchant list is on its first page.
                        if (page == 1) {
                            showNull();
                        }
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<HomeSubPageDataBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        // Assumes the goods and voucher lists are present in the response; only
                        // the banner is null-checked.
                        if (data.getData().getGoods().size() > 0) {
                            llShopList.setVisibility(View.VISIBLE);
                            syShopListAdaper.addAll(data.getData().getGoods());
                            lRecyclerViewAdapt_com.notifyDataSetChanged();
                        } else {
                            llShopList.setVisibility(View.GONE);
                        }
                        if (data.getData().getBanner() != null) {
                            // A banner without an image URL hides the logo row, exactly as a
                            // missing banner does.
                            if (StringUtils.isNull(data.getData().getBanner().getScImg())) {
                                ll_logo.setVisibility(View.GONE);
                            } else {
                                ll_logo.setVisibility(View.VISIBLE);
                                GlideUtils.loadPicsFitWidth(mContext, data.getData().getBanner().getScImg(), iv_logo, 0.26);
                                // The tap reads the link and link type from the same response when
                                // it happens, so a later refresh sets a new listener with new
                                // values.
                                iv_logo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        HomeActivitiesJump.JumpH5(mContext, data.getData().getBanner().getScLink(), data.getData().getBanner().getImgLinkType());
                                    }
                                });
                            }

                        } else {
                            ll_logo.setVisibility(View.GONE);
                        }
                        if (data.getData().getMerVouchers().size() > 0) {
                            llCoupon.setVisibility(View.VISIBLE);
                            couponCenterAdapter.addAll(data.getData().getMerVouchers());
                            mLRecyclerViewAdapter_coupon.notifyDataSetChanged();
                        } else {
                            llCoupon.setVisibility(View.GONE);
                        }
                        // The course section is shown only for this one type code; for other types
                        // ll_px keeps its layout visibility and the course adapter stays empty.
                        if (param.getType().equals("11010013")) {
                            ll_px.setVisibility(View.VISIBLE);

                            if (data.getData().getCourseList().size() > 0) {
                                tv_no.setVisibility(View.GONE);
                                lrpx.setVisibility(View.VISIBLE);
                                // Courses, unlike goods and coupons, are cleared before adding, so
                                // repeat calls replace them instead of appending.
                                if (pxadapter.getDataList().size() > 0) {
                                    pxadapter.clear();
                                    mLRecyclerViewAdapter_px.notifyDataSetChanged();
                                }
                                pxadapter.addAll(data.getData().getCourseList());
                                mLRecyclerViewAdapter_px.notifyDataSetChanged();
                            } else {
                                tv_no.setVisibility(View.VISIBLE);
                                lrpx.setVisibility(View.GONE);
                            }
                        }
                        // Runs after every section is filled, so the empty view depends on all
                        // four adapters at once.
                        showNull();
                    }
                });
    }

    //领购券成功
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGetCouponEntity event) {
        // A pay value of 0 rebuilds the whole screen: it clears the merchant, goods and coupon
        // adapters, then refetches header data and page 1 of merchants. Any other value opens the
        // payment chooser for the event's code instead.
        if (event.getPay() == 0) {
            page = 1;
            adapter.clear();
            if (syShopListAdaper != null) {
                syShopListAdaper.clear();
                lRecyclerViewAdapt_com.notifyDataSetChanged();
            }
            couponCenterAdapter.clear();
            couponCenterAdapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            homeSubPageData();
            getMerchantList("");
        } else {
            page = 1;
            if (ClickUtils.isFastClick()) {
                showPopupWindow(event.getCode());
            }
        }
    }

    /**
     * Shows a full-screen chooser; tapping the background dismisses it, and each pay option
     * dismisses it, clears paymentId and sends the voucher code with "alipay" or "wechat" to
     * singleSkuToPay.
     */
    private void showPopupWindow(final String code) {
        View contentview = LayoutInflater.from(this).inflate(R.layout.a_3_select_mode_of_payment, null);
        //绑定布局
        final PopupWindow mPopWindow = new PopupWindow(contentview);

        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        //布局赋值
        final RelativeLayout rl_all = (RelativeLayout) contentview.findViewById(R.id.rl_all);
        TextView tv_title = (TextView) contentview.findViewById(R.id.tv_title);
        tv_title.setText("示例商城");
        // rl_all is the root area, so a tap outside the two pay rows closes the popup without
        // paying.
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        RelativeLayout rl_select_pay = (RelativeLayout) contentview.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = (RelativeLayout) contentview.findViewById(R.id.rl_select_wx_pay);


        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // Clearing here stops an older unfinished payment from being queried after this
                // new one.
                paymentId = "";
                MerVoucherToPayBean request = new MerVoucherToPayBean();
                request.setVoucherCode(code);
                request.setPayType("alipay");
                singleSkuToPay(request);
            }
        });
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                MerVoucherToPayBean request = new MerVoucherToPayBean();
                request.setVoucherCode(code);
                request.setPayType("wechat");
                paymentId = "";
                singleSkuToPay(request);
            }
        });

        mPopWindow.setFocusable(true);
        // Anchored under v_1; focusable so the popup gets input while it is open.
        mPopWindow.showAsDropDown(v_1);
    }

    /**
     * Asks the server to pay for a voucher. If no payment is needed it opens the success screen
     * and finishes; otherwise it starts the Alipay or WeChat flow with the returned pay response.
     */
    public void singleSkuToPay(final MerVoucherToPayBean request) {
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(PmallAPi.class).merVoucherToPay(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<singleSkuToPay>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {

                        // A 401 sends the user to guest login and closes this screen; the loading
                        // dialog is still dismissed and the error toast may still show.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(SyShopListActivity.this, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMsg);
                        }
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<singleSkuToPay> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        if (!(data.getData().isToPay())) {
                            ActivityJumpUtils.jumpToActivity(SyShopListActivity.this, GoodsShopPaySuccessAvtivity.class);
                            finish();
                        } else {
                            if (request.getPayType().equals("alipay")) {
                                // Only the Alipay branch keeps the payment id, so only Alipay
                                // payments are checked by getPaymentInfo when the screen resumes.
                                paymentId = data.getData().getPaymentId();
                                UnifyPayUtils.getInstance().payAliPay((Activity) mContext, data.getData().getPayResp(), data.getData().getPayProvider());
                            } else {
                                // The WeChat flow gets the server pay response with
                                // "&appIn=MERCHANT_PAY" appended.
                                UnifyPayUtils.getInstance(mContext).payWX(SyShopListActivity.this, data.getData().getPayResp() + "&appIn=MERCHANT_PAY");
                            }
                        }
                    }
                });
    }

    /**
     * Queries the payment stored in paymentId. State 1 clears paymentId and opens the success
     * screen, and any other state only shows a toast. Otherwise paymentId stays set, so each later
     * resume queries again until a new pay choice clears it.
     */
    public void getPaymentInfo() {
        LoadDialogUtils.initDialog(this);
        // Sends paymentId as it stands; onResume calls this only when paymentId is not empty.
        Http.post(Http.createService(PmallAPi.class).getPaymentInfo(paymentId),
                new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {

                        // Same 401 handling as singleSkuToPay: go to guest login and finish this
                        // screen.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                            finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMsg);
                        }
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetPaymentInfoBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        if (data.getData().getState() == 1) {
                            paymentId = "";
                            ActivityJumpUtils.jumpToActivity(mContext, GoodsShopPaySuccessAvtivity.class);
                        } else {
                            ToastUtil.toast(mContext, "订单支付状态返回中....");
                        }
                    }
                });
    }

    /**
     * Runs on first display and on every return, and always reloads merchants from page 1 so the
     * list reflects the current filters and any finished payment.
     */
    @Override
    protected void onResume() {
        super.onResume();
        isShowing = true;
        // A pending Alipay payment is checked first; the merchant reload below still runs in the
        // same pass.
        if (!StringUtils.isNull(paymentId)) {
            page = 1;
            getPaymentInfo();
        }
        // Clearing before the reload keeps rows from being appended twice when the user comes back
        // to the screen.
        if (adapter != null) {
            page = 1;
            adapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
        getMerchantList("");
    }

    /**
     * Only clears the shared visibility flag; no request is cancelled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        isShowing = false;
    }

    //附近商家
    public void getMerchantList(String name) {
        // Builds one page of the nearby-merchant query with the current page, coordinates, city,
        // filter values and merchant type; name becomes the merchant-name filter, and every call
        // in this class passes "".
        NearbyRequest request = new NearbyRequest();
        request.setPage(page + "");
        request.setPageSize("6");
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng);
        // Prefers the stored area code and falls back to the static city when none is stored.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            request.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        } else {
            request.setCity(city);
        }
        // These three filters are null until the first filter event and then hold whatever that
        // event carried, empty values included.
        request.setConditionType(conditionType);
        request.setActual(actual);
        request.setDistance(distance);
        request.setMerchantName(name);
        // Sends the string "true" because the request field is a String.
        request.setIzBjShuangyong(String.valueOf(true));
        request.setBjMerchantTypeCode(param.getType());
        // The blocking loading dialog is used only for the first page; later pages rely on the
        // list's own load-more footer.
        if (page == 1) {
            LoadDialogUtils.initDialog(this);
        }
        // Captures the page this request asked for, so onFailure can tell whether page still
        // points at it.
        final int reqPage = page;
        Http.post(Http.createService(GoodsShopApi.class).shopList(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
                    @Override
                    public String onFailure(String errorCode, String errorMsg) {
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + errorMsg);
                        if (page == 1) {
                            showNull();
                        }
                        // A failed later page is asked for again by the next load-more. onFailure
                        // may run twice for one request, so it steps back only once.
                        if (page > 1 && page == reqPage) {
                            page--;
                        }
                        mRecyclerView.refreshComplete(pageSize);
                        return super.onFailure(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MerchantListBean> data) {
                        super.onSuccess(data);
                        LoadDialogUtils.onAfter();
                        Gson gson = new Gson();
                        // Only code "0" updates the list; any other code shows the server message
                        // and leaves the list and footer as they are.
                        if (data.getCode().equals("0")) {

                            hasNextPage = data.getData().isHasNextPage();
                            mRecyclerView.refreshComplete(pageSize);
                            // A non-empty page is appended; an empty page leaves the rows as they
                            // are and only updates the visibility of the "no result" text.
                            if (data.getData().getList().size() != 0) {
                                tv_null.setVisibility(View.GONE);
                                rl_good_shop.setVisibility(View.VISIBLE);
                                mRecyclerView.setVisibility(View.VISIBLE);
                                addItems(data.getData().getList());
                                mRecyclerView.refreshComplete(pageSize);
                            } else {
                                // Example: after a filter (isSx 1), an empty page 1 shows tv_null;
                                // an empty page 3 or an unfiltered empty page hides it.
                                if (isSx == 1 && page == 1) {
                                    tv_null.setVisibility(View.VISIBLE);
                                    rl_good_shop.setVisibility(View.VISIBLE);
                                } else {
                                    tv_null.setVisibility(View.GONE);
                                    rl_good_shop.setVisibility(View.VISIBLE);
                                }
                                mRecyclerView.setVisibility(View.VISIBLE);
                                XLog.e("issx===" + isSx);
                            }
                            showNull();
                        } else {
                            ToastUtil.toast(mContext, data.getMessage());
                        }
                    }
                });
    }

    /**
     * Also dismisses the loading dialog, since it is called from several response paths.
     */
    public void showNull() {
        LoadDialogUtils.onAfter();
        // When all four adapters (courses, merchants, goods, coupons) are empty, the last two
        // calls leave the empty layout visible and the merchant list gone, whatever the logo
        // state; if any one has rows, the list is shown.
        if (pxadapter.getDataList().size() == 0 && adapter.getDataList().size() == 0 && syShopListAdaper.getDataList().size() == 0 && couponCenterAdapter.getDataList().size() == 0) {
            if (ll_logo.isShown()) {
                ll_shop_null.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            } else {
                ll_shop_null.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
            ll_shop_null.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);

        } else {
            ll_shop_null.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a page to the merchant adapter and refreshes the wrapper so header and footer
     * positions stay consistent; mCurrentCounter grows by the page size.
     */
    private void addItems(List<MerchantListBean.ListBean> list) {
        adapter.addAll(list);
        mCurrentCounter += list.size();
        notifyDataSetChanged();
    }

    /**
     * Notifies the LRecyclerViewAdapter wrapper, not the inner adapter, so the header and footer
     * are redrawn along with the rows.
     */
    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusSyShoplistEntity event) {
        // Marks that a filter has been applied, which lets an empty first page show the "no
        // result" text, and closes the end drawer before reloading.
        isSx = 1;
        hDlayout.closeDrawer(Gravity.END);
        // If all three filter values are empty, the label goes back to grey, normal weight and the
        // plain icon; otherwise it is dark, bold, 14sp with the active icon. The size is set only
        // in the active style.
        if (StringUtils.isNull(event.getActual()) && StringUtils.isNull(event.getDistance()) && StringUtils.isNull(event.getConditionType())) {
            tvFiltrate.setTextColor(UIUtils.getColor(R.color.color_ff71717b));
            Drawable drawable = getResources().getDrawable(R.drawable.f_shaixuan_logo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFiltrate.setCompoundDrawables(null, null, drawable, null);
            tvFiltrate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_shaixuan_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFiltrate.setCompoundDrawables(null, null, drawable, null);
            tvFiltrate.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvFiltrate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvFiltrate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // Stored in fields because getMerchantList reads them on every later page, including
        // load-more and onResume reloads.
        actual = event.getActual();
        conditionType = event.getConditionType();
        distance = event.getDistance();
        // A new filter restarts paging at 1 and drops the old rows before fetching.
        page = 1;
        hasNextPage = true;
        adapter.clear();

        getMerchantList("");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_sy_shop_list;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isShowing = false;
        index = 0;
        // Must pair with the register in init, or the bus keeps this activity and calls its
        // handlers after destroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClick(View v) {
        // Search, all goods and all coupons need a stored login token and otherwise go to guest
        // login; back and filter need none.
        switch (v.getId()) {
            case R.id.ll_gd_search:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(mContext, HomeSearchActivity.class, "");
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_commodity_all:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(mContext, ShopSyListActivity.class, "");
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_coupon_all:
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToActivity(mContext, CouponSyCenterActvciity.class);
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
                break;
            case R.id.tv_filtrate_1:
                // Sets the filter UI's shared static index to 4 before opening the drawer at the
                // end edge.
                GoodShopFragmentFltrateUI.index=4;
                hDlayout.openDrawer(Gravity.END);
                break;
        }
    }
}
