/*
 * Shows a paged list of usable ("canUse") vouchers loaded through UsedCouponPresenter, and uses
 * EventBus events to claim a voucher, reload the list or check the user's military status. init
 * attaches the presenter, sets up the LRecyclerView with pull-refresh off and load-more on, then
 * requests page 1. voucherNearList appends each page that comes back. The fields page, next and
 * loadingMore are shared by the load-more listener, the success callback and both error callbacks.
 * The error callbacks move page back by one when a load-more request fails.
 */
package com.renrovo.hjsh.android.mvp.view.activity.discount.haidilao;

import android.view.View;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusMyCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusUsedCouponEntity;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.contract.my.UsedCouponContract;
import com.renrovo.hjsh.android.mvp.presenter.my.UsedCouponPresenter;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthSucessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.FamilyJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthInActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.RetirementJunAuthfallActivity;
import com.renrovo.hjsh.android.mvp.view.activity.my.SoldiersAuth.OpenSoldierInterestsActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.VoucherUserLlistAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UsedCouponSuccessActivity extends BaseMvpActivity<UsedCouponPresenter> implements UsedCouponContract.View {

    private LRecyclerView B_mRecyclerView;
    private VoucherUserLlistAdapter listAdapter;
    /**
     * Holds hasNextPage from the last result; it starts true so the first load-more is attempted.
     */
    private boolean next = true;
    /**
     * Marks a load-more request in flight, so the error handlers know to undo the page increment.
     */
    private boolean loadingMore = false;
    private int page = 1;
    /**
     * Only passed to refreshComplete; the presenter requests never include it.
     */
    private int pageSize = 10;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_used_coupon_success;
    }

    @Override
    protected void init() {
        /**
         * 初始化标题
         */
        TitleUtils.initTitle(this, "惠军专享");
        // Registered here and unregistered in onDestroy, so the three subscriber methods only fire
        // while the screen exists.
        EventBus.getDefault().register(this);
        //mPresenter为泛型，而且在父类
        mPresenter = new UsedCouponPresenter();
        //点击事件，网络请求都要写在下面这个代码之后
        mPresenter.attachView(this);
        B_mRecyclerView = findViewById(R.id.lr_coupon_center);
        listAdapter = new VoucherUserLlistAdapter(UsedCouponSuccessActivity.this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, this);
        // With pull-refresh off, the page only goes back to 1 in the coupon event handlers.
        B_mRecyclerView.setPullRefreshEnabled(false);
        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before next is checked; when next is false no request is sent
                // and the list is marked as having no more.
                page = page + 1;
                if (next) {
                    loadingMore = true;
                    // For example, after page 1 loads, the first load-more asks for "2"; if it
                    // fails, onError brings page back to 1 so the next scroll retries 2.
                    mPresenter.voucherNearList("canUse", page + "", MainActivity.lng, MainActivity.lat);
                } else {
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });
        mPresenter.voucherNearList("canUse", page + "", MainActivity.lng, MainActivity.lat);
    }

    /***
     * todo : 去领取
     *
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusMyCouponEntity entity) {
        //TODO 去领取
        if (ClickUtils.isFastClick()) {
            // Paging is reset first, so the claim request below always sends page "1". The list is
            // cleared so the next load starts empty.
            page = 1;
            loadingMore = false;
            voucherUserGet(entity.getId());
            listAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /***
     * todo : 去认证
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusUsedCouponEntity entity) {
        // Queries status only when ClickUtils.isFastClick returns true; the answer arrives in
        // junStatus.
        if (ClickUtils.isFastClick()) {
            mPresenter.junStatus();
        }
    }

    @Override
    protected void setListener() {
    }

    /**
     * Opens the loading dialog before the request. The merVoucherRefund callback here is empty;
     * the onError(String) path calls LoadDialogUtils.onAfter.
     */
    public void voucherUserGet(String voucherId) {
        VoucherUserGetRqquest voucherUserGetRqquest = new VoucherUserGetRqquest();
        voucherUserGetRqquest.setVoucherId(voucherId);
        LoadDialogUtils.initDialog(this);
        mPresenter.merVoucherRefund(voucherId, "" + page, voucherUserGetRqquest);
    }


    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onError(String msg) {
        LoadDialogUtils.onAfter();
        // Only a failed load-more rolls back page; a failed first-page load keeps page at 1.
        if (loadingMore) {
            loadingMore = false;
            page = page - 1;
        }
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(mContext, msg);
        }
        if (B_mRecyclerView != null) {
            // Ends the footer's loading state so later load-more callbacks can fire again.
            B_mRecyclerView.refreshComplete(pageSize);
        }

    }

    /**
     * Unlike the String variant, this only rolls back page: no toast, no dialog close, no
     * refreshComplete.
     */
    @Override
    public void onError(Throwable e) {
        if (loadingMore) {
            loadingMore = false;
            page = page - 1;
        }
    }


    /***
     * todo : 领券后刷新页面
     *
     * @param entity
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGetCouponEntity entity) {
        // Starts over from page 1 with an empty adapter, then reloads the usable list.
        page = 1;
        loadingMore = false;
        listAdapter.clear();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        mPresenter.voucherNearList("canUse", page + "", MainActivity.lng, MainActivity.lat);
    }

    @Override
    public void voucherNearList(VoucherList info) {
        LoadDialogUtils.onAfter();
        // next comes from the server; loadingMore is cleared because the request finished.
        next = info.isHasNextPage();
        loadingMore = false;
        B_mRecyclerView.refreshComplete(pageSize);
        // Only an empty first page hides the list. An empty later page takes the else branch,
        // appends nothing and leaves the list visible.
        if (page == 1 && info.getList().size() == 0) {
            B_mRecyclerView.setVisibility(View.GONE);
        } else {
            B_mRecyclerView.setVisibility(View.VISIBLE);
            listAdapter.addAll(info.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    @Override// TODO 去认证
    public void junStatus(JunStatusBean bean) {
        // Branches on status 0, 2, 3 and 4, then on type 2 or 6. Any other status, or another type
        // under 3 or 4, opens nothing, yet the screen still closes.
        if (bean.getJunStatus() == 0) {//未选择
            //选择军人身份
            ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);
        } else if (bean.getJunStatus() == 2) {//已选择,待审核
            if (bean.getJunType() == 6) {//军属亲友
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/soldier-family");
            } else {//自己
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/soldier-own");
            }
        } else if (bean.getJunStatus() == 3) {//已选择,已审核通过
            if (bean.getJunType() == 2) {//2	退役军人
                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthInActivity.class, bean.getRefuseReason(), "1");
            } else if (bean.getJunType() == 6) {//军属亲友
                ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthSucessActivity.class, "军属亲友", "1");
            }
        } else if (bean.getJunStatus() == 4) {//已选择,已审核不通过
            if (bean.getJunType() == 2) {
                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, bean.getRefuseReason(), "1");
            } else if (bean.getJunType() == 6) {
                ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", "1");
            }
        }
        // Runs after every branch, so this screen closes whether or not another page was opened.
        finish();
    }

    @Override
    public void voucherUserList(VoucherUserListBean result) {
    }

    @Override
    public void merVoucherRefund() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init.
        EventBus.getDefault().unregister(this);
    }
}
