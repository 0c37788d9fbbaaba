/*
 * Shows a paged two-column grid of goods loaded from ShopApi.storegoods, with sort controls for
 * overall, sales and price. Sort clicks, pull-to-refresh and load-more all set page and sortBy and
 * then call PostCateGory. PostCateGory recolours the sort headers, clears the adapter on page 1,
 * copies page and sortBy into the shared goodsRequest and calls categoryGoods. categoryGoods
 * records the page and sort each request was sent with and drops any reply whose values no longer
 * match the fields, so only the latest request fills the list. Tapping a goods item opens its web
 * detail page when a token is stored, and the login screen otherwise.
 */
package com.renrovo.hjsh.android.mvp.view.activity.shop;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.ShopApi;
import com.renrovo.hjsh.android.model.bean.shop.CategoryGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.sy.StoreGoodsRequest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.BrandAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.CategoriesAdapter;
import com.renrovo.hjsh.android.mvp.view.adapter.ShopTypeListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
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

public class ShopSyListActivity extends BaseActivity {

    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_sales)
    TextView tvSales;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_shaixuan)
    TextView tvShaixuan;
    @BindView(R.id.ll_sx)
    LinearLayout ll_sx;
    @BindView(R.id.ll_price)
    LinearLayout ll_price;
    @BindView(R.id.lv_goods_btm)
    LRecyclerView lvGoodsBtm;

    /**
     * Set from each accepted reply's isHasMore. Load-more sends another request only while it is
     * true.
     */
    private boolean hasMore = true;
    /**
     * One-based page number for the next request. Refresh and every sort change reset it to 1,
     * which also makes PostCateGory clear the list.
     */
    private int page = 1;
    private int pageSize = 10;
    private CategoriesAdapter categoriesAdapter;
    ShopTypeListAdapter shopTypeAdapter;
    private BrandAdapter brandAdapter;
    LRecyclerViewAdapter mLRecyclerViewAdapter_shop_type;
    private LRecyclerViewAdapter mLRecyclerViewAdapter_type;
    LRecyclerView flType, flBrand;
    PopupWindow mXPopWindow;
    /**
     * Holds the data of the first accepted page-1 reply. index changes from 1 to 2 at that point,
     * so later page-1 replies do not overwrite it.
     */
    private CategoryGoodsBean searchBean;
    private int index = 1;
    /**
     * A single request object reused for every call. izBjShuangyong and pageSize are set once in
     * init, and page and sortBy are set before each send.
     */
    StoreGoodsRequest goodsRequest;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_shop_sy_list;
    }

    @Override
    protected void init() {
        TitleUtils.initTitle(this, "商品列表");
        // Must run before any bound view such as ll_sx or lvGoodsBtm is used below, because those
        // fields stay null until binding.
        ButterKnife.bind(this);

        ll_sx.setVisibility(View.GONE);

        goodsRequest = new StoreGoodsRequest();
        goodsRequest.setIzBjShuangyong("true");
        // pageSize goes to the server as a string, here "10".
        goodsRequest.setPageSize(pageSize + "");

        shopTypeAdapter = new ShopTypeListAdapter(mContext);
        mLRecyclerViewAdapter_shop_type = new LRecyclerViewAdapter(shopTypeAdapter);
        lvGoodsBtm.setAdapter(mLRecyclerViewAdapter_shop_type);
        // Lays the list out as a grid with 2 columns through the shared helper.
        LRecyclerViewInItUtils.GridLayoutManager(lvGoodsBtm, mLRecyclerViewAdapter_shop_type, this, 2);
        DividerDecoration dividerDecoration2 = new DividerDecoration.Builder(mContext)
                .setHeight(R.dimen.dp_2)
                .setColorResource(R.color.transparent)
                .build();
        lvGoodsBtm.addItemDecoration(dividerDecoration2);
        mLRecyclerViewAdapter_shop_type.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A stored token is required to open the detail page. Without one the user is sent
                // to the login activity.
                if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                    if (!NetWorkUtils.isNetworkConnected()) {
                        ToastUtil.toast(mContext, "请检查网络连接");
                        return;
                    }
                    // Returns early, dropping the tap, whenever ClickUtils.isFastClick reports
                    // false.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }

                    // position indexes the inner adapter's data list directly.
                    CategoryGoodsBean.DataBean.ListBean item = shopTypeAdapter.getDataList().get(position);
                    // The detail URL is built from the item's goodsId, with kid as skuId and aid
                    // as actId.
                    ActivityJumpUtils.jumpShareCartX5Webview(mContext, "https://h5.mall.example/zyGoodInfo/" + item.getGoodsId() + "?skuId=" + item.getKid() + "&actId=" + item.getAid());
                } else {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                }

            }
        });

        //刷新事件监听
        lvGoodsBtm.setFocusable(true);
        lvGoodsBtm.setLoadMoreEnabled(true);
        lvGoodsBtm.setPullRefreshEnabled(true);
        lvGoodsBtm.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                // The next page is requested only while the last reply reported more data.
                // Otherwise the footer is just marked complete.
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
                // Restarts at page 1 with the current sortBy, so PostCateGory clears the list
                // before reloading.
                page = 1;
                PostCateGory();
            }
        });
        PostCateGory();
    }

    @Override
    protected void setListener() {

    }

    /**
     * Current sort key: empty for overall, "xl" for sales, and "lp" or "up" for price. It is also
     * sent as the request's sortBy.
     */
    private String sortBy = "";

    /**
     * Recolours the sort headers to match sortBy, then prepares and sends the request for page, so
     * callers must set both fields first. The active header gets color_2abe6a and the others get
     * color_ff313543.
     */
    public void PostCateGory() {

        // Both overall and sales reset the price arrow to icon_jian.
        if (StringUtils.isNull(sortBy)) {
            tvAll.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvSales.setTextColor(UIUtils.getColor(R.color.color_ff313543));

            Drawable icon_jian = getResources().getDrawable(R.drawable.icon_jian);
            // setCompoundDrawables needs explicit bounds, so the drawable's minimum size is used.
            icon_jian.setBounds(0, 0, icon_jian.getMinimumWidth(), icon_jian.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, icon_jian, null);

        } else if (sortBy.equals("xl")) {
            tvSales.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvAll.setTextColor(UIUtils.getColor(R.color.color_ff313543));

            Drawable icon_jian = getResources().getDrawable(R.drawable.icon_jian);
            icon_jian.setBounds(0, 0, icon_jian.getMinimumWidth(), icon_jian.getMinimumHeight());
            tvPrice.setCompoundDrawables(null, null, icon_jian, null);

        } else if (sortBy.equals("up") || sortBy.equals("lp")) {
            if (StringUtils.isNull("lp")) {
                Drawable icon_jian = getResources().getDrawable(R.drawable.icon_jian);
                icon_jian.setBounds(0, 0, icon_jian.getMinimumWidth(), icon_jian.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, icon_jian, null);
            } else if (sortBy.equals("up")) {
                Drawable icon_jian = getResources().getDrawable(R.drawable.icon_up_jian);
                icon_jian.setBounds(0, 0, icon_jian.getMinimumWidth(), icon_jian.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, icon_jian, null);

            } else if (sortBy.equals("lp")) {
                Drawable icon_jian = getResources().getDrawable(R.drawable.icon_jian_top);
                icon_jian.setBounds(0, 0, icon_jian.getMinimumWidth(), icon_jian.getMinimumHeight());
                tvPrice.setCompoundDrawables(null, null, icon_jian, null);
            }
            tvPrice.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
            tvSales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
            tvAll.setTextColor(UIUtils.getColor(R.color.color_ff313543));

        }

        // the first page replaces the current list
        if (shopTypeAdapter != null && page == 1) {
            shopTypeAdapter.clear();
        }

        // Page and sort are written into the shared request just before sending, so the values
        // captured in categoryGoods match what was sent.
        goodsRequest.setPage(page + "");
        goodsRequest.setSortBy(sortBy);

        categoryGoods();
    }

    @OnClick({R.id.tv_all, R.id.tv_sales, R.id.tv_price, R.id.tv_shaixuan, R.id.ll_price})
    public void onViewClicked(View view) {
        // Every sort click needs a stored token; otherwise the login screen opens and nothing
        // changes. A tv_shaixuan click passes this check but reaches the default branch and does
        // nothing.
        if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
            return;
        }
        switch (view.getId()) {
            case R.id.tv_all:   //综合
                page = 1;
                sortBy = "";
                PostCateGory();
                // Each sort choice records a page-view event under "cps.app".
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-综合");

                break;
            case R.id.tv_sales: //销量
                page = 1;
                sortBy = "xl";
                PostCateGory();
                PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext), "cps.app", "排序条件-销量");
                break;
            case R.id.ll_price:
            case R.id.tv_price: //价格：在 lp 与 up 之间切换
                page = 1;
                // Starting from overall or sales, the first price tap gives "lp". Further taps
                // then alternate lp, up, lp.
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
            default:
                break;
        }
    }


    /**
     * 获取商品分类列表
     */
    public void categoryGoods() {
        // The sent page and sort are captured so that both callbacks can tell whether the user has
        // since changed either of them.
        final String reqSortBy = sortBy;
        final int reqPage = page;
        Http.post(Http.createService(ShopApi.class).storegoods(RequestJsonBody.getInstance().getRequest(goodsRequest)), new DefaultResponseObserver<BaseResponse<CategoryGoodsBean>>() {
            @Override
            public String onFailure(String code, String msg) {
                ClickUtils.isFastClick();
                // Only a failure of the current request ends the refresh and steps page back by
                // one, so a failed load-more is retried on the same page. Page 1 is never
                // decremented.
                if (reqPage == page && reqSortBy.equals(sortBy)) {
                    lvGoodsBtm.refreshComplete(10);
                    if (page > 1) {
                        page--;
                    }
                }
                return super.onFailure(code, msg);
            }

            @Override
            public void onSuccess(BaseResponse<CategoryGoodsBean> result) {
                super.onSuccess(result);
                // LoadDialogUtils.onAfter runs for every successful reply, whether stale or not.
                LoadDialogUtils.onAfter();

                // A response for a sort or page that has since been replaced is ignored.
                if (reqPage != page || !reqSortBy.equals(sortBy)) {
                    return;
                }

                if (page == 1 && index == 1) {
                    searchBean = result.getData();
                    index = 2;
                }

                lvGoodsBtm.refreshComplete(10);

                // result.getData().getData() holds the paged payload. Its isHasMore flag controls
                // load-more, and its list is appended to the adapter; for page 1 the adapter was
                // already cleared in PostCateGory.
                hasMore = result.getData().getData().isHasMore();

                shopTypeAdapter.addAll(result.getData().getData().getList());
            }
        });

    }
}
