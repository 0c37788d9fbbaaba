/*
 * Shows a paged two-column grid of goods for the tab id passed in the intent, with sort tabs
 * (default, sales, price toggled between "lp" and "up") and a brand/category filter popup. Taps on
 * tabs, the popup, pull-to-refresh and load-more change the shared fields page, sortBy, brands and
 * categoryIds, then call PostCateGory. PostCateGory restyles the sort tabs, clears the list when
 * page is 1, copies those fields into goodsRequest and calls categoryGoods to post it. A
 * successful response appends goods, updates hasMore and stores searchBean, which the filter popup
 * needs before it can open. requestSeq numbers each request so that only the newest response is
 * applied.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.model.request.CategoryGoodsRequest;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ShoppingTrolleyActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.BrandAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.CategoriesAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.ShopTypeListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 商品列表分类页面
 */
public class ShopThreePageActivity extends BaseActivity implements View.OnClickListener {

    TextView tv_type_name;

    LRecyclerView lvGoodsBtm;

    private LRecyclerViewAdapter mLRecyclerViewAdapter_type;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    ShopTypeListAdapter shopTypeAdapter;

    LRecyclerViewAdapter mLRecyclerViewAdapter_shop_type;

    private BrandAdapter brandAdapter;
    private CategoriesAdapter categoriesAdapter;
    TextView tvAll;
    TextView tvPrice;
    TextView tvSales;
    TextView tvShaixuan;
    private ImageView iv_back;
    private ImageView iv_right;
    View v_pop;
    View tvAll_1;
    View tvPrice_1;
    View tvSales_1;
    PopupWindow mXPopWindow;

    LRecyclerView flType;
    LRecyclerView flBrand;

