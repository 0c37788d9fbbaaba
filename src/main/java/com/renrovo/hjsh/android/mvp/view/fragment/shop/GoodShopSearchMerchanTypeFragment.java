/*
 * Lists merchants that match a search name, one page at a time, with pull-to-refresh, load-more
 * and a back-to-top button. The name comes first from the "MerchantName" argument and then from
 * each EvenBusGoodSearchItemShopEntity event, which also supplies the actual, conditionType and
 * distance filters. Every reload goes through getMerchantList, which reads the shared paging state
 * (page, mCurrentCounter, TOTAL_COUNTER). Its callbacks update the list, the empty-state image and
 * the footer. The fragment registers with EventBus in init and unregisters in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.shop;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodSearchItemShopEntity;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.NearbyRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.SearchShopActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.NearbyAdapter;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodShopSearchMerchanTypeFragment extends BaseFragment {

    /**
     * Filter values that are sent as they are in each request; they stay null until the first
     * event arrives.
     */
    private String actual;
    private String conditionType;
    private String distance;
    private String city;
    private String merchantName;


    private NearbyAdapter adapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private ImageView iv_back_top;
    private LRecyclerView mRecyclerView;
    private ImageView iv_nearby_bg;

    /**
     * One-based page number for the next request. Load-more increments it before requesting, and a
     * failed request for any page after the first rolls it back.
     */
    private int page = 1;
    private int pageSize = 20;
    /**
     * Rows added since the last reset, compared with TOTAL_COUNTER. The starting value of 50000
     * lets load-more go ahead before any response has set the real total.
     */
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 50000;

    @Override
    protected int getLayoutId() {
        return R.layout.f_good_shop_merchan_type;
    }

    @Override
    protected void init(View view) {
        // Lets onEventMainThread receive filter changes; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        iv_nearby_bg = view.findViewById(R.id.iv_nearby_bg);
        iv_back_top = view.findViewById(R.id.iv_back_top);
        iv_back_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button hides as soon as it is tapped; the scroll listener shows it again
                // once scrolling stops away from position 0.
                mRecyclerView.smoothScrollToPosition(0);
                iv_back_top.setVisibility(View.GONE);
            }
        });
        mRecyclerView = (LRecyclerView) view.findViewById(R.id.f_nearby_recycler_view);

        adapter = new NearbyAdapter(getActivity());

        // The wrapper adds the refresh header and loading footer; NearbyAdapter holds the merchant
        // rows that clicks and addItems use.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_divider_height)
                .setColorResource(R.color.fff5f5f5)
                .build();

        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));//设置为一个线性布局方式
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The merchantName field holds the name from the arguments or from the latest
                // event.
                adapter.clear();
                // Clearing and notifying before the request keeps the old rows from showing while
                // page 1 reloads.
                notifyDataSetChanged();
                page = 1;
                mCurrentCounter = 0;
                getMerchantList(merchantName);
            }
        });
        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                // Paging stops once loaded rows reach the server total. For example, with a total
                // of 45 and pages of 20, 20 and 5, the counter goes 0, 20, 40, 45, and 45 is not
                // below 45, so no more is shown.
                page++;
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getMerchantList(merchantName);
                } else {
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.white, R.color.dark, android.R.color.white);
        //设置底部加载颜色
        mRecyclerView.setFooterViewColor(R.color.white, R.color.dark, android.R.color.white);
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The details screen opens only when isFastClick() returns true, and it receives
                // the merchant id as a String extra along with the brand merchant code.
                if (ClickUtils.isFastClick()) {
                    MerchantListBean.ListBean bean = adapter.getDataList().get(position);
                    Intent intent = new Intent();
                    intent.putExtra("merchantId", "" + bean.getMerchantId());
                    intent.setClass(getActivity(), ShopDetailsActivity.class);
                    intent.putExtra("brandMerchantCode", bean.getBrandMerchantCode());
                    startActivity(intent);
                }
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //在onScrollStateChanged中需要拿到当前可见的item
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // When scrolling stops, the button shows only if the first visible item is not
                // position 0. Dragging hides it, and settling leaves it unchanged.
                int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                switch (newState) {
                    //空闲中
                    case RecyclerView.SCROLL_STATE_IDLE:
                        if (firstVisiblePosition == 0) {
                            iv_back_top.setVisibility(View.GONE);
                        } else {
                            iv_back_top.setVisibility(View.VISIBLE);
                        }
                        break;
                    //拖拽中
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        iv_back_top.setVisibility(View.GONE);
                        break;
                    //惯性滑动
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                    default:
                        break;
                }
            }
        });
        // Requires a non-null arguments bundle. A missing "MerchantName" gives null, which is
        // passed straight into the request.
        merchantName = getArguments().getString("MerchantName");
        getMerchantList(merchantName);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Builds the request from page, pageSize, MainActivity's static lat/lng, a city, the three
     * filters, a merchant type code and the name, then shows the loading dialog. Both callbacks
     * close the dialog and end the list's loading state.
     */
    public void getMerchantList(String merchantName) {
        NearbyRequest nearbyRequest = new NearbyRequest();
        nearbyRequest.setPage("" + page);
        nearbyRequest.setPageSize("" + pageSize);
        nearbyRequest.setLat(MainActivity.lat);
        nearbyRequest.setLng(MainActivity.lng);
        // A stored area code takes priority; the "city" argument is used only when
        // StringUtils.isNull reports the stored code as empty.
        if (!StringUtils.isNull(SharedPreferenceUtil.getAreaCode(mContext))) {
            nearbyRequest.setCity(SharedPreferenceUtil.getAreaCode(mContext));
        } else {
            nearbyRequest.setCity(getArguments().getString("city"));
        }
        nearbyRequest.setConditionType(conditionType);
        nearbyRequest.setActual(actual);
        nearbyRequest.setDistance(distance);
        // The type code is set only when SearchShopActivity.titles has entries. A missing
        // "position" argument reads as 0, and the index must be within the list.
        if (SearchShopActivity.titles != null && SearchShopActivity.titles.size() > 0) {
            int position = getArguments().getInt("position");
            nearbyRequest.setMerchantTypeCode(SearchShopActivity.titles.get(position).getCode());
        }
        nearbyRequest.setMerchantName(merchantName);
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(API.class).getMerchantList(RequestJsonBody.getInstance().getRequest
                (nearbyRequest)), new DefaultResponseObserver<BaseResponse<MerchantListBean>>() {
            @Override
            public String onFailure(String errCode, String errMsg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + errMsg);
                // If the first page fails, the list is hidden. For a later page, the page number
                // goes back by one so the next load-more asks for the same page again.
                if (page == 1) {
                    mRecyclerView.setVisibility(View.GONE);
                } else {
                    page--;
                }
                mRecyclerView.refreshComplete(pageSize);
                return super.onFailure(errCode, errMsg);
            }

            @Override
            public void onSuccess(BaseResponse<MerchantListBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                Gson gson = new Gson();
                // Code "0" means success. Any other code only shows the server message as a toast.
                if (response.getCode().equals("0")) {
                    if (response.getData().getList().size() != 0) {
                        iv_nearby_bg.setVisibility(View.GONE);
                        mRecyclerView.setVisibility(View.VISIBLE);
                        // The total is refreshed from every non-empty page, so the load-more check
                        // always compares against the latest server count.
                        TOTAL_COUNTER = response.getData().getTotal();
                        addItems(response.getData().getList());
                        mRecyclerView.refreshComplete(pageSize);
                    } else {
                        // An empty first page shows the background image in place of the list. An
                        // empty later page keeps the list visible. Both cases stop further
                        // load-more.
                        if (page == 1) {
                            iv_nearby_bg.setVisibility(View.VISIBLE);
                            mRecyclerView.setVisibility(View.GONE);
                        } else {
                            iv_nearby_bg.setVisibility(View.GONE);
                            mRecyclerView.setVisibility(View.VISIBLE);
                        }
                        mRecyclerView.refreshComplete(pageSize);
                        mRecyclerView.setNoMore(true);
                    }
                } else {
                    ToastUtil.toast(getActivity(), response.getMessage());
                }
            }
        });
    }

    /**
     * Appends the rows and advances the counter by their number; for example, a first page of 20
     * rows raises mCurrentCounter from 0 to 20.
     */
    private void addItems(List<MerchantListBean.ListBean> list) {
        adapter.addAll(list);
        mCurrentCounter += list.size();
        notifyDataSetChanged();
    }

    private void notifyDataSetChanged() {
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodSearchItemShopEntity entity) {
        actual = entity.getActual();
        conditionType = entity.getConditionType();
        distance = entity.getDistance();
        city = entity.getCity();
        adapter.clear();
        notifyDataSetChanged();
        page = 1;
        mCurrentCounter = 0;
        mRecyclerView.setNoMore(false);
        merchantName = entity.getMerchantName();
        getMerchantList(entity.getMerchantName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
