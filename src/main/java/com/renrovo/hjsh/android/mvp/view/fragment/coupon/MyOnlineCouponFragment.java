/*
 * Shows one tab of the user's own coupons as a paged list that loads more on scroll, with the
 * coupon status chosen from the "position" argument. init picks the status and the empty-state
 * hint, wires the list, and calls centerList for page 1. The load-more listener and onResume call
 * centerList again. centerList posts the page request; its observer either appends the returned
 * coupons or, when the first page is empty, swaps the list for the hint view. Single coupons are
 * replaced through EventBus events, so the fragment stays registered from init until onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.coupon;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusMallGetCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.VoucherPageRquest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.pmall.MyMallCouponCenterAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyOnlineCouponFragment extends BaseFragment {

    private LRecyclerView B_mRecyclerView;
    /**
     * Copied from the last response's has-next-page flag. Load-more sends a request only while it
     * is true; it starts true so the first scroll can fetch.
     */
    private boolean next = true;
    /**
     * 1-based page number sent to the server. Load-more advances it, and a failure steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private MyMallCouponCenterAdapter couponCenterAdapter;
    private String paymentId;
    private RelativeLayout rl_null;
    private TextView tv_hint;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private View v_1;
    private String izBjShuangyong = "false";
    /**
     * Status filter sent with every request. It stays null if "position" is not 0 to 3.
     */
    private String state;
    /**
     * Fallback empty-state text, replaced in init when the position is 0 to 3.
     */
    private String hint = "暂无优惠券";


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_my_mall_coupon_item;
    }

    @Override
    protected void init(View v) {
        // Registration is needed for onEventMainThread to receive events; onDestroy undoes it.
        EventBus.getDefault().register(this);
        rl_null = v.findViewById(R.id.rl_null_bg);
        tv_hint = v.findViewById(R.id.tv_hint);

        // Tab positions map to statuses: 0 canUse, 1 notUse, 2 used, 3 expire, each with its own
        // hint. This relies on getArguments() being non-null.
        if (getArguments().getInt("position") == 0) {
            state = "canUse";
            hint = "暂无可用优惠券,您可以前往领劵中心领取";
        } else if (getArguments().getInt("position") == 1) {
            state = "notUse";
            hint = "暂无不可用优惠券,您可以前往领劵中心领取";
        } else if (getArguments().getInt("position") == 2) {
            state = "used";
            hint = "暂无已使用优惠券,您可以前往领劵中心领取";
        } else if (getArguments().getInt("position") == 3) {
            state = "expire";
            hint = "暂无已过期优惠券,您可以前往领劵中心领取";
        }

        B_mRecyclerView = v.findViewById(R.id.lr_my_coupon_center_my);
        v_1 = v.findViewById(R.id.v_1);
        couponCenterAdapter = new MyMallCouponCenterAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(couponCenterAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, getActivity());
        // With pull refresh off, requests start only from the first load, load-more and onResume.
        B_mRecyclerView.setPullRefreshEnabled(false);

        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // The page is advanced before next is checked. For example, after page 1 returns
                // with next true, scrolling sets page to 2 and requests it.
                page++;
                if (next) {
                    centerList();
                } else {
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });
        // The first load requests page 1 with the tab's status.
        centerList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // A reload happens only when paymentId holds a value, and it restarts from page 1.
        if (!StringUtils.isNull(paymentId)) {
            page = 1;
            centerList();
        }
    }

    public void centerList() {
        VoucherPageRquest request = new VoucherPageRquest();
        request.setPage(page + "");
        // The literal 10 matches the count passed to refreshComplete in both callbacks.
        request.setPageSize(10 + "");
        request.setStatus(state);
        // The loading dialog opened here is closed by LoadDialogUtils.onAfter() in both callbacks.
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(GoodsShopApi.class).pageByUser(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<VoucherPageBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        // A 401 code sends the user to the login screen and finishes the host
                        // activity. The rest of the failure handling still runs afterward.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                            getActivity().finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick())
                            ToastUtil.toast(mContext, message);
                        // This rolls back the advance made by load-more so the same page is
                        // retried. For example, if page 2 fails, page drops to 1, and the next
                        // scroll requests 2 again.
                        if (page > 1) {
                            page--;
                        }
                        // Ends the list's loading state so that further load-more callbacks can
                        // fire.
                        B_mRecyclerView.refreshComplete(10);
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VoucherPageBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // The has-next flag is stored before the view is updated, so the next
                        // scroll sees the server's latest answer.
                        next = response.getData().isHasNextPage();
                        B_mRecyclerView.refreshComplete(10);
                        // Only an empty first page shows the hint. An empty later page goes to the
                        // else branch, which adds nothing and keeps the list visible.
                        if (page == 1 && response.getData().getList().size() == 0) {
                            rl_null.setVisibility(View.VISIBLE);
                            tv_hint.setText(hint);
                            B_mRecyclerView.setVisibility(View.GONE);
                        } else {
                            rl_null.setVisibility(View.GONE);
                            B_mRecyclerView.setVisibility(View.VISIBLE);
                            couponCenterAdapter.addAll(response.getData().getList());
                            // Both the inner adapter and its LRecyclerView wrapper are notified so
                            // that header and footer positions stay in step.
                            couponCenterAdapter.notifyDataSetChanged();
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusMallGetCouponEntity event) {
        if (event.getBean() != null) {
            // The event's position is an index into the data list. The wrapper converts it to its
            // own adapter position, and the payload limits the redraw to that one row.
            couponCenterAdapter.getDataList().set(event.getPosition(), event.getBean());
            mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, event.getPosition()),"jdsjlzx");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here pairs with the register call in init.
        EventBus.getDefault().unregister(this);
    }

}
