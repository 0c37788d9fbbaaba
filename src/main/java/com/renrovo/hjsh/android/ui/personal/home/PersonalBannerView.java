/*
 * Fills an MZBannerView carousel with banner pages and decides what a tap on each page opens.
 * getUseableBanners fetches BannerBean pages over Http and hides the loading dialog in both
 * callbacks. Only when the response code is "0" does it pass the pages to the private setBanner.
 * The two public setBanner overloads take TopImgBean lists from the caller. Each setup call stores
 * the banner view and context in instance fields, sets a click listener and per-page holders, then
 * calls start(). The listeners read the context field at tap time, so the most recent setup call
 * decides which context a click uses.
 */
package com.renrovo.hjsh.android.ui.personal.home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.model.bean.home.TopImgBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponCentActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class PersonalBannerView {

    /**
     * Banner view and context from the latest setup call; every setup method overwrites both, and
     * getUseableBanners sets them before posting because the private setBanner reads them when the
     * response arrives.
     */
    MZBannerView mMZBannerView;
    /**
     * Static, so one list is shared by every instance; it is replaced by the response data on each
     * successful getUseableBanners response.
     */
    public static List<BannerBean> list;
    Context mContext;


    /**
     * Posts the request with the loading dialog shown until either callback runs; a response code
     * of exactly "0" populates the banner, any other code toasts the server message instead.
     */
    public void getUseableBanners(Activity activity, MZBannerView mMZBannerView) {
        this.mMZBannerView = mMZBannerView;
        mContext = activity;
        LoadDialogUtils.initDialog(activity);//显示弹窗
        Http.post(Http.createService(API.class).getUseableBanners(), new DefaultResponseObserver<BaseResponse<List<BannerBean>>>() {

            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();//隐藏弹窗
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<BannerBean>> response) {
                super.onSuccess(response);
                // Assigned before the code check, so a response with a code other than "0" still
                // replaces the shared list.
                list = response.getData();
                LoadDialogUtils.onAfter();//隐藏弹窗
                LogLongUtil.PrintLongLog(Log.INFO, "personDATA", new Gson().toJson(response.getData()));
                if (response.getCode().equals("0")) {
                    setBanner(response.getData());

                } else {
                    ToastUtil.toast(activity, response.getMessage());
                }
            }
        });

    }

    /**
     * Shows the indicator, attaches a click listener over picPathList, gives each page a
     * BannerViewHolder, and starts auto-paging last, once the pages are in place.
     */
    private void setBanner(List<BannerBean> picPathList) {


        mMZBannerView.setIndicatorVisible(true);


        //设置Banner点击监听器
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                // position indexes picPathList directly, so it must be the same list handed to
                // setPages below.
                BannerBean bean = picPathList.get(position);
                // A user with no stored token is sent to LoginActivity and the link is not
                // followed.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    if (ClickUtils.isFastClick()) {
                        if (!StringUtils.isNull(bean.getImgLink())) {
                            // Only links starting with https, http or www open a web view; any
                            // other non-empty value does nothing.
                            if (bean.getImgLink().startsWith("https") || bean.getImgLink().startsWith("http") || bean.getImgLink().startsWith("www")) {
                                if (!StringUtils.isNull(bean.getShareCode())) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bean.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bean.getImgLink()) ? (bean.getImgLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext) : ""), true, bean.getShareCode());
                                } else {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bean.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bean.getImgLink()) ? (bean.getImgLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext) : ""));
                                }
                            } else if (bean.getImgLink().equals("zysc")) {
                                // The value "zysc" ends the click with no navigation.
                                return;
                            }
                        }
                    }
                }

            }
        });


        // The creator runs once per page, so each page gets its own holder and ImageView.
        mMZBannerView.setPages(picPathList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        //开始自动翻页
        mMZBannerView.start();
    }

    /**
     * Activity overload for TopImgBean pages. It follows the same indicator, listener, holder and
     * start order, but a click skips the login check and uses getScLink.
     */
    public void setBanner(Activity mContext, MZBannerView mMZBannerView, List<TopImgBean> picPathList) {
        this.mMZBannerView = mMZBannerView;
        this.mContext = mContext;
        mMZBannerView.setIndicatorVisible(true);
        //设置Banner点击监听器
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                TopImgBean bean = picPathList.get(position);
                if (ClickUtils.isFastClick()) {
                    if (!StringUtils.isNull(bean.getScLink())) {
                        if (bean.getScLink().startsWith("https") || bean.getScLink().startsWith("http") || bean.getScLink().startsWith("www")) {
                            if (!StringUtils.isNull(bean.getScLink())) {
                                // Uses the same token, inviteCode and userId appending as the
                                // BannerBean listener, with "&" or "?" chosen by whether the link
                                // already contains "?".
                                ActivityJumpUtils.jumpShareX5Webview(PersonalBannerView.this.mContext, bean.getScLink() + (ActivityJumpUtils.isAppHost(PersonalBannerView.this.mContext, bean.getScLink()) ? (bean.getScLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(PersonalBannerView.this.mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(PersonalBannerView.this.mContext) + "&userId=" + SharedPreferenceUtil.getUserID(PersonalBannerView.this.mContext) : ""));
                            } else {
                                ActivityJumpUtils.jumpShareX5Webview(PersonalBannerView.this.mContext, bean.getScLink() + (ActivityJumpUtils.isAppHost(PersonalBannerView.this.mContext, bean.getScLink()) ? "?token=" + SharedPreferenceUtil.getToken(PersonalBannerView.this.mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(PersonalBannerView.this.mContext) + "&userId=" + SharedPreferenceUtil.getUserID(PersonalBannerView.this.mContext) : ""));
                            }
                        }
                    }
                }

            }
        });

        mMZBannerView.setPages(picPathList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder1();
            }
        });
        //开始自动翻页
        mMZBannerView.start();
    }

    /**
     * Context overload; an argument typed as Activity resolves to the Activity overload above,
     * since that one is more specific. Clicks here need a token, record a page-view point, and
     * route each link by its kind.
     */
    public void setBanner(Context mContext, MZBannerView mMZBannerView, List<TopImgBean> picPathList) {
        this.mMZBannerView = mMZBannerView;
        this.mContext = mContext;
        // Exactly one page disables looping and hides the indicator; any other size, including
        // zero, loops with the indicator shown.
        if (picPathList.size()== 1){
            mMZBannerView.setIndicatorVisible(false);
            mMZBannerView.setCanLoop(false);
        }else {
            mMZBannerView.setIndicatorVisible(true);
            mMZBannerView.setCanLoop(true);
        }
        // Only this overload sets the auto-paging delay, to 4000; the other setups leave the
        // view's own value.
        mMZBannerView.setDelayedTime(4000);

        //设置Banner点击监听器
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                TopImgBean bean = picPathList.get(position);
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(PersonalBannerView.this.mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(PersonalBannerView.this.mContext, LoginActivity.class);
                } else {
                    if (ClickUtils.isFastClick()) {
                        // The page-view point is sent with the bean id, "cps.app" and "banner"
                        // before the link is examined, so it is recorded even when the link is
                        // empty.
                        PvUtils.pagePVPoint(bean.getId(), "cps.app","banner");
                        if (!StringUtils.isNull(bean.getScLink())) {
                            if (bean.getScLink().startsWith("https") || bean.getScLink().startsWith("http") || bean.getScLink().startsWith("www")) {
                                // Web links containing any of the three listed hosts open straight
                                // in the web view with no parameters added; all other web links go
                                // to HomeActivitiesJump.JumpH5 with the bean's imgLinkType.
                                if (bean.getScLink().contains("http://mini.partner-c.example") || bean.getScLink().contains("partner-a.example") || bean.getScLink().contains("partner-b.example")) {
                                    String link = bean.getScLink();
                                    ActivityJumpUtils.jumpShareX5Webview(PersonalBannerView.this.mContext, link);
                                } else {
                                    HomeActivitiesJump.JumpH5(PersonalBannerView.this.mContext, bean.getScLink(),bean.getImgLinkType());
                                }
                            }else if (bean.getScLink().toString().equals("lingquanzhongxin")){
                                // Two fixed values open CouponCentActivity, with 0 for
                                // "lingquanzhongxin" and 1 for "voucher_center"; any other value
                                // that is not a web link falls through to JumpH5.
                                ActivityJumpUtils.jumpToActivity(PersonalBannerView.this.mContext, CouponCentActivity.class,0);
                            }else if (bean.getScLink().toString().equals("voucher_center")){
                                ActivityJumpUtils.jumpToActivity(PersonalBannerView.this.mContext, CouponCentActivity.class,1);
                            }else {
                                HomeActivitiesJump.JumpH5(PersonalBannerView.this.mContext, bean.getScLink(),bean.getImgLinkType());
                            }
                        }
                    }
                }

            }
        });


        mMZBannerView.setPages(picPathList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                return new BannerViewHolder1();
            }
        });
        //开始自动翻页
        mMZBannerView.start();
    }

    /**
     * Page holder for TopImgBean pages. createView must run before onBind, because onBind loads
     * getScImg through showHomeBannerImage into the ImageView found there.
     */
    public static class BannerViewHolder1 implements MZViewHolder<TopImgBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {

            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            // Kept in a field so that onBind, called later for this page, can load into it.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);

            return view;
        }

        @Override
        public void onBind(Context context, int position, TopImgBean data) {
            // 数据绑定
            GlideUtils.showHomeBannerImage(context, data.getScImg(), mImageView, "y");
        }
    }

    /**
     * Page holder for the BannerBean pages fetched by getUseableBanners.
     */
    public static class BannerViewHolder implements MZViewHolder<BannerBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {

            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);

            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // 数据绑定
            if (data.getImgUrl().startsWith("//")) {
                GlideUtils.showImage(context, "https:" + data.getImgUrl(), mImageView, "y");
            } else {
                GlideUtils.loadPicsFitWidth(context, data.getImgUrl(), mImageView, 0.4);
            }
        }
    }
}
