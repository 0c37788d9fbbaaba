/*
 * Sets up a service-center top banner on an MZBannerView from caller-supplied TopImgBean pages and
 * sends taps through HomeActivitiesJump.JumpH5. setTopBanner stores the view and context, sets the
 * click listener and a holder per page, then starts auto-paging. The listener reads the stored
 * context at tap time.
 */
package com.renrovo.hjsh.android.ui.personal.home;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ServiceCenterHomeDataBean;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.utlis.HomeActivitiesJump;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZHolderCreator;
import com.renrovo.hjsh.android.widget.mzbanner.holder.MZViewHolder;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.List;

public class ServiceBannerView {

    MZBannerView mMZBannerView;
    public static List<ServiceCenterHomeDataBean.TopImgBean> list;
    Context mContext;

    public void setTopBanner(Activity mContext, MZBannerView mMZBannerView, List<ServiceCenterHomeDataBean.TopImgBean> picPathList) {
        this.mMZBannerView = mMZBannerView;
        this.mContext = mContext;
        mMZBannerView.setIndicatorVisible(true);
        //设置Banner点击监听器
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                ServiceCenterHomeDataBean.TopImgBean bean = picPathList.get(position);
                // With no stored token, the tap opens LoginActivity instead of the link.
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(ServiceBannerView.this.mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ServiceBannerView.this.mContext, LoginActivity.class);
                } else {
                    // The link type arrives as a string, so null or blank values are skipped
                    // before Integer.parseInt; a non-blank value must be a decimal integer.
                    if (ClickUtils.isFastClick() && bean.getImgLinkType() != null && !bean.getImgLinkType().trim().isEmpty()) {
                        HomeActivitiesJump.JumpH5(ServiceBannerView.this.mContext, bean.getScLink(), Integer.parseInt(bean.getImgLinkType()));
                    }
                }

            }
        });


        mMZBannerView.setPages(picPathList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                // The creator runs once per page; each holder keeps its own ImageView from
                // createView for onBind to load into.
                return new BannerViewHolder1();
            }
        });
        //开始自动翻页
        mMZBannerView.start();
    }


    public static class BannerViewHolder1 implements MZViewHolder<ServiceCenterHomeDataBean.TopImgBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {

            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            mImageView = (ImageView) view.findViewById(R.id.banner_image);

            return view;
        }

        @Override
        public void onBind(Context context, int position, ServiceCenterHomeDataBean.TopImgBean data) {
            // 数据绑定
            GlideUtils.loadPicsFitWidth(context, data.getScImg(), mImageView, 0.29);
        }
    }

}
