/*
 * Searches goods across the shopping channels the server returns, with one tab and one fragment
 * per channel and a row of past keywords. init wires the search box, the back and search buttons
 * and the history chips. It then either opens the login screen or loads history and the channel
 * list; onResume retries the load after login. getMutliDimension builds the tab names, the
 * fragments, the indicator and the pager from the server reply. Each search, whether from the
 * keyboard, the button, a chip or the intent keyword, posts the same three EventBus events, and
 * the fragments receive the keyword through their arguments.
 */
package com.renrovo.hjsh.android.mvp.view.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusRefreshEntity;
import com.renrovo.hjsh.android.model.Event.SearchThirdJdEvent;
import com.renrovo.hjsh.android.model.Event.SearchThirdPddEvent;
import com.renrovo.hjsh.android.model.Event.SearchThirdShopEvent;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.MutliDimensionBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.MutliDimensionRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.fragment.SearchThirdJdFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.SearchThirdPinduoduoFragment;
import com.renrovo.hjsh.android.mvp.view.fragment.SearchThirdShopFragment;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashSet;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchGoodsActivity extends BaseActivity {

    /**
     * Fragments in tab order; index i matches nameList index i, and MyPagerAdapter relies on that.
     */
    private final List<Fragment> fragments = new ArrayList<>();
    private RelativeLayout fragment_tao_home_head_back;
    private TextView tv_search;
    private EditText ed_search_goods;
    FlowLayout flowRecord;
    private LinearLayout ll_history;
    private ViewPager mViewPager;
    /**
     * Past keywords, oldest first, at most 21 entries; initListview replaces it with the stored
     * list.
     */
    List<String> historyList = new ArrayList<>();
    private ImageView iv_deleter;
    Gson gson = new Gson();
    MagicIndicator magicIndicator;
    /**
     * True while waiting on the login screen opened from init; onResume clears it once a token
     * exists.
     */
    boolean islogin = false;
    public static int ifFrament = 0;

    /**
     * index is the keyword and channel the tab hint, both read from the starting intent; either
     * may be null.
     */
    private String index, channel;

    /**
     * Tab to select after loading; it stays 0 when no channel matches.
     */
    private int CurrentItem = 0;


    @Override
    protected void init() {
        // Registered here and unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // Other classes can reach the current instance through this public static field; onDestroy
        // clears it again.
        goodsActivity = this;
        flowRecord = findViewById(R.id.flow_record);
        iv_deleter = findViewById(R.id.iv_deleter);
        magicIndicator = findViewById(R.id.magic_indicator3);
        ed_search_goods = findViewById(R.id.ed_search_goods);
        fragment_tao_home_head_back = findViewById(R.id.fragment_tao_home_head_back);
        fragment_tao_home_head_back.setOnClickListener(v -> finish());
        ed_search_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses ll_history and mViewPager, which are found further down in init; the
                // watcher only runs on a later text change, by which time both are set. Clearing
                // the box redraws the chips from historyList.
                if (TextUtils.isEmpty(ed_search_goods.getText().toString())) {
                    ll_history.setVisibility(View.VISIBLE);
                    addSearchItems(historyList, flowRecord);
                    mViewPager.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Same steps as the search button below: a non-blank keyword posts the three search
        // events, goes into history and hides the history panel.
        ed_search_goods.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {//IME_ACTION_SEARCH，右下角的按钮变为搜索
                if (!StringUtils.isNull(ed_search_goods.getText().toString().trim())) {
                    EventBus.getDefault().post(new SearchThirdShopEvent());
                    EventBus.getDefault().post(new SearchThirdJdEvent());
                    EventBus.getDefault().post(new SearchThirdPddEvent());
                    // Trims the oldest entry only above 20. At size 20 the add makes 21, and at 21
                    // one entry is removed and one added, so the list stays at 21.
                    if (historyList.size() > 20) {
                        historyList.remove(0);
                        historyList.add(ed_search_goods.getText().toString().trim());
                    } else {
                        historyList.add(ed_search_goods.getText().toString().trim());
                    }
                    saveList(historyList);
                    ll_history.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                }
            }
            // Returning false leaves the editor's default action handling in place.
            return false;
        });

        ll_history = findViewById(R.id.ll_history);
        mViewPager = findViewById(R.id.viewpager_fragment);
        tv_search = findViewById(R.id.fragment_tao_home_head_action_button);
        tv_search.setOnClickListener(v -> {
            if (!StringUtils.isNull(ed_search_goods.getText().toString().trim())) {
                EventBus.getDefault().post(new SearchThirdShopEvent());
                EventBus.getDefault().post(new SearchThirdJdEvent());
                EventBus.getDefault().post(new SearchThirdPddEvent());
                if (historyList.size() > 20) {
                    historyList.remove(0);
                    historyList.add(ed_search_goods.getText().toString().trim());
                } else {
                    historyList.add(ed_search_goods.getText().toString().trim());
                }
                saveList(historyList);
                ll_history.setVisibility(View.GONE);
                mViewPager.setVisibility(View.VISIBLE);
            }
        });
        mViewPager.setOffscreenPageLimit(0);

        // The box is empty on a fresh start, so both the history panel and the pager are shown.
        if (StringUtils.isNull(ed_search_goods.getText().toString().trim())) {
            mViewPager.setVisibility(View.VISIBLE);
            ll_history.setVisibility(View.VISIBLE);
        }
        //跳转传入的搜索词和渠道
        index = getIntent().getStringExtra("jumpId");
        channel = getIntent().getStringExtra("jumpId_1");

        // Without a token the login screen opens and loading waits for onResume; with one, history
        // and tabs load now.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            islogin = true;
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        } else {
            initListview();
            getMutliDimension();
        }
    }

    public void initListview() {
        if (!TextUtils.isEmpty(SharedPreferenceUtil.getHistoryList(mContext))) {
            // Parses the stored JSON array back into a list, replacing the one in memory.
            historyList = gson.fromJson(SharedPreferenceUtil.getHistoryList(mContext), List.class);
            addSearchItems(historyList, flowRecord);
            ll_history.setVisibility(View.VISIBLE);
            mViewPager.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void setListener() {
        // Clears the chips, the list and the stored value together so the three stay in step.
        iv_deleter.setOnClickListener(v -> {
            flowRecord.removeAllViews();
            historyList.clear();
            SharedPreferenceUtil.saveHistoryList(mContext, "");
        });
    }

    public void saveList(List<String> list) {
        List<String> tempList = new ArrayList<>();
        // The HashSet drops duplicate keywords, but its iteration order is not the search order.
        // The stored list can therefore come back reordered, and the oldest-first trim then
        // removes whichever entry comes first.
        HashSet<String> hashSet = new HashSet<>(list);
        tempList.addAll(hashSet);
        SharedPreferenceUtil.saveHistoryList(this, gson.toJson(tempList));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes sticky events across the whole bus, not only those posted from this screen.
        EventBus.getDefault().removeAllStickyEvents();//清除所有的Sticky事件
        EventBus.getDefault().unregister(this);
        // Clears the static field only if it still points here, so a newer instance already stored
        // is kept.
        if (goodsActivity == this) {
            goodsActivity = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    public static SearchGoodsActivity goodsActivity;

    /**
     * Hands out the prebuilt fragments by position and titles each tab from nameList.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return nameList.get(position);
        }

        @Override
        public int getCount() {
            return nameList.size();
        }

        /**
         * FragmentPagerAdapter calls this only when it has no fragment for a position yet, so the
         * arguments carry the keyword typed at that moment.
         */
        @Override
        public Fragment getItem(int position) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("title", nameList.get(position));
            if (!StringUtils.isNull(ed_search_goods.getText().toString().trim())) {
                try {
                    // The keyword is URL-encoded as UTF-8, so "red shoes" becomes "red+shoes"; a
                    // blank box adds no name at all.
                    bundle.putString("name", URLEncoder.encode(ed_search_goods.getText().toString().trim(), "UTF-8"));
                } catch (UnsupportedEncodingException e) {
                    bundle.putString("name", ed_search_goods.getText().toString().trim());
                }
            }
            fragments.get(position).setArguments(bundle);
            return fragments.get(position);
        }
    }

    /**
     * Builds a tab strip that spreads the titles across the width and colours the selected title
     * and its line. ViewPagerHelper keeps the strip in step with mViewPager.
     */
    private void initMagicIndicator3() {
        magicIndicator.setBackgroundColor(Color.WHITE);
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return nameList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.BLACK);
                simplePagerTitleView.setSelectedColor(UIUtils.getColor(R.color.FF17BD9C));
                simplePagerTitleView.setText(nameList.get(index));
                simplePagerTitleView.setTextSize(17);
                // Tapping a title moves the pager to that tab; index here is the tab position, not
                // the field of the same name.
                simplePagerTitleView.setOnClickListener(v -> mViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setLineWidth(1);
                indicator.setColors(UIUtils.getColor(R.color.FF17BD9C));
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        ViewPagerHelper.bind(magicIndicator, mViewPager);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_serch_goods;
    }


    /**
     * EventBus register needs at least one subscriber method in the class; this one does nothing
     * with the event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusRefreshEntity eventBusCarts) {

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs only after init opened the login screen: with a token now stored it loads history
        // and tabs, otherwise the screen closes.
        if (islogin) {
            if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                islogin = false;
                initListview();
                getMutliDimension();

            } else {
                finish();
            }
        }

    }

    List<String> nameList = new ArrayList<>();

    public void getMutliDimension() {
        MutliDimensionRequest mutliDimensionRequest = new MutliDimensionRequest();
        mutliDimensionRequest.setSearchFlag("1");
        // Shows the loading dialog; both callbacks close it with LoadDialogUtils.onAfter.
        LoadDialogUtils.initDialog(this);
        Http.post(Http.createService(CpsAPi.class).getMutliDimension(RequestJsonBody.getInstance().getRequest(mutliDimensionRequest)), new DefaultResponseObserver<BaseResponse<List<MutliDimensionBean>>>() {
            @Override
            public String onFailure(String code, String message) {
                LoadDialogUtils.onAfter();

                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(code, message);
            }

            @Override
            public void onSuccess(BaseResponse<List<MutliDimensionBean>> baseEntry) {
                super.onSuccess(baseEntry);
                LoadDialogUtils.onAfter();

                // Only code "0" builds tabs; any other code leaves the pager without an adapter.
                if (baseEntry.getCode().equals("0")) {
                    //TABE_数据解析
                    for (int i = 0; i < baseEntry.getData().size(); i++) {
                        String dimensionName = baseEntry.getData().get(i).getDimensionName();
                        // Keeps only entries whose name equals the first checked name or contains
                        // the second or the third; all others are skipped.
                        if (!dimensionName.equals("京东") && !dimensionName.contains("淘宝") && !dimensionName.contains("拼多多")) {
                            continue;
                        }
                        // A channel that contains this tab's name selects that tab, and the last
                        // match wins.
                        if (!StringUtils.isNull(channel) && channel.contains(baseEntry.getData().get(i).getDimensionName())) {
                            // Example: the reply lists 淘宝, 京东 and 拼多多 in that order, and the
                            // channel hint contains 京东. nameList has size 1 when 京东 is reached, so
                            // CurrentItem becomes 1.
                            CurrentItem = nameList.size();
                        }
                        nameList.add(baseEntry.getData().get(i).getDimensionName());
                        // Rebuilds the indicator after each added name; the last call covers every
                        // tab.
                        initMagicIndicator3();
                        // Only names that pass one of the three checks below reach here, so each
                        // adds one title and one fragment.
                        if (baseEntry.getData().get(i).getDimensionName().equals("京东")) {
                            //获取京东
                            fragments.add(new SearchThirdJdFragment());
                        } else if (baseEntry.getData().get(i).getDimensionName().contains("淘宝")) {
                            //获取淘宝
                            fragments.add(new SearchThirdShopFragment());
                        } else if (baseEntry.getData().get(i).getDimensionName().contains("拼多多")) {
                            //获取拼多多
                            fragments.add(new SearchThirdPinduoduoFragment());
                        }
                    }


                    // The adapter is set only after all fragments exist, since getItem indexes
                    // fragments by position.
                    mViewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager()));
                    if (!StringUtils.isNull(channel)) {
                        mViewPager.setCurrentItem(CurrentItem);
                    }
                    // A keyword from the intent fills the box and runs the search at once, as a
                    // typed search would, but is not added to history.
                    if (!StringUtils.isNull(index)) {
                        ed_search_goods.setText(index);
                        EventBus.getDefault().post(new SearchThirdShopEvent());
                        EventBus.getDefault().post(new SearchThirdJdEvent());
                        EventBus.getDefault().post(new SearchThirdPddEvent());
                        ll_history.setVisibility(View.GONE);
                        mViewPager.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the chip row from the list, one single-line chip per keyword; tapping a chip
     * searches for that keyword.
     */
    private void addSearchItems(List<String> searchWords, FlowLayout flowLayout) {
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 5);
        // An empty list leaves the row empty.
        for (int i = 0; i < searchWords.size(); i++) {
            final TextView view = new TextView(mContext);
            view.setPadding(48, 40, 48, 40);
            view.setText(searchWords.get(i));
            view.setMaxEms(10);
            view.setSingleLine();
            view.setBackgroundResource(R.drawable.ll_f6f6_4);
            view.setLayoutParams(params);

            // 添加textview到FlowLayout

            flowLayout.addView(view, params);
            view.setOnClickListener(v -> {
                // The search runs only when ClickUtils.isFastClick returns true for this tap;
                // history is not updated.
                if (ClickUtils.isFastClick()) {
                    String searchWord = view.getText().toString();
                    ed_search_goods.setText(searchWord);
                    EventBus.getDefault().post(new SearchThirdShopEvent());
                    EventBus.getDefault().post(new SearchThirdJdEvent());
                    EventBus.getDefault().post(new SearchThirdPddEvent());
                    ll_history.setVisibility(View.GONE);
                    mViewPager.setVisibility(View.VISIBLE);
                }
            });
        }
    }

}
