/*
 * Shows a paged list of merchants and opens a merchant's detail screen when a row is tapped.
 * getMerchantList builds a NearbyRequest from the current page, page size, city and coordinates,
 * then posts it from a thread-pool task. Successful results go to addItems, which replaces the
 * rows when page is 1 and appends them otherwise. The page counter and hasNextPage are shared by
 * resume, load-more and two EventBus handlers that reset or advance page before fetching. The
 * fragment registers with EventBus in init and unregisters in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.content.Intent;
import android.os.AsyncTask;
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
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.TypeListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeAllGoodsShopFragment extends BaseFragment {
    private LRecyclerView mRecyclerView = null;
    private NearbyAdapter adapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    int width;
    int screenWidth;
    private DrawerLayout drawerLayout;

    /**
     * One-based page number, sent as a string. It is reset to 1 on resume and by the city event,
     * and by the area-code event when rows exist.
     */
    private int page = 1;
    /**
     * Number of rows asked for per request; the same value is passed to refreshComplete.
     */
    private int pageSize = 6;
    /**
     * Starts at 1 and grows by the size of every appended batch, so after one full first page of 6
     * rows it holds 7.
     */
    private int mCurrentCounter = 1;
    /**
     * Taken from the last successful response; onLoadMore reads it to decide between fetching and
     * showing the end of the list.
     */
    private boolean hasNextPage = true;
    /**
     * Static default area code, used only when no area code is stored in SharedPreferenceUtil; the
     * city event overwrites it for every instance.
     */
    public static String city = "110100";
    public static String cityName;
    public static String lat;
    public static String lng;
    public static List<TypeListBean> titles;
    /**
     * These three filters are passed as they stand into every request built by getMerchantList.
     */
    private String conditionType;
    private String actual;
    private String distance;
    private PageGridView<ShopTypeBean.TypeListBean> mPageGridView3;

    public ShopTypeBean bean;

    @Override
    protected void init(View rootView) {
        ButterKnife.bind(this, rootView);
        // The guard matters because EventBus throws if the same subscriber registers twice, which
        // could happen if init runs again for this instance.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        mRecyclerView = rootView.findViewById(R.id.lr_goods_shop);
        adapter = new NearbyAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(getActivity(), drawerLayout,
                R.string.open, R.string.close);
        // 1. 添加自定义分割线
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_6)
                .setColorResource(R.color.fff5f5f5)
                .build();
        // The divider is added only when none is present, so running init again on the same view
        // does not stack the spacing.
        if (mRecyclerView.getItemDecorationCount() == 0)
            mRecyclerView.addItemDecoration(divider);

        // 2. 设置LayoutManager
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // 3. 设置加载更多的样式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setFocusable(true);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setPullRefreshEnabled(false); // 不开启下拉刷新
        // 上拉加载的监听
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page advances before the check so the request built next asks for the following
                // page, e.g. page 2 after the first load.
                page++;
                if (hasNextPage) {
                    getMerchantList("");
                } else {
                    // Marks the list as finished so the footer stops offering more data.
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // The checks run in order: no network shows a toast, an empty token goes to login,
                // and only then is the fast-click guard consulted.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(getActivity(), "请检查网络连接");
                } else {
                    if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                        ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                    } else {
                        if (ClickUtils.isFastClick()) {
                            // position indexes the inner adapter's data list; a null entry opens
                            // nothing.
                            MerchantListBean.ListBean listBean = adapter.getDataList().get(position);
                            if (listBean != null) {
                                Intent intent = new Intent();
                                // Concatenating with "" turns the id and the MainActivity
                                // coordinates into Strings; a null coordinate becomes the text
                                // "null".
                                intent.putExtra("merchantId", listBean.getMerchantId() + "");
                                intent.putExtra("lng", "" + MainActivity.lng);
                                intent.putExtra("lat", "" + MainActivity.lat);
                                intent.putExtra("brandMerchantCode", listBean.getBrandMerchantCode());
                                intent.setClass(HomeAllGoodsShopFragment.this.getActivity(), ShopDetailsActivity.class);
                                startActivity(intent);
                            }

                        }
                    }
                }
            }
        });
    }


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_home_goods_shop;
    }

    @Override
    protected void setListener() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list starting again from page 1.
        page = 1;
        getMerchantList("");
    }

    /**
     * 获取门店列表数据
     */
    public void getMerchantList(String merchantName) {
        NearbyRequest request = new NearbyRequest();
        request.setPage(page + "");
        request.setPageSize(pageSize + "");
        // A stored area code takes priority over the static city field.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            request.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        } else {
            request.setCity(city);
        }


        // Only lat is checked; when it is empty neither coordinate is sent.
        if (!StringUtils.isNull(MainActivity.lat)) {
            request.setLat(MainActivity.lat);
            request.setLng(MainActivity.lng);
        }
        XLog.e("onEventMainThread", MainActivity.lat + MainActivity.lng);
        request.setConditionType(conditionType);
        request.setActual(actual);
        request.setDistance(distance);
        request.setMerchantName(merchantName);
        // The request object is captured by the task and serialized inside it by RequestJsonBody.
        AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Http.post(Http.createService(GoodsShopApi.class).shopList(RequestJsonBody.getInstance().getRequest(request)), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
                    @Override
                    public String onFailure(String errorCode, String message) {
                        XLog.d("NetWork", "版本号：" + message);

                        // A failure on the first page hides the list; on later pages the rows
                        // already loaded stay visible.
                        if (page == 1) {
                            mRecyclerView.setVisibility(View.GONE);
                        }

                        // Ends the load-more indicator so the user can scroll to load again.
                        mRecyclerView.refreshComplete(pageSize);
                        return super.onFailure(errorCode, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<MerchantListBean> response) {
                        super.onSuccess(response);
                        XLog.e("onEventMainThread==", "22222");
                        Gson gson = new Gson();
                        // Code "0" is treated as success; any other code only shows the server
                        // message as a toast.
                        if (response.getCode().equals("0")) {
                            // hasNextPage is stored before the rows are added so the next
                            // onLoadMore sees the new value.
                            hasNextPage = response.getData().isHasNextPage();
                            mRecyclerView.refreshComplete(pageSize);


                            // A non-empty page is shown and appended. An empty first page hides
                            // the list, while an empty later page keeps the existing rows shown.
                            if (response.getData().getList().size() != 0) {
                                mRecyclerView.setVisibility(View.VISIBLE);
                                addItems(response.getData().getList());
                                mRecyclerView.refreshComplete(pageSize);

                            } else {
                                if (page == 1) {
                                    mRecyclerView.setVisibility(View.GONE);

                                } else {
                                    mRecyclerView.setVisibility(View.VISIBLE);
                                }
                            }
                        } else {
                            ToastUtil.toast(getActivity(),response.getMessage());
                        }
                    }
                });

            }
        });

    }


    private void addItems(List<MerchantListBean.ListBean> newList) {
        // On page 1 the old rows are cleared first, so a reload replaces the list instead of
        // duplicating it; later pages only append.
        if (page == 1) {
            if (adapter.getDataList().size() > 0) {
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        adapter.addAll(newList);
        // With page size 6, a full page adds 6 to the counter.
        mCurrentCounter += newList.size();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity entity) {
        // Only type 1 events act. They store the new city and name, empty the list and restart
        // paging from page 1 with hasNextPage true before fetching.
        if (entity.getType() == 1) {
            city = entity.getCity();
            cityName = entity.getCityName();
            adapter.clear();
            page = 1;
            hasNextPage = true;
            getMerchantList("");
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusAdCodeEntity entity) {
        XLog.e("onEventMainThread==", "1111");
        // adapter is created in init, so the null check covers events that arrive before init has
        // run.
        if (adapter != null) {
            // Paging is reset only when rows exist; with an empty list the fetch uses whatever
            // page currently holds.
            if (adapter.getDataList().size() > 0) {
                page = 1;
                adapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        }

        getMerchantList("");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onDestroy() {
        // Unregistering here pairs with the registration in init; until onDestroy runs, events can
        // still reach this fragment after its view is destroyed.
        EventBus.getDefault().unregister(this);

        super.onDestroy();
    }
}
