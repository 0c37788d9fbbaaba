/*
 * Runs a goods search screen with a search-history panel, a recommendations list, a two-column
 * result grid with paging, sort tabs, and a right-hand drawer for picking brands and categories.
 * The fields page, sortBy, brands, categoryIds, first, isGoodsRecommend and hasNextPage are shared
 * by every click handler and network callback, and together they decide what the next request asks
 * for. On start, init shows the history panel and calls record, which loads history chips and then
 * recommendations. A keyword search resets that state and calls goodsSearch. Its first page fills
 * the filter lists and either shows results or switches to recommendations when nothing matched.
 * Reaching the bottom of the scroll view bumps page and calls whichever loader is active.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.HomeAPi;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.home.RecordDelRequest;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.BrandAdapterSearch;
import com.renrovo.hjsh.android.mvp.view.adapter.CategoriesAdapterSerarch;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.CpsSearchUtils;
import com.renrovo.hjsh.android.utils.InputMethodUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.DragFloatActionButton;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class ShopSearchActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        // Layout must contain every id bound or looked up below, including h_dlayout, lr_news,
        // fl_brand, fl_type, tv_clear_home, tv_submit and dfab.
        return R.layout.a_3_shop_search_item;
    }

    @BindView(R.id.rl_shaixuan)
    LinearLayout rlShaixuan;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.ed_search_goods)
    EditText edSearchGoods;
    @BindView(R.id.iv_deleter)
    ImageView ivDeleter;
    @BindView(R.id.flow_record)
    FlowLayout flowRecord;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;

    /**
     * Looked up by id in init rather than bound, so it is null until init has run.
     */
    private DrawerLayout drawerLayout;

    @BindView(R.id.tv_no)
    TextView tv_no;

    @BindView(R.id.ll_search)
    LinearLayout ll_search;

    @BindView(R.id.osv)
    NestedScrollView osv;

    @BindView(R.id.tv_jump_tb)
    TextView tvJumpTb;
    @BindView(R.id.v_line)
    View v_line;

    @BindView(R.id.fragment_tao_home_head_action_button)
    TextView fragmentTaoHomeHeadActionButton;

    @BindView(R.id.fragment_tao_home_head_back)
    RelativeLayout fragmentTaoHomeHeadBack;


    LRecyclerView mRecyclerView;
    PmallSearchAdapter adapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Selected category ids as a comma-terminated list, e.g. "12,34,", or "" when none; sent as-is
     * in the search request.
     */
    private String categoryIds = "";
    /**
     * Sort key sent to the search: "" for the default tab, "xl" set by the sales tab, "lp"/"up"
     * toggled by the price tab.
     */
    private String sortBy = "";
    /**
     * One-based page index; every new query, sort or filter submit puts it back to 1 before
     * requesting.
     */
    private int page = 1;
    /**
     * Page size sent to the search and also passed to refreshComplete in every callback.
     */
    private int pageSize = 10;
    /**
     * Copied from isHasMore of the latest search or recommendation response; paging stops asking
     * once it is false.
     */
    private boolean hasNextPage = true;
    /**
     * True until the first page of a fresh keyword search has filled the brand and category lists,
     * so later pages and re-sorts do not add them again.
     */
    private boolean first = true;
    /**
     * First-page search response kept so the drawer's clear button can rebuild the brand and
     * category lists.
     */
    private GoodsSearchBean bean;
    /**
     * Set whenever goodsRecommend runs and reset only by the search button or a history chip;
     * paging and goodsSearch's success path use it to keep loading recommendations instead of
     * results.
     */
    private boolean isGoodsRecommend = false;
    private BrandAdapterSearch brandAdapter;
    LRecyclerView flBrand;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_brand;
    /**
     * Selected brand codes, in the same comma-terminated format as categoryIds.
     */
    private String brands = "";
    private CategoriesAdapterSerarch categoriesAdapter;
    LRecyclerView flType;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_type;



    @Override
    protected void init() {
        // Must run before any bound view is touched; initSearch(1) below already uses bound views.
        ButterKnife.bind(this);

        drawerLayout = (DrawerLayout) findViewById(R.id.h_dlayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, R.string.open,
                R.string.close);
        drawerLayout.addDrawerListener(toggle);
        // These callbacks only write log lines; no drawer state is tracked here.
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
        // Floating button that opens the shopping cart activity.
        DragFloatActionButton dbt = (DragFloatActionButton) findViewById(R.id.dfab);

        //为悬浮按钮添加点击事件
        dbt.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
            }
        });

        mRecyclerView = (LRecyclerView) findViewById(R.id.lr_news);
        adapter = new PmallSearchAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Shows results and recommendations in two columns.
        LRecyclerViewInItUtils.GridLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this, 2);
        // Starts in history mode; record then fetches history and, on success, recommendations.
        initSearch(1);
        record();
        // Built-in pull refresh and load-more are switched off; the list sits inside osv, whose
        // scroll listener below asks for further pages.
        mRecyclerView.setPullRefreshEnabled(false);
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setFocusable(false);
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances page, then fetches it from recommendations when isGoodsRecommend is
                // set, otherwise from the keyword search with the trimmed box text.
                page++;
                if (hasNextPage) {
                    if (isGoodsRecommend) {
                        goodsRecommend(true);
                    } else {
                        goodsSearch(edSearchGoods.getText().toString().trim());
                    }

                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The goods page opens only when ClickUtils.isFastClick() returns true; its
                // address carries the item's goods id, kid as the sku and aid as the activity.
                if (ClickUtils.isFastClick()) {
                    GoodsSearchBean.DataBean.ListBean bean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + bean.getGoodsId() + "/?skuId=" + bean.getKid() + "&actId=" + bean.getAid());
                }
            }
        });

        osv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Fires only when scrollY exactly equals content height minus viewport height,
                // e.g. 3000 px of content in an 1800 px view fires at scrollY 1200.
                if (scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    page++;
                    if (hasNextPage) {
                        if (isGoodsRecommend) {
                            goodsRecommend(true);
                        } else {
                            goodsSearch(edSearchGoods.getText().toString().trim());
                        }
                    }
                }
            }
        });


        //筛选
        flBrand = (LRecyclerView) findViewById(R.id.fl_brand);
        // Drawer "clear": empties both selections and rebuilds the brand and category lists from
        // the cached first-page response so every chip redraws unselected; no search runs until
        // submit.
        TextView tv_clear_home = (TextView) findViewById(R.id.tv_clear_home);
        tv_clear_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    page = 1;
                    categoryIds = "";

                    brands = "";
                    brandAdapter.clear();
                    categoriesAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mLRecyclerViewAdapter_type.notifyDataSetChanged();
                    if (bean != null) {
                        brandAdapter.addAll(bean.getBrands());
                        categoriesAdapter.addAll(bean.getCategories());
                    }
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mLRecyclerViewAdapter_type.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }
        });

        // Drawer "submit": closes the drawer, marks the filter tab and reruns the keyword search
        // from page 1 with the current brands and categoryIds.
        TextView tv_submit = (TextView) findViewById(R.id.tv_submit);
        tv_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    page = 1;
                    drawerLayout.closeDrawer(Gravity.END);
                    // The filter tab shows the plain icon when nothing is selected and the
                    // selected icon when either list holds a value.
                    if (StringUtils.isNull(brands) && StringUtils.isNull(categoryIds)) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.f_shaixuan_logo);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_v3_sx_xz);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, drawable, null);
                    }
                    // Results are cleared first because goodsSearch appends pages rather than
                    // replacing them.
                    adapter.clear();
                    goodsSearch(edSearchGoods.getText().toString().trim());
                } catch (Exception e) {

                }
            }
        });


        // Brand list in three columns; the 5dp transparent divider built next is shared with the
        // category list.
        brandAdapter = new BrandAdapterSearch(mContext);
        mLRecyclerViewAdapter_brand = new LRecyclerViewAdapter(brandAdapter);
        flBrand.setAdapter(mLRecyclerViewAdapter_brand);
        LRecyclerViewInItUtils.GridLayoutManager(flBrand, mLRecyclerViewAdapter_brand, this, 3);
        DividerDecoration build1 = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.transparent)
                .build();

        flBrand.addItemDecoration(build1);

        mLRecyclerViewAdapter_brand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Selection styling is changed directly on the tapped cell's tv_name, not through
                // the adapter.
                TextView tv_name = view.findViewById(R.id.tv_name);
                GoodsSearchBean.BrandsBean brandsBean = brandAdapter.getDataList().get(position);
                if (brandsBean != null) {
                    // A leading comma lets the first code match too. With brands "A1,B2,", tapping
                    // B2 finds ",B2," in ",A1,B2,", replaces it with "," to get ",A1," and drops
                    // the first character to leave "A1,". Tapping C3 instead appends it, giving
                    // "A1,B2,C3,".
                    if (("," + brands).contains("," + brandsBean.getBrandCode() + ",")) {
                        brands = ("," + brands).replace("," + brandsBean.getBrandCode() + ",", ",").substring(1);
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        brands = brands + brandsBean.getBrandCode() + ",";
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }
                }
                // Records a page-view point for each brand tap, whether it selects or deselects.
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "筛选-品牌");
            }
        });

        flType = (LRecyclerView) findViewById(R.id.fl_type);
        categoriesAdapter = new CategoriesAdapterSerarch(mContext);
        mLRecyclerViewAdapter_type = new LRecyclerViewAdapter(categoriesAdapter);
        flType.setAdapter(mLRecyclerViewAdapter_type);
        LRecyclerViewInItUtils.GridLayoutManager(flType, mLRecyclerViewAdapter_type, this, 3);
        // Locked closed so the drawer cannot be swiped open; only the filter tab opens it, through
        // openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        flBrand.setNestedScrollingEnabled(false);
        flType.addItemDecoration(build1);
        mLRecyclerViewAdapter_type.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView tv_name = view.findViewById(R.id.tv_name);
                GoodsSearchBean.CategoriesBean categoriesBean = categoriesAdapter.getDataList().get(position);
                if (categoriesBean != null) {
                    // Same comma toggle as brands, applied to category ids.
                    if (("," + categoryIds).contains("," + categoriesBean.getCategoryId() + ",")) {
                        categoryIds = ("," + categoryIds).replace("," + categoriesBean.getCategoryId() + ",", ",").substring(1);
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        categoryIds = categoryIds + categoriesBean.getCategoryId() + ",";
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }
                }
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "筛选-分类");
            }
        });

        // Deletes history of type "zy", the same type record loads, and clears the chips when the
        // server confirms.
        ivDeleter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteList("zy", flowRecord);
            }
        });
    }

    /**
     * Colours the sort tabs and price arrow from sortBy, then requests page `page` for key with
     * the current brands, categoryIds and sortBy. Callers set page, sortBy and filters first and
     * clear the adapter when they want a fresh list.
     */
    public void goodsSearch(String key) {
        if (StringUtils.isNull(sortBy)) {
            tv_all.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tv_price.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_sales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_price.setCompoundDrawables(null, null, drawable, null);
        } else if (sortBy.equals("xl")) {
            tv_sales.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tv_price.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_all.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_price.setCompoundDrawables(null, null, drawable, null);
        } else if (sortBy.equals("up") || sortBy.equals("lp")) {
            if (StringUtils.isNull("lp")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_price.setCompoundDrawables(null, null, drawable, null);
            } else {
                // Price arrow direction follows the toggle: "up" shows icon_up_jian and "lp" shows
                // icon_jian_top.
                if (sortBy.equals("up")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_up_jian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_price.setCompoundDrawables(null, null, drawable, null);
                } else {
                    if (sortBy.equals("lp")) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_jian_top);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_price.setCompoundDrawables(null, null, drawable, null);
                    }
                }
            }
            tv_price.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tv_sales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_all.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }
        // Posts the keyword search; the literal "1" is sent in the second argument with every
        // call.
        Http.post(Http.createService(ShopApi.class).goodsSearch(key,
                "1", brands, categoryIds, sortBy, page + "", pageSize + ""), new DefaultResponseObserver<BaseResponse<GoodsSearchBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // Dismisses the loading dialog that the tab and chip handlers open before calling
                // this method.
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(ShopSearchActivity.this, msg);
                }
                mRecyclerView.refreshComplete(pageSize);

                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsSearchBean> dataBeanBaseResponse) {
                super.onSuccess(dataBeanBaseResponse);
                LoadDialogUtils.onAfter();

                mRecyclerView.refreshComplete(pageSize);
                // Reads the paging flag before choosing a branch, so it is updated even when the
                // page is not shown.
                hasNextPage = dataBeanBaseResponse.getData().getData().isHasMore();
                // First page of a fresh keyword search: caches the response and fills the filter
                // lists once. No matches switch to the no-result view and load recommendations;
                // otherwise the result mode is shown and the page appended.
                if (page == 1 && first) {
                    first = false;
                    bean = dataBeanBaseResponse.getData();
                    brandAdapter.addAll(bean.getBrands());
                    categoriesAdapter.addAll(bean.getCategories());
                    if (dataBeanBaseResponse.getData().getData().getList().size() == 0) {
                        initSearch(3);
                        goodsRecommend(true);
                    } else if (dataBeanBaseResponse.getData().getData().getList().size() != 0) {
                        initSearch(2);
                        adapter.addAll(dataBeanBaseResponse.getData().getData().getList());
                    }
                } else if (isGoodsRecommend) {
                    initSearch(3);
                    goodsRecommend(true);
                } else if (dataBeanBaseResponse.getData().getData().getList().size() != 0) {
                    initSearch(2);
                    adapter.addAll(dataBeanBaseResponse.getData().getData().getList());
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        // Runs each time the screen returns to the foreground, after the analytics resume call.
        CpsSearchUtils.cpsUtils(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }


    /**
     * Loads recommended goods for the current page, 30 at a time. istype picks the no-result view
     * (true) or the history view (false) shown alongside them.
     */
    public void goodsRecommend(boolean istype) {
        // Set before the request, so paging switches to recommendations even if this call fails.
        isGoodsRecommend = true;
        Http.post(Http.createService(ShopApi.class).goodsRecommend(page + "",
                "30", false), new DefaultResponseObserver<BaseResponse<GoodsSearchBean.DataBean>>() {
            @Override
            public String onFailure(String code, String msg) {

                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(ShopSearchActivity.this, msg);
                }
                mRecyclerView.refreshComplete(pageSize);

                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<GoodsSearchBean.DataBean> response) {
                super.onSuccess(response);
                mRecyclerView.refreshComplete(pageSize);
                hasNextPage = response.getData().isHasMore();
                // A non-empty page replaces the list content instead of appending it; an empty
                // page leaves both the list and the view mode untouched.
                if (response.getData().getList().size() != 0) {
                    if (istype)
                        initSearch(3);
                    else
                        initSearch(1);
                    adapter.clear();
                    adapter.addAll(response.getData().getList());
                }
            }
        });
    }

    /**
     * Switches view mode: 1 shows the history panel with the search row, 2 shows the filter bar
     * and hides the history panel, 3 shows the history panel with the no-result text instead of
     * the search row. Other values change nothing.
     */
    public void initSearch(int type) {
        switch (type) {
            case 1:
                ll_search.setVisibility(View.VISIBLE);
                rlShaixuan.setVisibility(View.GONE);
                rlSearch.setVisibility(View.VISIBLE);
                tv_no.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 2:
                // Mode 2 leaves rlSearch and tv_no as they were set by the previous mode.
                rlShaixuan.setVisibility(View.VISIBLE);
                ll_search.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            case 3:
                ll_search.setVisibility(View.VISIBLE);
                rlShaixuan.setVisibility(View.GONE);
                rlSearch.setVisibility(View.GONE);
                tv_no.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * Handles the back button, sort tabs, filter tab, search box, search button and the link to
     * SearchGoodsActivity.
     */
    @OnClick({R.id.ed_search_goods, R.id.tv_all, R.id.tv_sales, R.id.tv_price,
            R.id.tv_shaixuan, R.id.tv_jump_tb, R.id.fragment_tao_home_head_action_button,
            R.id.fragment_tao_home_head_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragment_tao_home_head_back:
                finish();
                break;
            case R.id.tv_shaixuan:
                drawerLayout.openDrawer(Gravity.END);
                break;
            // The sort tabs keep the current brands and categoryIds and search with the untrimmed
            // box text from page 1.
            case R.id.tv_all:
                LoadDialogUtils.initDialog(this);
                page = 1;
                sortBy = "";
                adapter.clear();

                goodsSearch(edSearchGoods.getText().toString());
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "排序条件-综合");
                break;
            case R.id.tv_sales:
                LoadDialogUtils.initDialog(this);
                page = 1;
                sortBy = "xl";

                adapter.clear();
                goodsSearch(edSearchGoods.getText().toString());
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "排序条件-销量");
                break;
            case R.id.tv_price:
                LoadDialogUtils.initDialog(this);
                page = 1;
                adapter.clear();
                // Toggles price order: from "" or "xl" the first tap gives "lp", the next "up",
                // then "lp" again.
                if (sortBy.equals("up")) {
                    sortBy = "lp";
                } else if (sortBy.equals("lp")) {
                    sortBy = "up";
                } else {
                    sortBy = "lp";
                }
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "排序条件-价格");
                goodsSearch(edSearchGoods.getText().toString());
                break;

            // Opens SearchGoodsActivity and closes this screen.
            case R.id.tv_jump_tb:
                ActivityJumpUtils.jumpToActivity(mContext, SearchGoodsActivity.class);
                finish();
                break;

            // Tapping the search box returns to the history panel without clearing results.
            case R.id.ed_search_goods:
                initSearch(1);
                break;
            // Search button: resets paging, sort, filters and the first/recommendation flags so
            // the next response is handled as a new query; an empty trimmed text only shows a
            // toast and sends nothing.
            case R.id.fragment_tao_home_head_action_button:
                first = true;
                isGoodsRecommend = false;
                page = 1;
                sortBy = "";
                categoryIds = "";
                brands = "";
                if (adapter != null) {
                    adapter.clear();
                }
                if (brandAdapter != null) {
                    brandAdapter.clear();
                }
                if (categoriesAdapter != null) {
                    categoriesAdapter.clear();
                }
                if (!StringUtils.isNull(edSearchGoods.getText().toString().trim())) {
                    goodsSearch(edSearchGoods.getText().toString().trim());
                } else {
                    ToastUtil.toast(mContext, "请输入搜索内容");
                }
                break;
        }
    }


    /**
     * Closes the soft keyboard; mContext must be an Activity for the cast to succeed.
     */
    public void cance1() {
        InputMethodUtils.closeSoftKeyboard((Activity) mContext);
    }


    /**
     * 搜索记录
     */
    public void record() {
        // On success, hides the result list, rebuilds the chips when the record list is non-empty,
        // then loads recommendations in history mode. On failure no recommendations are loaded.
        Http.post(Http.createService(HomeAPi.class).record("zy"), new DefaultResponseObserver<BaseResponse<SearchrecordBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<SearchrecordBean> dataBeanBaseResponse) {
                super.onSuccess(dataBeanBaseResponse);
                mRecyclerView.setVisibility(View.GONE);
                if (dataBeanBaseResponse.getData().getRecord().size() > 0) {
                    if (flowRecord != null) {
                        flowRecord.removeAllViews();
                    }
                    addSearchItems(dataBeanBaseResponse.getData().getRecord(), flowRecord);
                }
                goodsRecommend(false);
            }
        });
    }

    /**
     * Adds one clickable TextView per history string to the flow layout. Margins (10,10,10,5) and
     * padding (48,40) are raw pixels, and the text is single-line, at most 10 ems wide.
     */
    private void addSearchItems(List<String> stringList, FlowLayout searchItems) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(10, 10, 10, 5);

        for (int i = 0; i < stringList.size(); i++) {
            TextView tv = new TextView(mContext);
            tv.setPadding(48, 40, 48, 40);
            tv.setText(stringList.get(i));
            tv.setMaxEms(10);
            tv.setSingleLine();
            tv.setBackgroundResource(R.drawable.ll_f6f6_4);
            // One LayoutParams instance is shared by every chip in this call.
            tv.setLayoutParams(lp);
            searchItems.addView(tv, lp);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Puts the chip text into the box with the caret at its end, then resets
                    // paging and flags like the search button. sortBy, brands and categoryIds are
                    // kept, so the new search runs with the current sort and filters.
                    edSearchGoods.setText(tv.getText().toString());
                    edSearchGoods.setSelection(tv.getText().length());
                    adapter.clear();
                    if (brandAdapter != null) {
                        brandAdapter.clear();
                    }
                    if (categoriesAdapter != null) {
                        categoriesAdapter.clear();
                    }
                    page = 1;
                    first = true;
                    isGoodsRecommend = false;
                    LoadDialogUtils.initDialog(ShopSearchActivity.this);
                    goodsSearch(tv.getText().toString());
                }
            });
        }
    }

    /**
     * Sends a delete request for the given history type; only a successful response clears
     * flowLike, so on failure the chips stay.
     */
    public void deleteList(String type, FlowLayout flowLike) {
        RecordDelRequest request = new RecordDelRequest();
        request.setType(type);
        Http.post(Http.createService(HomeAPi.class).recordDel(RequestJsonBody.getInstance().getRequest(request)) , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> dataBeanBaseResponse) {
                super.onSuccess(dataBeanBaseResponse);
                flowLike.removeAllViews();
            }
        });
    }
}
