/*
 * Shows one shop tab's goods as a paged two-column grid, with sort tabs and a brand/category
 * filter popup. init creates the presenter and request, wires refresh and load-more, and calls
 * PostCateGory. PostCateGory colors the sort tabs, copies page, sort and filter state into the
 * shared request and asks the presenter for goods. Results come back through categoryGoods and
 * failures through the onError methods. The page, sortBy, brands and categoryIds fields are shared
 * state that each trigger changes before calling PostCateGory again. The first page-one response
 * is kept to fill the filter popup, so the popup cannot open before it arrives.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.model.request.CategoryGoodsRequest;
import com.renrovo.hjsh.android.mvp.contract.shop.ShopItemContract;
import com.renrovo.hjsh.android.mvp.presenter.shop.ShopItemPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.BrandAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.CategoriesAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.ShopTypeListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

/**
 * 分类
 */
public class ShopItemFragment extends BaseMvpFragment<ShopItemPresenter>
        implements ShopItemContract.View {

    /**
     * Sort tabs and the filter button; ButterKnife fills these when init binds the view and sends
     * their clicks to onViewClicked.
     */
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    /**
     * Goods grid; its refresh, load-more and item-click listeners are set in init.
     */
    @BindView(R.id.lv_goods_btm)
    LRecyclerView lvGoodsBtm;

    /**
     * Popup list adapters, created on the first showMxPopWindow call and null until then.
     */
    private BrandAdapter brandAdapter;
    private CategoriesAdapter categoriesAdapter;
    //归类的实现，默认按照综合归类
    private String brands = "", categoryIds = "", sortBy = "";

    /**
     * Copied from each response; when false, a load-more only completes the footer state and sends
     * no request.
     */
    private boolean hasMore = true;
    //search计数变量
    private int page = 1, pageSize = 10, index = 1;
    /**
     * One request object reused for every query: tabId and page size are set once in init, and
     * page, sort and filters are set on each call.
     */
    CategoryGoodsRequest goodsRequest;
    ShopTypeListAdapter shopTypeAdapter;
    PopupWindow mXPopWindow;
    /**
     * The first page-one response, used as the source of the popup's brand and category lists;
     * index moves from 1 to 2 when it is stored, so later responses never replace it.
     */
    private CategoryGoodsBean searchBean;
    /**
     * mLRecyclerViewAdapter wraps brandAdapter and mLRecyclerViewAdapter_type wraps
     * categoriesAdapter; both live inside the popup.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_type;
    LRecyclerViewAdapter mLRecyclerViewAdapter_shop_type;

    /**
     * Brand and category grids inside the popup, found when the popup is first built.
     */
    LRecyclerView flBrand, flType;


    /**
     * Responses only reach this view while the presenter is attached, so the link is restored when
     * the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null && !mPresenter.isViewAttached()) {    //fragment从后台回来时自动绑定
            Log.e("getUserVisibleHint=", "2");
            mPresenter.attachView(this);
        }
    }

    /**
     * Needs arguments holding a "tabId" string, because getArguments() is used without a null
     * check. It sets up the presenter, request and grid, then loads page one.
     */
    @Override
    protected void init(View view) {
        XLog.e("预加载了==", "init");
        ButterKnife.bind(this, view);
        mPresenter = new ShopItemPresenter();
        mPresenter.attachView(this);
        goodsRequest = new CategoryGoodsRequest();
        goodsRequest.setTabId(getArguments().getString("tabId"));
        goodsRequest.setPageSize("" + pageSize);
        shopTypeAdapter = new ShopTypeListAdapter(mContext);
        mLRecyclerViewAdapter_shop_type = new LRecyclerViewAdapter(shopTypeAdapter);
        lvGoodsBtm.setAdapter(mLRecyclerViewAdapter_shop_type);
        // Two-column grid; the divider adds transparent spacing between rows.
        LRecyclerViewInItUtils.GridLayoutManager(lvGoodsBtm, mLRecyclerViewAdapter_shop_type, getActivity(), 2);
        DividerDecoration divider = new DividerDecoration.Builder(mContext).setHeight(R.dimen.dp_2).setColorResource(R.color.transparent).build();
        lvGoodsBtm.addItemDecoration(divider);
        mLRecyclerViewAdapter_shop_type.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening an item needs a stored token, and without one the guest login screen
                // opens instead. With a token it also needs a network connection and
                // ClickUtils.isFastClick() to return true.
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(getActivity(), "请检查网络连接");
                    } else {
                        if (ClickUtils.isFastClick()) {
                            // position indexes the inner adapter's list; the web page address is
                            // built from the item's goods id, kid and aid.
                            CategoryGoodsBean.DataBean.ListBean data = shopTypeAdapter.getDataList().get(position);
                            ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.shop.example/zyGoodInfo/" + data.getGoodsId() + "?skuId=" + data.getKid() + "&actId=" + data.getAid());
                        }
                    }
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }

            }
        });

        lvGoodsBtm.setFocusable(true);
        lvGoodsBtm.setLoadMoreEnabled(true);
        lvGoodsBtm.setPullRefreshEnabled(true);
        lvGoodsBtm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the hasMore check; when no more items are available, the
                // footer is just completed.
                page++;
                if (hasMore) {
                    PostCateGory();
                } else {
                    lvGoodsBtm.refreshComplete(10);
                }
            }
        });
        lvGoodsBtm.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts at page one, which also makes PostCateGory clear the
                // list.
                page = 1;
                PostCateGory();
            }
        });

        // Initial load, using the default sort and no filters.
        PostCateGory();
    }

    /**
     * Sets the sort tabs' look from sortBy, then sends the query. "" marks the default tab, "xl"
     * the sales tab, and "up" or "lp" the price tab with a direction icon; any other value leaves
     * the tabs as they are.
     */
    public void PostCateGory() {
        //显示价格排序的升序、降序
        if (StringUtils.isNull(sortBy)) {
            tvAll.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvSales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, drawable, null);

        } else if (sortBy.equals("xl")) {
            tvSales.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvAll.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, drawable, null);

        } else if (sortBy.equals("up") || sortBy.equals("lp")) {
            if (StringUtils.isNull("lp")) {
                Drawable drawable = getResources().getDrawable(R.drawable.icon_jian);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, drawable, null);
            } else {
                // For price sorting, "up" shows icon_up_jian and "lp" shows icon_jian_top;
                // onViewClicked switches between the two values.
                if (sortBy.equals("up")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_up_jian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                } else if (sortBy.equals("lp")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_jian_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvPrice.setCompoundDrawables(null, null, drawable, null);
                }
            }
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tvSales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvAll.setTextColor(UIUtils.getColor(R.color.color_ff313543));

        }
        // The list is emptied before the request is sent and categoryGoods appends to it, so page
        // one replaces the list while later pages extend it.
        if (shopTypeAdapter != null && page == 1) {
            shopTypeAdapter.clear();
        }

        // All filter state is sent on every call, so load-more pages keep the current sort and
        // filters.
        goodsRequest.setPage("" + page);
        goodsRequest.setCategoryIds(categoryIds);
        goodsRequest.setSortBy(sortBy);
        goodsRequest.setBrandCodes(brands);
        mPresenter.categoryGoods(goodsRequest);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_shop_item_fragmentl;
    }

    @Override
    protected void setListener() {
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Every action needs a stored token; without one the guest login screen opens and the sort and
     * filter state stays unchanged. The sort tabs reset to page one and reload, while the filter
     * tab only opens the popup.
     */
    @OnClick({R.id.tv_all, R.id.tv_sales, R.id.tv_price, R.id.tv_shaixuan})
    public void onViewClicked(View view) {
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            switch (view.getId()) {
                case R.id.tv_all://综合
                    page = 1;
                    sortBy = "";
                    PostCateGory();
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-综合");
                    break;
                case R.id.tv_sales://销量
                    page = 1;
                    sortBy = "xl";
                    PostCateGory();
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-销量");
                    break;
                case R.id.tv_price://价格
                    page = 1;
                    // The price tab toggles: from "" or "xl" it starts at "lp", then alternates
                    // between "lp" and "up". For example, tapping price twice after sales gives
                    // "lp" and then "up".
                    if (sortBy.equals("up")) {
                        sortBy = "lp";
                    } else if (sortBy.equals("lp")) {
                        sortBy = "up";
                    } else {
                        sortBy = "lp";
                    }
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-价格");
                    PostCateGory();
                    break;
                case R.id.tv_shaixuan://筛选弹窗
                    // Does nothing until the first page-one response has filled searchBean.
                    showMxPopWindow();
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "筛选按钮");
                    break;
            }
        } else {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
        }

    }

    /**
     * No loading indicator is shown here; hideLoading only dismisses the shared dialog.
     */
    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String message) {
        // Ends the refresh/load-more state so the spinner stops. A failed load-more page is rolled
        // back so it is requested again.
        if (page > 1) {
            page--;
        }
        lvGoodsBtm.refreshComplete(10);
        LoadDialogUtils.onAfter();
    }

    /**
     * Same page rollback and reset as the message variant, done in the opposite order.
     */
    @Override
    public void onError(Throwable throwable) {
        if (page > 1) {
            page--;
        }
        LoadDialogUtils.onAfter();
        lvGoodsBtm.refreshComplete(10);
    }

    @Override
    public void categoryGoods(CategoryGoodsBean searchBean) {
        LoadDialogUtils.onAfter();
        // Only the first page-one response is stored, so the popup lists reflect the tab's first
        // load and not later filtered results.
        if (page == 1 && index == 1) {
            this.searchBean = searchBean;
            index = 2;
        }
        lvGoodsBtm.refreshComplete(10);
        // hasMore decides what the next load-more does; items are appended because PostCateGory
        // has already cleared the list for page one.
        hasMore = searchBean.getData().isHasMore();
        shopTypeAdapter.addAll(searchBean.getData().getList());
    }


    /**
     * Builds the filter popup on first use and shows it below MainActivity.t_pop. Brand and
     * category picks change brands and categoryIds at once, but the goods only reload when submit
     * is tapped.
     */
    public void showMxPopWindow() {
        if (searchBean == null) {
            return;
        }
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.f_shop_type_right_pop, null);
        // The window and its lists are created once; later calls show the same window again with
        // the earlier selections still in place.
        if ((mXPopWindow) == null) {
            (mXPopWindow) = new PopupWindow(contentView);
            mXPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
            int heights = this.getResources().getDisplayMetrics().heightPixels;
            // From Lollipop on, clipping is turned off so the window can reach past the screen;
            // from N on it is made 80 pixels taller than the display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mXPopWindow.setClippingEnabled(false);
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mXPopWindow.setHeight(heights+80);
            } else {
                mXPopWindow.setHeight(heights);
            }
            flBrand = contentView.findViewById(R.id.fl_brand);
            TextView tv_clear_home = contentView.findViewById(R.id.tv_clear_home);
            tv_clear_home.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clear resets both filter strings to empty and refills both lists from
                    // searchBean so their items are bound again. It sends no query until submit is
                    // tapped.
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
            TextView tv_submit = contentView.findViewById(R.id.tv_submit);
            tv_submit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Submit closes the popup and shows the selected filter icon when any brand or
                    // category is chosen, otherwise the plain one. It then reloads page one with
                    // the current sort.
                    page = 1;
                    mXPopWindow.dismiss();
                    if (!StringUtils.isNull(brands) || !StringUtils.isNull(categoryIds)) {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_v3_sx_xz);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvShaixuan.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        Drawable drawable = getResources().getDrawable(R.mipmap.f_shaixuan_logo);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvShaixuan.setCompoundDrawables(null, null, drawable, null);
                    }
                    PostCateGory();
                }
            });
            // Three-column brand grid; its divider instance is shared with the category grid.
            brandAdapter = new BrandAdapter(mContext);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(brandAdapter);
            flBrand.setAdapter(mLRecyclerViewAdapter);
            LRecyclerViewInItUtils.GridLayoutManager(flBrand, mLRecyclerViewAdapter, getActivity(), 3);
            DividerDecoration divider = new DividerDecoration.Builder(mContext).setHeight(R.dimen.dp_5).setColorResource(R.color.transparent).build();
            flBrand.addItemDecoration(divider);
            mLRecyclerViewAdapter.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
                @Override
                public void onItemClick(View converView, int position) {
                    // The selection look is set directly on the tapped row's tv_name, not through
                    // the adapter's data.
                    TextView tv_name = converView.findViewById(R.id.tv_name);
                    CategoryGoodsBean.BrandsBean brandBean = brandAdapter.getDataList().get(position);

                    // brands is a comma-terminated list. Selecting A then B gives "A,B,", and
                    // deselecting A removes "A," to leave "B,". The membership test matches whole
                    // codes between commas.
                    if (("," + brands).contains("," + brandBean.getBrandCode() + ",")) {
                        brands = ("," + brands).replace("," + brandBean.getBrandCode() + ",", ",").substring(1);
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        brands = brands + brandBean.getBrandCode() + ",";
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));

                    }
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "筛选-品牌");

                }
            });
            brandAdapter.addAll(searchBean.getBrands());

            flType = contentView.findViewById(R.id.fl_type);
            categoriesAdapter = new CategoriesAdapter(mContext);
            mLRecyclerViewAdapter_type = new LRecyclerViewAdapter(categoriesAdapter);
            flType.setAdapter(mLRecyclerViewAdapter_type);
            LRecyclerViewInItUtils.GridLayoutManager(flType, mLRecyclerViewAdapter_type, getActivity(), 3);
            // Reuses the brand grid's divider instance.
            flType.addItemDecoration(divider);
            mLRecyclerViewAdapter_type.setOnItemClickListener(new com.github.jdsjlzx.interfaces.OnItemClickListener() {
                @Override
                public void onItemClick(View converView, int position) {
                    TextView tv_name = converView.findViewById(R.id.tv_name);


                    // categoryIds uses the same comma-terminated scheme as brands: with "7,12,"
                    // tapping 12 turns ",7,12," into ",7," and then "7,".
                    CategoryGoodsBean.CategoriesBean Bean = categoriesAdapter.getDataList().get(position);
                    if (("," + categoryIds).contains("," + Bean.getCategoryId() + ",")) {
                        categoryIds = ("," + categoryIds).replace("," + Bean.getCategoryId() + ",", ",").substring(1);
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        categoryIds = categoryIds + Bean.getCategoryId() + ",";
                        tv_name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        tv_name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }
                    PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "筛选-分类");
                }
            });
            // Fills the category grid from the stored first response.
            categoriesAdapter.addAll(searchBean.getCategories());
        }

        (mXPopWindow).setFocusable(true);
        (mXPopWindow).showAsDropDown(MainActivity.t_pop);

    }

}
