/*
 * Shows one merchant's detail page and, when the intent's brandMerchantCode marks a hotel merchant
 * (isHuazhu), also a stay-date picker, hotel facilities, photos and bookable rooms. Loading starts
 * in onResume the first time the presenter is attached. getMerchantDetail fills the common views
 * through setDetailsView. The hotel calls (getHuazhuDetails, getHuazhuRoomList, getHuazhuCanBuy)
 * share the calendarStart/calendarEnd range and the huazhuCanBuy flag with roomAdapter. Voucher
 * payment is event driven: a coupon event opens showPopupWindow, the choice goes through
 * singleSkuToPay to the presenter, and merVoucherToPay launches the pay SDK. A non-empty paymentId
 * makes the next onResume query the payment result.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chinaums.pppay.unify.UnifyPayListener;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopPayEntity;
import com.renrovo.hjsh.android.model.bean.HJLatLng;
import com.renrovo.hjsh.android.model.bean.HotelDetaisBean;
import com.renrovo.hjsh.android.model.bean.HotelFacilityItemBean;
import com.renrovo.hjsh.android.model.bean.HotelFacilityListBean;
import com.renrovo.hjsh.android.model.bean.HotelRoomBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.bean.shop.BaseResponBean;
import com.renrovo.hjsh.android.model.bean.sy.EvaluateItemsBean;
import com.renrovo.hjsh.android.model.request.HotelDetailRequest;
import com.renrovo.hjsh.android.model.request.MerchantDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.ShopDetailsActivityContract;
import com.renrovo.hjsh.android.mvp.presenter.goodshop.activity.ShopDetailsActivityPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.map.MapGPSUtil;
import com.renrovo.hjsh.android.mvp.view.activity.nearby.ShopDetilsLowerViewUtil;
import com.renrovo.hjsh.android.mvp.view.activity.nearby.ShopDetilsVoucherViewUtil;
import com.renrovo.hjsh.android.mvp.view.activity.pay.PaymentActivtiy;
import com.renrovo.hjsh.android.mvp.view.activity.pay.UnifyPayUtils;
import com.renrovo.hjsh.android.mvp.view.adapter.ShopPictureAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.QRCordeFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.ShopEvaluateActivity;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.ReadingPicturesPopWindow;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.view.ObservableNestedScrollView;
import com.renrovo.hjsh.android.ui.view.TitleBarBuilder;
import com.renrovo.hjsh.android.utils.HuazhuConstants;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.TextColorSpan;
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.widget.DigitTextView;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.android.widget.StarBar;
import com.renrovo.hjsh.android.widget.flowlayout.FlowCheckLayout;
import com.renrovo.hjsh.android.widget.flowlayout.TagAdapter;
import com.renrovo.hjsh.android.widget.flowlayout.TagFlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.GsonUtils;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the presenter's view (shopDetail, merVoucherToPay, getPaymentInfo, onError) and as the
 * unified-pay listener, whose onResult only logs. init must run before onResume because the
 * presenter is created there and attached in onResume.
 */
public class   ShopDetailsActivity extends BaseMvpActivity<ShopDetailsActivityPresenter> implements ShopDetailsActivityContract.View, UnifyPayListener {


    /**
     * Also used as the anchor view for every popup on this screen: pictures, QR code, share and
     * the pay-type chooser.
     */
    public RelativeLayout titleBar;
    private RecyclerView rvRoom;
    private RecyclerView rvSheshi;
    private LinearLayout llRoom;
    private LinearLayout llService;
    private RoundImageView iv_logo;
    private RelativeLayout rl_jianjie;
    private ImageView iv_phone;
    private StarBar star_bar;
    private TextView tv_garde;
    private TextView tv_c;
    private ImageView iv_room_loading;
    private LinearLayout ll_cn;
    private LinearLayout ll_cxcn;
    private LinearLayout ll_yucn;
    private LinearLayout ll_room_status;
    private TextView tv_js;
    private TextView tv_room_status;
    private TextView tv_date_start1;
    private TextView tv_date_start2;
    private TextView tv_date_end1;
    private TextView tv_date_end2;
    private TextView tv_night_count;
    private ObservableNestedScrollView sv;
    private TextView tv_shop_details_hint;
    private TextView tv_shop_details_name;
    private TextView tv_shop_details_address;
    private TextView tv_ranking;
    private RelativeLayout rl_go_to;

    private LRecyclerView mRecyclerView;
    private ShopPictureAdapter shopPictureAdapter;
    private String url;

    private RelativeLayout rl_view_2;
    private RelativeLayout rl_view_1;
    private LinearLayout ll_null;

    /**
     * The "user" coordinates handed to the map dialog on an address tap. They stay "0" unless
     * setDetailsView copies the merchant's own lat/lng, which it does only for online-pay
     * merchants. Until then the start point is (0, 0).
     */
    private String lng = "0";
    private String lat = "0";
    private TextView tv_give;

    private TagFlowLayout mFlowLayout;

    private ImageView iv_disount;
    private ImageView iv_cn;

    /**
     * Dial number for the phone icon. It is set only when the merchant has a shop telephone;
     * otherwise the icon is hidden and this stays null.
     */
    private String tel;

    private TextView tv_lower_2;

    private TextView tv_pf;

    /**
     * Pending payment to confirm. It is empty when nothing is pending. Only the "alipay" branch of
     * merVoucherToPay fills it, both pay options reset it, and while it is non-empty every
     * onResume queries the payment result again.
     */
    private String paymentId = "";
    private RelativeLayout ll_lower;
    /**
     * The most recently opened image popup. The title-bar back button and the back key close it
     * before they finish the screen.
     */
    ReadingPicturesPopWindow picturesPopWindow;

    private TextView tv_time;
    private TextView tv_man_1;
    private TextView tv_man_2;
    private TextView tv_man_3;
    private TextView tv_merOrderNum;

    //底部商品购买
    private RelativeLayout rl_buy;
    private TextView tv_buy_d;


