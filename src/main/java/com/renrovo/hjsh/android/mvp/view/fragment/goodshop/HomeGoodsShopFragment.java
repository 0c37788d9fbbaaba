/*
 * Shows a paged list of nearby merchants for the current city code and opens a merchant's details
 * on tap. Loading starts from init via initLoadData, and again from a delayed tryLoadData after
 * onViewCreated. Both paths end in getMerchantList, which builds a NearbyRequest from page,
 * filters, MainActivity's coordinates and the static city; fillNetworke then posts it from a pool
 * thread. The isLoading flag lets only one request run at a time and is cleared in either
 * callback, and a successful answer goes through updateUIWithData to addItems. EventBus events for
 * a city switch, an area code or a refresh reset page to 1 and reload.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusAdCodeEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.Event.RefreshEventGoodsShop;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.TypeListBean;
import com.renrovo.hjsh.android.model.bean.shop.MerShopList;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.utils.LogLongUtil;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.widget.pagegrid.PageGridView;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeGoodsShopFragment extends BaseFragment {

    private static final String TAG = "HomeGoodsShopFragment";

    /**
     * Static, so the chosen city code and name are shared by every instance and outlive the
     * fragment; initLoadData and city events overwrite them, and callbacks compare responses
     * against city to drop stale ones.
     */
    public static String city = "110100";
    public static String cityName;
    public static java.util.List<TypeListBean> titles;
    public static String lng, lat;

    private LRecyclerView mRecyclerView;
    private NearbyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private PageGridView<ShopTypeBean.TypeListBean> mPageGridView3;
    int screenWidth;
    int width;

    // 关键状态标志
    private boolean isFirstLoad = true;
    /**
     * True from getMerchantList until fillNetworke's success or failure callback; while set,
     * further getMerchantList and loadDataWithCheck calls return without requesting anything.
     */
    private boolean isLoading = false;
    /**
     * Set at the end of init and cleared in onDestroyView and onDestroy; loadDataWithCheck and
     * onResume do nothing while it is false.
     */
    private boolean isViewCreated = false;
    private boolean isPendingLoad = false;

    private String conditionType, actual, distance;
    /**
     * page is 1-based and is advanced by load-more before the request. A failed later page steps
     * it back: a failed page 3 returns it to 2, so the next load-more asks for 3 again.
     */
    private int page = 1, pageSize = 20;
    private int mCurrentCounter = 1;
    /**
     * Taken from each response; once false, load-more only shows the no-more footer.
     */
    private boolean hasNextPage = true;
    private boolean isLoad = true;
    private DrawerLayout drawerLayout;
    public ShopTypeBean bean;

    // 重试相关
    private int retryCount = 0;
    private static final int MAX_RETRY_TIMES = 10;
    /**
     * Wait between tryLoadData polls for a location.
     */
    private static final int RETRY_DELAY = 500; // ms

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_home_goods_shop;
    }

    @Override
    protected void init(View view) {
        // The EventBus registration here pairs with the unregister in onDestroy, so events reach
        // this fragment from view setup until destruction.
        ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);

        // 初始化RecyclerView
        mRecyclerView = view.findViewById(R.id.lr_goods_shop);
        // The adapter must exist before initLoadData runs, since responses are added to it and
        // onResume reads its list.
        initRecyclerView();


        // 标记视图已创建
        isViewCreated = true;
        // 加载城市信息
        initLoadData();
    }

    @Override
    protected void setListener() {

    }

    /**
     * 初始化加载数据
     */
    private void initLoadData() {
        // 先尝试从本地获取城市信息
        String areaCode = SharedPreferenceUtil.getAreaCode(mContext);
        String savedCityName = SharedPreferenceUtil.getcityName(mContext);

        if (!StringUtils.isNull(areaCode)) {
            // A saved area code and name from an earlier city switch (onEventMainThread saves
            // both) replace the static defaults.
            city = areaCode;
            cityName = savedCityName;
            loadDataWithCheck();
        } else {
            // 本地没有，使用默认城市
            city = "110100";
            loadDataWithCheck();
        }
    }

    /**
     * 带检查的加载方法
     */
    private void loadDataWithCheck() {
        // Returns silently before init finishes or while a request is in flight, so a call made
        // during loading is lost rather than queued.
        if (!isViewCreated || isLoading) {
            return;
        }

        XLog.d(TAG, "loadDataWithCheck: city=" + city + ", lat=" + MainActivity.lat + ", lng=" + MainActivity.lng);

        // 尝试获取位置信息
        String latFromSP = SharedPreferenceUtil.getLat(mContext);
        String lngFromSP = SharedPreferenceUtil.getLng(mContext);

        // When both saved coordinates exist they overwrite MainActivity's, which getMerchantList
        // reads; every branch then loads the same way, with or without a position.
        if (!StringUtils.isNull(latFromSP) && !StringUtils.isNull(lngFromSP)) {
            // 从本地获取到位置信息
            MainActivity.lat = latFromSP;
            MainActivity.lng = lngFromSP;
            getMerchantList("");
        } else if (!StringUtils.isNull(MainActivity.lat) && !StringUtils.isNull(MainActivity.lng)) {
            // 使用主页面传递的位置信息
            getMerchantList("");
        } else {
            // 没有位置信息时直接加载
            getMerchantList("");
        }


    }

    /**
     * 使用默认位置
     */
    private void useDefaultLocation() {
        city = "110100";
        getMerchantList("");
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        adapter = new NearbyAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                getActivity(), drawerLayout, R.string.open, R.string.close);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();

        // Keeps a second divider from stacking up if the same RecyclerView is set up again.
        if (mRecyclerView.getItemDecorationCount() == 0) {
            mRecyclerView.addItemDecoration(divider);
        }

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setFocusable(true);
        mRecyclerView.setLoadMoreEnabled(true);
        // Pull-to-refresh is off, so reloads come only from events, onResume and load-more.
        mRecyclerView.setPullRefreshEnabled(false);

        // 加载更多
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page moves forward before the check, so the request built by getMerchantList
                // asks for the next page.
                page++;
                if (hasNextPage) {
                    LogLongUtil.PrintLongLog(Log.INFO, "goodsShop111", "000111");
                    getMerchantList("");
                } else {
                    // Shows the end-of-list footer instead of sending a request.
                    mRecyclerView.setNoMore(true);
                }
            }
        });

        // 列表点击
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tap needs a network and a saved token; without a token the user is sent to
                // login instead of the details screen.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                    return;
                }
                String token = SharedPreferenceUtil.getToken(mContext);
                if (StringUtils.isNull(token)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                } else {
                    // The details screen opens only when isFastClick returns true.
                    if (ClickUtils.isFastClick()) {
                        // position indexes the inner adapter's data list directly.
                        MerchantListBean.ListBean listBean = adapter.getDataList().get(position);
                        if (listBean != null) {
                            Intent intent = new Intent();
                            // Ids and coordinates go as strings; concatenation turns a null
                            // MainActivity coordinate into the text null.
                            intent.putExtra("merchantId", "" + listBean.getMerchantId());
                            intent.putExtra("lng", "" + MainActivity.lng);
                            intent.putExtra("lat", "" + MainActivity.lat);
                            intent.putExtra("brandMerchantCode", listBean.getBrandMerchantCode());
                            intent.setClass(getActivity(), ShopDetailsActivity.class);
                            startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 视图已创建且数据为空时，尝试重新加载
        if (isViewCreated && (adapter == null || adapter.getDataList().isEmpty())) {
            page = 1;
            loadDataWithCheck();
        }
    }

    /**
     * 尝试加载数据
     */
    private void tryLoadData() {
        // 检查是否有位置信息
        String latFromMain = MainActivity.lat;
        String lngFromMain = MainActivity.lng;
        String latFromSP = SharedPreferenceUtil.getLat(mContext);
        String lngFromSP = SharedPreferenceUtil.getLng(mContext);

        // Only latitude is checked, and either source counts. Until one has a value, this polls
        // every RETRY_DELAY ms while the fragment is added; retryCount is only logged.
        if (!StringUtils.isNull(latFromMain) || !StringUtils.isNull(latFromSP)) {
            // 有位置信息，可以加载
            retryCount = 0;
            getMerchantList("");
        } else {
            // 没有位置信息，等待并重试
            retryCount++;
            XLog.d(TAG, "正在等待位置信息，重试次数：" + retryCount);

            // Each poll posts to a Handler on the calling thread's looper and stops once the
            // fragment is no longer added.
            new android.os.Handler().postDelayed(() -> {
                if (isAdded() && !isDetached()) {
                    tryLoadData();
                }
            }, RETRY_DELAY);
        }
    }


    /**
     * 获取商家列表
     */
    public void getMerchantList(String merchantName) {
        // A call made while a request is in flight is dropped, not queued; the city check in
        // fillNetworke's callbacks covers a city switch lost this way.
        if (isLoading) {
            return;
        }
        isLoading = true;
        // Coordinates come only from MainActivity's static fields, which is why loadDataWithCheck
        // copies saved ones there first.
        String lat = MainActivity.lat;
        String lng = MainActivity.lng;

        NearbyRequest request = new NearbyRequest();
        request.setPage("" + page);
        request.setPageSize("" + pageSize);
        request.setMerchantName(merchantName);
        request.setActual(actual);
        request.setDistance(distance);
        request.setConditionType(conditionType);
        request.setLat(lat);
        request.setLng(lng);
        // The request carries the city at send time; the callbacks compare it with the current
        // static city to detect a switch.
        request.setCity(city);

        XLog.d(TAG, "getMerchantList: request=" + new Gson().toJson(request));

        fillNetworke(request);
    }

    /**
     * 构建请求参数
     */
    private NearbyRequest buildNearbyRequest(String merchantName) {
        // 确保有位置信息
        if (StringUtils.isNull(MainActivity.lat) && StringUtils.isNull(SharedPreferenceUtil.getLat(mContext))) {
            return null;
        }

        NearbyRequest request = new NearbyRequest();
        request.setPage("" + page);
        request.setPageSize("" + pageSize);

        // 优先使用主页面的位置信息
        if (!StringUtils.isNull(MainActivity.lat)) {
            request.setLat(MainActivity.lat);
            request.setLng(MainActivity.lng);
        } else {
            request.setLat(SharedPreferenceUtil.getLat(mContext));
            request.setLng(SharedPreferenceUtil.getLng(mContext));
        }

        // 优先使用城市编码
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            request.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        } else {
            request.setCity(city);
        }

        request.setConditionType(conditionType);
        request.setActual(actual);
        request.setDistance(distance);
        request.setMerchantName(merchantName);
        return request;
    }

    /**
     * 请求商家列表
     */
    private void requestMerchantList(NearbyRequest nearbyRequest) {
        RequestService requestService = new RequestService(mContext);
        requestService.merShopList(nearbyRequest, new ResultCallback() {
            @Override
            public void requestSuccess(Call call, String result) {
                isLoading = false;
                if (!isAdded() || isDetached()) {
                    return;
                }
                try {
                    MerShopList bean = new Gson().fromJson(result, MerShopList.class);
                    if ("0".equals(bean.getCode())) {
                        updateUIWithData(bean);
                    } else {
                        ToastUtil.toast(getActivity(), bean.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void requestFailure(Call call, String errorMsg) {
                isLoading = false;
                if (!isAdded() || isDetached()) return;
                fillNetworke(nearbyRequest);
            }
        });
    }

    /**
     * 处理成功响应
     */
    private void handleSuccessResponse(String result) {
        isLoad = true;
        MerShopList bean = new Gson().fromJson(result, MerShopList.class);
        if ("0".equals(bean.getCode())) {
            updateUIWithData(bean);
        } else {
            ToastUtil.toast(getActivity(), bean.getMessage());
        }
    }

    /**
     * 更新UI
     */
    private void updateUIWithData(MerShopList bean) {
        hasNextPage = bean.getData().isHasNextPage();
        mRecyclerView.refreshComplete(pageSize);

        if (!bean.getData().getList().isEmpty()) {
            mRecyclerView.setVisibility(View.VISIBLE);
            addItems(bean.getData().getList());
        } else {
            if (adapter.getDataList().isEmpty()) {
                mRecyclerView.setVisibility(View.GONE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 添加数据
     */
    private void addItems(List<MerchantListBean.ListBean> list) {
        // Page 1 replaces the list, so a first page asked for again (the delayed first load) is not
        // listed twice; later pages are appended.
        if (page == 1 && adapter.getDataList().size() > 0) {
            adapter.clear();
        }
        adapter.addAll(list);
        mCurrentCounter += list.size();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        // The wrapper is notified because it is the adapter set on the RecyclerView.
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    /**
     * 接收城市切换事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity event) {
        XLog.d(TAG, "onEventMainThread: city=" + event.getCity() + ", cityName=" + event.getCityName());

        // Only type 1 events switch the list. The new city is saved so initLoadData picks it up on
        // the next start.
        if (isAdded() && !isDetached() && event.getType() == 1) {
            city = event.getCity();
            cityName = event.getCityName();

            SharedPreferenceUtil.saveAreaCode(mContext, city);
            SharedPreferenceUtil.saveCityName(mContext, cityName);

            // 切换城市时重置并重新加载
            resetAndReload();
        }
    }

    /**
     * 重置并重新加载
     */
    private void resetAndReload() {
        // Clears the old city's rows so page 1 starts from an empty list. If a request is in
        // flight, loadDataWithCheck returns, and the callback's city check reloads later.
        page = 1;

        if (adapter != null) {
            adapter.clear();
            notifyDataSetChanged();
        }

        loadDataWithCheck();
    }

    /**
     * 接收区域编码事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAdCodeEntity event) {
        if (isAdded() && !isDetached()) {
            // Only a non-empty list is cleared and rewound to page 1; tryLoadData then waits for a
            // latitude before requesting.
            if (adapter != null && adapter.getDataList().size() > 0) {
                page = 1;
                adapter.clear();
                notifyDataSetChanged();
            }
            tryLoadData();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // 首次创建时延迟尝试加载
        if (isFirstLoad) {
            android.os.Handler handler = new android.os.Handler();
            handler.postDelayed(() -> {
                if (isAdded() && !isDetached()) {
                    tryLoadData();
                }
            }, 500);
            isFirstLoad = false;
        }
    }

    /**
     * 接收刷新事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(RefreshEventGoodsShop event) {
        XLog.d(TAG, "onRefreshEvent: received");
        if (isAdded() && !isDetached()) {
            resetAndReload();
        }
    }

    @Override
    public void onDestroyView() {
        // Stops loadDataWithCheck and onResume from loading into a destroyed view; init sets it
        // again.
        isViewCreated = false;
        super.onDestroyView();
    }

    public void fillNetworke(NearbyRequest nearbyRequest) {
        // The request is built and posted from a pool thread; in the success path,
        // updateUIWithData moves UI work back through runOnUiThread.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> {
            GoodsShopApi shopApi = Http.createService(GoodsShopApi.class);

            Http.post(shopApi.shopList(RequestJsonBody.getInstance().getRequest(nearbyRequest)),
                    new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
                @Override
                public String onFailure(String code, String errorMsg) {
                    isLoading = false;
                    // The city changed while this page was loading and the isLoading guard dropped
                    // the new city's load: load the new city now.
                    if (!android.text.TextUtils.equals(city, nearbyRequest.getCity())) {
                        resetAndReload();
                        return super.onFailure(code, errorMsg);
                    }
                    // A failed first page hides the list; a failed later page rolls page back so
                    // load-more asks for it again.
                    if (page == 1) {
                        mRecyclerView.setVisibility(View.GONE);
                    } else {
                        page--;
                    }
                    // Ends the loading footer in both cases so load-more can fire again.
                    mRecyclerView.refreshComplete(pageSize);
                    return super.onFailure(code, errorMsg);

                }

                @Override
                public void onSuccess(BaseResponse<MerchantListBean> response) {
                    super.onSuccess(response);
                    isLoading = false;
                    // An answer for the city shown before a switch is dropped and the new city loads.
                    if (!android.text.TextUtils.equals(city, nearbyRequest.getCity())) {
                        resetAndReload();
                        return;
                    }
                    // Code "0" means success; any other code shows the server's message.
                    if (response.getCode().equals("0")) {
                        updateUIWithData(response.getData());
                    } else {
                        ToastUtil.toast(getActivity(), response.getMessage());
                    }
                }
            });
        });
    }

    private void updateUIWithData(MerchantListBean data) {
        // Skips the update once the fragment has no activity, since the UI work must go through
        // that activity's runOnUiThread.
        if (getActivity() == null) return;

        getActivity().runOnUiThread(() -> {
            hasNextPage = data.isHasNextPage();
            mRecyclerView.refreshComplete(pageSize);

            // A null or empty page keeps the list visible only if earlier rows are already shown.
            if (data.getList() == null || data.getList().isEmpty()) {
                mRecyclerView.setVisibility(adapter.getDataList().isEmpty() ? View.GONE : View.VISIBLE);
            } else {
                mRecyclerView.setVisibility(View.VISIBLE);
                addItems(data.getList());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Matches the register in init.
        EventBus.getDefault().unregister(this);
        isViewCreated = false;
        super.onDestroy();
    }

}
