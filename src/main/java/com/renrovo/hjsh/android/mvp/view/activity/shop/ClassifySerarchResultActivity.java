/*
 * Shows a paged two-column grid of goods for the category passed in the starting intent, with sort
 * tabs and a right-hand drawer for picking brands. Every query goes through goodsSearch, which
 * recolors the sort tabs from sortBy and asks the presenter for one page using categoryId, brands,
 * sortBy and page. Results return through getGoodsListInCategory, which appends them to the grid
 * and, on the first response only, fills the brand grid. Refresh, submit and the sort tabs reset
 * page to 1 and clear the grid before calling goodsSearch, so the next reply replaces the old list
 * rather than extending it.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.umeng.analytics.MobclickAgent;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.model.bean.my.GoodsCategoryBean;
import com.renrovo.hjsh.android.mvp.contract.shop.GoodsListInCategoryContract;
import com.renrovo.hjsh.android.mvp.presenter.shop.GoodsListInCategoryPresenter;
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
import com.renrovo.hjsh.android.utils.ToastUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.DragFloatActionButton;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;

/**
 * Serves as the View side of the category goods contract; the presenter is created and attached in
 * init rather than supplied from outside.
 */
public class ClassifySerarchResultActivity extends BaseMvpActivity<GoodsListInCategoryPresenter> implements GoodsListInCategoryContract.View {
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.v_line)
    View v_line;
    LRecyclerView mRecyclerView,flBrand,flType;
    private String brandCodes="";
    /**
     * Set from the intent's category in init; stays empty if the intent carried none.
     */
    private String categoryId="";
    /**
     * sortBy is "" for the default order, "xl" after the sales tab, and alternates between "lp"
     * and "up" on the price tab; brands holds selected brand codes, each followed by a comma, e.g.
     * "A1,B2,".
     */
    private String sortBy="",brands = "";
    /**
     * One-based page sent to the presenter; load-more raises it and every new query sets it back
     * to 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * hasNextPage copies the last response's hasMore flag; first makes sure the brand grid is
     * filled from a response only once.
     */
    private boolean hasNextPage = true, first = true;;
    PmallSearchAdapter adapter;
    private BrandAdapterSearch brandAdapter;
    private CategoriesAdapterSerarch categoriesAdapter;
    /**
     * Category item passed under the "data" extra; when it is null, no initial search runs.
     */
    private GoodsCategoryBean.ChildrenBeanX.ChildrenBean childrenBean;

    @BindView(R.id.tv_sales)
    TextView tv_sales;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.tv_shaixuan)
    TextView tv_shaixuan;
    @BindView(R.id.ll_search)
    LinearLayout ll_search;//搜索
    @BindView(R.id.iv_back)
    ImageView iv_back;

    LRecyclerViewAdapter mLRecyclerViewAdapter;
    private DrawerLayout drawerLayout;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_brand, mLRecyclerViewAdapter_type;
    /**
     * First response, kept so the clear button can rebuild the brand grid without another request.
     */
    private GoodsSearchBean bean;

    @Override
    protected void init() {
        ButterKnife.bind(this);
        childrenBean = (GoodsCategoryBean.ChildrenBeanX.ChildrenBean) getIntent().getSerializableExtra("data");
        mPresenter = new GoodsListInCategoryPresenter();
        mPresenter.attachView(this);
        drawerLayout = findViewById(R.id.h_dlayout);
        //锁定手势
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout,
                R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        DragFloatActionButton dfab = (DragFloatActionButton) findViewById(R.id.dfab);
        dfab.setOnClickListener(new DragFloatActionButton.OnClickListener() {
            @Override
            public void onClick() {
                ActivityJumpUtils.jumpToActivity(mContext, ShoppingTrolleyActivity.class);
            }
        });

        mRecyclerView = findViewById(R.id.lr_news);
        adapter = new PmallSearchAdapter(mContext);

        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        //设置适配器
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        // Lays the goods grid out in two columns.
        LRecyclerViewInItUtils.GridLayoutManager(mRecyclerView, mLRecyclerViewAdapter, this,2);
        mRecyclerView.setPullRefreshEnabled(true);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setFocusable(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Restarting at page 1 and emptying the grid before the request makes the reply
                // replace the list.
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                goodsSearch();
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances on every load-more, but a request is sent only while the last
                // response reported more goods.
                page++;
                if (hasNextPage) {
                    goodsSearch();
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes the adapter's data list; that item's goods id, kid
                // and aid build the detail page address opened in the web view.
                if (ClickUtils.isFastClick()) {
                    GoodsSearchBean.DataBean.ListBean listBean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + listBean.getGoodsId() + "/?skuId=" + listBean.getKid() + "&actId=" + listBean.getAid());
                }
            }
        });
        // The type tab and its grid (flType, below) are hidden, so only the brand filter is
        // offered.
        tv_type.setVisibility(View.GONE);
        flBrand = (LRecyclerView)findViewById(R.id.fl_brand);
        TextView clear = findViewById(R.id.tv_clear_home);
        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the brand selection and rebuilds the brand grid from the stored first
                // response, so highlighted items return to their plain look. It does not query;
                // the emptied filter applies on the next submit. Exceptions are swallowed.
                try {
                    page = 1;
                    brands = "";
                    if (bean != null) {
                        brandAdapter.clear();
                        mLRecyclerViewAdapter_brand.notifyDataSetChanged();
                        brandAdapter.addAll(bean.getBrands());
                        mLRecyclerViewAdapter_brand.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                }
            }
        });
        TextView sumbit = findViewById(R.id.tv_submit);
        sumbit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the drawer, sets the filter tab icon by whether any brand is selected,
                // then clears the grid and queries page 1 with the current brands.
                try {
                    page = 1;
                    drawerLayout.closeDrawer(Gravity.END);
                    if (StringUtils.isNull(brands)) {
                        Drawable drawable = getResources().getDrawable(R.mipmap.f_shaixuan_logo);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, drawable, null);

                    } else {
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_v3_sx_xz);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, drawable, null);
                    }

                    adapter.clear();
                    goodsSearch();
                } catch (Exception e) {
                }
            }
        });
        brandAdapter = new BrandAdapterSearch(mContext);
        mLRecyclerViewAdapter_brand = new LRecyclerViewAdapter(brandAdapter);
        //设置适配器
        flBrand.setAdapter(mLRecyclerViewAdapter_brand);
        // Brand grid uses three columns.
        LRecyclerViewInItUtils.GridLayoutManager(flBrand, mLRecyclerViewAdapter_brand, this,3);
        //顶部分隔线
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.transparent)
                .build();
        flBrand.addItemDecoration(divider);
        // Toggles the tapped brand in brands. Prefixing a comma means only whole codes match: with
        // "A1,B2,", tapping B2 tests ",A1,B2," for ",B2,", replaces it with "," to get ",A1,", and
        // substring(1) leaves "A1,". Tapping C3 instead appends, giving "A1,B2,C3,".
        mLRecyclerViewAdapter_brand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(final View itemView, final int position) {
                // Highlight is changed directly on the tapped item's view; only the clear button's
                // rebuild resets it.
                TextView txt_brand_name = (TextView) itemView.findViewById(R.id.tv_name);
                GoodsSearchBean.BrandsBean listBean = brandAdapter.getDataList().get(position);
                if (listBean != null) {
                    if (("," + brands).contains("," + listBean.getBrandCode() + ",")) {
                        brands = ("," + brands).replace("," + listBean.getBrandCode() + ",", ",").substring(1);
                        txt_brand_name.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        txt_brand_name.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        brands += listBean.getBrandCode() + ",";
                        txt_brand_name.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        txt_brand_name.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }
                }
                //PV埋点
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "筛选-品牌");
            }
        });
        flType = (LRecyclerView)findViewById(R.id.fl_type);
        flType.setVisibility(View.GONE);
        // The initial search runs only when the intent carried a category.
        if (childrenBean != null) {
            categoryId = childrenBean.getGoodsCategoryId();

            goodsSearch();
        }

    }

    /**
     * Recolors the sort tabs to match sortBy, then requests the current page. Callers must set
     * page and, for a new query, clear the adapter first. Example: one price tap from the default
     * sets sortBy to "lp", so the price tab turns green with icon_jian_top and the other two tabs
     * turn dark.
     */
    public void goodsSearch() {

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
                if (sortBy.equals("up")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_up_jian);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_price.setCompoundDrawables(null, null, drawable, null);
                } else if (sortBy.equals("lp")) {
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_jian_top);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tv_price.setCompoundDrawables(null, null, drawable, null);
                }
            }
            tv_price.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tv_sales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tv_all.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }
        // Page is sent as a string, with a page size of "20".
        mPresenter.getGoodsListInCategory(categoryId, brands, sortBy, page + "", "20");
    }


    /**
     * Dismisses the loading dialog and ends the refresh or load-more spinner; the message is
     * toasted only when isFastClick allows it.
     */
    @Override
    public void onError(String msg) {
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(10);
        if (ClickUtils.isFastClick()) {
            ToastUtils.showToast(mContext, msg);
        }
    }

    @Override
    public void onError(Throwable e) {
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(10);
    }

    /**
     * Appends the returned page to the grid and stores hasMore for load-more.
     */
    @Override
    public void getGoodsListInCategory(GoodsSearchBean bean) {
        LoadDialogUtils.onAfter();
        mRecyclerView.refreshComplete(pageSize);
        hasNextPage = bean.getData().isHasMore();
        // first stays false from here on, so later sorts, refreshes and submits never refill the
        // brand grid; only the clear button does, from the stored bean.
        if (page == 1 && first) {
            first = false;
            this.bean = bean;
            brandAdapter.addAll(bean.getBrands());
        }
        adapter.addAll(bean.getData().getList());
        mLRecyclerViewAdapter.notifyDataSetChanged();

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_classify_search_result;
    }

    @Override
    protected void onResume() {
        super.onResume();
        //友盟统计
        MobclickAgent.onResume(this);
        CpsSearchUtils.cpsUtils(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //友盟统计
        MobclickAgent.onPause(this);
    }

    @Override
    protected void setListener() {
    }

    @OnClick({R.id.iv_back,R.id.ll_search, R.id.tv_all, R.id.tv_price, R.id.tv_sales, R.id.tv_shaixuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.ll_search:
                ActivityJumpUtils.jumpToActivity(mContext, ShopSearchActivity.class);
                finish();
                break;
            case R.id.tv_all:
                LoadDialogUtils.initDialog(this);
                page = 1;
                sortBy = "";
                adapter.clear();
                goodsSearch();
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-综合");
                break;
            case R.id.tv_price:
                LoadDialogUtils.initDialog(this);
                page = 1;
                adapter.clear();
                // Price tab cycle: "up" becomes "lp", "lp" becomes "up", and "" or "xl" becomes
                // "lp", so the first price tap always gives "lp".
                if (sortBy.equals("up")) {
                    sortBy = "lp";
                } else if (sortBy.equals("lp")) {
                    sortBy = "up";
                } else {
                    sortBy = "lp";
                }
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-价格");
                goodsSearch();
                break;
            case R.id.tv_sales:
                LoadDialogUtils.initDialog(this);
                page = 1;
                sortBy = "xl";
                adapter.clear();
                goodsSearch();
                //PV埋点
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-销量");
                break;
            case R.id.tv_shaixuan:
                drawerLayout.openDrawer(Gravity.END);
                break;
        }
    }

    /**
     * Closes the soft keyboard; assumes mContext is this Activity.
     */
    public void cance1() {
        InputMethodUtils.closeSoftKeyboard((Activity) mContext);
    }


}
