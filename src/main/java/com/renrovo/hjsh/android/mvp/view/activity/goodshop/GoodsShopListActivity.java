/*
 * Shows a paged list of merchants filtered by the name passed in the "jumpId" intent extra,
 * loading each page through GoodsShopChildActvityPresenter. init sets up the list, the load-more
 * and item-click listeners, and then requests page 1. getMerchantList sends the request, and the
 * presenter answers through shopList or onError, which move the page counter and switch between
 * the list and the empty view. Registering with EventBus in init is paired with unregistering in
 * onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.activity.goodshop;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopChildEntity;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.contract.goodshop.activity.GoodsShopChildActvityContract;
import com.renrovo.hjsh.android.mvp.presenter.goodshop.activity.GoodsShopChildActvityPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsShopListActivity extends BaseMvpActivity<GoodsShopChildActvityPresenter> implements GoodsShopChildActvityContract.View {

    public static String code;
    /**
     * Static, so each init overwrites it with the "jumpId" extra and other classes can read it.
     */
    public static String title;
    public static String name;
    /**
     * Copy of title that every request sends as the merchant-name filter.
     */
    private String merchantName;//本页面的商户名
    @BindView(R.id.rl_null)
    RelativeLayout rl_null;
    //RecyclerView列表
    private LRecyclerView mRecyclerView = null;
    private NearbyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;

    /**
     * Starts at 1 and is raised by load-more; onError lowers it again when a later page fails.
     */
    private int page = 1;//页数
    private int pageSize = 10;//每页数据量
    private int mCurrentCounter = 1;//列表的当次集合数据量
    /**
     * Taken from each response; once false, load-more only marks the list as having no more items.
     */
    private boolean hasNextPage = true;//列表数据是否有下一页

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_goods_shop_child_list;
    }

    @Override
    protected void init() {
        ButterKnife.bind(this);
        // Must be balanced by the unregister in onDestroy, or the bus keeps a reference to this
        // activity.
        EventBus.getDefault().register(this);

        TitleUtils.initTitle(this, "店铺列表");
        // The presenter is created and attached before the getMerchantList call at the end of
        // init, because that call goes straight to mPresenter.shopList.
        mPresenter = new GoodsShopChildActvityPresenter();
        mPresenter.attachView(this);
        title = getIntent().getStringExtra("jumpId");
        merchantName = title;

        mRecyclerView = (LRecyclerView) this.findViewById(R.id.lr_goods_shop);
        rl_null = (RelativeLayout) this.findViewById(R.id.rl_null);

        adapter = new NearbyAdapter(this);
        // Wrapping the adapter lets LRecyclerView add its load-more footer and deliver item
        // clicks.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(mRecyclerView, mLRecyclerViewAdapter, this);

        DividerDecoration canJeanDivider = new DividerDecoration.Builder(this)
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        mRecyclerView.addItemDecoration(canJeanDivider);

        mRecyclerView.setLoadMoreEnabled(true);
        // With pull-to-refresh off, the list is never reloaded from page 1; pages are only
        // appended.
        mRecyclerView.setPullRefreshEnabled(false);
        //滑到底部加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page moves forward before the request; if that request fails, onError moves
                // it back.
                page++;
                if (hasNextPage)
                    getMerchantList();
                else
                    mRecyclerView.setNoMore(true);
            }
        });
        //item点击事件
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else {
                    // Opens the detail screen only when ClickUtils.isFastClick returns true.
                    if (ClickUtils.isFastClick()) {
                        MerchantListBean.ListBean bean = adapter.getDataList().get(position);
                        Intent intent = new Intent();
                        // Concatenating with "" turns the id into a String extra.
                        intent.putExtra("merchantId", "" + bean.getMerchantId());
                        intent.putExtra("brandMerchantCode", bean.getBrandMerchantCode());
                        intent.setClass(mContext, ShopDetailsActivity.class);
                        // The location is read from MainActivity's static fields and passed as
                        // strings.
                        intent.putExtra("lng", MainActivity.lng + "");
                        intent.putExtra("lat", MainActivity.lat + "");
                        startActivity(intent);
                    }
                }
            }
        });
        // First load, for page 1.
        getMerchantList();
    }


    /**
     * Builds the request from the current page and pageSize (both as strings), the MainActivity
     * location, and merchantName. The city is set only when the stored area code passes
     * StringUtils.isNull. The loading dialog opened here is closed by shopList, onError or
     * hideLoading.
     */
    public void getMerchantList() {
        NearbyRequest request = new NearbyRequest();
        request.setPage(page + "");
        request.setPageSize(pageSize + "");
        request.setLat(MainActivity.lat);
        request.setLng(MainActivity.lng );
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext)))
            request.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        request.setMerchantName(merchantName);
        LoadDialogUtils.initDialog(this);
        mPresenter.shopList(request);
    }

    /**
     * Appends instead of replacing. mCurrentCounter starts at 1, so after two pages of 10 items it
     * is 21.
     */
    private void addItems(List<MerchantListBean.ListBean> datas) {
        adapter.addAll(datas);
        mCurrentCounter += datas.size();
        notifyDataSetChanged();
    }

    @Override
    protected void setListener() {


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    /**
     * A failure on page 1 hides the list. On a later page the counter is stepped back: if loading
     * page 3 fails, page goes back to 2, and the next scroll asks for page 3 again.
     * refreshComplete ends the footer's loading state in both cases.
     */
    @Override
    public void onError(String error) {
        LoadDialogUtils.onAfter();
        if (ClickUtils.isFastClick()) ToastUtil.toast(mContext, error);
        if (page == 1) mRecyclerView.setVisibility(View.GONE);
        else page--;
        mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void onError(Throwable t) {
        LoadDialogUtils.onAfter();
    }

    /**
     * Stores hasNextPage and ends the loading state before handling the items. A non-empty page is
     * appended. An empty first page shows rl_null. An empty later page keeps the already loaded
     * list visible.
     */
    @Override
    public void shopList(MerchantListBean bean) {
        LoadDialogUtils.onAfter();
        hasNextPage = bean.isHasNextPage();
        mRecyclerView.refreshComplete(pageSize);
        if (bean.getList().size() != 0) {
            rl_null.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            addItems(bean.getList());
        } else {
            if (page == 1) {
                /**判断是否为第一页,展示空页面,隐藏RecyclerView*/
                rl_null.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            } else {
                rl_null.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Delivered on the main thread; the handler body is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopChildEntity s) {

    }

    public void onViewClicked(View view) {
    }

}
