/*
 * Shows a product detail page. init builds the title and two lists, then asks the presenter for
 * the product using the goodsId and pid extras and for a recommendation list; goodsdetailInfo and
 * optimusMaterial fill the screen when the results arrive. For a logged-in user, buy and coupon
 * taps first request pids. getPids then either requests a redirect through goodsTbdetail or offers
 * authorization, and goodsTbdetail logs a click event chosen by isbuy before opening the returned
 * click URL. Sharing uses the text and link that goodsdetailInfo stores, so it depends on that
 * response having arrived.
 */
package com.renrovo.hjsh.android.mvp.view.activity.thirdservice;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.PidSBean;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.bean.taobao.Goodsdetails;
import com.renrovo.hjsh.android.model.request.tb.GoodsTbdetailRequest;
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
import com.renrovo.hjsh.android.ui.util.tb.Aliblishow;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.dialog.DialogUtil;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
* @description 淘宝商品详情界面
*/

public class TbDetailPageActivity extends BaseMvpActivity<TbDetailpagePresenter> implements TbDetailpageContract.View {
    /**
     * These fields are filled by ButterKnife.bind in onCreate. The four clickable ones also appear
     * in the OnClick id list on onViewClicked.
     */
    @BindView(R.id.new_text_banner)
    MZBannerView newTextBanner;

    @BindView(R.id.tv_the_actual)
    TextView tvTheActual;

    @BindView(R.id.tv_current_price)
    TextView tvCurrentPrice;

    @BindView(R.id.tv_sales_volume)
    TextView tvSalesVolume;

    @BindView(R.id.tv_give_away)
    TextView tvGiveAway;

    @BindView(R.id.tv_title_hint)
    TextView tvTitleHint;

    @BindView(R.id.iv_channel_logo)
    ImageView ivChannelLogo;

    @BindView(R.id.tv_shop_title)
    TextView tvShopTitle;

    @BindView(R.id.tv_coupon_money)
    TextView tvCouponMoney;

    @BindView(R.id.tv_coupon_time)
    TextView tvCouponTime;

    @BindView(R.id.tv_buy_now)
    TextView tv_buy_now;

    @BindView(R.id.rl_give_coupon)
    RelativeLayout rlGiveCoupon;

    @BindView(R.id.top_view)
    LinearLayout topView;

    @BindView(R.id.ll_give_item)
    LinearLayout ll_give_item;

    @BindView(R.id.ll_buy)
    LinearLayout ll_buy;

    @BindView(R.id.rlshare)
    RelativeLayout rlshare;

    /**
     * mRecyclerView lists the detail images through webAdapter, and B_mRecyclerView lists the
     * recommended goods.
     */
    private LRecyclerView mRecyclerView, B_mRecyclerView;
    private WebAdapter webAdapter;
    private HomeItemLikeBottomAdaper itemBottomAdaper;
    /**
     * This first wraps webAdapter and is then replaced in initRecyclerView by the recommendations
     * wrapper, which is the one that gets the item click listener.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    /**
     * goodsdetailInfo sets these and the share branch of onViewClicked reads them; share_url stays
     * null until details arrive.
     */
    private String shareTitle, shareContent, shareImageUrl, goodsUrl, share_url;

    /**
     * onViewClicked sets isbuy before calling getPids so that goodsTbdetail can later choose which
     * click event to log.
     */
    private boolean isShare = false,isJumpTb=false,isbuy=false;

    @Override
    protected int getLayoutId() {
        return R.layout.a_tb_goods_info_page;
    }

