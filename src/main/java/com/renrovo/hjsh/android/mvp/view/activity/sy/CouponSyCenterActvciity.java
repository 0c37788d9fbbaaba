/*
 * Shows a coupon center as tabbed pages. On init it fetches a category list and puts an extra "全部"
 * entry at its front. It then builds a ViewPager of CouponCenterFragment pages and a
 * MagicIndicator tab strip bound to that pager. The category list is kept in the static titles
 * field, which both the pager adapter and the tab navigator read for their counts and labels, so
 * they stay the same length. A static self-reference lets other code reach the live instance. A
 * 401 failure sends the user to login and closes this screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.sy;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.CenterCategoryBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.MyAllCouponActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.goodshop.CouponCenterFragment;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.CpsSearchUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 领券中心
 */
public class CouponSyCenterActvciity extends BaseActivity {

    private ViewPager pager;

    private String code;
    /**
     * Tab index handed to the indicator as initially selected; nothing in this class changes it
     * from 0.
     */
    private int JumpIndex = 0;
    /**
     * Null until the first successful fetch, and replaced on each one. Both adapters index into
     * it, so they are created only after it is filled.
     */
    public static List<CenterCategoryBean> titles;

    /**
     * Holds the most recently created instance. It is set in init and cleared in onDestroy.
     */
    public static  CouponSyCenterActvciity actvciity;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_coupon_center_sy;
    }


    /**
     * Umeng session tracking and the CpsSearchUtils check run on every resume, not just the first.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        CpsSearchUtils.cpsUtils(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so destroying an older instance does
        // not wipe a newer one's reference.
        if (actvciity == this) {
            actvciity = null;
        }
        super.onDestroy();
    }

    public MyPagerAdapter adapter;
    public ImageView iv_back;
    public TextView tv_right;

    @Override
    protected void init() {
        actvciity=this;
        iv_back = findViewById(R.id.iv_back);
        tv_right = findViewById(R.id.tv_right);
        pager = findViewById(R.id.merchant_info_pager_coupon);
        pager.setCurrentItem(0);
        getCpsGoodsCategory();
    }


    @Override
    protected void setListener() {
        // The right text opens the full coupon list with "0" and closes this screen, so going back
        // from there skips the center.
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToActivity(mContext, MyAllCouponActivity.class, "0");
                CouponSyCenterActvciity.this.finish();
            }
        });

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponSyCenterActvciity.this.finish();
            }
        });
    }


    /**
     * Called after every successful fetch, so each call builds a fresh navigator that replaces the
     * one already on the indicator.
     */
    private void initMagicIndicator3() {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3_coupon);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets where in the strip's width the selected title is placed when the strip scrolls; 0.8
        // is toward the right side.
        commonNavigator.setScrollPivotX(0.8f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                // Index 0 is always the prepended "全部" entry, and the server's categories follow
                // from index 1.
                simplePagerTitleView.setText(titles.get(index).getName());
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping a title moves the pager. The binding below carries pager swipes
                        // back to the strip.
                        pager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline matches the width of the title text, not the
                // whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // The initial selection is applied before binding, so the strip shows tab JumpIndex before
        // the pager reports any page.
        magicIndicator.onPageSelected(JumpIndex);
        ViewPagerHelper.bind(magicIndicator, pager);
    }


    /**
     * 获取商品大分类
     */
    public void getCpsGoodsCategory() {
        // The dialog is dismissed by onAfter in both the success and the failure callback.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(GoodsShopApi.class).centerShuangYongCategory(),
                new DefaultResponseObserver<BaseResponse<List<CenterCategoryBean>>>() {
                    @Override
                    public void onSuccess(BaseResponse<List<CenterCategoryBean>> baseResponse) {
                        super.onSuccess(baseResponse);
                        LoadDialogUtils.onAfter();
                        // titles is reset to an empty list before the code check. A response whose
                        // code is not "0" therefore leaves titles empty and does not rebuild the
                        // pager or strip.
                        titles = new ArrayList<>();
                        if (baseResponse.getCode().equals("0")) {
                            // The server's own list is used and gets a name-only bean inserted at
                            // 0, so that page's code is null. Example: server returns [A, B],
                            // titles becomes [全部, A, B], and three pages are shown.
                            titles = baseResponse.getData();
                            CenterCategoryBean bean = new CenterCategoryBean();
                            bean.setName("全部");
                            titles.add(0, bean);
                            // The adapter is created once; a later successful fetch only notifies
                            // it to re-read titles.
                            if (adapter == null) {
                                adapter = new MyPagerAdapter(getSupportFragmentManager());
                                pager.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                            initMagicIndicator3();
                        }
                    }

                    @Override
                    public String onFailure(String code, String msg) {
                        // On a 401 the login screen is opened and this one finished, and the
                        // dialog is still dismissed below.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            startActivity(new Intent(mContext, LoginActivity.class));
                            CouponSyCenterActvciity.this.finish();
                        }
                        LoadDialogUtils.onAfter();
                        // The failure toast appears only when ClickUtils.isFastClick returns true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, msg);
                        }
                        XLog.d("NetWork", "版本号：" + msg);
                        return super.onFailure(code, msg);
                    }
                });
    }



    /**
     * Inner, non-static class: it reads the outer static titles on every call instead of holding a
     * copy.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position).getName();
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only for positions whose fragment the
            // FragmentManager does not already hold. Each page's arguments therefore reflect
            // titles at the time that page was first created.
            CouponCenterFragment f = new CouponCenterFragment();
            Bundle bund = new Bundle();
            bund.putInt("position", position);
            bund.putString("title", titles.get(position).getName());
            bund.putString("code", titles.get(position).getCode());
            bund.putString("type",  "true");
            f.setArguments(bund);
            return f;
        }
    }


}
