/*
 * Shop search screen. Typing a keyword queries merchants by keyword on every text change and fills
 * one list. An empty field instead shows saved search history as tappable chips in a flow layout.
 * A second, paged list is filled by getMerchantListType, which the rl_serarch_back click and the
 * filter drawer's event trigger; it combines the field text with the filter values from
 * onEventMainThread and the city and county codes chosen at the end of init. The paging fields
 * page and hasNextPage are shared by the load-more listener, the two reset paths and the response
 * callbacks.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopNameEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.api.MerchantApi;
import com.renrovo.hjsh.android.model.bean.ExistMerTypeBean;
import com.renrovo.hjsh.android.model.bean.MerchantByKeyWordsBean;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.MerchantByKeyWordsRequest;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.GoodShopAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.mvp.view.fragment.shop.GoodShopFragmentFltrateUI;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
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
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面
 */
public class SearchShopChildActivity extends BaseActivity{

    /**
     * Holds the keyword results shown in mRecyclerView; it is wrapped by mLRecyclerViewAdapter,
     * which is the adapter notified after every change.
     */
    private  GoodShopAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    LRecyclerView mRecyclerView;
    private RelativeLayout rl_serarch_back;
    private TextView action_button, tv_title;
    private LinearLayout ll_serarch;
    /**
     * Both append paths apply the same cap, so the list tops out at 11 entries: at size 10 an
     * append gives 11, and at size 11 the oldest is dropped before the append. Duplicates stay in
     * memory and are removed only by saveList.
     */
    List<String> historyList = new ArrayList<>();
    private ImageView iv_clear;
    private LinearLayout.LayoutParams layoutParams;
    private FlowLayout flowLayout;
    private EditText ed_search_goods;
    private LinearLayout ll_search_list,ll_search_content_list;
    private TextView tv_serach_content;
    public DrawerLayout drawerLayout;
    public static List<ExistMerTypeBean> titles;
    private TextView tv_filtrate;//筛选

