/*
 * Shows one product's detail page: price, coupon, reward and images, a grid of recommended items,
 * and share, buy and coupon actions. init builds both lists, attaches the presenter and asks for
 * recommendations, which arrive in optimusMaterial. onResume asks for the product detail on every
 * resume, using the "goodsId" intent extra. The presenter answers through getPddGoodsDetail, which
 * fills the views and the share fields. onViewClicked reads those share fields later. Each click
 * action requires a stored token; without one the user is sent to login.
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
import com.renrovo.hjsh.android.model.request.PddGoodsDetail;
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
 * 查看商品详情详情信息
 */

public class PddDetailPageActivity extends BaseMvpActivity<TbDetailpagePresenter> implements TbDetailpageContract.View {
  /**
   * Chooses in getPids between opening the share popup and opening goodsUrl; it starts as false.
   */
  private boolean isShare = false;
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
   * The link, share and image fields stay null until the first detail callback fills them.
   */
  private String goodsUrl;
  private String share_url;
  private String shareTitle;
  private String shareContent;
  private String shareImageUrl;

  /**
   * B_mRecyclerView holds the recommendation grid; mRecyclerView holds the detail images.
   */
  private LRecyclerView B_mRecyclerView;
  private HomeItemLikeBottomAdaper itemBottomAdaper;
  /**
   * Assigned twice: init first wraps webAdapter, then initRecyclerView replaces it with the
   * recommendation wrapper, which is the one that gets the item-click listener.
   */
  private LRecyclerViewAdapter mLRecyclerViewAdapter;
  private LRecyclerView mRecyclerView;
  private WebAdapter webAdapter;
  /**
   * Set once the detail images are appended, so detail callbacks repeated by onResume do not
   * duplicate them.
   */
  private boolean detailImgsAdded = false;

  @Override
  protected int getLayoutId() {
    return R.layout.a_tb_goods_info_page;
  }

