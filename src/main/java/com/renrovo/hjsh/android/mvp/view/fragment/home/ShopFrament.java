/*
 * Shows a grid of shop goods for the search term in the host activity's search box, with sort
 * tabs, a right-side drawer for brand and category filters, and a fallback to a recommended-goods
 * list when a search finds nothing. Every query goes through goodsSearch(String) or
 * goodsRecommend(boolean) to ShopFramentPresenter, which answers through the
 * goodsSearch(GoodsSearchBean), goodsRecommend(DataBean) and onError callbacks. The fields page,
 * sortBy, brands, categoryIds, first and isGoodsRecommend together decide what the next request
 * asks for and whether a response replaces or appends the list. Any handler that starts a fresh
 * search resets page to 1 before calling goodsSearch. Paging is driven by scrolling the outer
 * NestedScrollView to its bottom.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHOmeSearchEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopFEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusShopFHintEntity;
import com.renrovo.hjsh.android.model.bean.latest.home.SearchrecordBean;
import com.renrovo.hjsh.android.model.bean.latest.shop.GoodsSearchBean;
import com.renrovo.hjsh.android.mvp.contract.home.ShopFramentContract;
import com.renrovo.hjsh.android.mvp.presenter.home.ShopFramentPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.SearchGoodsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.BrandAdapterSearch;
import com.renrovo.hjsh.android.mvp.view.adapter.CategoriesAdapterSerarch;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.PmallSearchAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopFrament extends BaseMvpFragment<ShopFramentPresenter> implements ShopFramentContract.View {
    /**
     * One-based page index sent with each request; the scroll listener raises it and onError
     * lowers it again after a failed load.
     */
    private int page = 1;
    /**
     * Page size sent with every request and also passed to refreshComplete.
     */
    private int pageSize = 20;
    /**
     * Copied from isHasMore() of each response; while false, scrolling to the bottom loads nothing
     * more.
     */
    private boolean hasNextPage = true;
    PmallSearchAdapter adapter;

    /**
     * Selected category ids as a comma-terminated list such as "3,7,", or "" when none is
     * selected; sent unchanged to the presenter.
     */
    private String categoryIds = "";

    /**
     * Current sort key: "" for the default tab, "xl" for the sales tab, or "lp" and "up"
     * alternating on the price tab.
     */
    private String sortBy = "";
    TextView tv_all;
    RelativeLayout rl_right;
    TextView tv_sales;
    LinearLayout ll_tuijian;
    LinearLayout rl_shaixuan;
    TextView tv_search_no;
    TextView tv_price;
    TextView tv_shaixuan;
    TextView tvHome;
    NestedScrollView osv;

    private DrawerLayout drawerLayout;
    LRecyclerView mRecyclerView;
    LRecyclerView flBrand;

    LRecyclerViewAdapter mLRecyclerViewAdapter;
    EditText editText;
    LRecyclerView flType;
    private BrandAdapterSearch brandAdapter;

    private CategoriesAdapterSerarch categoriesAdapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter_brand;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_type;
    /**
     * True until the first page of a fresh search arrives; that response alone stores bean and
     * rebuilds the filter drawer lists.
     */
    private boolean first = true;

    /**
     * Set once the search came back empty and the list switched to recommended goods, so later
     * page loads call goodsRecommend instead of goodsSearch.
     */
    private boolean isGoodsRecommend = false;

    /**
     * First-page search result whose brands and categories fill the filter drawer in clearAdapter.
     */
    private GoodsSearchBean bean;

    /**
     * Selected brand codes, kept in the same comma-terminated form as categoryIds.
     */
    private String brands = "";

    private String title;

    @Override
    public void onResume() {
        super.onResume();
        // Posts an index-0 home search event to any registered subscribers each time the fragment
        // resumes.
        EvenBusHOmeSearchEntity entity = new EvenBusHOmeSearchEntity();
        entity.setIndex(0);
        EventBus.getDefault().post(entity);
        first = true;
        // mPresenter is null before init runs, so nothing below runs on a resume that comes before
        // the view is set up.
        if (mPresenter != null) {
            if (mPresenter.isViewAttached() == false){
                mPresenter = new ShopFramentPresenter();
                mPresenter.attachView(this);
            }
            // The search box is looked up again from the activity, since it belongs to the
            // activity's layout rather than this fragment's view.
            if (editText != null) {
                editText = getActivity().findViewById(R.id.ed_search_goods);
                // When both the text and the hint are empty there is nothing to search, so the
                // current list stays; otherwise every filter is reset and page 1 is reloaded.
                if (StringUtils.isNull(editText.getText().toString().trim()) && StringUtils.isNull(editText.getHint().toString().trim())) {

                } else {
                    first = true;
                    isGoodsRecommend = false;
                    page = 1;
                    sortBy = "";
                    categoryIds = "";
                    brands = "";
                    goodsSearch(editText.getText().toString().trim());
                }
            }

        }
        // Closes the filter drawer if it was left open when the fragment was paused.
        if (drawerLayout!=null){
            drawerLayout.closeDrawer(Gravity.END);
        }
    }



    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_zy_shop;
    }


    @Override
    protected void setListener() {


    }

    @Override
    protected void init(View view) {
        // Registers for the EvenBusShopFEntity and EvenBusShopFHintEntity events handled below;
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
        mPresenter = new ShopFramentPresenter();
        mPresenter.attachView(this);
        tv_all = view.findViewById(R.id.tv_all);
        rl_right = view.findViewById(R.id.rl_right);
        tv_all = view.findViewById(R.id.tv_all);
        tv_sales = view.findViewById(R.id.tv_sales);
        ll_tuijian = view.findViewById(R.id.ll_tuijian);
        rl_shaixuan = view.findViewById(R.id.rl_shaixuan);
        tv_search_no = view.findViewById(R.id.tv_search_no);
        tv_price = view.findViewById(R.id.tv_price);
        tv_shaixuan = view.findViewById(R.id.tv_shaixuan);
        tv_shaixuan.setOnClickListener(new View.OnClickListener() {

            @Override

            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.END);
            }
        });


        // Each sort tab resets to page 1 and empties the grid before searching; first is left
        // false, so the response appends results and the filter drawer keeps its options and
        // selections.
        tv_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDialogUtils.initDialog(getActivity());
                page = 1;
                sortBy = "";
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                goodsSearch(editText.getText().toString());
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-综合");
            }
        });
        tv_sales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDialogUtils.initDialog(getActivity());
                page = 1;

                sortBy = "xl";
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();

                goodsSearch(editText.getText().toString());
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-销量");
            }
        });

        tv_price.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoadDialogUtils.initDialog(getActivity());
                page = 1;
                adapter.clear();
                // Price tab cycle: "" or "xl" becomes "lp", "lp" becomes "up", and "up" becomes
                // "lp" again, so repeated taps flip between the two price orders.
                if (sortBy.equals("up")) {
                    sortBy = "lp";
                } else if (sortBy.equals("lp")) {
                    sortBy = "up";
                } else {
                    sortBy = "lp";
                }
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-价格");
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                goodsSearch(editText.getText().toString());

            }
        });


        tvHome = view.findViewById(R.id.tv_home);

        osv = view.findViewById(R.id.osv);

        rl_right.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        mRecyclerView = view.findViewById(R.id.lr_news);
        // The search box belongs to the host activity, so it is found through getActivity() and
        // not through view.
        editText = getActivity().findViewById(R.id.ed_search_goods);
        adapter = new PmallSearchAdapter(mContext);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        // Two-column grid for the goods list.
        LRecyclerViewInItUtils.GridLayoutManager(mRecyclerView, mLRecyclerViewAdapter, getActivity(), 2);
        mRecyclerView.setHeaderViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);
        mRecyclerView.setFooterViewColor(R.color.ff036a54, R.color.ff036a54, android.R.color.white);

        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        mRecyclerView.setFocusable(true);
        mRecyclerView.setLoadMoreEnabled(true);
        // Pull-to-refresh is off; new pages come only from the outer scroll view listener below.
        mRecyclerView.setPullRefreshEnabled(false);

        osv.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // scrolled to the bottom: load the next page
                if (hasNextPage && scrollY == (v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight())) {
                    page++;
                    if (isGoodsRecommend) {
                        goodsRecommend(true);
                    } else {
                        goodsSearch(editText.getText().toString().trim());
                    }
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens a product page only when ClickUtils.isFastClick() returns true; the page
                // address is built from the item's goods id, kid and aid.
                if (ClickUtils.isFastClick()) {

                    GoodsSearchBean.DataBean.ListBean bean = adapter.getDataList().get(position);
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + bean.getGoodsId() + "/?skuId=" + bean.getKid() + "&actId=" + bean.getAid());
                }
            }
        });
        // Home text opens SearchGoodsActivity and finishes the host activity, so this screen is
        // left rather than kept on the back stack.
        tvHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToActivity(mContext, SearchGoodsActivity.class);
                getActivity().finish();
            }
        });
        drawerLayout = view.findViewById(R.id.h_dlayout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.open, R.string.close);
        drawerLayout.addDrawerListener(toggle);
        drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {
                Log.i("---", "滑动中");
            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                Log.i("---", "打开");
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {
                Log.i("---", "关闭");
            }

            @Override
            public void onDrawerStateChanged(int i) {
                Log.i("---", "状态改变");
            }


        });
        flBrand = view.findViewById(R.id.fl_brand);
        // Locked closed, the drawer cannot be opened by a swipe; the filter tab still opens it
        // through openDrawer.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
        flBrand.setNestedScrollingEnabled(false);
        // Clear button drops every selected brand and category and reloads the drawer lists from
        // bean; the goods list is left alone until submit is pressed.
        view.findViewById(R.id.tv_clear_home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    page = 1;
                    categoryIds = "";
                    brands = "";
                    clearAdapter();

                } catch (Exception e) {

                }
            }
        });
        // Submit closes the drawer, shows the plain filter icon when brands and categoryIds are
        // both empty and the selected icon otherwise, then reloads page 1 with the current
        // filters.
        view.findViewById(R.id.tv_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    page = 1;
                    drawerLayout.closeDrawer(Gravity.END);
                    if (StringUtils.isNull(brands)&&StringUtils.isNull(categoryIds)){
                        Drawable rightDrawable = getResources().getDrawable(R.mipmap.f_shaixuan_logo);
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, rightDrawable, null);
                    }else {
                        Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_v3_sx_xz);
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, rightDrawable, null);
                    }
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    goodsSearch(editText.getText().toString());
                } catch (Exception e) {

                }
            }
        });
        brandAdapter = new BrandAdapterSearch(mContext);
        mLRecyclerViewAdapter_brand = new LRecyclerViewAdapter(brandAdapter);
        flBrand.setAdapter(mLRecyclerViewAdapter_brand);
        // Three-column grid for the brand chips; the same spacing decoration is reused for the
        // category grid.
        LRecyclerViewInItUtils.GridLayoutManager(flBrand, mLRecyclerViewAdapter_brand, getActivity(), 3);
        DividerDecoration divider = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_5)
                .setColorResource(R.color.transparent)
                .build();
        flBrand.addItemDecoration(divider);
        mLRecyclerViewAdapter_brand.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView=view.findViewById(R.id.tv_name);

                GoodsSearchBean.BrandsBean bean = brandAdapter.getDataList().get(position);
                if (bean != null) {
                    // Both sides get a leading comma so only whole codes match: with brands "11,"
                    // the list ",11," does not contain ",1,". If the code is found it is removed:
                    // ",A,B," with ",B," replaced by "," gives ",A,", and substring(1) leaves
                    // "A,". Otherwise the code is appended with a trailing comma, and the chip
                    // colours are switched to match.
                    if (("," + brands).contains("," + bean.getBrandCode() + ",")) {
                        brands = ("," + brands).replace("," + bean.getBrandCode() + ",", ",").substring(1);
                        textView.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        brands = brands + bean.getBrandCode() + ",";
                        textView.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        textView.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }

                }

                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "筛选-品牌");
            }
        });

        flType = view.findViewById(R.id.fl_type);
        categoriesAdapter = new CategoriesAdapterSerarch(mContext);
        mLRecyclerViewAdapter_type = new LRecyclerViewAdapter(categoriesAdapter);
        flType.setAdapter(mLRecyclerViewAdapter_type);
        LRecyclerViewInItUtils.GridLayoutManager(flType, mLRecyclerViewAdapter_type, getActivity(), 3);
        flType.addItemDecoration(divider);
        mLRecyclerViewAdapter_type.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                TextView textView=view.findViewById(R.id.tv_name);
                GoodsSearchBean.CategoriesBean bean = categoriesAdapter.getDataList().get(position);
                if (bean != null) {
                    // Same toggle as the brand list, applied to categoryIds: "3,7," loses 7 to
                    // become "3,", and gains 9 to become "3,7,9,".
                    if (("," + categoryIds).contains("," + bean.getCategoryId() + ",")) {
                        categoryIds = ("," + categoryIds).replace("," + bean.getCategoryId() + ",", ",").substring(1);
                        textView.setBackground(UIUtils.getDrawable(R.drawable.ll_f5f5f5_3));
                        textView.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    } else {
                        categoryIds = categoryIds + bean.getCategoryId() + ",";
                        textView.setTextColor(UIUtils.getColor(R.color.color_FF17BD9C));
                        textView.setBackground(UIUtils.getDrawable(R.drawable.ll_fff0f9f8_3));
                    }
                }
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "筛选-分类");
            }
        });


        setListener();
        record();
    }

    /**
     * Empties the brand and category lists and refills them from the stored first-page result; it
     * leaves the brands and categoryIds strings as they are, so callers reset those themselves.
     */
    public void clearAdapter() {
        brandAdapter.clear();
        categoriesAdapter.clear();
        mLRecyclerViewAdapter_brand.notifyDataSetChanged();
        mLRecyclerViewAdapter_type.notifyDataSetChanged();
        // Before any first-page response bean is null, and the lists stay empty.
        if (bean != null) {
            brandAdapter.addAll(bean.getBrands());
            categoriesAdapter.addAll(bean.getCategories());
        }
        mLRecyclerViewAdapter_brand.notifyDataSetChanged();
        mLRecyclerViewAdapter_type.notifyDataSetChanged();
    }

    /**
     * Opens the loading dialog and asks the presenter for the search record; its callback
     * record(SearchrecordBean) does nothing with the result.
     */
    public void record() {
        LoadDialogUtils.initDialog(getActivity());
        mPresenter.record();
    }

    /**
     * Colours the tab that matches sortBy and sets the price arrow icon before sending the
     * request, so the tab state always matches the query being made.
     */
    public void goodsSearch(String title) {
        LoadDialogUtils.initDialog(getActivity());
        // tv_all is null when this runs before init, and in that case the tab styling is skipped.
        if (tv_all != null) {
            if (StringUtils.isNull(sortBy)) {
                tv_all.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
                tv_price.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                tv_sales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_jian);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_price.setCompoundDrawables(null, null, rightDrawable, null);
            } else if (sortBy.equals("xl")) {
                tv_sales.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
                tv_price.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                tv_all.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_jian);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                tv_price.setCompoundDrawables(null, null, rightDrawable, null);

            } else if (sortBy.equals("up") || sortBy.equals("lp")) {
                if (StringUtils.isNull("lp")) {
                    Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_jian);
                    rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                    tv_price.setCompoundDrawables(null, null, rightDrawable, null);
                } else {
                    // "up" and "lp" each show their own arrow icon, while every other sort key
                    // shows the neutral one.
                    if (sortBy.equals("up")) {
                        Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_up_jian);
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        tv_price.setCompoundDrawables(null, null, rightDrawable, null);
                    } else if (sortBy.equals("lp")) {
                        Drawable rightDrawable = getResources().getDrawable(R.drawable.icon_jian_top);
                        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());
                        tv_price.setCompoundDrawables(null, null, rightDrawable, null);
                    }
                }

                tv_price.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
                tv_sales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                tv_all.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            }
        }

        // An empty term falls back to the hint text, so a box showing only a hint still searches
        // for that hint.
        if (StringUtils.isNull(title)) {
            title = editText.getHint().toString().trim();
        }
        // The page number and page size go to the presenter as strings, together with the current
        // brand, category and sort filters.
        mPresenter.goodsSearch(title, "1", brands, categoryIds, sortBy, page + "", pageSize + "");

    }

    public void goodsRecommend(boolean refresh) {
        LoadDialogUtils.initDialog(getActivity());
        // Setting this flag makes later bottom-of-scroll loads and later search responses go to
        // the recommendation request.
        isGoodsRecommend = true;
        mPresenter.goodsRecommend(page + "", pageSize + "");
    }


    /**
     * Switches the header area: 1 hides the filter bar, 2 shows the filter bar and hides the
     * recommend header, and 3 shows the recommend header and hides the filter bar. The goods grid
     * is always left visible, and any other value changes nothing.
     */
    public void initSearch(int search) {
        switch (search) {
            //再次搜索
            case 1:

                rl_shaixuan.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;
            //筛选
            case 2:
                rl_shaixuan.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.VISIBLE);
                ll_tuijian.setVisibility(View.GONE);


                break;
            //推荐
            case 3:
                ll_tuijian.setVisibility(View.VISIBLE);
                rl_shaixuan.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                break;

        }

    }


    @Override
    public void showLoading() {
        LoadDialogUtils.initDialog(getActivity());
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String msg) {
        // The toast is shown only when ClickUtils.isFastClick() returns true.
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(getActivity(), msg);
        }
        // Undoes the increment made by the scroll listener, so the next bottom scroll asks for the
        // failed page again; for example a failed page 3 sets page back to 2, and the next scroll
        // asks for 3. Page 1 is never lowered.
        if (page > 1) {
            page--;
        }
        LoadDialogUtils.onAfter();
        // Stops the list's loading state even though nothing was loaded.
        if (mRecyclerView != null) {
            mRecyclerView.refreshComplete(pageSize);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void record(SearchrecordBean bean) {

    }

    @Override
    public void goodsRecommend(GoodsSearchBean.DataBean bean) {
        mRecyclerView.refreshComplete(pageSize);
        LoadDialogUtils.onAfter();
        // Paging for recommendations follows this response's hasMore flag, just as it does for
        // search results.
        hasNextPage = bean.isHasMore();
        // Builds the no-results message from the typed text, or from the hint when the box is
        // empty.
        if (StringUtils.isNull(editText.getText().toString())) {
            tv_search_no.setText("抱歉，没有找到" + editText.getHint().toString() + "的相关内容");
        } else {
            tv_search_no.setText("抱歉，没有找到" + editText.getText().toString() + "的相关内容");
        }

        // Results are appended and never replace the list; an empty page leaves both the list and
        // the header as they were.
        if (bean.getList().size() != 0) {
            initSearch(3);
            adapter.addAll(bean.getList());
            adapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();

        }
    }

    @Override
    public void goodsSearch(GoodsSearchBean bean) {
        mRecyclerView.refreshComplete(pageSize);
        LoadDialogUtils.onAfter();
        hasNextPage = bean.getData().isHasMore();
        // The first page of a fresh search replaces the grid, saves the response for the filter
        // drawer and rebuilds the drawer lists. If that page is empty, the view switches to
        // recommendations and requests page 1 of them.
        if (page == 1 && first) {
            Log.e("first=", "111");
            if (adapter.getDataList().size() > 0) {
                adapter.clear();
            }

            first = false;
            this.bean = bean;
            clearAdapter();
            if (bean.getData().getList().size() == 0) {
                initSearch(3);
                goodsRecommend(true);
            } else {
                if (bean.getData().getList().size() != 0) {
                    initSearch(2);
                    mRecyclerView.setVisibility(View.VISIBLE);

                    adapter.addAll(bean.getData().getList());

                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        } else {

            // Once the list is in recommendation mode, a later search response is not shown and
            // recommendations are requested again with the current page.
            if (isGoodsRecommend) {
                initSearch(3);
                goodsRecommend(true);
            } else {
                // Later search pages are appended; an empty page changes nothing.
                if (bean.getData().getList().size() != 0) {
                    initSearch(2);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    adapter.addAll(bean.getData().getList());
                    adapter.notifyDataSetChanged();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    //接口回调，接受得到的参数,改变筛选列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusShopFEntity entity) {
        // A new search term from the event starts a fully fresh search: page 1, default sort, no
        // filters, first set so the drawer options are rebuilt, and recommendation mode switched
        // off.
        LoadDialogUtils.initDialog(getActivity());
        first = true;
        isGoodsRecommend = false;
        page = 1;

        sortBy = "";
        categoryIds = "";
        brands = "";
        clearAdapter();
        goodsSearch(entity.getTitle());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusShopFHintEntity entity) {
        // This event only hides the filter bar; the list and filters stay as they are.
        rl_shaixuan.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the event bus holds no reference to the fragment
        // after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