    private LRecyclerView nmRecyclerView;
    private NearbyAdapter nadapter;
    private LRecyclerViewAdapter nmLRecyclerViewAdapter;
    /**
     * One-based page index for getMerchantListType. Load-more increments it, the rl_serarch_back
     * click and onEventMainThread set it back to 1, and a failed request may step it back.
     */
    private int page = 1; //列表数据起始页
    private int pageSize = 20; //每页条目数
    private int mCurrentCounter = 1;
    /**
     * Copied from each successful response; load-more sends a request only while it is true.
     */
    private boolean hasNextPage = true;  //是否有下一页
    /**
     * conditionType, actual and distance stay null until the first filter event sets them, and
     * getMerchantListType passes them as they are.
     */
    private String conditionType;
    private String actual;
    private String distance;
    private String cityCode;
    private String countyCode;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_search_goods_shop_child;
    }

    @Override
    protected void init() {
        // Pairs with the unregister in onDestroy; while registered, onEventMainThread receives the
        // filter results.
        EventBus.getDefault().register(this);
        initUi();
        flowLayout = (FlowLayout) findViewById(R.id.flow_layout);
        layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(10, 10, 10, 5);
        if (null != flowLayout) {//去除重复的显示
            flowLayout.removeAllViews();
        }
        // History is stored as a JSON string array. Gson parses it into a raw List, so its entries
        // come back as the array's strings.
        if (!StringUtils.isNull(SharedPreferenceUtil.getSearchHistoryList(this))) {
            historyList = new Gson().fromJson(SharedPreferenceUtil.getSearchHistoryList(this), List.class);
            // This runs before ed_search_goods is looked up. It works because the chip click
            // listeners read that field only when a chip is tapped.
            addSearchItems(historyList);
        }
        ed_search_goods = (EditText) findViewById(R.id.ed_search_goods);
        rl_serarch_back = (RelativeLayout) findViewById(R.id.rl_serarch_back);
        action_button = (TextView) findViewById(R.id.action_button);
        ll_serarch = (LinearLayout) findViewById(R.id.ll_serarch);
        tv_serach_content = (TextView) findViewById(R.id.tv_serach_content);
        ll_search_list = (LinearLayout) findViewById(R.id.ll_search_list);
        tv_title = (TextView) findViewById(R.id.tv_title);
        // Reads a static field of GoodsShopChildActivity, so the title is whatever value that
        // field holds when this screen starts.
        tv_title.setText(GoodsShopChildActivity.title);
        iv_clear = (ImageView) findViewById(R.id.iv_clear);
        // Wipes the chips, the in-memory list and the stored copy together, so a later empty-field
        // rebuild shows nothing.
        iv_clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != flowLayout) {//去除重复的显示
                    flowLayout.removeAllViews();
                }
                historyList.clear();
                SharedPreferenceUtil.saveSerarchHistoryList(SearchShopChildActivity.this, "");
            }
        });
        ll_search_content_list = (LinearLayout) findViewById(R.id.ll_search_content_list);
        ed_search_goods.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText from a chip tap. An empty field rebuilds
                // the chips from storage and replaces historyList with the stored copy, so appends
                // not yet saved are dropped. Non-empty text sends one keyword request per change.
                if (TextUtils.isEmpty(ed_search_goods.getText().toString())) {
                    ll_search_list.setVisibility(View.VISIBLE);
                    ll_search_content_list.setVisibility(View.GONE);
                    if (!StringUtils.isNull(SharedPreferenceUtil.getSearchHistoryList(mContext))) {
                        historyList = new Gson().fromJson(SharedPreferenceUtil.getSearchHistoryList(mContext), List.class);
                        if (null != flowLayout) {//去除重复的显示
                            flowLayout.removeAllViews();
                        }
                        addSearchItems(historyList);
                    }
                } else {
                    ll_search_list.setVisibility(View.GONE);
                    ll_search_content_list.setVisibility(View.VISIBLE);
                    tv_serach_content.setText("搜索“" + ed_search_goods.getText().toString() + "”");
                    getMerchantList(ed_search_goods.getText().toString());//搜索
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mRecyclerView = (LRecyclerView) findViewById(R.id.rl_serarch);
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
        // The keyword list shows a single response at a time, so paging and pull refresh are off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setPullRefreshEnabled(false);
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // Acts only when ClickUtils.isFastClick() returns true.
                if (ClickUtils.isFastClick()) {
                    MerchantByKeyWordsBean dataBean = adapter.getDataList().get(position);
                    if (historyList.size() > 10) {
                        historyList.remove(0);
                        historyList.add(dataBean.getMerchantName());
                    } else {
                        historyList.add(dataBean.getMerchantName());
                    }
                    // The history is saved here before leaving; saveList removes duplicates from
                    // the stored copy only.
                    saveList(historyList);
                    Intent intent = new Intent();
                    // The merchant id and the MainActivity coordinates are turned into strings by
                    // concatenating them with an empty string.
                    intent.putExtra("merchantId", "" + dataBean.getMerchantId());
                    intent.putExtra("bean", dataBean);
                    intent.putExtra("lng", ""+MainActivity.lng);
                    intent.putExtra("lat", ""+MainActivity.lat);
                    intent.putExtra("brandMerchantCode", dataBean.getBrandMerchantCode());
                    intent.setClass(SearchShopChildActivity.this, ShopDetailsActivity.class);
                    startActivity(intent);
                    // Finishing closes the search screen behind the details screen. A tap in the
                    // paged list opens details without finishing.
                    finish();
                }

            }
        });
        nmRecyclerView = (LRecyclerView) findViewById(R.id.f_nearby_recycler_view);
        nadapter = new NearbyAdapter(this);
        nmLRecyclerViewAdapter = new LRecyclerViewAdapter(nadapter);
        nmRecyclerView.setAdapter(nmLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(nmRecyclerView, nmLRecyclerViewAdapter, this);
        DividerDecoration divider2 = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        nmRecyclerView.addItemDecoration(divider2);
        nmRecyclerView.setLoadMoreEnabled(true);
        nmRecyclerView.setPullRefreshEnabled(false);
        nmRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented even when hasNextPage is false. For example, after page
                // 2 reports no next page, the next load-more sets page to 3 and only shows the
                // no-more footer. The reset paths bring it back to 1.
                page++;
                if (hasNextPage) {
                    getMerchantListType();
                } else {
                    nmRecyclerView.setNoMore(true);
                }
            }
        });

        nmLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The network check comes before the tap check, so the toast appears even for
                // rapid taps.
                if (!NetWorkUtils.isNetworkConnected()) {
                    //没网络的时候
                    ToastUtil.toast(mContext, "请检查网络连接");
                    return;
                }
                if (ClickUtils.isFastClick()) {
                    MerchantListBean.ListBean dataBean = nadapter.getDataList().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("merchantId", "" + dataBean.getMerchantId());
                    intent.putExtra("bean", dataBean);
                    intent.setClass(mContext, ShopDetailsActivity.class);
                    intent.putExtra("brandMerchantCode", dataBean.getBrandMerchantCode());
                    intent.putExtra("lng", ""+MainActivity.lng);
                    intent.putExtra("lat", ""+MainActivity.lat);
                    startActivity(intent);
                }
            }
        });

        // With a city code in the intent, both codes come from the intent, and the county may then
        // be null. Otherwise the area code from shared preferences is used with an empty county.
        String cityCodes = getIntent().getStringExtra("cityCode");
        String countyCodes = getIntent().getStringExtra("countyCode");
        if(cityCodes != null){
            cityCode = cityCodes;
            countyCode = countyCodes;
        }else {
            cityCode = SharedPreferenceUtil.getAreaCode(mContext);
            countyCode = "";
        }
    }

    /**
     * Called at the start of init, so drawerLayout and tv_filtrate exist before setListener
     * attaches their listeners.
     */
    public void initUi() {
        drawerLayout = (DrawerLayout) findViewById(R.id.dlayout);
        tv_filtrate = (TextView) findViewById(R.id.tv_filtrate);
        final ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        //对应的滑动监听器设置
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

            //当滑动状态改变时被调用
            @Override
            public void onDrawerStateChanged(int arg0) {
                Log.i("---", "状态改变");
            }


            //当一个抽屉被完全打开时被调用
            @Override
            public void onDrawerOpened(View arg0) {
                Log.i("---", "打开");
            }

            //当一个抽屉被完全关闭时被调用
            @Override
            public void onDrawerClosed(View arg0) {
                Log.i("---", "关闭");
            }


            //抽屉滑动时被调用
            @Override
            public void onDrawerSlide(View arg0, float arg1) {
                Log.i("---", "滑动中");
            }

        });
        // Builds the filter drawer contents. The drawer is closed again in onEventMainThread when
        // an EvenBusGoodShopNameEntity arrives.
        GoodShopFragmentFltrateUI mGoodShopFragmentFltrateUI = new GoodShopFragmentFltrateUI();
        mGoodShopFragmentFltrateUI.FLtrateUi(this, drawerLayout);
    }


    //添加搜索历史内容
    private void addSearchItems(List<String> textList) {
        // Each history string becomes a TextView chip that shares layoutParams. Tapping a chip
        // puts its trimmed text in the search field, and the TextWatcher then runs the keyword
        // search.
        for (int i = 0, len = textList.size(); i < len; i++) {
            final TextView tv = new TextView(mContext);
            tv.setPadding(48, 40, 48, 40);
            tv.setText(textList.get(i));
            // A 10-em width on a single line keeps long merchant names from wrapping the chip.
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f5_4);
            tv.setLayoutParams(layoutParams);
            flowLayout.addView(tv, layoutParams);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ed_search_goods.setText(tv.getText().toString().trim());
                }
            });
        }

    }


    @Override
    protected void setListener() {
        // Hides the history and keyword panels, shows ll_serarch and appends the current text to
        // history without saving it. It then resets page, hasNextPage and the no-more footer and
        // clears the list before fetching, so page 1 results start from an empty list.
        rl_serarch_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_search_list.setVisibility(View.GONE);
                ll_search_content_list.setVisibility(View.GONE);
                ll_serarch.setVisibility(View.VISIBLE);
                // An empty field is appended too, because the text is not checked.
                if (historyList.size() > 10) {
                    historyList.remove(0);
                    historyList.add(ed_search_goods.getText().toString());
                } else {
                    historyList.add(ed_search_goods.getText().toString());
                }
                page = 1;
                hasNextPage = true;
                nmRecyclerView.setNoMore(false);
                nadapter.clear();
                getMerchantListType();
            }
        });
        tv_filtrate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the shared static index of the filter UI before the end drawer opens.
                GoodShopFragmentFltrateUI.index = 3;

                drawerLayout.openDrawer(GravityCompat.END);
            }
        });
        action_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();overridePendingTransition(R.anim.activity_nol,R.anim.activity_nol);
            }
        });
    }


    /**
     * 搜索商家
     *
     * @param keyWords 搜索关键字
     */
    public void getMerchantList(final String keyWords) {
        // Clears the paged list (nadapter), not the keyword list; the keyword adapter is cleared
        // only when a matching response arrives.
        nadapter.clear();
        MerchantByKeyWordsRequest request = new MerchantByKeyWordsRequest();
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng);
        request.setCity(cityCode);
        request.setArea(countyCode);
        request.setKeyWords(keyWords);
        Http.post(Http.createService(MerchantApi.class).getMerchantByKeyWords(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<List<MerchantByKeyWordsBean>>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                XLog.d("NetWork", "版本号：" + msg);
                return super.onFailure(errorCode, msg);

            }

            @Override
            public void onSuccess(BaseResponse<List<MerchantByKeyWordsBean>> response) {
                super.onSuccess(response);
                // Drops stale replies. For example, typing "ab" sends requests for "a" and then
                // "ab"; if the "a" reply arrives last, it no longer equals the field text and is
                // ignored.
                if (response.getCode().equals("0") && keyWords.equals(ed_search_goods.getText().toString())) {
                    // Each successful keyword response replaces the previous results rather than
                    // adding to them. Results are shown only when the response code is "0" and the
                    // keyword still matches the text in the search field.
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    addItems(response.getData());
                }

            }
        });

    }

    /**
     * Appends to the keyword adapter and then notifies the wrapping adapter so the list redraws.
     */
    private void addItems(List<MerchantByKeyWordsBean> datas) {
        adapter.addAll(datas);
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 去重后保存搜索历史
     *
     * @param list
     */
    public void saveList(List<String> list) {
        // A null list overwrites the stored history with an empty string.
        if (list == null) {
            SharedPreferenceUtil.saveSerarchHistoryList(this, "");
        } else {
            // Duplicates are removed through a LinkedHashSet before saving, which keeps their first
            // insertion order.
            String json = new Gson().toJson(new ArrayList<String>(new LinkedHashSet<String>(list)));
            // For example, ["a","b","a"] is stored as ["a","b"].
            SharedPreferenceUtil.saveSerarchHistoryList(this, json);
        }

    }

    /**
     * 搜索列表
     */

    public void getMerchantListType() {
        // Captures the page sent with this request, so the failure callback can tell whether page
        // has moved since then.
        final int reqPage = page;
        // The loading dialog opened here is dismissed by LoadDialogUtils.onAfter in both
        // callbacks.
        LoadDialogUtils.initDialog(thisActivity());
        NearbyRequest request = new NearbyRequest();
        request.setPage("" + page);
        request.setPageSize("" + pageSize);
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng);
        request.setCity(cityCode);
        request.setArea(countyCode);
        request.setConditionType(conditionType);
        request.setActual(actual);
        request.setDistance(distance);
        // The merchant type comes from a static field of GoodsShopChildActivity, and the trimmed
        // field text also narrows this list by merchant name.
        request.setMerchantTypeCode(GoodsShopChildActivity.code);
        request.setMerchantName(ed_search_goods.getText().toString().trim());
        Http.post(Http.createService(GoodsShopApi.class).shopList(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
            @Override
            public String onFailure(String errorCode, String msg) {
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                XLog.d("NetWork", "版本号：" + msg);
                // A failed first page hides the list; a failed later page leaves the loaded rows
                // visible.
                if (page == 1) {
                    nmRecyclerView.setVisibility(View.GONE);
                }
                // Stepped back once for this request, though onFailure may run twice for it.
                if (page > 1 && page == reqPage) {
                    // For example, if a request for page 3 fails while page is still 3, page
                    // becomes 2 and the next load-more asks for page 3 again. If a filter reset
                    // has set page to 1 meanwhile, nothing is stepped back.
                    page--;
                }
                // Called on both paths so the load-more footer stops spinning.
                nmRecyclerView.refreshComplete(pageSize);
                return super.onFailure(errorCode, msg);

            }

            @Override
            public void onSuccess(BaseResponse<MerchantListBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                Gson gson2 = new Gson();
                nmRecyclerView.refreshComplete(pageSize);
                if (response.getCode().equals("0")) {
                    // Updated before the list is checked, so the next load-more follows the
                    // server's answer even when this page is empty.
                    hasNextPage = response.getData().isHasNextPage();
                    // An empty first page hides the list; an empty later page keeps the rows
                    // loaded so far visible.
                    if (response.getData().getList().size() == 0) {
                        if (page == 1) {
                            nmRecyclerView.setVisibility(View.GONE);
                        } else {//最后一页显示
                            nmRecyclerView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        nmRecyclerView.setVisibility(View.VISIBLE);
                        // Appends this page's rows. The callers clear nadapter before a page 1
                        // request, so a fresh search does not mix with old rows.
                        nadapter.addAll(response.getData().getList());
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        mRecyclerView.refreshComplete(pageSize);
                    }
                } else {
                    // A non-zero code only shows the server message; page is not stepped back on
                    // this path.
                    ToastUtil.toast(mContext, response.getMessage());
                }

            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // MobclickAgent pause and resume are paired across onPause and onResume to track the
        // screen's session.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * 筛选
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopNameEntity entity) {
        // Closes the drawer and styles the filter label. If all three filter values are empty, the
        // label gets the plain colour, icon and weight. If any value is set, it gets bold, the up
        // icon and 14sp; the plain branch does not reset the size.
        drawerLayout.closeDrawer(GravityCompat.END);
        if (StringUtils.isNull(entity.getActual()) && StringUtils.isNull(entity.getDistance()) && StringUtils.isNull(entity.getConditionType())) {
            tv_filtrate.setTextColor(UIUtils.getColor(R.color.color_ff71717b));
            Drawable drawable = getResources().getDrawable(R.drawable.f_shaixuan_logo);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_filtrate.setCompoundDrawables(null, null, drawable, null);
            tv_filtrate.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.icon_shaixuan_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_filtrate.setCompoundDrawables(null, null, drawable, null);
            tv_filtrate.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_filtrate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tv_filtrate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        }
        // The filter values are stored before the reset so that getMerchantListType sends them
        // with page 1.
        this.actual = entity.getActual();
        this.conditionType = entity.getConditionType();
        this.distance = entity.getDistance();
        // This is the same reset order as the rl_serarch_back click: page, hasNextPage, footer,
        // then clear, then fetch.
        page = 1;
        hasNextPage = true;
        nmRecyclerView.setNoMore(false);
        nadapter.clear();
        getMerchantListType();
    }

    @Override
    protected void onDestroy() {
        // Sets the exit transition before super.onDestroy, and unregisters from EventBus last.
        overridePendingTransition(R.anim.slide_out_down, R.anim.slide_in_up);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
