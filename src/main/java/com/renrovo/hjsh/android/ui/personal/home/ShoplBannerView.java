/*
 * Sets up a shop-home top banner on an MZBannerView from caller-supplied TopBannerBean pages.
 * setTopBanner stores the view and context, turns looping on, sets a click listener and a holder
 * per page, then starts auto-paging. A tap needs a stored token and otherwise opens LoginActivity.
 * With a token, it passes the link and its type, parsed as an int, to HomeActivitiesJump.JumpH5.
 */
package com.renrovo.hjsh.android.ui.personal.home;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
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

public class ShoplBannerView {

    MZBannerView mMZBannerView;
    Context mContext;

    public void setTopBanner(Activity mContext, MZBannerView mMZBannerView, List<HomeDateBean.TopBannerBean> picPathList) {
        this.mMZBannerView = mMZBannerView;
        this.mContext = mContext;
        // Logs the page count at error level on every setup.
        Log.e("测试==", picPathList.size() + "数据");
        // Looping is enabled whatever the page count.
        mMZBannerView.setCanLoop(true);
        //设置Banner点击监听器
        mMZBannerView.setBannerPageClickListener(new MZBannerView.BannerPageClickListener() {
            @Override
            public void onPageClick(View view, int position) {
                HomeDateBean.TopBannerBean bean = picPathList.get(position);
                if (StringUtils.isNull(SharedPreferenceUtil.getToken(ShoplBannerView.this.mContext))) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(ShoplBannerView.this.mContext, LoginActivity.class);
                } else {
                    if (ClickUtils.isFastClick()) {
                        // imgLinkType goes through Integer.parseInt, so every bean here must carry
                        // a decimal integer string.
                        HomeActivitiesJump.JumpH5(ShoplBannerView.this.mContext, bean.getScLink(), Integer.parseInt(bean.getImgLinkType()));
                    }
                }

            }
        });


        mMZBannerView.setPages(picPathList, new MZHolderCreator() {
            @Override
            public MZViewHolder createViewHolder() {
                // The creator runs once per page, so each page gets its own holder and ImageView.
                return new BannerViewHolder1();
            }
        });
        //开始自动翻页
        mMZBannerView.start();
    }


    public static class BannerViewHolder1 implements MZViewHolder<HomeDateBean.TopBannerBean> {

        private ImageView mImageView;

        @Override
        public View createView(Context context) {

            // 返回页面布局文件
            View view = LayoutInflater.from(context).inflate(R.layout.remote_banner_item, null);
            // Kept in a field because onBind loads into it later, so createView must run first for
            // this holder.
            mImageView = (ImageView) view.findViewById(R.id.banner_image);

            return view;
        }

        @Override
        public void onBind(Context context, int position, HomeDateBean.TopBannerBean data) {
            // 数据绑定
            if (data.getScImg().startsWith("//")) {
                GlideUtils.showImage(context, "https:" + data.getScImg(), mImageView, "y");
            } else {
                GlideUtils.loadPicsFitWidth(context, data.getScImg(), mImageView, 0.26);
            }
        }
    }

}
