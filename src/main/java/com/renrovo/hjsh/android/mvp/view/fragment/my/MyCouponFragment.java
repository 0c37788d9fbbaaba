/*
 * Lists the user's coupons for one state chosen by the "position" argument (0 canUse, 1 notUse, 2
 * used, 3 expire) and pages them through MyCouponPresenter, which reports back via
 * voucherUserList, merVoucherRefund and the onError methods. Each onResume resets to page 1,
 * clears the list and refetches, so the data reloads every time the fragment comes back. Load-more
 * advances page and fetches only while the last response reported a next page. An EventBus coupon
 * event sends a request for that coupon, and merVoucherRefund then reloads page 1. The fragment
 * registers on the bus in init and unregisters in onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.my;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusMyCouponEntity;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.contract.my.MyCouponContract;
import com.renrovo.hjsh.android.mvp.presenter.my.MyCouponPresenter;
import com.renrovo.hjsh.android.mvp.view.adapter.my.MyCoupontListAdapter;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpFragment;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyCouponFragment extends BaseMvpFragment<MyCouponPresenter> implements MyCouponContract.View {

    /**
     * Starts true so the first load-more can fetch before any response; afterwards it is set from
     * isHasNextPage on each list response.
     */
    private boolean next=true;
    private LRecyclerView B_mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private MyCoupontListAdapter listAdapter;
    private boolean isVisibleHint = true;
    private String state;
    private int page = 1, index = 1, pageSize = 10;
    private RelativeLayout rl_null;
    private TextView tv_hint;
    /**
     * Default text kept when position is not 0 to 3, in which case state also stays null.
     */
    private String hint="暂无优惠券";

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment;
    }

    @Override
    protected void init(View rootView) {
        // The presenter is created and attached before the bus registration and before any request
        // can be sent.
        mPresenter = new MyCouponPresenter();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);

        rl_null = rootView.findViewById(R.id.rl_null_my_bg);
        tv_hint=rootView.findViewById(R.id.tv_hint);
        // getArguments() must be non-null here; Bundle.getInt returns 0 for a missing "position"
        // key, which selects canUse.
        if (getArguments().getInt("position") == 0) {
            state = "canUse";
            hint="暂无可用优惠券,您可以前往领劵中心领取";
        } else if (getArguments().getInt("position") == 1) {
            state = "notUse";
            hint="暂无不可用优惠券,您可以前往领劵中心领取";
        } else if (getArguments().getInt("position") == 2) {
            state = "used";
            hint="暂无已使用优惠券,您可以前往领劵中心领取";
        } else if (getArguments().getInt("position") == 3) {
            state = "expire";
            hint="暂无已过期优惠券,您可以前往领劵中心领取";
        }
        B_mRecyclerView = rootView.findViewById(R.id.lr_coupon_center);
        listAdapter = new MyCoupontListAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, getActivity());


        B_mRecyclerView.setOnRefreshListener(new OnRefreshListener() {//下拉刷新
            @Override
            public void onRefresh() {
                page = 1;
                listAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                // Same reset as onResume: page 1, cleared items, then a fresh fetch for this
                // fragment's state.
                mPresenter.voucherUserList(state, page + "");
            }
        });
        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is incremented even when next is false, so it stays one past the last
                // fetched page until a refresh or resume resets it.
                page++;
                if (next) {
                    mPresenter.voucherUserList(state, page + "");
                } else {
                    //the end
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        page = 1;
        listAdapter.clear();
        if (mPresenter != null) {
            // Re-attaches the view if it has been detached since init, so the fetch below reports
            // back to this fragment.
            if (!mPresenter.isViewAttached()) {
                mPresenter.attachView(this);
            }
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mPresenter.voucherUserList(state, page + "");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusMyCouponEntity message) {
        // The event is handled only when ClickUtils.isFastClick() returns true. The list is
        // cleared right after the request is sent and refilled by the page-1 reload in
        // merVoucherRefund.
        if (ClickUtils.isFastClick()) {
            page = 1;
            voucherUserGet(message.getId());
            listAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The id is used both as the voucher ID in the request body and as the first argument to the
     * presenter, along with the current page.
     */
    public void voucherUserGet(String spuId) {
        VoucherUserGetRqquest voucherUserGetRqquest = new VoucherUserGetRqquest();
        voucherUserGetRqquest.setVoucherId(spuId);
        LoadDialogUtils.initDialog(getActivity());
        mPresenter.merVoucherRefund(spuId, page + "", voucherUserGetRqquest);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void hideLoading() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void onError(String errorMsg) {
        LoadDialogUtils.onAfter();
        // Steps back the page a failed load-more advanced, shows the toast only when isFastClick
        // returns true, and ends any running refresh or load-more indicator.
        if (page > 1)
            page--;
        if (ClickUtils.isFastClick())
            ToastUtil.toast(mContext, errorMsg);
        if (B_mRecyclerView != null)
            B_mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void onError(Throwable throwable) {
        LoadDialogUtils.onAfter();
        // Same rollback and indicator reset as the other onError, without a toast.
        if (page > 1)
            page--;
        if (B_mRecyclerView != null)
            B_mRecyclerView.refreshComplete(pageSize);
    }

    @Override
    public void merVoucherRefund() {
        page = 1;
        mPresenter.voucherUserList(state, page + "");
    }

    /**
     * 优惠券列表
     */
    @Override
    public void voucherUserList(VoucherUserListBean  bean) {
        LoadDialogUtils.onAfter();
        // next is updated before the empty check, so it always reflects the latest response.
        next=bean.isHasNextPage();
        B_mRecyclerView.refreshComplete(pageSize);
        // Empty state is decided from the local page: an empty page 1 shows the hint for this
        // state, while an empty later page only appends nothing.
        if (page==1&&bean.getList().size()==0){
                rl_null.setVisibility(View.VISIBLE);
                tv_hint.setText(hint);
                B_mRecyclerView.setVisibility(View.GONE);
        }else {
                rl_null.setVisibility(View.GONE);
                B_mRecyclerView.setVisibility(View.VISIBLE);
                listAdapter.addAll(bean.getList());
                mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }
    @Override
    protected void setListener() {

    }
}
