/*
 * Shows the goods of one category, taken from the arguments bundle ("code" for the category id,
 * "title" for the heading), in two lists. A horizontal snapping strip holds the "selling"-sorted
 * goods from getCpsGoodsRemai, and a paged two-column grid holds the results of getCpsGoods. The
 * grid is driven by shared filter and sort fields (sortType, sortWay, storeChannelCode, coupon,
 * the price bounds, page) that the click handlers change. Each change that reloads resets page to
 * 1, clears the grid and requests again, while load-more raises page and appends the next page. A
 * failure with the 401 code on either request opens LoginActivity and finishes the host activity.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.CpsAPi;
import com.renrovo.hjsh.android.model.bean.HomeCpsGoodsBean;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.HomeCpsGoodsRequest;
import com.renrovo.hjsh.android.mvp.view.activity.home.RecommendShopTypeActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeItemBottomAdaper;
import com.renrovo.hjsh.android.mvp.view.adapter.home.HomeItemTopAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.PvUtils;
import com.renrovo.hjsh.android.ui.view.MyLinearSnapHelper;
import com.renrovo.hjsh.android.utils.CommonUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.utils.recycler_util.RecyclerUtil;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class HomeItemFragment extends BaseFragment {
    private RecyclerView mRecyclerView;
    private TextView tv_shaixuan;
    public DrawerLayout drawerLayout;

    @Override
    protected void init(View view) {
        // The top strip scrolls horizontally, and the snap helper attached below makes it settle
        // on an item after a fling.
        mRecyclerView = view.findViewById(R.id.lv_goods_shop);
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.cm_line1)
                .build();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
        mRecyclerView.addItemDecoration(RecyclerUtil.setItemDecorationMargin(getActivity(), 5,5));
        MyLinearSnapHelper mLinearSnapHelper = new MyLinearSnapHelper();
        mLinearSnapHelper.attachToRecyclerView(mRecyclerView);
        // The grid view must be found here, before initRecyclerView and the first getCpsGoods call
        // use it.
        B_mRecyclerView = view.findViewById(R.id.lv_goods_btm);

        drawerLayout = view.findViewById(R.id.h_dlayout);

        // The toggle is registered as a drawer listener so that it follows the drawer's slide and
        // open/close state. The filter panel inside this drawer opens from the END edge.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, R.string.open, R.string.close);
        //设置开关按钮
        drawerLayout.addDrawerListener(toggle);
        //如果需要监听DrawerLayout的状态则需要实现DrawerLayout.DrawerListener接口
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
        tv_shaixuan = view.findViewById(R.id.tv_shaixuan);
        tv_tt = view.findViewById(R.id.tv_tt);
        tv_tmail = view.findViewById(R.id.tv_tmail);
        tv_jd = view.findViewById(R.id.tv_jd);
        tv_pdd = view.findViewById(R.id.tv_pdd);
        tv_give_1 = view.findViewById(R.id.tv_give_1);
        ed_sort_1 = view.findViewById(R.id.ed_sort_1);
        ed_sort_2 = view.findViewById(R.id.ed_sort_2);
        tv_submit = view.findViewById(R.id.tv_submit);
        tv_clear = view.findViewById(R.id.tv_clear);
        tv_sales = view.findViewById(R.id.tv_sales);
        tv_all = view.findViewById(R.id.tv_all);
        tv_price = view.findViewById(R.id.tv_price);
        tv_grants = view.findViewById(R.id.tv_grants);
        tv_good_shop_item = view.findViewById(R.id.tv_good_shop_item);
        tv_jump_good_shop = view.findViewById(R.id.tv_jump_good_shop);
        tv_clear_home = view.findViewById(R.id.tv_clear_home);
        // The arguments bundle must hold "title", or building this heading fails. The same
        // bundle's "code" is the category id for both requests and for the jump to
        // RecommendShopTypeActivity.
        tv_good_shop_item.setText(getArguments().getString("title") + "热卖");
        // Order matters: setListener needs every view found above, and initRecyclerView must
        // create the grid adapters before getCpsGoods, because its onSuccess appends through
        // itemBottomAdaper.
        setListener();
        initRecyclerView();
        getCpsGoods();
        getCpsGoodsRemai();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // This can be called before init has run, so the two view checks keep the refetch from
        // touching null views. A list field that is still null means that request has not
        // succeeded yet, so only that request is retried.
        if (isVisibleToUser&&mRecyclerView!=null&&B_mRecyclerView!=null) {
            // Records a page view for the current user under this category's title each time the
            // page becomes visible.
            PvUtils.pagePVPoint(SharedPreferenceUtil.getUserID(mContext),"cps.app",getArguments().getString("title"));
            if (goodsBeans==null){
                getCpsGoodsRemai();
            }
            if (goodsBeans1==null){
                getCpsGoods();
            }
        }
    }

    private TextView tv_sales;
    private TextView tv_all;
    private TextView tv_price;
    private TextView tv_grants;

    @Override
    protected void setListener() {
        tv_shaixuan.setOnClickListener(this);
        tv_tt.setOnClickListener(this);
        tv_tmail.setOnClickListener(this);
        tv_jd.setOnClickListener(this);
        tv_pdd.setOnClickListener(this);
        tv_give_1.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_submit.setOnClickListener(this);
        tv_sales.setOnClickListener(this);
        tv_all.setOnClickListener(this);
        tv_price.setOnClickListener(this);
        tv_grants.setOnClickListener(this);
        tv_jump_good_shop.setOnClickListener(this);
        tv_clear_home.setOnClickListener(this);
    }

    private TextView tv_tt;
    private TextView tv_tmail;
    private TextView tv_jd;
    private TextView tv_pdd;
    private TextView tv_give_1;
    private EditText ed_sort_1;
    private EditText ed_sort_2;
    private TextView tv_submit;
    private TextView tv_clear;

    /**
     * The value is "default", "sales", "grants" or "price", set by the sort tabs and sent as the
     * request's sort type.
     */
    private String sortType = "default";
    /**
     * setTypeitem cycles this through "", "asc" and "desc" on each price-tab tap, and the other
     * tabs reset it to "".
     */
    private String sortWay = "";//升序排列asc、降序排列	desc
    /**
     * The page is 1-based. Each reload resets it to 1, load-more raises it, and a failed request
     * lowers it again (never below 1).
     */
    private int page = 1;
    private int pageSize = 10;
    private LRecyclerView B_mRecyclerView;
    private HomeItemBottomAdaper itemBottomAdaper;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private String lowestPrice;//最低价
    private String highestPrice;//最高价
    /**
     * The channel buttons build this up one code at a time, and tv_clear_home resets it to "".
     */
    private String storeChannelCode;//渠道[多选，逗号分隔]	jingdong-京东、pinduoduo-拼多多、taobao-淘宝、tmall-天猫
    private String coupon;//是否有优惠券[0-否、1-是]
    private int categoryId;//商品分类id
    private TextView tv_good_shop_item;
    private TextView tv_jump_good_shop;
    private TextView tv_clear_home;
    private int index = 1;
    /**
     * Copied from each successful grid response. onLoadMore reads it to choose between requesting
     * the next page and showing the no-more footer.
     */
    private boolean hasNextPage = true;
    /**
     * The last list received for the top strip. null means getCpsGoodsRemai has not succeeded yet,
     * which setUserVisibleHint uses to retry.
     */
    private List<HomeCpsGoodsBean.ListBean> goodsBeans;
    /**
     * The last page received for the grid. It is null until the first success of getCpsGoods.
     */
    private List<HomeCpsGoodsBean.ListBean> goodsBeans1;
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Every tap is checked for connectivity first. When offline, only a toast is shown and no
        // filter, sort or list state changes.
        if (!NetWorkUtils.isNetworkConnected()) {
            ToastUtil.toast(mContext,"请检查网络连接");
        } else {
            switch (v.getId()) {
                case R.id.tv_shaixuan://筛选
                    drawerLayout.openDrawer(Gravity.END);
                    break;
                // Each channel button disables itself after its first tap, so its code cannot be
                // appended twice. For example, tapping JD and then PDD gives "jingdong" and then
                // "jingdong,pinduoduo". Only tv_clear_home enables the buttons again.
                case R.id.tv_jd:
                    tv_jd.setEnabled(false);
                    if (StringUtils.isNull(storeChannelCode)) {
                        storeChannelCode = "jingdong";
                    } else {
                        storeChannelCode = storeChannelCode + ",jingdong";
                    }
                    tv_jd.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
                    break;
                case R.id.tv_pdd:
                    tv_pdd.setEnabled(false);
                    if (StringUtils.isNull(storeChannelCode)) {
                        storeChannelCode = "pinduoduo";
                    } else {
                        storeChannelCode = storeChannelCode + ",pinduoduo";
                    }
                    tv_pdd.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
                    break;
                case R.id.tv_tt:
                    tv_tt.setEnabled(false);
                    if (StringUtils.isNull(storeChannelCode)) {
                        storeChannelCode = "taobao";
                    } else {
                        storeChannelCode = storeChannelCode + ",taobao";
                    }
                    tv_tt.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
                    break;
                case R.id.tv_tmail:
                    tv_tmail.setEnabled(false);
                    if (StringUtils.isNull(storeChannelCode)) {
                        storeChannelCode = "tmall";
                    } else {
                        storeChannelCode = storeChannelCode + ",tmall";
                    }
                    tv_tmail.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
                    break;
                // Repeated taps just set "1" again. The filter has no effect until tv_submit
                // triggers a reload.
                case R.id.tv_give_1:
                    coupon = "1";
                    tv_give_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f6267_4));
                    break;
                // Resets every filter field to "" and every filter button to its plain look and
                // enabled state. It does not reload, so the grid keeps its current results until
                // the user submits.
                case R.id.tv_clear_home:
                    tv_jd.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
                    tv_jd.setEnabled(true);
                    tv_pdd.setEnabled(true);
                    tv_tmail.setEnabled(true);
                    tv_tt.setEnabled(true);
                    tv_pdd.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
                    tv_tmail.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
                    tv_tt.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
                    tv_give_1.setBackground(UIUtils.getDrawable(R.drawable.ll_f5_4));
                    tv_give_1.setEnabled(true);
                    lowestPrice = "";
                    highestPrice = "";
                    storeChannelCode = "";
                    coupon = "";
                    ed_sort_1.setText("");
                    ed_sort_2.setText("");
                    break;
                // ed_sort_1 supplies the lowest price and ed_sort_2 the highest, both trimmed.
                // Clearing the grid and resetting page before the request makes the results
                // replace the old list instead of being appended to it.
                case R.id.tv_submit:
                    highestPrice = ed_sort_2.getText().toString().trim();
                    lowestPrice = ed_sort_1.getText().toString().trim();
                    drawerLayout.closeDrawer(Gravity.END);
                    page = 1;
                    itemBottomAdaper.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    // The filter label shows its neutral gray icon only when all four filters are
                    // empty, as they are after tv_clear_home. Any filter that is set gives it the
                    // highlighted icon and darker text.
                    if (StringUtils.isNull(highestPrice)&&StringUtils.isNull(lowestPrice)&&StringUtils.isNull(coupon)&&StringUtils.isNull(storeChannelCode)){
                        tv_shaixuan.setTextColor(UIUtils.getColor(R.color.color_ff71717b));
                        Drawable drawableright = getResources().getDrawable(R.drawable.f_shaixuan_logo);
                        // setCompoundDrawables draws a drawable with the bounds it already has, so
                        // bounds are set to the intrinsic minimum size first, or the icon would
                        // not show at its proper size.
                        drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, drawableright, null);
                    }else {
                        Drawable drawableright = getResources().getDrawable(R.drawable.icon_shaixuan_up);
                        drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
                        tv_shaixuan.setCompoundDrawables(null, null, drawableright, null);
                        tv_shaixuan.setTextColor(UIUtils.getColor(R.color.color_ff313543));
                    }
                    getCpsGoods();
                    break;
                // Each sort tab only sets sortType. setTypeitem then restyles the tabs and reloads
                // from page 1.
                case R.id.tv_sales:
                    sortType = "sales";
                    setTypeitem();
                    break;
                case R.id.tv_grants:
                    sortType = "grants";
                    setTypeitem();
                    break;
                case R.id.tv_price:
                    sortType = "price";
                    setTypeitem();
                    break;
                case R.id.tv_all:
                    sortType = "default";
                    setTypeitem();
                    break;
                case R.id.tv_jump_good_shop:
                    // Opens the shop-type page with this category's code and the heading text
                    // built in init.
                    ActivityJumpUtils.jumpToActivity(mContext, RecommendShopTypeActivity.class,getArguments().getString("code"),tv_good_shop_item.getText().toString());
                    break;
            }
        }
    }

    /**
     * Colours the tab matching sortType green and the others dark. If sortType is "price", each
     * call moves sortWay one step and sets the matching arrow: "" becomes "asc", "asc" becomes
     * "desc", and "desc" becomes "". For example, three price taps send asc, then desc, then price
     * with an empty way. Any other tab sets sortWay to "" and restores the neutral arrow. The grid
     * is then cleared and reloaded from page 1.
     */
    public void setTypeitem() {
        if (sortType.equals("default")) {
            tv_all.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
        } else {
            tv_all.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }
        if (sortType.equals("sales")) {
            tv_sales.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
        } else {
            tv_sales.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }
        if (sortType.equals("grants")) {
            tv_grants.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
        } else {
            tv_grants.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }
        if (sortType.equals("price")) {
            if (StringUtils.isNull(sortWay)) {
                sortWay = "asc";
                Drawable drawableright = getResources().getDrawable(R.drawable.icon_jian_top);
                drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
                tv_price.setCompoundDrawables(null, null, drawableright, null);
            } else {
                if (sortWay.equals("asc")) {
                    sortWay = "desc";
                    Drawable drawableright = getResources().getDrawable(R.drawable.icon_up_jian);
                    drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
                    tv_price.setCompoundDrawables(null, null, drawableright, null);
                } else if (sortWay.equals("desc")) {
                    sortWay = "";
                    Drawable drawableright = getResources().getDrawable(R.drawable.icon_jian);
                    drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
                    tv_price.setCompoundDrawables(null, null, drawableright, null);
                }
            }
            tv_price.setTextColor(UIUtils.getColor(R.color.color_2abe6a));
        } else {
            sortWay = "";
            Drawable drawableright = getResources().getDrawable(R.drawable.icon_jian);
            drawableright.setBounds(0, 0, drawableright.getMinimumWidth(), drawableright.getMinimumHeight());
            tv_price.setCompoundDrawables(null, null, drawableright, null);
            tv_price.setTextColor(UIUtils.getColor(R.color.color_ff313543));
        }
        // Clearing before the request keeps the new sort's first page from being appended after
        // the old results.
        itemBottomAdaper.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        page = 1;
        getCpsGoods();
    }

    /**
     * 商品接口
     */
    public void getCpsGoods() {
        // Every call sends the current value of each shared field, so the request always matches
        // the latest filter and sort state. Page numbers go out as strings, and the category comes
        // from the "code" argument.
        HomeCpsGoodsRequest request = new HomeCpsGoodsRequest();
        request.setSortType(sortType);
        request.setSortWay(sortWay);
        request.setPage(page + "");
        request.setPageSize(pageSize + "");
        request.setCoupon(coupon);
        request.setStoreChannelCode(storeChannelCode);
        request.setLowestPrice(lowestPrice);
        request.setHighestPrice(highestPrice);
        request.setCategoryId(getArguments().getString("code"));
        //        请求
        Http.post(Http.createService(CpsAPi.class).getCpsGoods(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<HomeCpsGoodsBean>>() {
            @Override
            public String onFailure(String errCode, String error_msg) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(errCode)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
                // Rolls back the increment made by onLoadMore, so the next load-more asks for the
                // same page again. For example, if page 3 fails, page returns to 2 and the next
                // scroll requests 3 again. Page 1 is never lowered.
                if (page > 1) {
                    page--;
                }
                // Ends the grid's loading state even on failure, so the footer does not stay in
                // its loading state.
                B_mRecyclerView.refreshComplete(pageSize);
                XLog.d("NetWork", "版本号：" + error_msg);
                return super.onFailure(errCode, error_msg);
            }

            @Override
            public void onSuccess( BaseResponse<HomeCpsGoodsBean> baseResponse) {
                super.onSuccess(baseResponse);
                // Recorded before appending so that the next onLoadMore sees whether this response
                // reported a further page.
                hasNextPage = baseResponse.getData().isHasNextPage();
                goodsBeans1 = baseResponse.getData().getList();
                // The page is appended. Every reload path clears the adapter before its request,
                // so appending here only adds pages on load-more.
                addItems(baseResponse.getData().getList());
                B_mRecyclerView.refreshComplete(pageSize);
            }
        });
    }

    /**
     * Fetches the first 10 goods of the category sorted by "selling", with no filter or paging
     * state, for the top strip. Filter and sort changes never call it.
     */
    public void getCpsGoodsRemai() {
        HomeCpsGoodsRequest request = new HomeCpsGoodsRequest();
        request.setSortType("selling");
        request.setPage("1");
        request.setPageSize("10");
        request.setCategoryId(getArguments().getString("code"));
        //        请求
        Http.post(Http.createService(CpsAPi.class).getCpsGoods(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<HomeCpsGoodsBean>>() {
            @Override
            public String onFailure(String errCode, String error_msg) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(errCode)) {
                    startActivity(new Intent(getActivity(), LoginActivity.class));
                    getActivity().finish();
                }
                XLog.d("NetWork", "版本号：" + error_msg);
                return super.onFailure(errCode, error_msg);
            }

            @Override
            public void onSuccess( BaseResponse<HomeCpsGoodsBean> baseResponse) {
                super.onSuccess(baseResponse);
                goodsBeans = baseResponse.getData().getList();
                // The first success creates the top adapter and attaches it. Later successes, such
                // as retries from setUserVisibleHint, only replace its data.
                if (itemTopAdapter == null) {
                    itemTopAdapter = new HomeItemTopAdapter(getActivity(),getActivity(), baseResponse.getData().getList());
                    mRecyclerView.setAdapter(itemTopAdapter);
                } else {
                    itemTopAdapter.setDatas(baseResponse.getData().getList());
                }
            }
        });
    }

    /**
     * Used only by getCpsGoods's success path. notifyDataSetChanged goes to the wrapping adapter
     * because that wrapper is the one the grid view displays.
     */
    private void addItems(List<HomeCpsGoodsBean.ListBean> listBeans) {
        itemBottomAdaper.addAll(listBeans);
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    private HomeItemTopAdapter itemTopAdapter;

    /**
     * The item adapter is wrapped in an LRecyclerViewAdapter, which the grid needs for its header
     * and footer views. The grid has two staggered columns, loads more at the end, and has
     * pull-to-refresh turned off.
     */
    public void initRecyclerView() {
        itemBottomAdaper = new HomeItemBottomAdaper(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(itemBottomAdaper);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        final DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.white)
                .build();
        B_mRecyclerView.addItemDecoration(divider);
        B_mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        B_mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        B_mRecyclerView.setLoadMoreEnabled(true);
        B_mRecyclerView.setPullRefreshEnabled(false);
        B_mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                itemBottomAdaper.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                getCpsGoods();
            }
        });
        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is raised before the check. A request goes out only if the last response
                // reported a next page; otherwise the footer switches to its no-more text.
                page++;
                if (hasNextPage) {
                    getCpsGoods();
                } else {
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });
        B_mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        B_mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        // The three hints are the loading, end-of-list and network-error texts of the footer.
        B_mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        B_mRecyclerView.refresh();
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes the inner item adapter's list, the same list that addItems
                // appends to.
                HomeCpsGoodsBean.ListBean listBeans = itemBottomAdaper.getDataList().get(position);
                RecommendGoodsBean mBeans = new RecommendGoodsBean();
                mBeans.setGoodsUrl(listBeans.getGoodsUrl());
                // Opens the item by its channel code. "jingdong" jumps to the JD app with the
                // goods id. "pinduoduo" checks whether the PDD package is installed, shows a toast
                // if it is not, and passes that flag with the goods URL to
                // HomePresenter.getGoodsZsUnitUrl. Every other code opens the web view with the
                // goods id.
                if (listBeans.getStoreChannelCode().equals("jingdong")) {
                    ActivityJumpUtils.jumpThirdJdApp(getActivity(), listBeans.getGoodsId());
                } else if (listBeans.getStoreChannelCode().equals("pinduoduo")) {
                    boolean isPDD = true;
                    if (!CommonUtils.isInstallApp(getActivity(), "com.xunmeng.pinduoduo")) {
                        isPDD = false;
                        ToastUtil.toast(getActivity(), "检测到您的手机未安装拼多多app");
                    }
                    HomePresenter.getGoodsZsUnitUrl(getActivity(), mBeans.getGoodsUrl(), isPDD);
                } else {
                    ActivityJumpUtils.jumpTbX5Webview(getActivity(), listBeans.getGoodsId(), "");
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_home_goods_item;
    }
}
