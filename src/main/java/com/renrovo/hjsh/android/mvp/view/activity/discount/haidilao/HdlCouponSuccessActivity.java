/*
 * Lists the user's usable vouchers of one category and, when the first page of that list comes
 * back empty, shows a second list of recommended nearby vouchers instead. init attaches
 * UsedCouponPresenter, wires both LRecyclerViews with load-more listeners, and requests page 1.
 * The presenter answers through voucherUserList, voucherNearList, junStatus, merVoucherRefund or
 * onError. EventBus events, registered in init and unregistered in onDestroy, reset both lists,
 * start a status check, or post a voucher selection built from the scanned QR data held in the
 * static business_id and json fields. The page and next fields are shared by both lists.
 */
package com.renrovo.hjsh.android.mvp.view.activity.discount.haidilao;

import android.view.View;
import android.widget.LinearLayout;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusHDlEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusMyCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusUsedCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.home.QRScanBean;
import com.renrovo.hjsh.android.model.bean.jun.JunStatusBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.my.VoucherUserListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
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
import com.renrovo.hjsh.android.mvp.view.adapter.my.MyHdlCoupontListAdapter;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.LRecyclerViewInItUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.baselibrary.base.ActivityManager;
import com.renrovo.hjsh.baselibrary.base.BaseMvpActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HdlCouponSuccessActivity extends BaseMvpActivity<UsedCouponPresenter>
        implements UsedCouponContract.View {

    /**
     * Holds hasNextPage from whichever list responded last, and both load-more listeners read it.
     */
    private boolean next = true;
    /**
     * One-based page number, sent as text and shared by both lists.
     */
    private int page = 1;
    /**
     * Passed to refreshComplete for both lists; it is never sent in a request.
     */
    private int pageSize = 10;
    private  LRecyclerViewAdapter mLRecyclerViewAdapter;
    private VoucherUserLlistAdapter listAdapter;
    private LRecyclerView B_mRecyclerView;
    private LRecyclerViewAdapter h_mLRecyclerViewAdapter;
    private MyHdlCoupontListAdapter hdlAdapter;
    private LRecyclerView h_mRecyclerView;
    private LinearLayout ll_tuijian;
    /**
     * Static, so it outlives this activity. It is replaced only when a later init receives a
     * non-null "data" extra, and haidilaoSelect reads it.
     */
    public static String business_id;
    private QRScanBean qrScanBean;
    /**
     * The whole QRScanBean as Gson JSON, sent unchanged in the select request.
     */
    public static String json;
    @Override
    protected void init() {
        TitleUtils.initTitle(this, "惠军专享");
        EventBus.getDefault().register(this);

        // Without the "data" extra, business_id and json keep whatever values an earlier instance
        // left (null at first).
        qrScanBean = (QRScanBean) getIntent().getSerializableExtra("data");
        if (null != qrScanBean) {
            Gson gson = new Gson();
            business_id = qrScanBean.getBusiness_id();
            json = gson.toJson(qrScanBean).toString();
        }
        mPresenter = new UsedCouponPresenter();



        // Must come before the first presenter request at the end of init, because the callbacks
        // arrive through the attached view.
        mPresenter.attachView(this);
        B_mRecyclerView = findViewById(R.id.lr_coupon_center);
        ll_tuijian = findViewById(R.id.ll_tuijian);
        h_mRecyclerView = findViewById(R.id.lr_hdl);
        listAdapter = new VoucherUserLlistAdapter(this);
        hdlAdapter = new MyHdlCoupontListAdapter(this);


        mLRecyclerViewAdapter = new LRecyclerViewAdapter(listAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView, mLRecyclerViewAdapter, this);

        // Pull-to-refresh is off, so the lists grow only through load-more. A reset happens only
        // through the EvenBusGetCouponEntity handler.
        B_mRecyclerView.setPullRefreshEnabled(false);
        //底部点击加载数据的逻辑
        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Both load-more listeners share this one page counter; this one fetches the
                // recommended list. page goes up before next is checked, so it keeps counting
                // after the last page.
                HdlCouponSuccessActivity.this.page++;
                if (next) {
                    mPresenter.voucherNearList("canUse", "" + HdlCouponSuccessActivity.this.page, MainActivity.lng, MainActivity.lat);
                } else {
                    B_mRecyclerView.setNoMore(true);
                }
            }
        });

        h_mLRecyclerViewAdapter = new LRecyclerViewAdapter(hdlAdapter);
        h_mRecyclerView.setAdapter(h_mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(h_mRecyclerView, h_mLRecyclerViewAdapter, this);

        h_mRecyclerView.setPullRefreshEnabled(false);
        //底部点击加载数据的逻辑
        h_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // init already fetched page 1, so the first load-more here asks for page 2.
                HdlCouponSuccessActivity.this.page++;
                if (next) {
                    mPresenter.voucherUserList("haidilao", "canUse", "" + HdlCouponSuccessActivity.this.page);
                } else {
                    h_mRecyclerView.setNoMore(true);
                }
            }
        });

        // The answer to this first request, in voucherUserList, decides which of the two lists is
        // shown.
        mPresenter.voucherUserList("haidilao", "canUse", "1");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusMyCouponEntity entity) {
        // The handler body runs only when ClickUtils.isFastClick returns true, and the same gate
        // guards the other events and the error toast.
        if (ClickUtils.isFastClick()) {
            // page is reset before voucherUserGet because that method sends the current page as
            // text. The recommended list is then emptied.
            page = 1;
            voucherUserGet(entity.getId());
            listAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusUsedCouponEntity entity) {
        if (ClickUtils.isFastClick()) {
            mPresenter.junStatus();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusHDlEntity entity) {
        if (ClickUtils.isFastClick()) {
            LoadDialogUtils.initDialog(this);
            haidilaoSelect(entity.getVoucher_id());
        }
    }

    /**
     * Opens the loading dialog and hands the voucher id, page text and request to the presenter.
     * The merVoucherRefund callback only closes the dialog.
     */
    public void voucherUserGet(String voucherId) {
        VoucherUserGetRqquest rqquest = new VoucherUserGetRqquest();
        rqquest.setVoucherId(voucherId);
        LoadDialogUtils.initDialog(this);
        mPresenter.merVoucherRefund(voucherId, page + "", rqquest);
    }

    /**
     * 网络请求失败回调或者业务逻辑处理失败回调
     *
     * @param msg
     */
    @Override
    public void onError(String msg) {

        // Besides closing the dialog, ends the loading state of both lists so that their load-more
        // footers can fire again.
        LoadDialogUtils.onAfter();
        if (ClickUtils.isFastClick()) {
            ToastUtil.toast(mContext, msg);

        }

        if (B_mRecyclerView != null) {
            B_mRecyclerView.refreshComplete(pageSize);
        }
        if (h_mRecyclerView != null) {
            h_mRecyclerView.refreshComplete(pageSize);
        }
    }

    /**
     * 抛出异常 关闭加载框
     *
     * @param e
     */
    @Override
    public void onError(Throwable e) {
        // Only the dialog is closed here; the lists' loading state is left as it is.
        LoadDialogUtils.onAfter();
    }

    @Override
    public void voucherNearList(VoucherList list) {

        LoadDialogUtils.onAfter();
        // Both recycler views leave their loading state here.
        h_mRecyclerView.refreshComplete(pageSize);
        // This overwrites next for both lists, not only the recommended one.
        next = list.isHasNextPage();
        B_mRecyclerView.refreshComplete(pageSize);
        // Only an empty first page hides the list. For example, page 1 with 0 items sets it GONE,
        // while page 3 with 0 items keeps it VISIBLE and adds nothing.
        if (page == 1 && list.getList().size() == 0) {
            B_mRecyclerView.setVisibility(View.GONE);
        } else {
            B_mRecyclerView.setVisibility(View.VISIBLE);
            listAdapter.addAll(list.getList());
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void voucherUserList(VoucherUserListBean bean) {
        LoadDialogUtils.onAfter();
        h_mRecyclerView.refreshComplete(pageSize);
        next = bean.isHasNextPage();
        // An empty first page of the user's own list swaps in the recommendation block and
        // requests recommended page 1. page is still 1 at this point, so "1" is sent.
        if (this.page == 1 && bean.getList().size() == 0) {
            h_mRecyclerView.setVisibility(View.GONE);
            ll_tuijian.setVisibility(View.VISIBLE);
            // Reopened because it was closed at the top of this method, so that it covers the
            // follow-up request.
            LoadDialogUtils.initDialog(this);
            mPresenter.voucherNearList("canUse", "" + HdlCouponSuccessActivity.this.page, MainActivity.lng, MainActivity.lat);
        } else {
            h_mRecyclerView.setVisibility(View.VISIBLE);
            ll_tuijian.setVisibility(View.GONE);
            // addAll appends, so a full reset has to clear the adapter first, as the
            // EvenBusGetCouponEntity handler does.
            hdlAdapter.addAll(bean.getList());
            h_mLRecyclerViewAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void merVoucherRefund() {
        LoadDialogUtils.onAfter();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGetCouponEntity registEntity) {

        // Full reset: page 1, next true, both adapters emptied, and page 1 of the user list
        // requested again. The response then sets visibility anew.
        LoadDialogUtils.initDialog(this);
        page = 1;
        next = true;

        // After init this view is never null, so the clearing block always runs.
        if (h_mRecyclerView!=null){
            hdlAdapter.clear();
            h_mLRecyclerViewAdapter.notifyDataSetChanged();
            h_mRecyclerView.setVisibility(View.GONE);
            ll_tuijian.setVisibility(View.VISIBLE);
            listAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
        }

        mPresenter.voucherUserList("haidilao", "canUse", "1");

    }


    @Override
    protected void setListener() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops EventBus from delivering events to this destroyed instance.
        EventBus.getDefault().unregister(this);

        qrScanBean = null;
        ActivityManager.getInstance().finishActivity(HdlCouponSuccessActivity.class);

        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_hdl_discount_coupon;
    }

    @Override
    public void junStatus(JunStatusBean bean) {
        LoadDialogUtils.onAfter();
        if (bean.getJunStatus() == 0) {
            ActivityJumpUtils.jumpToActivity(mContext, OpenSoldierInterestsActivity.class);

        } else if (bean.getJunStatus() == 2) {
            if (bean.getJunType() == 6) {
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.coupons.example/soldier-family");
            } else {
                ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.coupons.example/soldier-own");
            }

        } else if (bean.getJunStatus() == 3) {
            if (bean.getJunType() == 2) {
                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthInActivity.class, bean.getRefuseReason(), "1");
            } else if (bean.getJunType() == 6) {
                ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthSucessActivity.class, "军属亲友", "1");
            }

        } else if (bean.getJunStatus() == 4) {
            if (bean.getJunType() == 2) {
                ActivityJumpUtils.jumpToActivity(mContext, RetirementJunAuthfallActivity.class, bean.getRefuseReason(), "1");
            } else if (bean.getJunType() == 6) {
                ActivityJumpUtils.jumpToActivity(mContext, FamilyJunAuthfallActivity.class, "军属亲友", "1");
            }
        }
        finish();
    }

    /**
     * Posts business_id, the voucher id and json from the last scanned QR data. On failure it
     * shows the server message and closes the dialog, and the event handler that calls this method
     * opens that dialog. On success it opens UsedCouponSuccessActivity and finishes this activity.
     */
    public void haidilaoSelect(String voucherId) {
        XLog.e("Hdl=2==", business_id + "=" + json);
        Http.post(Http.createService(GoodsShopApi.class).haidilaoSelect(business_id, voucherId,json)
                , new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {

                    @Override
                    public String onFailure(String code, String message) {
                        ToastUtil.toast(mContext, message);
                        LoadDialogUtils.onAfter();
                        XLog.d("NetWork", "版本号：" + message);
                        // Passes back the base observer's result unchanged.
                        return super.onFailure(code, message);

                    }

                    @Override
                    public void onSuccess(BaseResponse<NoResponsBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Only the instance field is cleared, so the static business_id and json
                        // keep their values.
                        qrScanBean = null;
                        ActivityJumpUtils.jumpToActivity(mContext, UsedCouponSuccessActivity.class);
                        ActivityManager.getInstance().finishActivity(HdlCouponSuccessActivity.class);
                        finish();

                    }
                });
    }

}
