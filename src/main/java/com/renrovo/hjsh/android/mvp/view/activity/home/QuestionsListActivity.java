/*
 * Shows question categories as swipeable tabs, each backed by its own list page. init binds the
 * views and calls getAuthenticationCode, which posts a category request while a loading dialog is
 * showing. On success it inserts a synthetic first category with code "-1". It then hands the
 * category list to initMagicIndicator3 for the tab strip and to a FragmentPagerAdapter that
 * creates one QuestionsListFragment per category. Both index categories by position, so tab i and
 * page i always name the same category. Header taps go through onViewClicked to close the screen,
 * open search or ask a question.
 */
package com.renrovo.hjsh.android.mvp.view.activity.home;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.bean.home.QATypeListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.fragment.home.QuestionsListFragment;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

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
 * 你问我答
 */
public class QuestionsListActivity extends BaseActivity {
    @BindView(R.id.fragment_tao_home_head_back)
    RelativeLayout fragmentTaoHomeHeadBack;
    @BindView(R.id.fragment_tao_home_head_action_button)
    TextView fragmentTaoHomeHeadActionButton;
    @BindView(R.id.tv_tw)
    TextView tvTw;
    @BindView(R.id.fragment_tao_home_head_img_btn)
    ImageView fragmentTaoHomeHeadImgBtn;
    @BindView(R.id.fragment_tao_home_head_img_left)
    ImageView fragmentTaoHomeHeadImgLeft;
    @BindView(R.id.ed_search_goods)
    TextView edSearchGoods;
    @BindView(R.id.fragment_tao_home_head_search)
    RelativeLayout fragmentTaoHomeHeadSearch;
    @BindView(R.id.action_bar_divider)
    View actionBarDivider;
    @BindView(R.id.magic_indicator3)
    MagicIndicator magicIndicator3;
    @BindView(R.id.merchant_info_pager)
    ViewPager merchantInfoPager;
    String[] titles;
    /**
     * Stays null until the category request succeeds, because it is only assigned in the success
     * callback.
     */
    FragmentPagerAdapter fragmentPagerAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_questions_list;
    }

    @Override
    protected void init() {
        // Views must be bound before the request starts, because the success callback writes to
        // merchantInfoPager.
        ButterKnife.bind(this);
        getAuthenticationCode();
    }

    @Override
    protected void setListener() {

    }

    //nav tab页面导航器
    private void initMagicIndicator3(final List<QATypeListBean> qalist) {
        // Builds the tab strip from qalist: one scaling title per category, in the same order as
        // the pager pages, with a coloured underline under the selected title.
        final MagicIndicator magicIndicator = (MagicIndicator) findViewById(R.id.magic_indicator3);
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Sets the pivot fraction the navigator uses when it scrolls to keep the selected title in
        // view; 0.25f places it toward the left rather than the centre.
        commonNavigator.setScrollPivotX(0.25f);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // qalist already holds the prepended all-categories entry, so this count equals
                // the adapter's page count.
                return qalist.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
                simplePagerTitleView.setText(qalist.get(index).getDesc());
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setNormalColor(UIUtils.getColor(R.color.color_ff666666));
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.color_ff313543));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap first logs a page-view event named after the tapped category, then
                        // switches the pager; index is final so each listener keeps its own tab
                        // position.
                        PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app",
                                "你问我答-"+qalist.get(index).getDesc());
                        merchantInfoPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In wrap-content mode the underline is sized to the title's content.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1f);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                indicator.setYOffset(25f);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // From here a pager swipe moves the indicator, while a tab tap moves the pager through the
        // click listener above, so both stay on the same index.
        ViewPagerHelper.bind(magicIndicator, merchantInfoPager);

    }

    @OnClick({R.id.fragment_tao_home_head_back, R.id.fragment_tao_home_head_action_button, R.id.tv_tw, R.id.fragment_tao_home_head_search})
    public void onViewClicked(View view) {
        // The search button and the search box both open QuestionsSearchActivity; the ask link
        // logs a page-view event before opening QuestionsActivity.
        switch (view.getId()) {
            case R.id.fragment_tao_home_head_back:
                finish();
                break;
            case R.id.fragment_tao_home_head_action_button:
            case R.id.fragment_tao_home_head_search:
                ActivityJumpUtils.jumpToActivity(mContext, QuestionsSearchActivity.class);
                break;
            case R.id.tv_tw:
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app",
                        "你问我答-我要提问");
                ActivityJumpUtils.jumpToActivity(mContext, QuestionsActivity.class);
                break;
        }
    }

    /**
     * 获取问答分类并建立分类页面
     */
    public void getAuthenticationCode() {
        // The dialog opened here is closed in both onFailure and onSuccess, so a request that
        // completes either way dismisses it.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(HomeAPi.class).QATypeList(), new DefaultResponseObserver<BaseResponse<List<QATypeListBean>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + message);
                // Returning the parent's result keeps the observer's default failure handling
                // after the dialog is closed.
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(final BaseResponse<List<QATypeListBean>> data) {
                super.onSuccess(data);
                LoadDialogUtils.onAfter();
                // The synthetic entry goes in at index 0, so every server category shifts right by
                // one; for example, two server categories give three tabs and three pages, with
                // page 0 showing all categories. add needs getData() to return a non-null,
                // modifiable list, or this callback throws.
                QATypeListBean qaTypeListBean=new QATypeListBean();
                qaTypeListBean.setCode("-1");
                qaTypeListBean.setDesc("全部");
                data.getData().add(0,qaTypeListBean);
                // The tab strip is built before the adapter is set, and both read the list that
                // now includes the extra entry.
                initMagicIndicator3(data.getData());
                fragmentPagerAdapter = new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        // A new fragment is created for each position and receives its index and
                        // its category code; position 0 passes "-1".
                        QuestionsListFragment ordinaryFragment = new QuestionsListFragment();
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", i);
                        bundle.putString("code", data.getData().get(i).getCode());
                        ordinaryFragment.setArguments(bundle);
                        return ordinaryFragment;
                    }

                    @Override
                    public int getCount() {
                        // The page count is read from the same list as the tab count, so they
                        // match.
                        return data.getData().size();
                    }

                    @Override
                    public CharSequence getPageTitle(int position) {
                        return titles[position];
                    }
                };
                merchantInfoPager.setAdapter(fragmentPagerAdapter);
                // Opens on the all-categories page.
                merchantInfoPager.setCurrentItem(0);
            }
        });
    }
}
