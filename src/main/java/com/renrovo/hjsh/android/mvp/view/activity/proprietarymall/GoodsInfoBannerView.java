/*
 * Sets up a MZBannerView carousel of BannerBean pages and sends page clicks to a web view.
 * setbanner stores the activity and banner view in the fields, installs a click listener and
 * PersonalBannerView.BannerViewHolder pages, and starts the carousel. It then calls setBanner,
 * which sets the indicator, listener, pages (using the nested BannerViewHolder) and start again on
 * the same view. The click handlers only open web links, and they append the user's token, invite
 * code and user id when ActivityJumpUtils.isAppHost accepts the link. getScreenWidth is shared
 * with the nested holder so each loaded image can be sized to the screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.proprietarymall;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.BannerBean;
import com.renrovo.hjsh.android.ui.personal.home.PersonalBannerView;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.List;

/**
 * description 轮播图
 */
public class GoodsInfoBannerView {
    /**
     * Banner view and context assigned by setbanner; setBanner and its click listener read them,
     * so they must be set before setBanner runs.
     */
    MZBannerView mMZBannerView;
    Context mContext;

    /**
     * Reads the default display's metrics through the WindowManager system service and returns the
     * width in pixels; it is static so the nested holder can call it without an outer instance.
     */
    public static int getScreenWidth(Context mContext) {
        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        return dm.widthPixels;
    }
    public void setbanner(Activity mContext, MZBannerView mMZBannerView, List<BannerBean> picPathList) {
        this.mMZBannerView = mMZBannerView;
        this.mContext = mContext;

        mMZBannerView.setIndicatorVisible(true);
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                // The clicked index is used directly on picPathList, so the list has to still
                // match the pages that were set.
                BannerBean bannerBeans = picPathList.get(i);
                // Navigation only happens when ClickUtils.isFastClick() returns true; otherwise
                // the click is dropped.
                if (ClickUtils.isFastClick()) {
                    if (!StringUtils.isNull(bannerBeans.getImgLink())) {
                        // Only links starting with http (which also covers https) or www open a
                        // page; any other non-empty link does nothing here.
                        if (bannerBeans.getImgLink().startsWith("https") || bannerBeans.getImgLink().startsWith("http") || bannerBeans.getImgLink().startsWith("www")) {
                            if (bannerBeans.getImgLink().contains("take-hongbao")) {//活动页面
                                // With a share code, the four-argument jump is used, passing true
                                // and the code; without one, the two-argument form opens the same
                                // URL.
                                if (!StringUtils.isNull(bannerBeans.getShareCode())) {
                                    // The app-host query is joined with a bare ?, so a link on an
                                    // app host becomes the link followed by
                                    // ?token=T&inviteCode=I&userId=U; links on other hosts are
                                    // passed unchanged.
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext) : ""), true, bannerBeans.getShareCode());
                                } else
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext) : ""));
                            } else {
                                if (!StringUtils.isNull(bannerBeans.getShareCode())) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext) : ""), true, bannerBeans.getShareCode());
                                } else
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? "?token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) + "&userId=" + SharedPreferenceUtil.getUserID(mContext) : ""));
                            }
                        }
                    }
                }

            }
        });

        // This first page setup uses the holder from PersonalBannerView; setBanner below sets the
        // pages again with this file's own holder.
        mMZBannerView.setPages(picPathList, new MZHolderCreator<PersonalBannerView.BannerViewHolder>() {
            @Override
            public PersonalBannerView.BannerViewHolder createViewHolder() {
                return new PersonalBannerView.BannerViewHolder();
            }
        });
        mMZBannerView.start();

        // Repeats the indicator, listener, page and start calls on the same banner view, so the
        // versions in setBanner are the ones set last.
        setBanner( picPathList);
    }

    /**
     * banner
     */
    private void setBanner(final List<BannerBean> picPathList) {
        mMZBannerView.setIndicatorVisible(true);
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int i) {
                BannerBean bannerBeans = picPathList.get(i);
                if (ClickUtils.isFastClick()) {
                    if (!StringUtils.isNull(bannerBeans.getImgLink())) {
                        if (bannerBeans.getImgLink().startsWith("https") || bannerBeans.getImgLink().startsWith("http") || bannerBeans.getImgLink().startsWith("www")) {
                            // Links containing take-hongbao are marked as activity pages; this
                            // branch and the else branch build the URL and choose the jump by
                            // share code in the same way.
                            if (bannerBeans.getImgLink().contains("take-hongbao")){//活动页面
                                if (!StringUtils.isNull(bannerBeans.getShareCode())) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? (bannerBeans.getImgLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) +"&userId="+SharedPreferenceUtil.getUserID(mContext) : ""), true, bannerBeans.getShareCode());
                                } else
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? (bannerBeans.getImgLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext) +"&userId="+SharedPreferenceUtil.getUserID(mContext) : ""));
                            } else {
                                if (!StringUtils.isNull(bannerBeans.getShareCode())) {
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? (bannerBeans.getImgLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)+"&userId="+SharedPreferenceUtil.getUserID(mContext) : ""), true, bannerBeans.getShareCode());
                                } else
                                    ActivityJumpUtils.jumpShareX5Webview(mContext, bannerBeans.getImgLink() + (ActivityJumpUtils.isAppHost(mContext, bannerBeans.getImgLink()) ? (bannerBeans.getImgLink().contains("?") ? "&" : "?") + "token=" + SharedPreferenceUtil.getToken(mContext) + "&inviteCode=" + SharedPreferenceUtil.getInviteCode(mContext)+"&userId="+SharedPreferenceUtil.getUserID(mContext) : ""));
                            }
                        } else {
                            if (bannerBeans.getImgLink().equals("zysc")) {
                            }
                        }
                    }
                }


            }
        });
        // Pages are rebuilt with the nested BannerViewHolder, so each page shows
        // BannerBean.getImgUrl at screen-width size.
        mMZBannerView.setPages(picPathList, new MZHolderCreator<BannerViewHolder>() {
            @Override
            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }
        });
        mMZBannerView.start();
    }

    /**
     * 图片轮播视图
     */
    public static class BannerViewHolder implements MZViewHolder<BannerBean> {
        /**
         * Cached by createView and reused by onBind, so onBind needs createView to have run on
         * this holder first.
         */
        private ImageView mImageView;

        @Override
        public View createView(Context context) {
            // Inflated without a parent view, so the banner decides how the item view is attached.
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item_1, null);
            mImageView = view.findViewById(R.id.banner_image);
            return view;
        }

        @Override
        public void onBind(Context context, int position, BannerBean data) {
            // Width and height are both the screen width, so a 1080-pixel-wide screen requests a
            // 1080 by 1080 image.
            int  screenWidth = getScreenWidth(context);
            GlideUtils.showImage(context, data.getImgUrl(),mImageView,screenWidth,screenWidth);
        }
    }
}
