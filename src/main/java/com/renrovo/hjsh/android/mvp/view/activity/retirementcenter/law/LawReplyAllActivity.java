/*
 * Fetches the law-aid category list, puts an extra "全部" entry with code "-1" at the front, and
 * builds a tab strip and a ViewPager from that single list. The strip's adapter and the pager's
 * adapter both index into the same list, so tab i and page i always refer to the same category.
 * Each page is a LawListFrament that receives its position and its category code as arguments.
 * ViewPagerHelper keeps the strip in step with swipes, and title clicks move the pager. Nothing is
 * built until the request succeeds.
 */
package com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.law;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.JunAPi;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawHelpTypeListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.fragment.home.law.LawListFrament;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * 更多回复
 */
public class LawReplyAllActivity extends BaseActivity {

    /**
     * Both are assigned in init before the request starts; initMagicIndicator3 looks up the same
     * indicator id again into a local variable.
     */
    MagicIndicator magicIndicator3;
    ViewPager merchantInfoPager;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_law_reply_all;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "律师精彩回复");

        magicIndicator3 = findViewById(R.id.magic_indicator3);
        merchantInfoPager = findViewById(R.id.v_page);

        getAuthenticationCode();
    }

    /**
     * Stays null until the category request succeeds; it is created only in the success callback.
     */
    FragmentPagerAdapter fragmentPagerAdapter;

    /**
     * 设置三级滑动界面样式以及内容
     */
    private void initMagicIndicator3(final List<lawHelpTypeListBean> qalist) {
        MagicIndicator magicIndicator = findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return qalist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(qalist.get(index).getText());
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_ff666666));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        merchantInfoPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // The underline's width follows the width of its tab's title text, not the full
                // tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                indicator.setYOffset(25);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Swipes and page changes move the tab highlight, while title clicks drive the pager
        // through setCurrentItem, so both directions stay in sync.
        ViewPagerHelper.bind(magicIndicator, merchantInfoPager);
    }

    /**
     * 法律援助分类
     */
    public void getAuthenticationCode() {
        // Posts with no request body; the tabs and pages are built only in onSuccess, while
        // onFailure only logs, dismisses the dialog and may toast.
        LoadDialogUtils.initDialog(this);
        DefaultResponseObserver<BaseResponse<List<lawHelpTypeListBean>>>
                resObserver = new DefaultResponseObserver<BaseResponse<List<lawHelpTypeListBean>>>() {
            @Override
            public void onSuccess(final BaseResponse<List<lawHelpTypeListBean>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();

                // For example, a response of [A, B] becomes [全部, A, B]: three tabs, and page 0
                // receives code "-1" while A and B pass their own codes.
                lawHelpTypeListBean bean = new lawHelpTypeListBean();
                bean.setText("全部");
                bean.setCode("-1");
                // Changes the response list in place before either adapter is made, so both see
                // the added entry at index 0.
                data.getData().add(0, bean);
                initMagicIndicator3(data.getData());

                // getItem builds a new fragment with "position" and "code" arguments;
                // FragmentPagerAdapter calls it only for positions that do not already have a
                // fragment in the fragment manager.
                fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        LawListFrament fragment = new LawListFrament();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", position);
                        bundle.putString("code", data.getData().get(position).getCode());
                        fragment.setArguments(bundle);
                        return fragment;
                    }

                    @Override
                    public int getCount() {
                        return data.getData().size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return data.getData().get(position).getText();
                    }
                };
                merchantInfoPager.setAdapter(fragmentPagerAdapter);
                merchantInfoPager.setCurrentItem(0);
            }

            @Override
            public String onFailure(String retcode, String appendMsg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + appendMsg);
                // Logs and dismisses the dialog on every failure, but shows the toast only when
                // ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, appendMsg);
                }
                return super.onFailure(retcode, appendMsg);
            }
        };
        Http.post(Http.createService(JunAPi.class).lawHelpTypeList(), resObserver);
    }

    @Override
    protected void setListener() {

    }
}
