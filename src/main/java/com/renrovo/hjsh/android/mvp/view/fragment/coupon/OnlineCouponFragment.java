/*
 * Shows the shared coupon center as a paged list that supports both pull-to-refresh and load-more.
 * init wires the list and calls centerList for page 1. The refresh listener clears the list and
 * restarts from page 1, load-more fetches the following page, and onResume refetches only when the
 * list is empty and no request is in flight. The loading flag, set by centerList and cleared by
 * both callbacks, is what keeps onResume from starting a duplicate request. EventBus events
 * replace single coupons in place between init and onDestroy.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.coupon;

import android.view.View;
import android.widget.RelativeLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusMallGetCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.VoucherPageBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.VoucherPageRquest;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.shop.MallCouponCenterAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.baselibrary.base.BaseFragment;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.HttpCode;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OnlineCouponFragment extends BaseFragment {

    private LRecyclerView B_mRecyclerView;
    /**
     * Mirrors the last response's has-next-page flag. Load-more requests another page only while
     * it is true.
     */
    private boolean next = true;
    /**
     * 1-based page sent to the server. Refresh resets it to 1, load-more advances it, and a
     * failure steps it back.
     */
    private int page = 1;
    private int pageSize = 10;
    private MallCouponCenterAdapter couponCenterAdapter;
    private String paymentId;
    private RelativeLayout rl_null_bg;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private View v_1;
    private String izBjShuangyong="false";
    /**
     * True from the start of centerList until either callback runs; onResume reads it.
     */
    private boolean loading = false;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment;
    }

    @Override
    protected void init(View v) {
        EventBus.getDefault().register(this);
        B_mRecyclerView = v.findViewById(R.id.lr_coupon_center);
        rl_null_bg = v.findViewById(R.id.rl_null_my_bg);
        v_1 = v.findViewById(R.id.v_1);
        couponCenterAdapter = new MallCouponCenterAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(couponCenterAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, getActivity());
        B_mRecyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh resets the page and clears the no-more footer. It also empties the
                // adapter so page 1 replaces the old rows instead of being appended to them.
                page = 1;
                B_mRecyclerView.setNoMore(false);
                couponCenterAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                centerList();
            }
        });
        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {

            @Override
            public void onLoadMore() {
                // Advanced before the check. For example, page 3 is requested only if page 2's
                // response reported a next page.
                page++;
                if (next) {
                    centerList();
                } else {
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });
        centerList();
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // This condition covers a first load that failed or returned nothing. Checking loading
        // skips the refetch while the request from init is still pending.
        if (couponCenterAdapter!=null&&couponCenterAdapter.getDataList().size()==0&&!loading) {
            page = 1;
            centerList();
        }
    }

    public void centerList() {
        // Cleared in both onFailure and onSuccess, so the flag never outlives a finished request.
        loading = true;
        VoucherPageRquest request = new VoucherPageRquest();
        request.setPage(page + "");
        // Unlike the user tab, no status is set, and the request goes to voucherPage rather than
        // pageByUser.
        request.setPageSize(10 + "");
        Http.post(Http.createService(GoodsShopApi.class).voucherPage(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<VoucherPageBean>>() {
                    @Override
                    public String onFailure(String code, String message) {
                        // A 401 code opens the login screen and finishes the host activity, then
                        // the normal failure handling continues.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(code)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                            getActivity().finish();
                        }
                        loading = false;
                        // Undoes the load-more advance so the failed page is fetched again on the
                        // next scroll. For example, a failed page 4 leaves page at 3.
                        if (page > 1) {
                            page--;
                        }
                        B_mRecyclerView.refreshComplete(10);
                        // The empty view replaces the list only if nothing was loaded before. A
                        // failed later page keeps the existing coupons on screen.
                        if (couponCenterAdapter.getDataList().size()==0){
                            B_mRecyclerView.setVisibility(View.GONE);
                            rl_null_bg.setVisibility(View.VISIBLE);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VoucherPageBean> response) {
                        super.onSuccess(response);
                        loading = false;
                        // Only an empty first page shows the empty view. Any other result shows
                        // the list, even if that page added no rows.
                        if (page == 1 && response.getData().getList().size() == 0) {
                            B_mRecyclerView.setVisibility(View.GONE);
                            rl_null_bg.setVisibility(View.VISIBLE);
                        } else {
                            B_mRecyclerView.setVisibility(View.VISIBLE);
                            rl_null_bg.setVisibility(View.GONE);
                        }
                        // Stored before the rows are added, so the next load-more sees whether
                        // more pages exist.
                        next = response.getData().isHasNextPage();
                        B_mRecyclerView.refreshComplete(10);
                        // Rows are always appended. Refresh is the only path that empties the
                        // adapter first.
                        couponCenterAdapter.addAll(response.getData().getList());
                        couponCenterAdapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusMallGetCouponEntity event) {
        if (event.getBean() != null) {
            // The event position indexes the data list. The wrapper maps it to its adapter
            // position, and the payload asks for a partial redraw of that row.
            couponCenterAdapter.getDataList().set(event.getPosition(), event.getBean());
            mLRecyclerViewAdapter.notifyItemChanged(mLRecyclerViewAdapter.getAdapterPosition(false, event.getPosition()),"jdsjlzx");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in init, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

}