    @Override
    protected void init() {
        titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
        TitleUtils.initTitle(this, "商品详情");
        // 联网请求
        mPresenter = new TbDetailpagePresenter();
        mPresenter.attachView(this);

        B_mRecyclerView = findViewById(R.id.lv_goods_btm);
        // Nested scrolling is turned off on both lists so they do not scroll on their own inside
        // the page.
        B_mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView = findViewById(R.id.lr_web);
        mRecyclerView.setNestedScrollingEnabled(false);
        webAdapter = new WebAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(webAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // A zero-height divider makes the detail images stack with no gap between them.
        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.white)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        // Paging and pull-to-refresh are off because goodsdetailInfo hands over the whole image
        // list in one addAll.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        GoodsTbdetailRequest request = new GoodsTbdetailRequest();
        // getStringExtra returns null when an extra is absent, and that null is passed through
        // into the request.
        request.setGoodsId(getIntent().getStringExtra("goodsId"));
        request.setPid(getIntent().getStringExtra("pid"));
        mPresenter.goodsdetailInfo(request);
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "返利商详页访问量UV总量");
        // This must come after attachView, because initRecyclerView ends with a presenter call.
        initRecyclerView();
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    public void initRecyclerView() {
        itemBottomAdaper = new HomeItemLikeBottomAdaper(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(itemBottomAdaper);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        B_mRecyclerView.addItemDecoration(divider);
        // Recommendations are shown in a vertical two-column staggered grid.
        B_mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        B_mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        B_mRecyclerView.setPullRefreshEnabled(false);
        B_mRecyclerView.setLoadMoreEnabled(false);
        //设置头部和底部的颜色
        B_mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");


        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click position indexes the recommendation adapter's data list directly.
                RecommendGoodsBean likeBean = itemBottomAdaper.getDataList().get(position);
                // The channel code selects the route. One code opens an app jump with the goods
                // id. Another checks whether a given package is installed, shows a toast if it is
                // not, and passes that flag to HomePresenter.getGoodsZsUnitUrl. Any other code
                // opens an in-app web view for the goods id.
                if (likeBean.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(mContext, likeBean.getGoodsId());
                } else if (likeBean.getStoreChannelCode().equals("pinduoduo")) {
                    boolean isPdd=true;
                    if(!CommonUtils.isInstallApp(mContext,"com.xunmeng.pinduoduo")){
                        isPdd=false;
                        ToastUtil.toast(mContext, "检测到您的手机未安装拼多多app");
                    }
                    HomePresenter.getGoodsZsUnitUrl((Activity) mContext, likeBean.getGoodsUrl(),isPdd);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(mContext, likeBean.getGoodsId(), "");
                }

            }
        });

        // Recommendations are requested with the user id, and the result arrives in
        // optimusMaterial.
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

    @Override
    public void onError(String msg) {
        // The message is shown only when ClickUtils.isFastClick returns true, but the loading
        // dialog is dismissed either way.
        if (ClickUtils.isFastClick()) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(Throwable e) {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void goodsTbdetail(Goodsdetails data) {
        LoadDialogUtils.onAfter();
        String desc;
        String object;
        // isbuy chooses the event label: buy taps log the buy event, and coupon taps log the
        // coupon event.
        if(isbuy){
             desc = "立即购买点击量";
             object = "buy";
        }else {
             desc = "优惠券领取点击量";
             object = "coupon";
        }
        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), desc, object);
        // The returned click URL is opened through Aliblishow.
        Aliblishow.AlibliShowUrl(this, data.getClickUrl());
    }

    @Override
    public void goodsdetailInfo(Goodsdetails data) {
        LoadDialogUtils.onAfter();

        // A null or zero coupon price gives the no-coupon text. For example, "5" yields the coupon
        // text with 5, while "0.0" parses to zero and yields the no-coupon text.
        String coupon = StringUtils.isNull(data.getCouponPrice()) ? "无优惠券" : (Double.parseDouble(data.getCouponPrice()) != 0 ? "优惠券:券" + data.getCouponPrice() + "元" : "无优惠券");
        // The share title joins the gift amount (or a none text), the coupon text and the
        // after-coupon price.
        shareTitle = (StringUtils.isNull(data.getNormalProfit()) ? "赠金:暂无赠金" : "赠金:" + data.getNormalProfit()) + "," + coupon + ",券后价:" + data.getAfterCouponPrice() + "元";

        shareContent = data.getGoodsName();
        shareImageUrl = data.getGoodsImgUrl();

        goodsUrl = data.getClickUrl();

        // The share link uses the goods id from the response, falling back to the intent's
        // goodsId, and appends the user's invite code.
        if (!StringUtils.isNull(data.getGoodsId())) {
            share_url = "https://h5.shop.example/tb-info/" + data.getGoodsId() + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(this);
        } else {
            share_url = "https://h5.shop.example/tb-info/" + getIntent().getStringExtra("goodsId") + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(this);

        }

        // The gallery field is a JSON array string of image URLs, and each element becomes a
        // BannerBean for the banner.
        if (!StringUtils.isNull(data.getGoodsGalleryUrls())) {
            JSONArray banner_array = JSONArray.parseArray(data.getGoodsGalleryUrls());
            List<BannerBean> banner_list = new ArrayList<>();
            for (int i = 0; i < banner_array.size(); i++) {
                BannerBean itembanner = new BannerBean();
                itembanner.setImgUrl(banner_array.get(i).toString());
                banner_list.add(itembanner);
            }
            //设置轮播
                new GoodsInfoBannerView().setbanner(this, newTextBanner, banner_list);
        }

        if (!StringUtils.isNull(data.getDetailsImgs())) {
            JSONArray web_array = JSONArray.parseArray(data.getDetailsImgs());
            List<BannerBean> web_banner_list = new ArrayList<>();
            for (int i = 0; i < web_array.size(); i++) {
                BannerBean itembanner = new BannerBean();
                itembanner.setImgUrl(web_array.get(i).toString());
                web_banner_list.add(itembanner);
            }
            // The detail images are appended to webAdapter, which fills mRecyclerView.
            webAdapter.addAll(web_banner_list);

        }
        // Any exception thrown inside this block is caught and ignored, so the views it had not
        // yet reached keep their previous content.
        try {
            tvShopTitle.setText("\t\t " + data.getGoodsName());
            // Strike-through is added to the paint's existing flags.
            tvCurrentPrice.getPaint().setFlags(tvCurrentPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tvCurrentPrice.setText("¥" + data.getCurrentPrice());
            tvSalesVolume.setText("销量" + data.getGoodsBiz30day());
            // The coupon box is shown under the same rule as the coupon text above: only for a
            // non-null, nonzero price.
            if (!StringUtils.isNull(data.getCouponPrice()))
                if (Double.parseDouble(data.getCouponPrice()) != 0) {
                    rlGiveCoupon.setVisibility(View.VISIBLE);
                    tvCouponMoney.setText("¥" + data.getCouponPrice());
                } else
                    rlGiveCoupon.setVisibility(View.GONE);
            else
                rlGiveCoupon.setVisibility(View.GONE);
            // The gift line is hidden when getDispProfit is empty.
            if (!StringUtils.isNull(data.getDispProfit())){
                ll_give_item.setVisibility(View.VISIBLE);
                tvGiveAway.setText("预估赠金："+data.getDispProfit());
            }else {
                ll_give_item.setVisibility(View.GONE);
            }
            //如果时间为空，则清空文字
            if (!StringUtils.isNull(data.getCouponEndDate())) {
                tvCouponTime.setText("使用期限：" + data.getCouponStartDate() + "-" + data.getCouponEndDate());
            } else {
                tvCouponTime.setText("");
            }
            // The after-coupon price appears twice, as the main price and on the buy button.
            tvTheActual.setText(" ¥ " + data.getAfterCouponPrice());
            tv_buy_now.setText("¥" + data.getAfterCouponPrice());
            ThirdLogoUtils.setChannelCode(data.getStoreChannelCode(), ivChannelLogo);
        } catch (Exception e) {

        }
    }

    /**
     * This contract callback and getPddGoodsDetail do nothing on this page.
     */
    @Override
    public void JdGoodsDetail(Goodsdetails data) {

    }

    @Override
    public void getPddGoodsDetail(Goodsdetails data) {

    }

    @Override
    public void optimusMaterial(List<RecommendGoodsBean> data) {
        // Recommendations are appended to the grid's adapter.
        itemBottomAdaper.addAll(data);
    }

    @Override
    public void getPids(final PidSBean pids) {
        LoadDialogUtils.onAfter();
        // When getCpsTbPid is present, the redirect is requested with the same goodsId and pid
        // extras used on entry. Otherwise a two-button dialog appears whose second button calls
        // Aliblishow.showLogin.
        if (!StringUtils.isNull(pids.getCpsTbPid())) {
            GoodsTbdetailRequest request = new GoodsTbdetailRequest();
            request.setGoodsId(getIntent().getStringExtra("goodsId"));
            request.setPid(getIntent().getStringExtra("pid"));
            isJumpTb=true;
           mPresenter.goodsTbdetail(request);
        }else {
             DialogUtil.showTwoButtonDialog(this, "尚未淘宝授权", "淘宝授权后才能获取和赠金", "不授权", "前往授权", new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
             dialog.dismiss();
             }
             }, new DialogInterface.OnClickListener() {
             @Override
             public void onClick(DialogInterface dialog, int which) {
             dialog.dismiss();
             Aliblishow.showLogin(TbDetailPageActivity.this);

             }
             });

         }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The bound fields stay null until this bind call, while init finds its views with
        // findViewById and does not use them.
        ButterKnife.bind(this);

    }

    @OnClick({R.id.tv_shop_title, R.id.ll_buy, R.id.rl_give_coupon, R.id.rlshare})
    public void onViewClicked(View view) {
        // Every tap requires a stored token, and without one the user is sent to the login screen.
        // tv_shop_title has no case here, so for a logged-in user its tap does nothing.
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            switch (view.getId()) {
                case R.id.ll_buy: //立即购买
                    isbuy = true;
                    isShare = false;
                    mPresenter.getPids();
                    break;

                case R.id.rl_give_coupon: //优惠劵
                    isShare = false;
                    isbuy = false;
                    mPresenter.getPids();
                    break;

                case R.id.rlshare: //分享
                    isShare = true;
                    // The share event is logged before the checks below, so it is recorded even
                    // when no popup opens.
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "分享好友点击量");
                    // The popup opens only when isFastClick returns true and share_url has been
                    // set by goodsdetailInfo.
                    if (ClickUtils.isFastClick()) {
                        if (!StringUtils.isNull(share_url)) {
                            new ShopPopWindow().showSharePopupWindow(this, titleBarRL, share_url, shareTitle, shareContent, shareImageUrl);
                        }
                    }
                    break;
            }

        } else {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }
    }
}