    /**
     * Static handle to the live screen, set in init. onDestroy clears it only if it still points
     * to this instance, so destroying an older instance cannot null out a newer one.
     */
    public static ShopDetailsActivity detailsActivity;
    private String hotNum = "";
    private View v_lin;
    private TextView tv_sfm;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Order id delivered by the shop-pay event. It is only stored; nothing in this class reads it
     * back.
     */
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.a_shop_details;
    }

    @Override
    protected void init() {
        // The title bar is built first so that titleBar exists before any popup or listener needs
        // it as an anchor.
        initTitle();
        // The presenter is created but not attached here. onResume sees it detached on the first
        // pass, attaches it and fires the initial loads.
        mPresenter = new ShopDetailsActivityPresenter();
        // The registration must be balanced by the unregister in onDestroy, or the bus keeps
        // delivering the payment and coupon events to a dead screen.
        EventBus.getDefault().register(this);
        detailsActivity = this;

        llRoom = findViewById(R.id.ll_room);
        rvRoom = findViewById(R.id.rv_room);
        llService = findViewById(R.id.ll_service);
        rvSheshi = findViewById(R.id.rv_sheshi);


        iv_logo = findViewById(R.id.iv_shop_title_logo);
        rl_jianjie = findViewById(R.id.rl_jianjie);
        iv_phone = findViewById(R.id.iv_phone);
        star_bar = findViewById(R.id.star_bar);
        tv_garde = findViewById(R.id.tv_garde);
        tv_garde = findViewById(R.id.tv_garde);
        rl_view_2 = findViewById(R.id.rl_view_2);
        tv_c = findViewById(R.id.tv_c);
        tv_c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        ll_room_status = findViewById(R.id.ll_room_status);
        tv_room_status = findViewById(R.id.tv_room_status);
        iv_room_loading = findViewById(R.id.pb_room_loading);
        ll_cn = findViewById(R.id.ll_cn);
        tv_js = findViewById(R.id.tv_js);
        tv_date_start1 = findViewById(R.id.tv_date_start1);
        tv_date_start2 = findViewById(R.id.tv_date_start2);
        tv_date_end1 = findViewById(R.id.tv_date_end1);
        tv_date_end2 = findViewById(R.id.tv_date_end2);
        tv_night_count = findViewById(R.id.tv_night_count);
        // Opens the date chooser and passes a ResultReceiver instead of waiting for an activity
        // result. A RESULT_OK reply carries Calendar objects under "start" and "end". The reply
        // replaces the stay range, redraws the date header and reloads the room list. Hotel
        // details are not requested again.
        findViewById(R.id.ll_choose_date).setOnClickListener((view) -> {
            // The receiver's handler runs on the main looper, so onReceiveResult can touch views
            // and the room adapter directly.
            ResultReceiver receiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
                @Override
                protected void onReceiveResult(int resultCode, Bundle resultData) {
                    super.onReceiveResult(resultCode, resultData);
                    if (resultCode == Activity.RESULT_OK) {
                        calendarStart = (Calendar) resultData.getSerializable("start");
                        calendarEnd = (Calendar) resultData.getSerializable("end");
                        updateHotelDate();
                        getHuazhuRoomList();
                    }
                }
            };
            Intent intent = new Intent(thisActivity(), ChooseDateActivity.class);
            intent.putExtra("receiver", receiver);
            startActivity(intent);
        });
        sv = findViewById(R.id.sv);
        sv.smoothScrollTo(0, 20);
        tv_shop_details_hint = findViewById(R.id.tv_shop_details_hint);
        tv_shop_details_name = findViewById(R.id.tv_shop_details_name);
        tv_shop_details_address = findViewById(R.id.tv_shop_details_address);
        tv_ranking = findViewById(R.id.tv_ranking);
        rl_go_to = findViewById(R.id.rl_go_to);
        tv_pf = findViewById(R.id.tv_pf);

        ll_lower = findViewById(R.id.ll_lower);
        tv_buy_d = findViewById(R.id.tv_buy_d);

        tv_time = findViewById(R.id.tv_time);
        rl_buy = findViewById(R.id.rl_buy);
        tv_man_1 = findViewById(R.id.tv_man_1);
        tv_man_2 = findViewById(R.id.tv_man_2);
        tv_man_3 = findViewById(R.id.tv_man_3);
        tv_give = findViewById(R.id.tv_give);
        v_lin = findViewById(R.id.v_lin);
        mFlowLayout = (TagFlowLayout) findViewById(R.id.id_flowlayout);
        tv_merOrderNum = findViewById(R.id.tv_merOrderNum);

        rl_view_1 = findViewById(R.id.rl_view_1);
        ll_yucn = findViewById(R.id.ll_yucn);
        ll_cxcn = findViewById(R.id.ll_cxcn);
        ll_null = findViewById(R.id.ll_null);
        iv_disount = findViewById(R.id.iv_disount);
        iv_cn = findViewById(R.id.iv_cn);
        tv_lower_2 = findViewById(R.id.tv_lower_2);
        tv_sfm = findViewById(R.id.tv_sfm);

        mRecyclerView = findViewById(R.id.lv_shopdetails);

        // The picture adapter is wrapped by LRecyclerViewAdapter. Data always goes into
        // shopPictureAdapter, and the wrapper is what the list displays and gets notified through.
        shopPictureAdapter = new ShopPictureAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(shopPictureAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Opens the full image list for the same merchantId this screen was started with.
        findViewById(R.id.tv_all_image).setOnClickListener((view) -> {
                    Intent intent = new Intent(thisActivity(), ImageListActivity.class);
                    intent.putExtra("merchantId", getIntent().getStringExtra("merchantId"));
                    startActivity(intent);
                }
        );


        //mRecyclerView设置属性
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height_m)
                .setColorResource(R.color.white)
                .build();

        mRecyclerView.addItemDecoration(divider);
        // Shows pictures in two vertically staggered columns.
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Both gestures are switched off, so the refresh and load-more listeners below are not
        // reached by pulling or scrolling.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh empties the picture list and redraws the wrapper.
                shopPictureAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

            }
        });

        mRecyclerView.setHasFixedSize(true);
        // brandMerchantCode alone decides hotel mode. isHuazhu is fixed for the screen's lifetime,
        // and every hotel request method returns immediately when it is false.
        brandMerchantCode = getIntent().getStringExtra("brandMerchantCode");
        isHuazhu = HuazhuConstants.isHuazhu(brandMerchantCode);

        if (isHuazhu) {
            // The three formatters and both calendars share the device time zone. This keeps the
            // shown dates, the night count and the server dates on the same calendar day.
            TimeZone timeZone = TimeZone.getDefault();
            sdfServer.setTimeZone(timeZone);
            sdfWeek.setTimeZone(timeZone);
            sdfShow.setTimeZone(timeZone);

            // The default stay runs from now until the same time one day later. For example, day D
            // to day D+1 counts as one night.
            calendarStart = Calendar.getInstance(timeZone);
            calendarEnd = (Calendar) calendarStart.clone();
            calendarEnd.add(Calendar.DAY_OF_YEAR, 1);

            updateHotelDate();


            llRoom.setVisibility(View.VISIBLE);
            // Starts empty. getHuazhuRoomList fills it and getHuazhuCanBuy redraws it.
            rvRoom.setAdapter(roomAdapter);
            // Each facility group row shows its type name in bold, followed by a nested list of
            // item names taken from that group's items.
            rvSheshi.setAdapter(new BaseQuickAdapter<HotelFacilityListBean, BaseViewHolder>(R.layout.item_hotel_sheshi) {
                @Override
                protected void convert(BaseViewHolder helper, HotelFacilityListBean item) {
                    TextView tvTitle = helper.getView(R.id.tv_title);
                    tvTitle.setText(item.getFacilityTypeName());
                    tvTitle.getPaint().setTypeface(Typeface.DEFAULT_BOLD);
                    RecyclerView rvItem = helper.getView(R.id.rv_item);
                    rvItem.setAdapter(new BaseQuickAdapter<HotelFacilityItemBean, BaseViewHolder>(R.layout.item_hotel_sheshi_item, item.getItems()) {
                        @Override
                        protected void convert(BaseViewHolder helper, HotelFacilityItemBean item) {
                            helper.setText(R.id.tv_content, item.getChildClassName());
                        }
                    });
                }
            });

            // The shared rotate animation spins the loading icon: one full turn every 800 ms,
            // repeated without end, after a 10 ms start delay. getHuazhuRoomList starts and clears
            // it.
            LinearInterpolator lin = new LinearInterpolator();
            rotate.setInterpolator(lin);
            rotate.setDuration(800);//设置动画持续周期
            rotate.setRepeatCount(Animation.INFINITE);//设置重复次数
            rotate.setFillAfter(true);//动画执行完后是否停留在执行完的状态
            rotate.setStartOffset(10);//执行前的等待时间
            iv_room_loading.setAnimation(rotate);
        } else {
            // Non-hotel merchants never see the room section.
            llRoom.setVisibility(View.GONE);
        }

    }

    private String brandMerchantCode;
    private boolean isHuazhu;
    HotelDetaisBean hotelDetaisBean;

    /**
     * Joins the non-null, non-empty arguments and adds a space after each one. For example ("A",
     * null, "", "B") gives "A B ", and all-empty input gives "".
     */
    private String appendText(String... params) {
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < params.length; i++) {
            String p = params[i];
            if (p != null && !p.isEmpty()) {
                text.append(p);
                text.append(" ");
            }
        }
        return text.toString();
    }


    /**
     * Binds one HotelRoomBean per row. Prices are parsed with Double.parseDouble, so a non-numeric
     * price throws inside the bind. A tap opens the room's web page only after hotel details have
     * loaded and huazhuCanBuy is true.
     */
    private BaseQuickAdapter roomAdapter = new BaseQuickAdapter<HotelRoomBean, BaseViewHolder>(R.layout.item_room) {
        @Override
        protected void convert(BaseViewHolder helper, HotelRoomBean item) {

            if (!TextUtils.isEmpty(item.getRoomTypePhotoUrl())) {
                Glide.with(helper.itemView).load(item.getRoomTypePhotoUrl()).into((ImageView) helper.getView(R.id.iv_icon));
            } else {
                helper.setImageResource(R.id.iv_icon, R.mipmap.ic_image_default);
            }

            TextView tvPrice = helper.getView(R.id.tv_original_price);
            // "#.##" with a '.' separator whatever the device locale. For example 268.50 gives
            // "268.5" and 300.0 gives "300".
            DecimalFormat format = new DecimalFormat("#.##");
            DecimalFormatSymbols instance = new DecimalFormatSymbols();
            instance.setDecimalSeparator('.');
            format.setDecimalFormatSymbols(instance);
            // The original price shows with a strike-through only when the bean carries one;
            // otherwise the view is hidden.
            if (!TextUtils.isEmpty(item.getOriginalPrice())) {
                tvPrice.setVisibility(View.VISIBLE);
                tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                tvPrice.setText("￥" + format.format(Double.parseDouble(item.getOriginalPrice())));
            } else {
                tvPrice.setVisibility(View.GONE);
            }
            helper.itemView.setOnClickListener((view) -> {
                // The link carries the merchant, room and hotel ids, the stay range in server
                // format and the room's rate code. It therefore always matches the dates currently
                // shown.
                if (hotelDetaisBean != null && huazhuCanBuy) {
                    String url = "https://h5.shop-app.example/room-info?merchantId="
                            + hotelDetaisBean.getMerchantId() + "&id=" + item.getId() + "&hotelId=" + item.getHotelId()
                            + "&beginDate=" + sdfServer.format(calendarStart.getTime()) + "&endDate=" + sdfServer.format(calendarEnd.getTime()) + "&rateCode=" + item.getRateCode();
                    ActivityJumpUtils.jumpToNoX5Webview(mContext, url);
                }
            });

            helper.setText(R.id.tv_title, item.getRoomTypeName());

            TextView tv_desc = helper.getView(R.id.tv_desc);
            // The description is cleared first because view holders are reused, and the appends
            // below would otherwise pile onto the previous row's text.
            tv_desc.setText("");

            if (!TextUtils.isEmpty(item.getHotelArea())) {
                String area = item.getHotelArea();
                // A unit is added only if the area has none. For example "25" becomes "25㎡", while
                // "25m²" is left alone. The area is then drawn in an accent color.
                if (!area.contains("㎡") && !area.contains("m²")) {
                    area += "㎡";
                }
                tv_desc.setText(TextColorSpan.getTextSpan(area, Color.parseColor("#E36613"), null));
                tv_desc.append(" ");
            }
            tv_desc.append(appendText(item.getIsHasWindow(), item.getBedWidth()));
            // The line is shown only if area, window or bed text produced something.
            if (tv_desc.getText().length() > 0) {
                tv_desc.setVisibility(View.VISIBLE);
            } else {
                tv_desc.setVisibility(View.GONE);
            }

            // Breakfast count plus the cancel description, joined by appendText, so a missing
            // cancel text leaves no gap.
            helper.setText(R.id.tv_desc2, appendText("含" + item.getBreakfastCount() + "早餐", item.getCancelDes()));

            helper.setText(R.id.tv_price, format.format(Double.parseDouble(item.getPrice())) + "起");

            // The buy button's visibility follows huazhuCanBuy. getHuazhuCanBuy calls
            // notifyDataSetChanged when the flag arrives so that every row is rebound.
            helper.setGone(R.id.tv_buy, huazhuCanBuy);
        }
    };
    /**
     * The server format is pinned to Locale.US so request dates always use ASCII digits. The two
     * display formats follow the device locale.
     */
    private SimpleDateFormat sdfServer = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
    private SimpleDateFormat sdfShow = new SimpleDateFormat("MM月dd日", Locale.getDefault());
    private SimpleDateFormat sdfWeek = new SimpleDateFormat("EE", Locale.getDefault());

    private Calendar calendarStart;
    private Calendar calendarEnd;

    /**
     * Counts nights by stepping a copy of the start date forward one day while it is still before
     * the end. For example, start D 10:00 and end D+2 10:00 gives 2 nights. An end on or before
     * the start gives 0.
     */
    private void updateHotelDate() {
        tv_date_start1.setText(sdfShow.format(calendarStart.getTime()));
        tv_date_start2.setText(sdfWeek.format(calendarStart.getTime()) + "入住");
        tv_date_end1.setText(sdfShow.format(calendarEnd.getTime()));
        tv_date_end2.setText(sdfWeek.format(calendarEnd.getTime()) + "离店");
        Calendar calTemp = Calendar.getInstance();
        calTemp.setTime(calendarStart.getTime());
        int night = 0;
        while (calTemp.before(calendarEnd)) {
            calTemp.add(Calendar.DAY_OF_MONTH, 1);
            night++;
        }
        tv_night_count.setText(night + "晚");
    }


    @Override
    protected void setListener() {
        // Each promise image opens in a picture popup at a 1.5 ratio, and only when its URL is
        // non-empty. These views are shown only after setDetailsView has filled them.
        iv_cn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isNull(merchantDetailBean.getSincerityPromiseImg())) {
                    picturesPopWindow = new ReadingPicturesPopWindow();
                    picturesPopWindow.showSharePopupWindow(ShopDetailsActivity.this, titleBar,
                            merchantDetailBean.getSincerityPromiseImg(), 1.5);
                }

            }
        });
        iv_disount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtils.isNull(merchantDetailBean.getDiscountPromiseImg())) {
                    picturesPopWindow = new ReadingPicturesPopWindow();
                    picturesPopWindow.showSharePopupWindow(ShopDetailsActivity.this, titleBar,
                            merchantDetailBean.getDiscountPromiseImg(), 1.5);
                }
            }
        });


        // Scrolls the page to the top of the introduction block.
        tv_js.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sv.smoothScrollTo(0, rl_jianjie.getTop());
            }
        });

        // The QR code needs a login token. Without one the user is sent to guest login instead.
        tv_sfm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    QRCordeFragment qrCordeFragment = new QRCordeFragment();
                    qrCordeFragment.init(ShopDetailsActivity.this, ShopDetailsActivity.this, titleBar);
                }
            }
        });
        tv_pf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rating is gated twice. An invalidate-order flag of "0" only shows a toast.
                // Otherwise a missing token leads to login, and a logged-in user reaches the
                // evaluate page for this merchant id.
                if (SharedPreferenceUtil.getInvalidateOrderV1(mContext).equals("0")) {
                    ToastUtils.showToast(mContext, "抱歉，您还没有开通便民商城权益，请开通后再发表评价");
                } else {
                    if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else {
                        ActivityJumpUtils.jumpToActivity(mContext, ShopEvaluateActivity.class, merchantDetailBean.getMerchantId());
                    }
                }
            }
        });


        // Builds the destination from the merchant's coordinates and the start point from the
        // lat/lng fields, then lets MapGPSUtil offer navigation. Both pairs go through
        // Double.parseDouble.
        tv_shop_details_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (merchantDetailBean != null) {
                    HJLatLng des = new HJLatLng(Double.parseDouble(merchantDetailBean.getLat()), Double
                            .parseDouble(merchantDetailBean.getLng()));
                    HJLatLng user = new HJLatLng(Double.parseDouble(lat), Double
                            .parseDouble(lng));
                    MapGPSUtil mapGPSUtil = MapGPSUtil.instance(ShopDetailsActivity.this);
                    mapGPSUtil.showDialog(user, des, merchantDetailBean.getShopAddress() + "");
                }
            }
        });

        //设置电话
        iv_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ACTION_DIAL only opens the dialer with the number filled in. It places no call,
                // so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
                startActivity(intent);
            }
        });

        //去购买
        rl_buy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both buy views open the payment screen with the loaded merchant bean and false.
                // They are guarded by ClickUtils.isFastClick().
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, PaymentActivtiy.class, merchantDetailBean, false);
                }
            }
        });

        //去购买
        tv_buy_d.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickUtils.isFastClick()) {
                    ActivityJumpUtils.jumpToActivity(mContext, PaymentActivtiy.class, merchantDetailBean, false);
                }
            }
        });


        iv_logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (merchantDetailBean != null) {
                    picturesPopWindow = new ReadingPicturesPopWindow();
                    picturesPopWindow.showSharePopupWindow(ShopDetailsActivity.this, titleBar,
                            merchantDetailBean.getCoverImgUrl());
                }

            }
        });
        rl_go_to.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This link row is visible only when the merchant has a sub URL (see
                // setDetailsView).
                ActivityJumpUtils.jumpShareX5Webview(mContext, merchantDetailBean.getSubUrl());
            }
        });
    }

    /**
     * Requests merchant detail using the home screen's stored location and the intent's
     * merchantId. On success the response envelope is parsed, then its data is turned into
     * MerchantDetailBean for setDetailsView, which also closes the loading dialog. On failure the
     * same request is handed to mPresenter.shopDetail, and its result comes back through
     * shopDetail or onError.
     */
    public void getMerchantDetail() {

        final MerchantDetailRequest request = new MerchantDetailRequest();
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng);
        // The merchant id is set only when the intent carries a non-empty one.
        if (!StringUtils.isNull(getIntent().getStringExtra("merchantId"))) {
            request.setMerchantId(getIntent().getStringExtra("merchantId"));
        }
        LoadDialogUtils.initDialog(ShopDetailsActivity.this);
        new RequestService(ShopDetailsActivity.this).shopDetail(request, new ResultCallback() {
            @Override
            public void requestFailure(Call call, String e) {
                mPresenter.shopDetail(request);
            }

            @Override
            public void requestSuccess(Call call, String response) {
                BaseResponBean responBean = GsonUtils.json2bean(response, BaseResponBean.class);
                MerchantDetailBean bean = GsonUtils.jsonO2bean(responBean.getData(), MerchantDetailBean.class);
                setDetailsView(bean);
            }
        });
    }

    /**
     * Loads hotel details for the current stay range. A "0" code shows facilities and replaces the
     * pictures with the hotel photo URLs. Any other code, or any exception while parsing, hides
     * the picture and facility sections. This call and getMerchantDetail both write to
     * shopPictureAdapter and rl_view_1, so whichever response arrives last decides the pictures.
     */
    private void getHuazhuDetails() {
        if (isHuazhu) {
            HotelDetailRequest request = new HotelDetailRequest();
            request.setMerchantId(getIntent().getStringExtra("merchantId"));
            request.setBeginDate(sdfServer.format(calendarStart.getTime()));
            request.setEndDate(sdfServer.format(calendarEnd.getTime()));
            LoadDialogUtils.initDialog(ShopDetailsActivity.this);
            new RequestService(ShopDetailsActivity.this).getHotelDetail(request, new ResultCallback() {
                @Override
                public void requestFailure(Call request, String e) {
                    LoadDialogUtils.onAfter();
                }

                @Override
                public void requestSuccess(Call request, String response) {
                    try {
                        LoadDialogUtils.onAfter();
                        BaseResponBean responBean = GsonUtils.json2bean(response, BaseResponBean.class);
                        if ("0".equals(responBean.getCode())) {
                            hotelDetaisBean = GsonUtils.jsonO2bean(responBean.getData(), HotelDetaisBean.class);
                            // The facility section is shown only for a non-empty list.
                            if (hotelDetaisBean.getFacilityList() == null || hotelDetaisBean.getFacilityList().isEmpty()) {
                                llService.setVisibility(View.GONE);
                            } else {
                                llService.setVisibility(View.VISIBLE);
                            }
                            RecyclerView.Adapter adapter = rvSheshi.getAdapter();
                            if (adapter instanceof BaseQuickAdapter) {
                                if (hotelDetaisBean.getFacilityList() != null) {
                                    ((BaseQuickAdapter<HotelFacilityListBean, ?>) adapter).setNewData(hotelDetaisBean.getFacilityList());
                                }
                            }
                            if (hotelDetaisBean.getPhotoURL() != null && !hotelDetaisBean.getPhotoURL().isEmpty()) {
                                // Each photo URL is wrapped in an ImgsBean because
                                // shopPictureAdapter takes the same item type as merchant images.
                                // setDataList replaces the list rather than appending to it.
                                List<MerchantDetailBean.ImgsBean> list = new ArrayList<>();
                                for (String s : hotelDetaisBean.getPhotoURL()) {
                                    MerchantDetailBean.ImgsBean imgsBean = new MerchantDetailBean.ImgsBean();
                                    imgsBean.setImgUrl(s);
                                    list.add(imgsBean);
                                }
                                shopPictureAdapter.setDataList(list);
                                rl_view_1.setVisibility(View.VISIBLE);
                                ll_null.setVisibility(View.GONE);
                            } else {
                                rl_view_1.setVisibility(View.GONE);
                            }
                        } else {
                            rl_view_1.setVisibility(View.GONE);
                            if (responBean.getMessage() != null && !responBean.getMessage().isEmpty()) {
                                ToastUtil.toast(thisActivity(), responBean.getMessage());
                            }
                            llService.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        rl_view_1.setVisibility(View.GONE);
                        llService.setVisibility(View.GONE);
                    }
                }
            });
        }
    }


    /**
     * A single rotation around the icon's center, shared by init (setup) and getHuazhuRoomList
     * (start and stop).
     */
    RotateAnimation rotate = new RotateAnimation(0f, 360f,
            Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);

    /**
     * Reloads bookable rooms for the current stay range. The rows are emptied first so that rooms
     * priced for the old dates never stay visible while the new request runs. A status line with
     * the spinning icon covers the wait. Every outcome except a non-empty list ends with the "no
     * rooms" status text.
     */
    private void getHuazhuRoomList() {
        if (isHuazhu) {
            roomAdapter.setNewData(new ArrayList<>());
            HotelDetailRequest request = new HotelDetailRequest();
            request.setMerchantId(getIntent().getStringExtra("merchantId"));
            request.setBeginDate(sdfServer.format(calendarStart.getTime()));
            request.setEndDate(sdfServer.format(calendarEnd.getTime()));
            LoadDialogUtils.initDialog(ShopDetailsActivity.this);
            ll_room_status.setVisibility(View.VISIBLE);
            tv_room_status.setText("正在为您查询最新优惠价格中");
            iv_room_loading.setVisibility(View.VISIBLE);
            iv_room_loading.startAnimation(rotate);
            new RequestService(ShopDetailsActivity.this).getHotelRoomList(request, new ResultCallback() {
                @Override
                public void requestFailure(Call request, String e) {
                    LoadDialogUtils.onAfter();
                    ll_room_status.setVisibility(View.VISIBLE);
                    tv_room_status.setText("暂无可订房间");
                    rotate.cancel();
                    iv_room_loading.setVisibility(View.GONE);
                    iv_room_loading.clearAnimation();
                }

                @Override
                public void requestSuccess(Call request, String response) {
                    try {
                        LoadDialogUtils.onAfter();
                        BaseResponBean responBean = GsonUtils.json2bean(response, BaseResponBean.class);

                        RecyclerView.Adapter adapter = rvRoom.getAdapter();
                        // The envelope's data is a generic object, so it is written back to JSON
                        // and read again as List<HotelRoomBean> to get typed rows.
                        if ("0".equals(responBean.getCode()) && responBean.getData() != null) {
                            Gson gson = new Gson();
                            String strJson = gson.toJson(responBean.getData());
                            List<HotelRoomBean> list = gson.fromJson(strJson, new TypeToken<List<HotelRoomBean>>() {
                            }.getType());
                            roomAdapter.setNewData(list);
                            // An empty list keeps the status line but swaps the loading text for
                            // the no-rooms text and hides the spinner.
                            if (list.isEmpty()) {
                                ll_room_status.setVisibility(View.VISIBLE);
                                tv_room_status.setText("暂无可订房间");
                                iv_room_loading.setVisibility(View.GONE);
                                iv_room_loading.clearAnimation();
                            } else {
                                ll_room_status.setVisibility(View.GONE);
                                iv_room_loading.clearAnimation();
                            }
                        } else {
                            // A non-"0" code or null data also hides the picture and facility
                            // sections and empties the room adapter.
                            rl_view_1.setVisibility(View.GONE);
                            if (adapter instanceof BaseQuickAdapter) {
                                ((BaseQuickAdapter<?, ?>) adapter).setNewData(new ArrayList<>());
                            }
                            llService.setVisibility(View.GONE);
                            ll_room_status.setVisibility(View.VISIBLE);
                            tv_room_status.setText("暂无可订房间");
                            iv_room_loading.setVisibility(View.GONE);
                            iv_room_loading.clearAnimation();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ll_room_status.setVisibility(View.VISIBLE);
                        tv_room_status.setText("暂无可订房间");
                        iv_room_loading.setVisibility(View.GONE);
                        iv_room_loading.clearAnimation();
                    }
                }
            });
        }
    }

    /**
     * False until the server says otherwise. Both the buy button and the room tap depend on it, so
     * a failed or non-Boolean reply leaves booking off.
     */
    private boolean huazhuCanBuy = false;

    /**
     * Asks whether hotel rooms can be booked. Only a "0" code whose data is a real Boolean changes
     * huazhuCanBuy, and then all room rows are redrawn so the buy buttons and taps follow the new
     * value.
     */
    private void getHuazhuCanBuy() {
        if (isHuazhu) {
            new RequestService(ShopDetailsActivity.this).getHuazhuCanBuy(new ResultCallback() {
                @Override
                public void requestFailure(Call request, String e) {

                }

                @Override
                public void requestSuccess(Call request, String response) {
                    try {
                        BaseResponBean responBean = GsonUtils.json2bean(response, BaseResponBean.class);
                        if (Objects.equals(responBean.getCode(), "0")) {
                            if (responBean.getData() instanceof Boolean) {
                                huazhuCanBuy = (Boolean) responBean.getData();
                                RecyclerView.Adapter adapter = rvRoom.getAdapter();
                                adapter.notifyDataSetChanged();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * The left button closes an open picture popup first and otherwise finishes the screen, like
     * the back key. The right button shares the merchant page with the user's invite code. It does
     * nothing until merchant detail has loaded.
     */
    public void initTitle() {
        titleBar = findViewById(R.id.rl_title_bar);
        new TitleBarBuilder(titleBar)
                .setTitleText("店铺详情")
                .setLeftImage(R.mipmap.icon_left_close)
                .setRightOneImage(R.mipmap.icon_v3_share)
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (picturesPopWindow != null && picturesPopWindow.isShow()) {
                            picturesPopWindow.isDismiss();
                        } else {
                            finish();
                        }
                    }
                })
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (merchantDetailBean != null) {
                            String url = "https://h5.shop-app.example/merchant-info/" + merchantDetailBean.getMerchantId() + "?inviteCode="
                                    + SharedPreferenceUtil.getInviteCode(ShopDetailsActivity.this);
                            String title = merchantDetailBean.getMerchantName();
                            String img = merchantDetailBean.getCoverImgUrl();
                            ShopPopWindow shopPopWindow = new ShopPopWindow();
                            shopPopWindow.showSharePopupWindow(ShopDetailsActivity.this, titleBar, url, title, "线上消费，线下服务，优惠多", img);
                        }

                    }
                })
                .build();
    }

    MerchantDetailBean merchantDetailBean;

    /**
     * Closes the loading dialog, keeps the bean for the click handlers and fills every detail
     * view. The body sits in one try block, so an exception part way through leaves the remaining
     * views as they were, with no message.
     */
    public void setDetailsView(final MerchantDetailBean merchantDetailBean) {
        LoadDialogUtils.onAfter();
        try {
            this.merchantDetailBean = merchantDetailBean;
            // The discount block appears if either discount is above 0, and each row shows only
            // its own positive value.
            if(merchantDetailBean.getHuijunDiscount() > 0 || merchantDetailBean.getHuiminDiscount() > 0){
                findViewById(R.id.ll_discount).setVisibility(View.VISIBLE);
                if(merchantDetailBean.getHuijunDiscount() > 0){
                    findViewById(R.id.ll_discount_hj).setVisibility(View.VISIBLE);
                    DigitTextView tvDiscountHj = findViewById(R.id.tv_discount_hj);
                    tvDiscountHj.setText(merchantDetailBean.getHuijunDiscount(), DigitTextView.ColorType.GOLD);
                }else{
                    findViewById(R.id.ll_discount_hj).setVisibility(View.GONE);
                }

                if(merchantDetailBean.getHuiminDiscount() > 0){
                    findViewById(R.id.ll_discount_hm).setVisibility(View.VISIBLE);
                    DigitTextView tvDiscountHm = findViewById(R.id.tv_discount_hm);
                    tvDiscountHm.setText(merchantDetailBean.getHuiminDiscount(), DigitTextView.ColorType.BLUE);
                }else{
                    findViewById(R.id.ll_discount_hm).setVisibility(View.GONE);
                }

            }else{
                findViewById(R.id.ll_discount).setVisibility(View.GONE);
            }
            tv_shop_details_name.setText(merchantDetailBean.getMerchantName() + "");

            // Popularity is shown unless it is empty, "0" or "0.0", with ".0" removed. For example
            // "128.0" is shown as 128.
            if (!StringUtils.isNull(merchantDetailBean.getHotNumber()) && !merchantDetailBean.getHotNumber().equals("0") && !merchantDetailBean.getHotNumber().equals("0.0")) {
                tv_shop_details_hint.setText(merchantDetailBean.getMerchantTypeName() + " | 人气" + merchantDetailBean.getHotNumber().replace(".0", "") + " | " + merchantDetailBean.getDistance());
            } else {
                tv_shop_details_hint.setText(merchantDetailBean.getMerchantTypeName() + " | " + merchantDetailBean.getDistance());
            }

            if (StringUtils.isNull(merchantDetailBean.getShopTel())) {
                iv_phone.setVisibility(View.GONE);
            } else {
                tel = merchantDetailBean.getShopTel();
                iv_phone.setVisibility(View.VISIBLE);
                url = merchantDetailBean.getCoverImgUrl();
            }
            if (StringUtils.isNull(merchantDetailBean.getSubUrl())) {
                rl_go_to.setVisibility(View.GONE);
            } else {
                rl_go_to.setVisibility(View.VISIBLE);
            }
            tv_time.setText(merchantDetailBean.getWorkingInterval() + "");

            tv_shop_details_address.setText(merchantDetailBean.getShopAddress() + "");

            if (!TextUtils.isEmpty(merchantDetailBean.getCoverImgUrl())) {
                GlideUtils.loadPicsFitWidth(mContext, merchantDetailBean.getCoverImgUrl(), iv_logo, 0.42);
            } else {
                iv_logo.setImageResource(R.mipmap.ic_image_default);
                iv_logo.setScaleType(ImageView.ScaleType.CENTER_CROP);
            }

            addItems(merchantDetailBean.getImgs(), merchantDetailBean.getShopDes());
            // Online-pay merchants get the buy bar. Privilege type "2" lists up to three
            // full-reduction texts, one per line. Type "1" shows the discount rate, and any other
            // type shows a generic line. These branches only ever switch the lines to visible.
            if (merchantDetailBean.isOnlinePay()) {
                rl_buy.setVisibility(View.VISIBLE);
                if (merchantDetailBean.getPrivilegeType().equals("2")) {
                    if (merchantDetailBean.getFullReduction().size() >= 1) {
                        tv_man_1.setVisibility(View.VISIBLE);
                        tv_man_1.setText(merchantDetailBean.getFullReduction().get(0).getFullReductionDes());
                    }
                    if (merchantDetailBean.getFullReduction().size() >= 2) {
                        tv_man_2.setVisibility(View.VISIBLE);
                        tv_man_2.setText(merchantDetailBean.getFullReduction().get(1).getFullReductionDes());
                    }
                    if (merchantDetailBean.getFullReduction().size() == 3) {
                        tv_man_3.setVisibility(View.VISIBLE);
                        tv_man_3.setText(merchantDetailBean.getFullReduction().get(2).getFullReductionDes());
                    }
                } else if (merchantDetailBean.getPrivilegeType().equals("1")) {
                    tv_man_1.setVisibility(View.VISIBLE);
                    tv_man_1.setText("买单立享" + merchantDetailBean.getDiscountRate() + "折扣");
                } else {
                    tv_man_1.setVisibility(View.VISIBLE);
                    tv_man_1.setText("线上买单更便捷");
                }

                // The sold count has ".0" removed, for example "35.0" becomes "35".
                if (!StringUtils.isNull(merchantDetailBean.getMerOrderNum())) {
                    tv_merOrderNum.setText("已售 " + merchantDetailBean.getMerOrderNum().replace(".0", ""));
                }

                // The map start point is taken from the merchant here, and only on the online-pay
                // path.
                lat = merchantDetailBean.getLat();
                lng = merchantDetailBean.getLng();

                // The bonus percentage is shown only for a non-empty, non-zero rate.
                if (!StringUtils.isNull(merchantDetailBean.getFeedbackRateOnline()) && Double.parseDouble(merchantDetailBean.getFeedbackRateOnline()) != 0) {
                    tv_give.setText("（赠" + merchantDetailBean.getFeedbackRateOnline() + "%）");
                }

            } else {
                rl_buy.setVisibility(View.GONE);
            }

            // The price-cut block shows the cut rate and hands the cut list to its view helper.
            if (merchantDetailBean.isCut()) {
                ll_lower.setVisibility(View.VISIBLE);
                tv_lower_2.setText("(降" + merchantDetailBean.getCutRate() + "%)");
                ShopDetilsLowerViewUtil.getInstance(this).initViewUtil(merchantDetailBean.getCutList());
            } else {
                ll_lower.setVisibility(View.GONE);
            }
            // Vouchers are drawn by their own view helper, and only when the list is non-empty.
            if (merchantDetailBean.getVouchers().size() != 0) {
                ShopDetilsVoucherViewUtil.getInstance(this).initViewUtil(merchantDetailBean.getVouchers());//代金券，视图工具类调用
            }

            // The score text is shown as given, while the stars use only its integer part. For
            // example "4.6" gives 4 stars and "5" gives 5. A "0" or "0.0" score shows "0" and
            // leaves the stars untouched.
            if (!StringUtils.isNull(merchantDetailBean.getMerchantScore())) {
                if (merchantDetailBean.getMerchantScore().equals("0") || merchantDetailBean.getMerchantScore().equals("0.0")) {
                    tv_garde.setText("0");
                } else {
                    tv_garde.setText(merchantDetailBean.getMerchantScore() + "");
                    if (merchantDetailBean.getMerchantScore().contains(".")) {
                        String integerPart = merchantDetailBean.getMerchantScore().substring(0, merchantDetailBean.getMerchantScore().lastIndexOf("."));
                        Log.e("smark==", integerPart + "");
                        star_bar.setStarMark(Float.valueOf(integerPart).intValue());
                        star_bar.setEnabled(false);
                        star_bar.setClickable(false);
                    } else {
                        star_bar.setStarMark(Float.valueOf(merchantDetailBean.getMerchantScore()).intValue());
                        star_bar.setEnabled(false);
                        star_bar.setClickable(false);
                    }
                }
            }

            // The promise block disappears when both images are missing. The divider between the
            // two images is hidden as soon as either one is missing.
            if (StringUtils.isNull(merchantDetailBean.getDiscountPromiseImg()) && StringUtils.isNull(merchantDetailBean.getSincerityPromiseImg())) {
                ll_cn.setVisibility(View.GONE);
            } else {
                ll_cn.setVisibility(View.VISIBLE);
                if (StringUtils.isNull(merchantDetailBean.getDiscountPromiseImg())) {
                    ll_yucn.setVisibility(View.GONE);
                    v_lin.setVisibility(View.GONE);
                } else {
                    GlideUtils.showImageW300(mContext, merchantDetailBean.getDiscountPromiseImg(), iv_disount);
                    ll_yucn.setVisibility(View.VISIBLE);
                }

                if (StringUtils.isNull(merchantDetailBean.getSincerityPromiseImg())) {
                    v_lin.setVisibility(View.GONE);
                    ll_cxcn.setVisibility(View.GONE);
                } else {
                    GlideUtils.showImageW300(mContext, merchantDetailBean.getSincerityPromiseImg(), iv_cn);
                    ll_cxcn.setVisibility(View.VISIBLE);
                }


            }
            // Each evaluation tag reads "name(count)". An empty list leaves the tag layout without
            // an adapter.
            if (merchantDetailBean.getEvaluateItems().size() > 0) {
                LayoutInflater mInflater = LayoutInflater.from(this);
                mFlowLayout.setAdapter(new TagAdapter<EvaluateItemsBean>(merchantDetailBean.getEvaluateItems()) {

                    @Override
                    public View getView(FlowCheckLayout parent, int position, EvaluateItemsBean s) {
                        TextView tv = (TextView) mInflater.inflate(R.layout.tv,
                                mFlowLayout, false);
                        tv.setText(s.getItemName() + "(" + s.getCount() + ")");
                        return tv;
                    }
                });
            }
        } catch (Exception e) {

        }

    }

    /**
     * Shows the description block when shopDes is non-empty. When there are neither images nor a
     * description, both blocks are replaced by the empty placeholder ll_null. Any images replace
     * the picture list and hide the placeholder.
     */
    private void addItems(List<MerchantDetailBean.ImgsBean> mDataList, String shopDes) {
        if (!StringUtils.isNull(shopDes)) {
            tv_ranking.setText(shopDes);
            rl_view_2.setVisibility(View.VISIBLE);
        } else {
            rl_view_2.setVisibility(View.GONE);
        }

        if (mDataList.size() == 0 && StringUtils.isNull(shopDes)) {
            rl_view_1.setVisibility(View.GONE);
            rl_view_2.setVisibility(View.GONE);
            ll_null.setVisibility(View.VISIBLE);
        }

        if (mDataList.size() == 0) {
            rl_view_1.setVisibility(View.GONE);
        } else {
            rl_view_1.setVisibility(View.VISIBLE);
            ll_null.setVisibility(View.GONE);

            // Ends the list's loading state for the given item count before the new data is set.
            mRecyclerView.refreshComplete(mDataList.size());

            // Images replace whatever the adapter already holds.
            shopPictureAdapter.setDataList(mDataList);

        }


    }


    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // The first resume attaches the presenter and starts all four loads. The hotel ones return
        // at once for other merchants. Later resumes refetch only the merchant detail and only for
        // non-hotel merchants, so the hotel rooms change only through the date chooser.
        if (mPresenter != null) {
            if (!mPresenter.isViewAttached()) {
                mPresenter.attachView(this);
                getMerchantDetail();
                getHuazhuDetails();
                getHuazhuRoomList();
                getHuazhuCanBuy();
            } else if (!isHuazhu) {
                getMerchantDetail();
            }
        }
        // After returning from the pay app with a stored paymentId, the payment result is queried.
        if (!StringUtils.isNull(paymentId)) {
            getPaymentInfo();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here; other keys go to the default handling. Back
        // closes an open picture popup first and otherwise finishes the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (picturesPopWindow != null && picturesPopWindow.isShow()) {
                picturesPopWindow.isDismiss();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusShopPayEntity evenBus) {
        // Only stored. No method in this class reads orderId back.
        orderId = evenBus.getOrderId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGetCouponEntity evenBus) {
        // A pay value of 0 just refreshes the merchant detail, for example after a free coupon.
        // Any other value opens the pay-type chooser for the coupon's code.
        if (evenBus.getPay() == 0) {
            getMerchantDetail();
        } else {
            showPopupWindow(evenBus.getCode());
            //指定支付方式
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 1 is handled. The first denied permission ends the loop: it returns
        // quietly if a rationale should be shown and otherwise finishes the screen.
        if (requestCode == 1) {
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    if (ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[i])) {
                        return;
                    }
                    finish();
                }
            }

        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String errorCode) {
        // Closes any loading dialog. The message toast is shown only when ClickUtils.isFastClick()
        // returns true.
        LoadDialogUtils.onAfter();
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(mContext, errorCode);
        }
    }

    /**
     * 商品  支付详情
     *
     * @param bean
     */
    @Override
    public void getPaymentInfo(GetPaymentInfoBean bean) {
        // State 1 opens the success screen. Any other state shows a still-processing toast.
        // paymentId is not cleared here, so each later resume asks again until a new pay option
        // resets it.
        LoadDialogUtils.onAfter();
        if (bean.getState() == 1) {
            ActivityJumpUtils.jumpToActivity(mContext, GoodsShopPaySuccessAvtivity.class);
        } else {
            ToastUtil.toast(mContext, "订单支付状态返回中....");
        }
    }

    @Override
    public void shopDetail(MerchantDetailBean mdata) {
        // The presenter path for merchant detail ends in the same view filling as the direct
        // request.
        setDetailsView(mdata);
    }

    @Override
    public void merVoucherToPay(singleSkuToPay datas, String payType) {
        // When isToPay is false nothing has to be paid, so the screen jumps straight to success
        // and closes. Otherwise "alipay" stores paymentId for the resume check before paying. Any
        // other pay type goes to the second SDK call with "&appIn=MERCHANT_PAY" appended and
        // leaves paymentId empty, so no query follows on resume.
        LoadDialogUtils.onAfter();
        if (!datas.isToPay()) {
            ActivityJumpUtils.jumpToActivity(this, GoodsShopPaySuccessAvtivity.class);
            finish();
        } else {
            if (payType.equals("alipay")) {
                paymentId = datas.getPaymentId();
                UnifyPayUtils.getInstance().payAliPay((Activity) mContext, datas.getPayResp(), datas.getPayProvider());
            } else {
                UnifyPayUtils.getInstance(this).payWX(this, datas.getPayResp() + "&appIn=MERCHANT_PAY");
            }
        }

    }


    @Override
    public void onResult(String s, String s1) {
        Log.i(TAG, "银联=" + s + ", resultInfo=" + s1);
    }

    private void showPopupWindow(String code) {
        // A full-screen pay chooser for the given voucher code. Tapping the backdrop dismisses it.
        // Each option dismisses it, resets paymentId, builds a MerVoucherToPayBean with the code
        // and its pay type, and sends it through singleSkuToPay.
        View inflate = LayoutInflater.from(this).inflate(R.layout.a_3_select_mode_of_payment, null);
        final PopupWindow mPopWindow = new PopupWindow(inflate);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout rl_all = inflate.findViewById(R.id.rl_all);
        TextView tv = inflate.findViewById(R.id.tv_title);
        tv.setText("便民商城");
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        RelativeLayout rl_select_pay = inflate.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = inflate.findViewById(R.id.rl_select_wx_pay);

        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                paymentId = "";
                MerVoucherToPayBean bean = new MerVoucherToPayBean();
                bean.setVoucherCode(code);
                bean.setPayType("alipay");
                singleSkuToPay(bean);
            }
        });
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                MerVoucherToPayBean bean = new MerVoucherToPayBean();
                bean.setVoucherCode(code);
                bean.setPayType("wechat");
                paymentId = "";
                singleSkuToPay(bean);
            }
        });

        // The popup takes focus, so it receives key input while it is open.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(titleBar);

    }

    /**
     * 商品订单  支付
     *
     * @param datas
     */
    public void singleSkuToPay(MerVoucherToPayBean datas) {
        // Shows the loading dialog and lets the presenter start payment. The reply arrives in
        // merVoucherToPay, or in onError, which closes the dialog.
        LoadDialogUtils.initDialog(this);
        mPresenter.merVoucherToPay(datas);
    }

    /**
     * 商品订单  支付 --》 查询支付结果
     */
    public void getPaymentInfo() {
        // Asks the presenter for the result of the stored paymentId. The reply comes back through
        // getPaymentInfo(GetPaymentInfoBean).
        LoadDialogUtils.initDialog(this);
        mPresenter.getPaymentInfo(paymentId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);//解绑
        if (detailsActivity == this) {
            detailsActivity = null;
        }
    }

}