    /**
     * Whole body of the most recent applied response; it stays null until the first success, and
     * showMxPopWindow returns early while it is null.
     */
    private CategoryGoodsBean searchBean;
    /**
     * Selected brand codes, each followed by a comma (for example "A,B,"), so an empty string
     * means no brand filter.
     */
    private String brands = "";
    /**
     * Selected category ids, in the same comma-terminated form as brands.
     */
    private String categoryIds = "";
    /**
     * Sort key sent to the server: empty for the default sort, "xl" for sales, "lp" or "up" for
     * the two price directions.
     */
    private String sortBy = "";
    /**
     * Taken from the last applied response; load-more only sends a request while it is true.
     */
    private boolean hasMore = true;
    private int page = 1;
    private int pageSize = 20;
    private int index = 1;
    /**
     * Incremented for every request sent; a callback compares its captured value with this field
     * to tell whether it is still the latest request.
     */
    private int requestSeq = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_shop_three_page;
    }


    @Override
    protected void init() {
        tvAll = (TextView) findViewById(R.id.tv_all);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        v_pop = findViewById(R.id.v_pop);
        tvAll_1 = findViewById(R.id.tv_all_1);
        tvPrice = (TextView) findViewById(R.id.tv_price);
        tvPrice_1 = findViewById(R.id.tv_price_1);
        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvSales_1 = findViewById(R.id.tv_sales_1);
        iv_right = (ImageView) findViewById(R.id.iv_right);
        tvShaixuan = (TextView) findViewById(R.id.tv_shaixuan);
        tv_type_name = (TextView) findViewById(R.id.tv_type_name);


        // The tab title comes from the "jumpId_1" extra, while the "jumpId" extra below is the tab
        // id sent to the server.
        tv_type_name.setText(getIntent().getStringExtra("jumpId_1"));

        // goodsRequest has to exist before the first PostCateGory call at the end of init, because
        // PostCateGory writes into it.
        goodsRequest = new CategoryGoodsRequest();
        goodsRequest.setTabId(getIntent().getStringExtra("jumpId"));
        goodsRequest.setPageSize(pageSize + "");
        shopTypeAdapter = new ShopTypeListAdapter(mContext);

        lvGoodsBtm = findViewById(R.id.lv_goods_btm);
        mLRecyclerViewAdapter_shop_type = new LRecyclerViewAdapter(shopTypeAdapter);
        lvGoodsBtm.setAdapter(mLRecyclerViewAdapter_shop_type);
        // Two goods per row.
        LRecyclerViewInItUtils.GridLayoutManager(lvGoodsBtm,
                mLRecyclerViewAdapter_shop_type, this, 2);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_12)
                .setColorResource(R.color.transparent)
                .build();
        lvGoodsBtm.addItemDecoration(divider);

        mLRecyclerViewAdapter_shop_type.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // goodsId=商品id&skuId=kid&actId=aid
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mContext, "请检查网络连接");
                        return;
                    }
                    // The tap is dropped when ClickUtils.isFastClick returns false.
                    if (!ClickUtils.isFastClick()) return;
                    CategoryGoodsBean.DataBean.ListBean bean = shopTypeAdapter.getDataList().get(position);
                    // The detail page is opened in a web view; its address is built from the
                    // item's goodsId, kid and aid.
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" +
                            bean.getGoodsId() + "?skuId=" + bean.getKid() + "&actId=" + bean.getAid());
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }
            }
        });

        lvGoodsBtm.setFocusable(true);
        lvGoodsBtm.setLoadMoreEnabled(true);//允许上拉加载
        lvGoodsBtm.setPullRefreshEnabled(true);//允许下拉刷新
        lvGoodsBtm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before hasMore is checked, so it also goes up when no request is
                // sent.
                page++;
                if (hasMore) {
                    PostCateGory();
                } else {
                    // Nothing more to load, so the footer is only told the load finished.
                    lvGoodsBtm.refreshComplete(10);
                }
            }
        });
        lvGoodsBtm.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // Resetting to page 1 makes PostCateGory clear the list before the new first page
                // arrives.
                page = 1;
                PostCateGory();
            }
        });
        // First load uses the default sort and no filters, because sortBy, brands and categoryIds
        // all start empty.
        PostCateGory();
        setListener();
    }

    /**
     * 排序条件组装
     */
    public void PostCateGory() {
        // The tab styling is worked out from sortBy alone, so every caller only sets sortBy and
        // page and then calls this method.
        if (StringUtils.isNull(sortBy)) {
            //综合排序
            tvAll.setTextColor(UIUtils.getColor(R.color.color_FF018671));
            tvAll_1.setBackgroundColor(UIUtils.getColor(R.color.color_FF018671));
            tvAll_1.setVisibility(View.VISIBLE);

            tvPrice_1.setVisibility(View.GONE);
            tvSales_1.setVisibility(View.GONE);

            tvPrice.setTextColor(UIUtils.getColor(R.color.color_ff666666));
            tvSales.setTextColor(UIUtils.getColor(R.color.color_ff666666));
            // Leaving the price sort puts back the neutral price arrow.
            Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, drawable, null);
        } else {
            // Sales sort highlights the sales tab and its underline and also resets the price
            // arrow.
            if (sortBy.equals("xl")) {
                //销量
                tvSales.setTextColor(UIUtils.getColor(R.color.color_FF018671));
                tvPrice.setTextColor(UIUtils.getColor(R.color.color_ff666666));
                tvAll.setTextColor(UIUtils.getColor(R.color.color_ff666666));

                tvAll_1.setVisibility(View.GONE);
                tvPrice_1.setVisibility(View.GONE);
                tvSales_1.setVisibility(View.VISIBLE);
                Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
            } else {
                if (sortBy.equals("up") || sortBy.equals("lp")) {
                    //价格
                    Drawable drawable;
                    if (StringUtils.isNull("lp")) {
                        drawable = getResources().getDrawable(R.drawable.icon_jian);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvPrice.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        // "up" and "lp" each get their own arrow icon, so the price tab shows the
                        // current direction.
                        if (sortBy.equals("up")) {
                            drawable = getResources().getDrawable(R.drawable.icon_up_jian);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPrice.setCompoundDrawables(null, null, drawable, null);
                        } else if (sortBy.equals("lp")) {
                            drawable = getResources().getDrawable(R.drawable.icon_jian_top);
                            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                            tvPrice.setCompoundDrawables(null, null, drawable, null);
                        }
                    }

                    tvPrice.setTextColor(UIUtils.getColor(R.color.color_FF018671));
                    tvSales.setTextColor(UIUtils.getColor(R.color.color_ff666666));
                    tvAll.setTextColor(UIUtils.getColor(R.color.color_ff666666));

                    tvAll_1.setVisibility(View.GONE);
                    tvSales_1.setVisibility(View.GONE);
                    tvPrice_1.setVisibility(View.VISIBLE);
                }
            }
        }
        // On page 1 the list is emptied when the request is sent, not when its reply arrives, so
        // new results replace the old ones; later pages are appended.
        if (shopTypeAdapter != null && page == 1) {
            shopTypeAdapter.clear();
        }
        // The page number is sent as a string, like pageSize set in init.
        goodsRequest.setPage(page + "");
        goodsRequest.setCategoryIds(categoryIds);
        goodsRequest.setSortBy(sortBy);
        goodsRequest.setBrandCodes(brands);
        categoryGoods();//商品列表

    }

    /**
     * 筛选页面
     */
    public void showMxPopWindow() {
        // The filter lists come from searchBean, so the popup cannot open until one response has
        // been applied.
        if (searchBean == null) {
            return;
        }
        // A layout is inflated on every call, but it is used only when the window is first built;
        // later calls show the same window, so adapters and highlighted items are kept.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.f_shop_type_right_pop, null);
        if (mXPopWindow == null) {
            mXPopWindow = new PopupWindow(contentView);
            mXPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            int screenHeights = dm.heightPixels; //当前界面适配屏幕的高度像素
            // Clipping is turned off on API 21 and higher, so the window may extend past the
            // screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mXPopWindow.setClippingEnabled(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24 and higher the window is made 80 pixels taller than the screen height;
                // below that it matches the screen height.
                mXPopWindow.setHeight(screenHeights + 80);
            } else {
                mXPopWindow.setHeight(screenHeights);
            }
            flBrand = contentView.findViewById(R.id.fl_brand);
            TextView tv_clear_homw = (TextView) contentView.findViewById(R.id.tv_clear_home);
            tv_clear_homw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear empties both filter strings, then reloads both grids from the current
                    // searchBean so that the item views lose their highlight. No request is sent
                    // until submit is pressed.
                    page = 1;
                    categoryIds = "";
                    brands = "";
                    brandAdapter.clear();
                    categoriesAdapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mLRecyclerViewAdapter_type.notifyDataSetChanged();

                    brandAdapter.addAll(searchBean.getBrands());
                    categoriesAdapter.addAll(searchBean.getCategories());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    mLRecyclerViewAdapter_type.notifyDataSetChanged();
                }
            });
            TextView tv_submit = (TextView) contentView.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit closes the popup, sets the filter icon to its active form if any
                    // brand or category is chosen, and reloads from page 1 with the current
                    // filters.
                    page = 1;
                    mXPopWindow.dismiss();
                    if (StringUtils.isNull(brands) && StringUtils.isNull(categoryIds)) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.f_shaixuan_logo);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvShaixuan.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_v3_sx_xz);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvShaixuan.setCompoundDrawables(null, null, drawable, null);
                    }
                    PostCateGory();
                }

            });

            //品牌
            brandAdapter = new BrandAdapter(mContext);
            // Brands are shown three per row.
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(brandAdapter);
            flBrand.setAdapter(mLRecyclerViewAdapter);
            LRecyclerViewInItUtils.GridLayoutManager(flBrand, mLRecyclerViewAdapter,
                    this, 3);
            DividerDecoration fl_divider = new DividerDecoration.Builder(mContext)
                    .setHeight(R.dimen.dp_5)
                    .setColorResource(R.color.transparent)
                    .build();
            flBrand.addItemDecoration(fl_divider);

            mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    TextView name = view.findViewById(R.id.tv_name);
                    CategoryGoodsBean.BrandsBean bean = brandAdapter.getDataList().get(position);
                    // A comma is added in front so that the first code also matches the ",code,"
                    // pattern. For example, with brands "A,B," a tap on B gives ",A,B," and then
                    // ",A," and finally "A,". A tap on C instead gives "A,B,C,".
                    if (("," + brands).contains("," + bean.getBrandCode() + ",")) {
                        brands = ("," + brands).replace("," + bean.getBrandCode() + ",", ",").substring(1);
                        // The highlight is set directly on the tapped item view rather than
                        // through the adapter, which is why clear has to reload the lists to reset
                        // it.
                        name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        brands = brands + bean.getBrandCode() + ",";
                        name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                            "cps.app", "筛选-品牌");
                }
            });
            // Brand and category lists are loaded from searchBean only when the window is first
            // built; later responses change them only through the clear button.
            brandAdapter.addAll(searchBean.getBrands());
            //分类
            flType = contentView.findViewById(R.id.fl_type);
            categoriesAdapter = new CategoriesAdapter(mContext);
            mLRecyclerViewAdapter_type = new LRecyclerViewAdapter(categoriesAdapter);
            flType.setAdapter(mLRecyclerViewAdapter_type);
            LRecyclerViewInItUtils.GridLayoutManager(flType, mLRecyclerViewAdapter_type,
                    this, 3);
            // The category grid uses the same 5dp transparent divider as the brand grid.
            flType.addItemDecoration(fl_divider);
            mLRecyclerViewAdapter_type.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    TextView name = view.findViewById(R.id.tv_name);
                    CategoryGoodsBean.CategoriesBean bean = categoriesAdapter.getDataList().get(position);
                    // Categories are toggled by the same comma-string method as brands, keyed on
                    // categoryId.
                    if (("," + categoryIds).contains("," + bean.getCategoryId() + ",")) {
                        categoryIds = ("," + categoryIds).replace("," + bean.getCategoryId() + ",", ",").substring(1);
                        name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        categoryIds = categoryIds + bean.getCategoryId() + ",";
                        name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));

                    }
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                            "cps.app", "筛选-分类");
                }
            });

            categoriesAdapter.addAll(searchBean.getCategories());
        }
        // The window is made focusable before it is shown and is anchored below v_pop.
        mXPopWindow.setFocusable(true);
        mXPopWindow.showAsDropDown(v_pop);
    }

    CategoryGoodsRequest goodsRequest;

    public void categoryGoods() {
        // seq and reqPage record which request this is and which page it asked for, so the
        // callbacks can tell whether the request is still current.
        final int seq = ++requestSeq;
        final int reqPage = page;
        Http.post(Http.createService(ShopApi.class).subPageGoods
                (RequestJsonBody.getInstance().getRequest(goodsRequest)), new DefaultResponseObserver<BaseResponse<CategoryGoodsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                // The loading dialog and the list's refresh or load indicator are cleared whether
                // or not the reply is stale.
                LoadDialogUtils.onAfter();
                lvGoodsBtm.refreshComplete(20);
                // A failed load-more is rolled back only if it is still the newest request and
                // page has not moved since. For example, if loading page 3 fails, page goes back
                // to 2, and the next load-more asks for page 3 again. A failure on page 1 leaves
                // page unchanged.
                if (seq == requestSeq && page == reqPage && page > 1) {
                    page--;
                }
                // The error message is shown only when ClickUtils.isFastClick returns true.
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<CategoryGoodsBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Replies from older requests are ignored, so a slow price-sorted reply cannot add
                // its goods after a newer sort or filter request has cleared the list.
                if (seq != requestSeq) {
                    return;
                }
                // The stored body later fills the filter popup.
                searchBean = response.getData();
                lvGoodsBtm.refreshComplete(20);

                // Goods are appended; the page-1 clear already happened when the request was sent.
                shopTypeAdapter.addAll(response.getData().getData().getList());
                hasMore = response.getData().getData().isHasMore();
            }
        });
    }

    @Override
    protected void setListener() {
        // Every clickable header view is routed to onClick below.
        tvAll.setOnClickListener(this);
        tvPrice.setOnClickListener(this);
        tvSales.setOnClickListener(this);
        tvShaixuan.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        iv_right.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back closes this screen; the cart icon opens ShoppingTrolleyActivity.
                this.finish();
                break;
            case R.id.iv_right:
                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
                break;
            case R.id.tv_all:
                //综合排序
                page = 1;
                // The default sort is an empty sortBy; PostCateGory then highlights the default
                // tab.
                sortBy = "";
                PostCateGory();
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "排序条件-综合");
                break;
            case R.id.tv_price:
                //价格
                page = 1;
                // The price tab switches direction on each tap: "lp" becomes "up" and "up" becomes
                // "lp", while from the default or sales sort it starts at "lp".
                if (sortBy.equals("up")) {
                    sortBy = "lp";
                } else if (sortBy.equals("lp")) {
                    sortBy = "up";
                } else {
                    sortBy = "lp";
                }
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "排序条件-价格");
                PostCateGory();
                break;
            case R.id.tv_sales:
                //销量
                page = 1;
                // Selecting sales always starts over from page 1.
                sortBy = "xl";
                PostCateGory();
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "排序条件-销量");
                break;
            case R.id.tv_shaixuan:
                //筛选
                showMxPopWindow();
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),
                        "cps.app", "筛选按钮");
                break;
        }
    }
}
