/*
 * Shows one tab of the user's orders as a paged, pull-to-refresh list whose filter comes from the
 * "position" argument. init maps position to a state string, wires the LRecyclerView and sends the
 * first request. Refresh and load-more both move the shared page counter and call getOrderList(),
 * which opens a loading dialog and asks MyOrderPresenter for that page. Results come back through
 * the contract callbacks: getOrderList(OrderListBean) appends rows and stores the total that stops
 * paging, while onError rolls the page back. Refresh resets page and mCurrentCounter together so
 * counting restarts from the first page.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my.order;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.github.jdsjlzx.recyclerview.ProgressStyle;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.OrderListBean;
import com.renrovo.hjsh.android.mvp.contract.my.MyOrderContract;
import com.renrovo.hjsh.android.mvp.presenter.my.MyOrderPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.OrderBannerView;
import com.renrovo.hjsh.android.mvp.view.activity.my.order.RetrieveOrderActvity;
import com.renrovo.hjsh.android.mvp.view.adapter.my.order.MyOrderAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.widget.mzbanner.MZBannerView;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import java.util.List;

public class MyOrderFragment extends BaseMvpFragment<MyOrderPresenter> implements MyOrderContract.View {

    private RelativeLayout  rl_null;
    private LRecyclerView mRecyclerView = null;
    private MyOrderAdapter orderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    private int mPosition;

    private LinearLayout ll_retrieve;

    private int page=1;
    /**
     * Only passed to refreshComplete; the request itself sends just page and state.
     */
    private int pageSize = 20;
    /**
     * Upper bound checked by load-more; every successful response overwrites it with the server
     * total, so 100 applies only until the first reply arrives.
     */
    private int TOTAL_COUNTER = 100;
    private int mCurrentCounter = 0;
    /**
     * Filter sent with every request; it stays empty for position 0 and for any position outside
     * 0–4.
     */
    private String state = "";

    MZBannerView mzBanner;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_f_my_order;
    }

    @Override
    protected void init(View view) {
        mzBanner = view.findViewById(R.id.mz_banner);
        mPresenter = new MyOrderPresenter();
        mPresenter.attachView(this);

        ll_retrieve =view.findViewById(R.id.ll_retrieve);
        // getArguments() must be non-null here; Bundle.getInt returns 0 for a missing key, so a
        // fragment without "position" acts as the first tab and shows the banner.
        if (getArguments().getInt("position")==0){
            state = "";
        new OrderBannerView().getUseableBanners(getActivity(),mzBanner);
            mzBanner.setVisibility(View.VISIBLE);
        }else if (getArguments().getInt("position")==1){
            // The retrieve entry is shown only on the position 1 tab; its click handler below
            // opens RetrieveOrderActvity.
            ll_retrieve.setVisibility(View.VISIBLE);
            state = "rebate";
        }else if (getArguments().getInt("position")==2){
            state = "toSend";
        }else if (getArguments().getInt("position")==3){
            state = "toReceive";
        }else if (getArguments().getInt("position")==4){
            state = "hadReceived";
        }

        rl_null = view.findViewById(R.id.rl_null);

        mRecyclerView = view.findViewById(R.id.lrv_order);

        orderAdapter = new MyOrderAdapter(mContext);
        // The RecyclerView holds the wrapper, not orderAdapter, so after rows change in
        // orderAdapter the notification must go to mLRecyclerViewAdapter.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(orderAdapter);
        mRecyclerView.setAdapter(mLRecyclerViewAdapter);

        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.default_zero)
                .setColorResource(R.color.color_f3f3f3)
                .build();
        mRecyclerView.addItemDecoration(divider);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setLoadingMoreProgressStyle(ProgressStyle.BallSpinFadeLoader);
        mRecyclerView.setLoadMoreEnabled(true);
        mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reattach first so the presenter's reply can reach this fragment if the view was
                // detached.
                isPattach();
                // Page, rows and counter are reset before the request; without resetting
                // mCurrentCounter, load-more would compare a stale count against the new total.
                page = 1;
                orderAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                mCurrentCounter = 0;
                getOrderList();

            }
        });

        mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is advanced before the check below; if that request fails, onError steps it
                // back by one.
                isPattach();
                //建议加载更多判断好是否还有数据
                page += 1;
                // The counter starts at 0 and grows by the rows received. With a total of 45, it
                // is 20 after a first page of 20 rows, so page 2 is requested.
                if (mCurrentCounter < TOTAL_COUNTER) {
                    getOrderList();
                } else {
                    // 已经加载到最后一页啦，无需再加载更多了
                    mRecyclerView.setNoMore(true);
                }
            }
        });
        mRecyclerView.setHeaderViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);// 设置头部加载颜色
        mRecyclerView.setFooterViewColor(R.color.color_FF08846B, R.color.color_FF08846B, android.R.color.white);// 设置底部加载颜色
        mRecyclerView.setFooterViewHint("拼命加载中", "我是有底线的", "网络不给力啊，点击再试一次吧");
        // Initial load for this tab, sent with page 1 and the state chosen above.
        getOrderList();

        mLRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (ClickUtils.isFastClick()){

                }
            }
        });

        ll_retrieve.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityJumpUtils.jumpToActivity(mContext,RetrieveOrderActvity.class);
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Becoming visible only reattaches the presenter; it does not reload the list.
        if (getUserVisibleHint()) {
            isPattach();
        }
    }

    @Override
    protected void setListener() {

    }

    public void isPattach(){
        // setUserVisibleHint can run before init has created mPresenter, hence the null check.
        if (mPresenter != null && !mPresenter.isViewAttached()) {
            mPresenter.attachView(this);
        }
    }
    public void getOrderList(){
        // The dialog opens on whatever activity ActivityManager reports as current and is closed
        // by hideLoading through LoadDialogUtils.onAfter; page goes out as a decimal string such
        // as "2".
        LoadDialogUtils.initDialog(ActivityManager.getInstance().currentActivity());
        mPresenter.getOrderList(page+"",state);
    }

    private void addItems(List<OrderListBean.ListBean> list) {
        orderAdapter.addAll(list);
        // The running count drives load-more: two pages of 20 rows give 40, and loading continues
        // while that stays below TOTAL_COUNTER.
        mCurrentCounter += list.size();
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

    @Override
    public void onError(String message) {
        // The toast appears only when isFastClick returns true.
        if (ClickUtils.isFastClick()){
            ToastUtil.toast(mContext,message);
        }
        // Undoes the load-more increment so the next attempt asks for the same page: a failed page
        // 3 leaves page at 2, and the next load-more requests 3 again. Page 1 is never
        // decremented.
        if (page > 1){
            page -= 1;
        }
        // Ends the header or footer spinner so the list can be pulled or scrolled for another try.
        mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void getOrderList(OrderListBean orderList) {
        // Replaced on every response, so the stop condition follows the server's latest total.
        TOTAL_COUNTER = orderList.getTotal();

        // The empty view appears only when the server reports page 1 with no rows; an empty later
        // page takes the else branch, adds nothing and keeps earlier rows.
        if (orderList.getList().size() == 0 && orderList.getPageNum() == 1){
            rl_null.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            mRecyclerView.refreshComplete(pageSize);
        }else {
            rl_null.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);

        addItems(orderList.getList());
        mRecyclerView.refreshComplete(pageSize);
        }
    }
}
