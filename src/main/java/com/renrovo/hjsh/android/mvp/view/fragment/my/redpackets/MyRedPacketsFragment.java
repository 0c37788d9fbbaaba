/*
 * Shows one coupon list tab, chosen by the "position" argument, as a paged pull-to-refresh list
 * fetched straight from GoodsShopApi.getRedBagList without a presenter. Every load goes through
 * voucherUserList(), which posts page, pageSize and state and, on success, stores hasNextPage in
 * next to gate later load-more calls. Page 1 is reloaded on every onResume, on pull-to-refresh and
 * on an EvenBusMyCouponEntity event that passes isFastClick. The EventBus registration made in
 * init is paired with unregister in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my.redpackets;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.ItemDecoration.DividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusMyCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.my.RedPacketsBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.my.RedListRequest;
import com.renrovo.hjsh.android.mvp.view.adapter.my.redpackets.MyRedPacketsListAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyRedPacketsFragment extends BaseFragment {


    private LRecyclerView B_mRecyclerView;
    private MyRedPacketsListAdapter listAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private  RelativeLayout rl_null;
    private TextView tv_hint;

    /**
     * Starts true so load-more may request before any reply; each successful response replaces it
     * with the server's hasNextPage.
     */
    private boolean next = true;
    private boolean isVisibleHint = true;

    private int page = 1;
    private int index = 1;
    /**
     * Sent with every request and also passed to refreshComplete.
     */
    private int pageSize = 10;
    /**
     * For any position outside 0–3, state stays null and hint keeps this default text.
     */
    private String state,hint = "暂无优惠券";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_red_packets_center_fragment;
    }

    @Override
    protected void init(View view) {
        EventBus.getDefault().register(this);

        rl_null = view.findViewById(R.id.rl_null_my_bg);
        tv_hint = view.findViewById(R.id.tv_hint);

        // getArguments() must be non-null; a missing "position" key reads as 0 and selects
        // "canUse". Positions 0 to 3 all set the same hint text.
        if (getArguments().getInt("position")==0){
            state = "canUse";
            hint = "暂无内容,您可以前往周账单领取";
        }else if (getArguments().getInt("position")==1){
            state = "inUse";
            hint = "暂无内容,您可以前往周账单领取";
        }else if (getArguments().getInt("position")==2){
            state = "failure";
            hint = "暂无内容,您可以前往周账单领取";
        }else if (getArguments().getInt("position")==3){
            state = "all";
            hint = "暂无内容,您可以前往周账单领取";
        }

        B_mRecyclerView = view.findViewById(R.id.lr_coupon_center);

        listAdapter = new MyRedPacketsListAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, getActivity());
        DividerDecoration divider = new DividerDecoration.Builder(getActivity())
                .setHeight(R.dimen.dp_10)
                .setColorResource(R.color.fff5f5f5)
                .build();
        B_mRecyclerView.addItemDecoration(divider);

        B_mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {

                // Reset before fetching so the new first page is appended to an empty list.
                page = 1;
                listAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                voucherUserList();
            }
        });

        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Page is advanced before next is checked; onFailure steps it back if the request
                // fails.
                page = page + 1;
                if (next) {
                    voucherUserList();
                }else {
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });
    }

    /**
     * 回到页面时从第一页重新加载
     */
    @Override
    public void onResume() {
        // init sends no request, so the first load of page 1 comes from here; it also reloads
        // whenever the fragment resumes, discarding rows already paged in.
        super.onResume();
        page = 1;
        listAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        voucherUserList();
    }

    /**
     * 收到优惠券事件时清空列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusMyCouponEntity even) {
        // Clears only when isFastClick returns true, then reloads the first page.
        if (ClickUtils.isFastClick()){
            page = 1;
            listAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            voucherUserList();
        }
    }
    @Override
    protected void setListener() {

    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with register in init; without it EventBus would keep delivering events to this
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }


    public void voucherUserList() {

        // Built from the current page, so callers must set page before calling.
        RedListRequest requeat = new RedListRequest();
        requeat.setPage(page + "");
        requeat.setPageSize(pageSize + "");
        requeat.setState(state);
        Http.post(Http.createService(GoodsShopApi.class).getRedBagList(RequestJsonBody.getInstance().getRequest(requeat)),
                new DefaultResponseObserver<BaseResponse<RedPacketsBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        XLog.d("NetWork", "版本号：" + message);
                        // Undoes the load-more increment so a retry asks for the same page; a
                        // failed page 3 returns page to 2.
                        if (page > 1) {
                            page = page - 1;
                        }
                        // Stops the refresh or load-more spinner even on failure.
                        B_mRecyclerView.refreshComplete(pageSize);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<RedPacketsBean> response) {
                        super.onSuccess(response);
                        // The loading dialog is closed only on the success path.
                        LoadDialogUtils.onAfter();

                        // Stored before the view updates so the next load-more sees the server's
                        // latest answer.
                        next = response.getData().isHasNextPage();

                        B_mRecyclerView.refreshComplete(pageSize);

                        // The check uses the local page, not a page number from the response; an
                        // empty later page only appends nothing.
                        if (page == 1 && response.getData().getList().size() == 0) {
                            rl_null.setVisibility(View.VISIBLE);
                            tv_hint.setText(hint);
                            B_mRecyclerView.setVisibility(View.GONE);
                        } else {
                            rl_null.setVisibility(View.GONE);
                            B_mRecyclerView.setVisibility(View.VISIBLE);

                            listAdapter.addAll(response.getData().getList());
                            // Notifies the wrapper the RecyclerView holds, not listAdapter.
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }

                    }
                });

    }

}
