/*
 * Implements a merchant search screen with three panels that take turns being visible. While the
 * search box is empty, saved history entries appear as tappable chips. Typing sends one keyword
 * request per text change and fills a list of matching merchants; tapping a merchant records its
 * name and opens the shop detail screen. The search button switches to a result panel, where a
 * merchant-type request builds one tab per type plus a leading "全部" tab. Filter events from the
 * drawer rerun that request and post the filter on to the tab fragments. History is kept in memory
 * in historyList and written to SharedPreferences as a de-duplicated JSON array.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodSearchItemShopEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusSearchShopNameEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.api.MerchantApi;
import com.renrovo.hjsh.android.model.bean.ExistMerTypeBean;
import com.renrovo.hjsh.android.model.bean.MerchantByKeyWordsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.ExistMerTypeRequest;
import com.renrovo.hjsh.android.model.request.MerchantByKeyWordsRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.GoodShopAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.GoodShopFragmentFltrateUI;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.GoodShopSearchMerchanTypeFragment;
import com.renrovo.hjsh.android.ui.view.pagerSlidingTab.PagerSlidingTabStrip;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchShopActivity extends BaseActivity {
    LRecyclerView mRecyclerView;
    /**
     * Tab data read by MyPagerAdapter each time it is asked for titles, counts or pages. It is
     * replaced on each successful type response. Because it is static, it is shared by every
     * instance of this activity and keeps its last value after the activity is gone.
     */
    public static List<ExistMerTypeBean> titles = new ArrayList<>();
    private TextView action_button;
    private LinearLayout ll_search_list, ll_search_content_list, ll_result;
    private EditText ed_search_goods;
    private ImageView iv_clear;
    /**
     * In-memory search history, seeded from preferences in init. Both append paths cap it the same
     * way: at 10 entries an append makes 11, and from then on each append drops the oldest entry
     * first, so the list stays at 11.
     */
    List<String> historyList = new ArrayList<>();
    private RelativeLayout rl_serarch_back;
    private TextView tv_serach_content, tv_filtrate;
    private FlowLayout flowLayout;
    private LinearLayout.LayoutParams layoutParams;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private GoodShopAdapter adapter;

    private int page = 1;
    private PagerSlidingTabStrip tabs;
    private int currentColor = 0xFFF5A623;
    private ViewPager pager;
    private MyPagerAdapter myPagerAdapter;

    public DrawerLayout drawerLayout; // 抽屉布局


    @Override
    protected void init() {
        // Registration is needed for onEventMainThread to receive filter events. It is paired with
        // the unregister call in onDestroy.
        EventBus.getDefault().register(this);

        // initUi binds the drawer, the result panel, the filter button, the tab strip and the
        // pager. The listeners in setListener and the type-request callbacks use all of these.
        initUi();
        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);

        layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins are raw pixels, not dp, so the gaps between chips change with screen density.
        // This one params object is shared by every chip.
        layoutParams.setMargins(10, 10, 10, 5);
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }

        if (!StringUtils.isNull(SharedPreferenceUtil.getSearchHistoryList(this))) {
            Gson gson = new Gson();
            // Gson is given the raw List type, so it builds a list of the plain JSON values. For a
            // stored array of strings, that gives the String entries that addSearchItems shows.
            historyList = gson.fromJson(SharedPreferenceUtil.getSearchHistoryList(this), List.class);
            addSearchItems(historyList);
        }


        ed_search_goods = (EditText) findViewById(R.id.ed_search_goods);
        rl_serarch_back = (RelativeLayout) findViewById(R.id.rl_serarch_back);
        action_button = (TextView) findViewById(R.id.action_button);
        tv_serach_content = (TextView) findViewById(R.id.tv_serach_content);

        ll_search_list = (LinearLayout) findViewById(R.id.ll_search_list);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        // Clearing affects three places that must stay in step: the chips on screen, the in-memory
        // list and the stored value. The stored value is set to an empty string rather than an
        // empty JSON array.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (flowLayout != null) {
                    flowLayout.removeAllViews();
                }
                historyList.clear();
                SharedPreferenceUtil.saveSerarchHistoryList(SearchShopActivity.this, "");
            }
        });
        ll_search_content_list = (LinearLayout) findViewById(R.id.ll_search_content_list);


        ed_search_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is read again from the field instead of using charSequence. An empty
                // box brings back the history panel; any other text shows the live result list
                // with a "搜索“text”" label.
                if (TextUtils.isEmpty(ed_search_goods.getText().toString())) {
                    ll_search_list.setVisibility(View.VISIBLE);
                    ll_search_content_list.setVisibility(View.GONE);
                } else {
                    ll_search_list.setVisibility(View.GONE);
                    ll_search_content_list.setVisibility(View.VISIBLE);
                    tv_serach_content.setText("搜索“" + ed_search_goods.getText().toString() + "”");
                    // A request goes out on every text change. A success clears and refills the
                    // list only if its keyword still matches the current search text.
                    getMerchantList(ed_search_goods.getText().toString());
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        // The list shows one response per keyword. Pull-to-refresh and load-more are both turned
        // off below, so the header and footer settings take no visible effect here.
        mRecyclerView = (LRecyclerView) findViewById(R.id.rl_serarch);
        // init mRecyclerView
        adapter = new GoodShopAdapter(this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.color_ffeeeeee)
                .build();
        mRecyclerView.addItemDecoration(divider);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);

        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The click is handled only when ClickUtils.isFastClick returns true. Otherwise
                // the tap is ignored.
                if (ClickUtils.isFastClick()) {
                    // The position is used directly as an index into the adapter's data. This
                    // relies on the wrapper adding no header rows before the data.
                    MerchantByKeyWordsBean bean = adapter.getDataList().get(position);

                    if (historyList.size() > 10) {
                        historyList.remove(0);
                        historyList.add(bean.getMerchantName());
                    } else {
                        historyList.add(bean.getMerchantName());
                    }
                    saveList(historyList);
                    Intent intent = new Intent();
                    // Building the extras with "" + makes them strings. A null id or coordinate
                    // therefore arrives as the text "null", not as a missing extra.
                    intent.putExtra("merchantId", "" + bean.getMerchantId());
                    intent.putExtra("lng", "" + MainActivity.lng);
                    intent.putExtra("lat", "" + MainActivity.lat);
                    intent.putExtra("brandMerchantCode", bean.getBrandMerchantCode());
                    intent.setClass(SearchShopActivity.this, ShopDetailsActivity.class);
                    startActivity(intent);
                    // The search screen is finished, so pressing back in the detail screen returns
                    // past it.
                    finish();
                }

            }
        });
    }


    /**
     * Binds the filter drawer, the tab strip and the pager, and sets up how the tabs look when
     * selected. It must run before the result panel or filter button is used.
     */
    public void initUi() {
        drawerLayout = (DrawerLayout) findViewById(R.id.dlayout);
        ll_result = (LinearLayout) findViewById(R.id.ll_result);
        tv_filtrate = (TextView) findViewById(R.id.tv_filtrate);
        // The toggle is only added as a drawer listener; it is not tied to an action bar here. The
        // second listener only logs the drawer's state changes.
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(this,
                drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(drawerToggle);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                Log.i("---", "滑动中");

            }

            @Override
            public void onDrawerOpened(View drawerView) {
                Log.i("---", "打开");
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                Log.i("---", "关闭");

            }

            @Override
            public void onDrawerStateChanged(int newState) {
                Log.i("---", "状态改变");

            }
        });
        tabs = (PagerSlidingTabStrip) findViewById(R.id.tabs);

        pager = (ViewPager) findViewById(R.id.merchant_info_pager);
        // This is called before any adapter is set, so it selects nothing. The real reset to page
        // 0 happens after the adapter is attached in getMerchantTypes.
        pager.setCurrentItem(0);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //遍历所有tab 设置未选中
                for (int i = 0; i < pager.getAdapter().getCount(); i++) {
                    TextView textView = (TextView) tabs.getTabsContainer().getChildAt(i);
                    if (null != textView) {
                        textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }

                }

                //选中当前
                TextView textView = (TextView) tabs.getTabsContainer().getChildAt(position);
                if (null != textView) {
                    textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The drawer's filter content comes from GoodShopFragmentFltrateUI, which is given this
        // activity and the drawer.
        GoodShopFragmentFltrateUI goodShopFragmentFltrateUI = new GoodShopFragmentFltrateUI();
        goodShopFragmentFltrateUI.FLtrateUi(this, drawerLayout);

    }


    /**
     * Adds one single-line chip per entry, padded in pixels and limited to 10 ems wide. Tapping a
     * chip puts its text into the search box. That fires onTextChanged, which switches panels and
     * calls getMerchantList.
     */
    private void addSearchItems(List<String> list) {

        for (int i = 0; i < list.size(); i++) {

            final TextView tv = new TextView(mContext);
            tv.setPadding(48, 40, 48, 40);
            tv.setText(list.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f5_4);
            tv.setLayoutParams(layoutParams);
            flowLayout.addView(tv, layoutParams);

            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Trimming means a stored name with surrounding spaces is searched without
                    // them.
                    ed_search_goods.setText(tv.getText().toString().trim());


                }
            });
        }
    }

    /**
     * Sends one keyword search. The location comes from MainActivity's static lat/lng if lat is
     * set. Otherwise the lat/lng saved in preferences are used, and if neither is set, no location
     * is sent. The keyWord parameter is captured by the callback, which uses it to discard stale
     * results.
     */
    public void getMerchantList(String keyWord) {
        MerchantByKeyWordsRequest request = new MerchantByKeyWordsRequest();
        if (!StringUtils.isNull(MainActivity.lat)) {
            request.setLat(MainActivity.lat);
            request.setLng(MainActivity.lng);
        } else {
            if (!StringUtils.isNull(SharedPreferenceUtil.getLat(mContext))) {
                request.setLat(SharedPreferenceUtil.getLat(mContext));
                request.setLng(SharedPreferenceUtil.getLng(mContext));
            }
        }

        request.setKeyWords(keyWord);

        Http.post(Http.createService(MerchantApi.class).getMerchantByKeyWords(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<List<MerchantByKeyWordsBean>>>() {
            @Override
            public String onFailure(String code, String msg) {

                //取消框弹出
                LoadDialogUtils.onAfter();

                XLog.d("NetWork", "版本号：" + msg);
                //首次加载失败时隐藏列表
                if (page == 1) {
                    mRecyclerView.setVisibility(View.GONE);
                }
                return super.onFailure(code, msg);

            }

            @Override
            public void onSuccess(BaseResponse<List<MerchantByKeyWordsBean>> result) {
                super.onSuccess(result);

                //取消框弹出
                LoadDialogUtils.onAfter();

                Gson gson = new Gson();

                // This stops a late response from replacing newer results. For example, when "a"
                // and "ab" are typed quickly, two requests go out. If the "a" response arrives
                // after the box already reads "ab", the comparison fails and the list keeps
                // whatever "ab" produced.
                if (result.getCode().equals("0") && keyWord.equals(ed_search_goods.getText().toString())) {
                    // Clearing and notifying before adding means each accepted response replaces
                    // the list; it never appends to it.
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    addItems(result.getData());
                }

            }

        });
    }

    /**
     * Appends to the inner adapter and then refreshes the wrapping LRecyclerViewAdapter. The
     * wrapper must be notified for the rows to appear.
     */
    private void addItems(List<MerchantByKeyWordsBean> result) {

        adapter.addAll(result);
        SearchShopActivity.this.notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    protected void setListener() {
        // The search button hides both search panels and shows the tabbed result panel. It loads
        // the types with no filter, so distance and actual are left unset in the request.
        rl_serarch_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_search_list.setVisibility(View.GONE);
                ll_search_content_list.setVisibility(View.GONE);
                ll_result.setVisibility(View.VISIBLE);
                getMerchantTypes(null);

            }
        });

        tv_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The static index is set before the drawer opens at the END edge, so the filter
                // UI can read it once it is visible.
                GoodShopFragmentFltrateUI.index = 1;
                drawerLayout.openDrawer(Gravity.END);
            }
        });
        action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                // Both animation slots use the same resource for the close transition.
                overridePendingTransition(R.anim.activity_nol,
                        R.anim.activity_nol);
            }
        });
    }

    /**
     * A null list clears the stored history. Otherwise the stored copy is de-duplicated, so a name
     * tapped twice is saved once, in the place where it first appeared.
     */
    public void saveList(List<String> list) {

        if (list == null) {

            SharedPreferenceUtil.saveSerarchHistoryList(this, "");
        } else {
            // Passing through a LinkedHashSet merges duplicate names and keeps their first
            // insertion order. The in-memory list keeps its duplicates until the next launch.
            List<String> setList = new ArrayList<>(new LinkedHashSet<>(list));
            Gson gson = new Gson();
            String recordsJson = gson.toJson(setList);
            SharedPreferenceUtil.saveSerarchHistoryList(this, recordsJson);
        }
    }

    /**
     * Counts successful unfiltered type loads. The first one, with size at 0, posts no event
     * because the new fragments already got the name through their arguments. Each later load
     * posts one.
     */
    private int size = 0;

    /**
     * Requests the merchant types that match the current search text, city and location, with
     * optional filters. On success it records the text in history, rebuilds the tabs and tells the
     * tab fragments which query to use.
     */
    public void getMerchantTypes(final EvenBusSearchShopNameEntity entity) {
        ExistMerTypeRequest request = new ExistMerTypeRequest();
        // Unlike getMerchantList, this reads only MainActivity's static coordinates and has no
        // fallback to preferences. The city is the "jumpId" extra from the launching intent.
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng);
        request.setCity(getIntent().getStringExtra("jumpId"));
        request.setMerchantName(ed_search_goods.getText().toString());
        if (entity != null) {
            request.setDistance(entity.getDistance());
            request.setActual(entity.getActual());
        }



        Http.post(Http.createService(API.class).getExistMerType(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<List<ExistMerTypeBean>>>() {
            @Override
            public String onFailure(String code, String msg) {

                // A 401 code sends the user to login and closes this screen. The dialog is then
                // closed and the base class still handles the failure.
                if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                    startActivity(new Intent(SearchShopActivity.this, LoginActivity.class));
                    finish();
                }


                //取消框弹出
                LoadDialogUtils.onAfter();

                XLog.d("NetWork", "版本号：" + msg);


                return super.onFailure(code, msg);

            }

            @Override
            public void onSuccess(BaseResponse<List<ExistMerTypeBean>> result) {
                super.onSuccess(result);

                //取消框弹出
                LoadDialogUtils.onAfter();

                if (result.getCode().equals("0")) {
                    // This is the same cap as for merchant taps. Here the current box text is
                    // recorded, even if it matches an entry already in the list.
                    if (historyList.size() > 10) {
                        historyList.remove(0);
                        historyList.add(ed_search_goods.getText().toString() + "");
                    } else {
                        historyList.add(ed_search_goods.getText().toString() + "");
                    }
                    saveList(historyList);
                    // The response list itself becomes titles, and a "全部" bean is inserted at
                    // index 0. That bean's code is never set, so the first tab's fragment gets no
                    // type code.
                    titles = result.getData();
                    ExistMerTypeBean bean = new ExistMerTypeBean();
                    bean.setName("全部");
                    titles.add(0, bean);


                    // The adapter is created once. A FragmentPagerAdapter reuses fragments it has
                    // already created, so later loads only refresh the tab count and titles. Pages
                    // that already exist keep their original arguments.
                    if (myPagerAdapter == null) {
                        myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
                        pager.setAdapter(myPagerAdapter);
                    } else {
                        myPagerAdapter.notifyDataSetChanged();
                    }
                    // Calling setViewPager again makes the strip rebuild its tabs from the
                    // refreshed titles.
                    changeColor(currentColor);
                    pager.setCurrentItem(0);
                    // A filtered load passes the filter values and the current text on to any
                    // subscribed fragments, because pages that already exist would not see new
                    // arguments.
                    if (entity != null) {
                        EvenBusGoodSearchItemShopEntity evenBusGoodSearchItemShopEntity = new EvenBusGoodSearchItemShopEntity();
                        evenBusGoodSearchItemShopEntity.setActual(entity.getActual());
                        evenBusGoodSearchItemShopEntity.setConditionType(entity.getConditionType());
                        evenBusGoodSearchItemShopEntity.setDistance(entity.getDistance());
                        evenBusGoodSearchItemShopEntity.setMerchantName(ed_search_goods.getText().toString());
                        EventBus.getDefault().post(evenBusGoodSearchItemShopEntity);

                    } else {
                        if (size != 0) {
                            EvenBusGoodSearchItemShopEntity evenBusGoodSearchItemShopEntity = new EvenBusGoodSearchItemShopEntity();
                            evenBusGoodSearchItemShopEntity.setMerchantName(ed_search_goods.getText().toString());
                            EventBus.getDefault().post(evenBusGoodSearchItemShopEntity);

                        }
                        size++;

                    }


                }

            }

        });
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Umeng's page-time tracking needs onPause and onResume to be called in pairs.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    /**
     * Builds the result tabs from the static titles list. Each page is a
     * GoodShopSearchMerchanTypeFragment set up through its argument bundle.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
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
            // The fragment's arguments hold the search text and city as they are at the moment the
            // page is first created.
            Fragment fragment = new GoodShopSearchMerchanTypeFragment();

            //添加参数
            Bundle bundle = new Bundle();
            bundle.putInt("position", position);
            bundle.putString("title", titles.get(position).getName());
            bundle.putString("code", titles.get(position).getCode());
            bundle.putString("MerchantName", ed_search_goods.getText().toString());
            bundle.putString("city", getIntent().getStringExtra("jumpId"));
            fragment.setArguments(bundle);
            return fragment;
        }
    }


    /**
     * 改变tab颜色
     */
    private void changeColor(int newColor) {
        // Rebinds the strip to the pager so the tabs match the current adapter. The indicator
        // color comes from a fixed resource, and newColor is only stored.
        tabs.setViewPager(pager);
        tabs.setIndicatorColor(UIUtils.getColor(R.color.color_ff3ca674));
        currentColor = newColor;
    }


    /**
     * Runs on the main thread because it touches the pager and the drawer. It goes back to the
     * first tab and closes the END drawer, then reloads the types with the received filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusSearchShopNameEntity entity) {
        pager.setCurrentItem(0);
        drawerLayout.closeDrawer(Gravity.END);
        getMerchantTypes(entity);


    }

    /**
     * 实际内容布局id
     */
    @Override
    protected int getLayoutId() {
        // The layout must contain every view id this class looks up, including the drawer, the
        // pager, the tab strip and the flow layout.
        return R.layout.f_good_shop_search_shop;

    }

    @Override
    protected void onDestroy() {
        // The transition is set as the activity closes. Unregistering stops any more events from
        // reaching this instance once it is destroyed.
        overridePendingTransition(R.anim.slide_out_down, R.anim.slide_in_up);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }


}