  @Override
  protected void init() {
    // titleBarRL is an inherited field and later serves as the anchor for the share popup.
    titleBarRL = (RelativeLayout) findViewById(R.id.rl_title_bar);
    TitleUtils.initTitle(this, "商品详情");
    // The presenter must be attached before initRecyclerView, which calls it to fetch
    // recommendations.
    mPresenter = new TbDetailpagePresenter();
    mPresenter.attachView(this);
    B_mRecyclerView = (LRecyclerView) findViewById(R.id.lv_goods_btm);
    // Nested scrolling is turned off so this list does not take part in nested scrolling with its
    // parent.
    B_mRecyclerView.setNestedScrollingEnabled(false);
    mRecyclerView = (LRecyclerView) findViewById(R.id.lr_web);
    mRecyclerView.setNestedScrollingEnabled(false);
    webAdapter = new WebAdapter(this);
    mLRecyclerViewAdapter = new LRecyclerViewAdapter(webAdapter);
    mRecyclerView.setAdapter(mLRecyclerViewAdapter);
    // A zero-height divider, so the detail images stack with no visible gap.
    DividerDecoration divider = new DividerDecoration.Builder(this)
        .setHeight(R.dimen.default_zero)
        .setColorResource(R.color.white)
        .build();
    mRecyclerView.addItemDecoration(divider);
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
    // With refresh and load-more off, the list shows only what getPddGoodsDetail adds.
    mRecyclerView.setLoadMoreEnabled(false);
    mRecyclerView.setPullRefreshEnabled(false);

    // Records a page-view event for the current user.
    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "返利商详页访问量UV总量");
    initRecyclerView();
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
    // Recommendations are laid out in two vertical staggered columns.
    B_mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
    B_mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
    B_mRecyclerView.setPullRefreshEnabled(false);
    B_mRecyclerView.setLoadMoreEnabled(false);
    B_mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
    B_mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
    B_mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
    //跳转商品咨询详情
    mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(View view, int position) {
        // position indexes the inner adapter's data list.
        RecommendGoodsBean recommendListBean = itemBottomAdaper.getDataList().get(position);
        if (recommendListBean.getStoreChannelCode().equals("jingdong")) {
          ActivityJumpUtils.jumpThirdJdApp(mContext, recommendListBean.getGoodsId());

        } else if (recommendListBean.getStoreChannelCode().equals("pinduoduo")) {
          // A missing app also shows a toast, and the result of the install check is passed to
          // HomePresenter with the item's goods URL.
          boolean isInstalled = true;
          if (CommonUtils.isInstallApp(mContext, "com.xunmeng.pinduoduo")) {
            isInstalled = true;
          } else {
            isInstalled = false;
            ToastUtil.toast(mContext, "检测到您的手机未安装拼多多app");
          }
          HomePresenter.getGoodsZsUnitUrl((Activity) mContext, recommendListBean.getGoodsUrl(), isInstalled);
        } else {
          // Any other channel code opens a web view with the goods id and an empty second
          // argument.
          ActivityJumpUtils.jumpTbX5Webview(mContext, recommendListBean.getGoodsId(), "");
        }

      }
    });
    // The results arrive in optimusMaterial.
    mPresenter.optimusMaterial(SharedPreferenceUtil.getUserID(mContext)); //优品素材下推荐商品
  }


  @Override
  protected void onResume() {
    // Runs after init and again on every return to the page, so the detail is requested each time.
    super.onResume();
    PddGoodsDetail pddGoodsDetail = new PddGoodsDetail();
    // The "goodsId" extra is sent as the goods sign.
    pddGoodsDetail.setGoodsSign(getIntent().getStringExtra("goodsId"));
    pddGoodsDetail.setUserId(SharedPreferenceUtil.getUserID(mContext));
    mPresenter.getPddGoodsDetail(pddGoodsDetail); //商品详情
  }

  @Override
  protected void setListener() {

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
    //请求失败
    LoadDialogUtils.onAfter();

    // An error message containing "http" is treated as a URL: it is opened in a web view and this
    // page closes. Any other message is shown as a toast.
    if (msg.contains("http")) {
      ActivityJumpUtils.jumpShareX5Webview(mContext, msg);
      finish();
    } else {
      ToastUtil.toast(mContext, msg);
    }
  }

  @Override
  public void onError(Throwable e) {
    LoadDialogUtils.onAfter();
  }

  @Override
  public void optimusMaterial(List<RecommendGoodsBean> data) {//优品素材
    // addAll appends. The list is filled by the single request made in initRecyclerView.
    itemBottomAdaper.addAll(data);
  }

  @Override
  public void goodsdetailInfo(Goodsdetails mData) {
    //不需要实现
  }

  @Override
  public void goodsTbdetail(Goodsdetails mData) {
    //不需要实现
  }

  /**
   * A non-empty PID opens either the share popup or goodsUrl, depending on isShare. An empty PID
   * shows an authorization dialog whose second button dismisses it and starts the login flow.
   */
  @Override
  public void getPids(PidSBean mData) {
    LoadDialogUtils.onAfter();
    if (!StringUtils.isNull(mData.getCpsTbPid())) {
      if (isShare) {
        ShopPopWindow mShopPopWindow = new ShopPopWindow();
        mShopPopWindow.showSharePopupWindow(PddDetailPageActivity.this, titleBarRL,
            share_url,
            shareTitle,
            shareContent,
            shareImageUrl);
      } else {
        Aliblishow.AlibliShowUrl(PddDetailPageActivity.this, goodsUrl);
      }
    } else {
      DialogUtil.showTwoButtonDialog(PddDetailPageActivity.this, "尚未淘宝授权",
          "淘宝授权后才能获取和赠金", "不授权", "前往授权", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
          }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
              Aliblishow.showLogin(PddDetailPageActivity.this);
            }
          });
    }
  }

  @Override
  public void JdGoodsDetail(Goodsdetails mData) {
    //京东商品详情回来
  }

  /**
   * Fills the page from the detail response and stores the share title, content, image, click URL
   * and share link that onViewClicked uses.
   */
  @Override
  public void getPddGoodsDetail(Goodsdetails mData) {
    LoadDialogUtils.onAfter();
    String coupon = "";

    // An empty coupon price, or one that parses to zero ("0" or "0.00"), gives the no-coupon text.
    // For example, "5" gives "优惠券:券5元".
    if (StringUtils.isNull(mData.getCouponPrice()) || Double
        .parseDouble(mData.getCouponPrice()) == 0) {
      coupon = "无优惠券";
    } else {
      coupon = "优惠券:券" + mData.getCouponPrice() + "元";
    }

    String hk = "";
    hk =
        StringUtils.isNull(mData.getNormalProfit()) ? "赠金:暂无赠金" : "赠金:" + mData.getNormalProfit();
    // For example, normal profit "1.2", coupon "5" and after-coupon price "10" produce
    // "赠金:1.2,优惠券:券5元,券后价:10元".
    shareTitle = hk + "," + coupon + ",券后价:" + mData.getAfterCouponPrice() + "元";
    shareContent = mData.getGoodsName();
    shareImageUrl = mData.getGoodsImgUrl();
    goodsUrl = mData.getClickUrl();
    //分享链接
    share_url = "https://h5.shop.example/pdd-info/" + mData.getPddGoodsSign()
        + "?inviteCode=" + SharedPreferenceUtil.getInviteCode(PddDetailPageActivity.this);

    //轮播图
    JSONArray picCarouses;
    // Each element of the gallery JSON array becomes a banner image via toString. If the gallery
    // field is empty the banner is left as it was.
    if (!StringUtils.isNull(mData.getGoodsGalleryUrls())) {
      picCarouses = JSONArray.parseArray(mData.getGoodsGalleryUrls());
      List<BannerBean> list = new ArrayList<>();
      for (int i = 0; i < picCarouses.size(); i++) {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setImgUrl(picCarouses.get(i).toString());
        list.add(bannerBean);
      }
      new GoodsInfoBannerView().setbanner(this, newTextBanner, list);
    }

    //详情图
    JSONArray details;
    // Detail images follow the same format and are appended to webAdapter only once.
    if (!detailImgsAdded && !StringUtils.isNull(mData.getDetailsImgs())) {
      details = JSONArray.parseArray(mData.getDetailsImgs());
      List<BannerBean> list2 = new ArrayList<>();
      for (int i = 0; i < details.size(); i++) {
        BannerBean bannerBean = new BannerBean();
        bannerBean.setImgUrl(details.get(i).toString());
        list2.add(bannerBean);
      }
      webAdapter.addAll(list2); //详情图
      // The flag is set only after the images are appended, so an empty field leaves it false and
      // a later callback can still add them.
      detailImgsAdded = true;
    }

    // Any exception in this block stops the remaining view updates without reporting anything.
    try {
      // The name is prefixed with two tab characters and a space.
      tvShopTitle.setText("\t\t " + mData.getGoodsName());
      // The original price is drawn struck through, keeping the paint's existing flags.
      tvCurrentPrice.getPaint().setFlags(tvCurrentPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
      tvCurrentPrice.setText("¥" + mData.getCurrentPrice());

      tvSalesVolume.setText("销量" + mData.getGoodsBiz30day());
      // The coupon area is hidden for an empty or zero coupon price. Otherwise it is shown with
      // the amount, for example "¥5".
      if (StringUtils.isNull(mData.getCouponPrice())) {
        rlGiveCoupon.setVisibility(View.GONE);
      } else {
        if (Double.parseDouble(mData.getCouponPrice()) == 0) {
          rlGiveCoupon.setVisibility(View.GONE);
        } else {
          rlGiveCoupon.setVisibility(View.VISIBLE);
          tvCouponMoney.setText("¥" + mData.getCouponPrice());
        }
      }

      if (!StringUtils.isNull(mData.getDispProfit())) {
        ll_give_item.setVisibility(View.VISIBLE);
        // The character "赠" is removed from the displayed profit. For example, "赠1.5" becomes
        // "预估赠金：¥ 1.5".
        if (mData.getDispProfit().contains("赠")) {
          tvGiveAway.setText("预估赠金：¥ " + mData.getDispProfit().replace("赠", ""));
        } else {
          tvGiveAway.setText("预估赠金：¥ " + mData.getDispProfit());

        }
      } else {
        ll_give_item.setVisibility(View.GONE);
      }

      // The start date is shown only when an end date exists. Otherwise the text is cleared.
      if (!StringUtils.isNull(mData.getCouponEndDate())) {
        tvCouponTime
            .setText("使用期限：" + mData.getCouponStartDate() + "-" + mData.getCouponEndDate());

      } else {
        tvCouponTime.setText("");
      }

      // The after-coupon price appears both in the price area and on the buy button.
      tvTheActual.setText(" ¥ " + mData.getAfterCouponPrice());

      tv_buy_now.setText("¥" + mData.getAfterCouponPrice());

      //平台logo
      ThirdLogoUtils.setChannelCode(mData.getStoreChannelCode(), ivChannelLogo);

    } catch (Exception ex) {
    }

  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the BindView fields that the detail callback and the click handler read.
    ButterKnife.bind(this);
  }

  @OnClick({R.id.tv_shop_title, R.id.rl_give_coupon, R.id.ll_buy, R.id.rlshare})
  public void onViewClicked(View view) {
    // With no stored token, every one of the four clicks goes to login. With a token, a shop-title
    // click matches no case and does nothing.
    if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
      switch (view.getId()) {
        case R.id.rlshare: //分享
          PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "分享好友点击量");
          // The popup opens only when ClickUtils.isFastClick returns true. It uses the share
          // fields from the latest detail callback.
          if (ClickUtils.isFastClick()) {
            ShopPopWindow mShopPopWindow = new ShopPopWindow();
            mShopPopWindow.showSharePopupWindow(PddDetailPageActivity.this, titleBarRL,
                share_url,
                shareTitle,
                shareContent,
                shareImageUrl);
          }
          break;

        case R.id.ll_buy://立即购买
          // Buying and taking the coupon make the same call with the intent's goods id; only the
          // mode argument differs (2 here, 1 for the coupon).
          HomePresenter.pddChangeUrl(this, getIntent().getStringExtra("goodsId"), 2);
          break;
        case R.id.rl_give_coupon:
          HomePresenter.pddChangeUrl(this, getIntent().getStringExtra("goodsId"), 1);
          break;
      }
    } else {
      ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
    }
  }

}
