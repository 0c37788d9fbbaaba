/*
 * Shows one product's detail page for the goodsId intent extra. init sets up the title and two
 * lists, then asks the presenter for the product details and a recommendation list. The presenter
 * calls back JdGoodsDetail, which fills the gallery banner, the detail-image list, the price,
 * coupon and bonus views and the share fields. It also calls back optimusMaterial, which hands
 * recommended items to the bottom two-column grid. onViewClicked later acts on the goodsdetails
 * and share fields stored by the last detail response, and a tapped recommendation opens a target
 * chosen by its store channel code.
 */
package com.renrovo.hjsh.android.mvp.view.activity.thirdservice;

import android.app.Activity;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONArray;
import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.android.model.bean.taobao.JdgoodsGalleryUrlsBean;
import com.renrovo.hjsh.android.model.request.jd.MYQGoodsDetailRequest;
import com.renrovo.hjsh.android.mvp.contract.thirdservice.TbDetailpageContract;
import com.renrovo.hjsh.android.mvp.presenter.thirdservice.TbDetailpagePresenter;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.GoodsInfoBannerView;
import com.renrovo.hjsh.android.mvp.view.adapter.WebAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeItemLikeBottomAdaper;
import com.renrovo.hjsh.android.mvp.view.fragment.home.HomePresenter;
import com.renrovo.hjsh.android.mvp.view.utlis.ThirdLogoUtils;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.util.ShopPopWindow;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class JdDetailPageActivity extends BaseMvpActivity<TbDetailpagePresenter>
        implements TbDetailpageContract.View {
    @BindView(R.id.rl_give_coupon)
    RelativeLayout rlGiveCoupon;
    @BindView(R.id.rlshare)
    RelativeLayout rlshare;
    @BindView(R.id.top_view)
    LinearLayout topView;
    @BindView(R.id.new_text_banner)
    MZBannerView newTextBanner;
    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;
    @BindView(R.id.tv_give_away)
    TextView tvGiveAway;
    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;
    @BindView(R.id.ll_give_item)
    LinearLayout ll_give_item;
    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;
    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;
    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;
    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;
    @BindView(R.id.tv_the_actual)
    TextView tvTheActual;
    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;
    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;
    @BindView(R.id.iv_channel_logo)
    ImageView ivChannelLogo;


    private WebAdapter webAdapter;
    /**
     * Holds the top list's wrapper first, then initRecyclerView reassigns it to the bottom grid's
     * wrapper. The item click listener is attached to the bottom grid's wrapper.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Top list that shows the product's detail images, filled once by JdGoodsDetail.
     */
    private LRecyclerView mRecyclerView;

    /**
     * Bottom grid of recommended goods, filled by optimusMaterial.
     */
    private LRecyclerView B_mRecyclerView;
    private HomeItemLikeBottomAdaper itemBottomAdaper;
    /**
     * Set true when the share button is tapped and false for the coupon and buy buttons.
     */
    private boolean isShare = false;
    private String shareContent;
    private String shareImageUrl;
    /**
     * Built in JdGoodsDetail from the goods id, with the user's invite code as a query parameter.
     */
    private String share_url;
    private String shareTitle;
    /**
     * The last detail response, passed to HomePresenter.getWxZlj by the coupon and buy buttons.
     */
    Goodsdetails goodsdetails;
    private String goodsUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_goods_info_page;
    }

    @Override
    protected void init() {
        // titleBarRL is inherited, and onViewClicked also uses it as the anchor for the share
        // popup.
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        TitleUtils.initTitle(this, "商品详情");
        // The presenter must be attached before initRecyclerView runs, because that method issues
        // both presenter requests.
        mPresenter = new TbDetailpagePresenter();
        mPresenter.attachView(this);

        B_mRecyclerView = (LRecyclerView) findViewById(R.id.lv_goods_btm);
        B_mRecyclerView.setNestedScrollingEnabled(false);

        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_web);
        mRecyclerView.setNestedScrollingEnabled(false);
        webAdapter = new WebAdapter(this);

        // The top list keeps this wrapper as its adapter even after initRecyclerView overwrites
        // the field.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(webAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加自定义分割线
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        //线性布局
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);

        // Paging and pull-to-refresh are both off. The top list only holds the images
        // JdGoodsDetail adds.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        initRecyclerView();

    }

    public void initRecyclerView() {

        itemBottomAdaper = new HomeItemLikeBottomAdaper(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(itemBottomAdaper);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        //添加自定义分割线
        DividerDecoration mItemDecoration = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        B_mRecyclerView.addItemDecoration(mItemDecoration);
        // Two vertical columns in a staggered grid, so items of different heights are packed per
        // column rather than in aligned rows.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        B_mRecyclerView.setLayoutManager(layoutManager);
        B_mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        B_mRecyclerView.setPullRefreshEnabled(false);
        //去底
        B_mRecyclerView.setLoadMoreEnabled(false);
        B_mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                RecommendGoodsBean recommendGoodsBean = itemBottomAdaper.getDataList().get(position);
                // The channel code picks the target. The first code opens the goods id through
                // jumpThirdJdApp. The second sends the goods URL through
                // HomePresenter.getGoodsZsUnitUrl. Any other code opens the goods id in the in-app
                // X5 web view.
                if (recommendGoodsBean.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(mContext, recommendGoodsBean.getGoodsId());
                } else if (recommendGoodsBean.getStoreChannelCode().equals("pinduoduo")) {
                    boolean isDown = true;
                    // isDown turns false when the named package is not installed. The user gets a
                    // toast, and the flag goes to getGoodsZsUnitUrl along with the goods URL.
                    if (!CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
                        isDown = false;
                        ToastUtil.toast(mContext, "检测到您的手机未安装拼多多app");
                    }
                    HomePresenter.getGoodsZsUnitUrl((Activity) mContext, recommendGoodsBean.getGoodsUrl(), isDown);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(mContext, recommendGoodsBean.getGoodsId(), "");
                }
            }
        });

        // Both requests go out back to back. Their results arrive in JdGoodsDetail and
        // optimusMaterial in whatever order the presenter delivers them.
        MYQGoodsDetailRequest request = new MYQGoodsDetailRequest();
        request.setGoodsId(getIntent().getStringExtra("goodsId"));
        request.setUserId(SharedPreferenceUtil.getUserID(mContext));
        mPresenter.JdGoodsDetail(request);
        mPresenter.optimusMaterial(SharedPreferenceUtil.getUserID(mContext));


    }

    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(this);
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    /**
     * Both error callbacks close the loading dialog, but only this variant shows a message to the
     * user.
     */
    @Override
    public void onError(String msg) {
        LoadDialogUtils.onAfter();
        ToastUtil.toast(mContext, msg);
    }

    @Override
    public void onError(Throwable throwable) {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void optimusMaterial(List<RecommendGoodsBean> list) {
        itemBottomAdaper.addAll(list);
    }

    @Override
    public void JdGoodsDetail(Goodsdetails jdGoodsdetails) {
        // Kept for the coupon and buy buttons in onViewClicked.
        this.goodsdetails = jdGoodsdetails;
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "返利商详页访问量UV总量jd");
        LoadDialogUtils.onAfter();
        String youhuiquan;
        // A coupon counts only when the price text passes StringUtils.isNull and parses to a
        // non-zero number. For example, "5" gives "优惠券:券5元", while "0" gives "无优惠券". The coupon
        // row below applies the same test.
        if (!StringUtils.isNull(jdGoodsdetails.getCouponPrice()) &&
                Double.parseDouble(jdGoodsdetails.getCouponPrice()) != 0) {
            youhuiquan = "优惠券:券" + jdGoodsdetails.getCouponPrice() + "元";
        } else {
            youhuiquan = "无优惠券";
        }

        String Bonus;
        if (!StringUtils.isNull(jdGoodsdetails.getNormalProfit())) {
            Bonus = "赠金:" + jdGoodsdetails.getNormalProfit();
        } else {
            Bonus = "赠金:" + "暂无赠金";
        }

        // Example: profit "1.2", coupon "5" and after-coupon price "19.9" give
        // "赠金:1.2,优惠券:券5元,券后价:19.9元". This title is shown in the share popup together with the
        // goods name and image.
        shareTitle = Bonus + "," + youhuiquan + "," + "券后价:" + jdGoodsdetails.getAfterCouponPrice() + "元";
        shareContent = jdGoodsdetails.getGoodsName();
        shareImageUrl = jdGoodsdetails.getGoodsImgUrl();
        goodsUrl = jdGoodsdetails.getClickUrl();
        share_url = "https://h5.shop.example/jd-info/" + jdGoodsdetails.getGoodsId()+"?inviteCode="+ SharedPreferenceUtil.getInviteCode(this);

        // Gallery URLs arrive as a JSON array of objects. Each element is turned back into a
        // string and parsed with Gson into JdgoodsGalleryUrlsBean, and only its url becomes a
        // banner image.
        if (!StringUtils.isNull(jdGoodsdetails.getGoodsGalleryUrls())) {
            Gson gson = new Gson();
            JSONArray jsonArray = JSONArray.parseArray(jdGoodsdetails.getGoodsGalleryUrls());
            List<BannerBean> bannerBeans = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JdgoodsGalleryUrlsBean jdgoodsGalleryUrlsBean = gson.fromJson(jsonArray.get(i).toString(), JdgoodsGalleryUrlsBean.class);
                BannerBean b = new BannerBean();
                b.setImgUrl(jdgoodsGalleryUrlsBean.getUrl());
                bannerBeans.add(b);
            }
            new GoodsInfoBannerView().setbanner(this, newTextBanner, bannerBeans);
        }

        // Detail images arrive as a JSON array of plain values. Each element's string form is used
        // directly as an image URL.
        if (!StringUtils.isNull(jdGoodsdetails.getDetailsImgs())) {
            JSONArray jsonArray = JSONArray.parseArray(jdGoodsdetails.getDetailsImgs());
            List<BannerBean> bannerBeans = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                BannerBean b = new BannerBean();
                b.setImgUrl(jsonArray.get(i).toString());
                bannerBeans.add(b);
            }
            webAdapter.addAll(bannerBeans);
        }

        // An exception at any step below stops the remaining view updates and is discarded.
        try {
            tvShopTitle.setText("\t\t " + jdGoodsdetails.getGoodsName());
            // The strike-through marks this as the pre-coupon price. The paint's other flags are
            // kept.
            tvCurrentPrice.getPaint().setFlags(tvCurrentPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCurrentPrice.setText("¥" + jdGoodsdetails.getCurrentPrice());
            tvSalesVolume.setText("销量" + jdGoodsdetails.getGoodsBiz30day());

            // The coupon row is shown only for a non-empty, non-zero coupon price. It is hidden
            // when the price is zero or when StringUtils.isNull matches.
            if (!StringUtils.isNull(jdGoodsdetails.getCouponPrice())) {
                if (Double.parseDouble(jdGoodsdetails.getCouponPrice()) != 0) {
                    rlGiveCoupon.setVisibility(View.VISIBLE);
                    tvCouponMoney.setText("¥" + jdGoodsdetails.getCouponPrice());
                } else {
                    rlGiveCoupon.setVisibility(View.GONE);
                }
            } else {
                rlGiveCoupon.setVisibility(View.GONE);
            }

            // This row shows getDispProfit, while the share title above uses getNormalProfit.
            if (!StringUtils.isNull(jdGoodsdetails.getDispProfit())) {
                ll_give_item.setVisibility(View.VISIBLE);
                tvGiveAway.setText("预估赠金：" + jdGoodsdetails.getDispProfit());
            } else {
                ll_give_item.setVisibility(View.GONE);
            }

            // Only the end date is checked; the start date is printed as it comes.
            if (!StringUtils.isNull(jdGoodsdetails.getCouponEndDate())) {
                tvCouponTime.setText("使用期限：" + jdGoodsdetails.getCouponStartDate() + "-" + jdGoodsdetails.getCouponEndDate());
            } else {
                tvCouponTime.setText("");
            }
            // The after-coupon price appears twice, on the price line and on the buy button.
            tvTheActual.setText(" ¥ " + jdGoodsdetails.getAfterCouponPrice());
            tv_buy_now.setText("¥" + jdGoodsdetails.getAfterCouponPrice());
            ThirdLogoUtils.setChannelCode(jdGoodsdetails.getStoreChannelCode(), ivChannelLogo);
        }catch (Exception e){}
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Of the contract's result callbacks, this page uses only JdGoodsDetail and optimusMaterial;
     * the remaining ones have empty bodies.
     */
    @Override
    public void getPddGoodsDetail(Goodsdetails jdGoodsdetails) {
    }

    @Override
    public void getPids(PidSBean pidSBean) {

    }

    @Override
    public void goodsTbdetail(Goodsdetails goodsdetails) {

    }

    @Override
    public void goodsdetailInfo(Goodsdetails taoBaoGoodsdetails) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler to this activity's views.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rlshare, R.id.rl_give_coupon,R.id.ll_give_item,R.id.ll_buy})
    public void onViewClicked(View view) {
        // Every button needs a stored token, and without one the user is sent to LoginActivity
        // instead. The coupon and buy buttons both call HomePresenter.getWxZlj with the stored
        // goodsdetails, and differ only in passing 1 or 2.
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))){
            switch (view.getId()) {
                case R.id.rl_give_coupon:
                    HomePresenter.getWxZlj(this,goodsdetails,1);
                    isShare=false;
                    break;
                case R.id.ll_buy:
                    isShare=false;
                    HomePresenter.getWxZlj(this,goodsdetails,2);
                    break;
                case R.id.rlshare:
                    isShare=true;
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),"cps.app","分享好友点击量");
                    // The page-view point is recorded on every share tap, but the popup opens only
                    // when ClickUtils.isFastClick returns true. The popup uses the share fields
                    // set by JdGoodsDetail, which are still null before the details arrive.
                    if (ClickUtils.isFastClick())
                        new ShopPopWindow().showSharePopupWindow(JdDetailPageActivity.this,
                                titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
                    break;

            }
        }else {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }
    }

}
