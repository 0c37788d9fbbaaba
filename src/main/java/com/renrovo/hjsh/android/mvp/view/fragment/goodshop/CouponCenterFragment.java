/*
 * Shows a paged coupon list, pays for coupons and checks a pending payment. init wraps
 * CouponCenterAdapter for an LRecyclerView, registers for EventBus and loads page 1 through
 * centerList. Pull-to-refresh, load-more, a successful voucherUserGet and a pay==0 event all reset
 * or advance the shared page counter before calling centerList again. Any other pay event opens a
 * popup whose choice goes to singleSkuToPay, and the alipay path stores paymentId, so onResume
 * later reloads the list and calls getPaymentInfo. Each request opens guest login and finishes the
 * host activity on a 401.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopPaySuccessAvtivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.UnifyPayUtils;
import com.renrovo.hjsh.android.mvp.view.adapter.goodsShop.CouponCenterAdapter;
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
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CouponCenterFragment extends BaseFragment {

    private LRecyclerView recyclerView;
    /**
     * Inner adapter that holds the items; it is wrapped by mLRecyclerViewAdapter, so list changes
     * are notified on the wrapper as well.
     */
    private CouponCenterAdapter couponCenterAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment;
    }

    /**
     * Last hasNextPage value from the server; load-more checks it before asking for another page.
     */
    private boolean next = true;
    /**
     * Page number sent with each list request, starting at 1; it is reset to 1 whenever the list
     * is cleared.
     */
    private int page = 1;
    private int pageSize = 10;

    /**
     * Given a value only from an alipay pay response; onResume reloads and queries payment status
     * whenever StringUtils.isNull(paymentId) is false.
     */
    private String paymentId;

    private View anchorView;

    /**
     * Sent as the last query value of centerList; init replaces this default with the "type"
     * argument.
     */
    private String izBjShuangyong = "false";

    @Override
    protected void setListener() {

    }

    /**
     * The EventBus registration made here is undone in onDestroy, so events posted after that are
     * not delivered to this fragment.
     */
    @Override
    protected void init(View view) {
        //注册event
        EventBus.getDefault().register(this);
        recyclerView = (LRecyclerView) view.findViewById(R.id.lr_coupon_center);
        anchorView = view.findViewById(R.id.v_1);

        couponCenterAdapter = new CouponCenterAdapter(getActivity());
        //包裹类
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(couponCenterAdapter);
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(recyclerView, mLRecyclerViewAdapter, getActivity());
        //下拉刷新
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Order matters: reset page, empty the adapter and redraw, then fetch, so page 1
                // replaces the old rows instead of being appended to them.
                page = 1;
                couponCenterAdapter.clear();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                centerList();
            }
        });
        //设置上拉加载更多监听
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page advances before the request; centerList's failure path steps it back,
                // so if page 3 fails, page returns to 2 and the next scroll asks for 3 again.
                page++;
                if (next) {
                    centerList();
                } else {
                    // No request is sent; the list is marked as having no more data.
                    recyclerView.setNoMore(true);
                }
            }
        });

        // Read before the first centerList call, so the initial request already carries the type
        // argument.
        izBjShuangyong = getArguments().getString("type");
        LoadDialogUtils.initDialog(getActivity());
        centerList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A stored paymentId rebuilds the list from page 1 and asks the server for that payment's
        // result.
        if (!StringUtils.isNull(paymentId)) {
            page = 1;
            couponCenterAdapter.clear();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            centerList();
            getPaymentInfo();
        }
    }

    /**
     * Requests the current page using the "code" argument, page and pageSize as strings,
     * MainActivity's coordinates, the stored area code and izBjShuangyong, and appends the rows it
     * gets back. It never clears the adapter, so callers reset page and clear first when they want
     * a fresh list.
     */
    public void centerList() {
        Http.post(
                Http.createService(GoodsShopApi.class).centerList(getArguments().getString("code"), page + "", pageSize + "", MainActivity.lng, MainActivity.lat, SharedPreferenceUtil.getAreaCode(mContext), izBjShuangyong),
                new DefaultResponseObserver<BaseResponse<VoucherList>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        // On a 401 the guest login screen opens and the host activity finishes,
                        // and the rest of the failure handling still runs.
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                            getActivity().finish();
                        }
                        LoadDialogUtils.onAfter();
                        // Undoes the load-more increment so the failed page is asked for again;
                        // page 1 stays 1.
                        if (page > 1) {
                            page--;
                        }
                        // Ends the pull or load-more indicator on failure as well as on success.
                        recyclerView.refreshComplete(10);
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<VoucherList> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // Stored before the rows are added, so the next load-more knows whether to
                        // make a request.
                        next = response.getData().isHasNextPage();
                        recyclerView.refreshComplete(10);
                        // Appends to the existing rows; after a reset and clear this leaves just
                        // the first page.
                        couponCenterAdapter.addAll(response.getData().getList());
                        couponCenterAdapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Runs on the main thread because it touches views. A pay value of 0 reloads the list from
     * page 1; any other value opens the payment popup for the event's code, but only when
     * ClickUtils.isFastClick() returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGetCouponEntity event) {
        if (event.getPay() == 0) {
            page = 1;
            couponCenterAdapter.clear();
            couponCenterAdapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            centerList();
        } else {
            if (ClickUtils.isFastClick()) {
                showPopupWindow(event.getCode());
            }
        }

    }


    /**
     * Claims the coupon with the given code; on success it toasts the server's message and
     * rebuilds the list from page 1 so the rows reflect the claim.
     */
    public void voucherUserGet(String code) {
        VoucherUserGetRqquest request = new VoucherUserGetRqquest();
        request.setCode(code);
        LoadDialogUtils.initDialog(getActivity());
        Http.post(
                Http.createService(GoodsShopApi.class).voucherUserGet(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<String>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                            getActivity().finish();
                        }
                        LoadDialogUtils.onAfter();
                        // The error toast is shown only when ClickUtils.isFastClick() returns
                        // true.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMessage);
                        }
                        XLog.d("NetWork", "版本号：" + errorMessage);
                        return super.onFailure(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        page = 1;
                        couponCenterAdapter.clear();
                        couponCenterAdapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        ToastUtil.toast(mContext, response.getData());
                        centerList();

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 支付选项
     */
    private void showPopupWindow(String code) {
        // Builds a full-screen popup under anchorView. Tapping rl_all closes it. Each pay row
        // closes it, clears paymentId and sends the coupon code with pay type alipay or wechat to
        // singleSkuToPay.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.a_3_select_mode_of_payment, null);
        final PopupWindow mPopWindow = new PopupWindow(contentView);
        mPopWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        }
        RelativeLayout rl_all = (RelativeLayout) contentView.findViewById(R.id.rl_all);
        TextView tv_all = (TextView) contentView.findViewById(R.id.tv_title);
        tv_all.setText("示例商城");
        rl_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        RelativeLayout rl_select_pay = (RelativeLayout) contentView.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = (RelativeLayout) contentView.findViewById(R.id.rl_select_wx_pay);
        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                // Cleared before a new attempt so onResume does not query an earlier payment id.
                paymentId = "";
                MerVoucherToPayBean merVoucherToPayBean = new MerVoucherToPayBean();
                merVoucherToPayBean.setVoucherCode(code);
                merVoucherToPayBean.setPayType("alipay");
                singleSkuToPay(merVoucherToPayBean);
            }
        });
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
                MerVoucherToPayBean merVoucherToPayBean = new MerVoucherToPayBean();
                merVoucherToPayBean.setVoucherCode(code);
                merVoucherToPayBean.setPayType("wechat");
                paymentId = "";
                singleSkuToPay(merVoucherToPayBean);
            }
        });
        // Focusable, so the popup takes touches and the back key while it is shown.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(anchorView);
    }

    /**
     * 代金券支付
     */
    public void singleSkuToPay(MerVoucherToPayBean request) {
        // If the response says no payment is needed, opens the success screen and finishes the
        // activity; otherwise hands payResp to the Alipay or WeChat flow chosen by the request's
        // pay type.
        LoadDialogUtils.initDialog(getActivity());
        Http.post(
                Http.createService(PmallAPi.class).merVoucherToPay(RequestJsonBody.getInstance().getRequest(request)),
                new DefaultResponseObserver<BaseResponse<singleSkuToPay>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                            getActivity().finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMessage);
                        }
                        return super.onFailure(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<singleSkuToPay> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        if (!response.getData().isToPay()) {
                            ActivityJumpUtils.jumpToActivity(getActivity(), GoodsShopPaySuccessAvtivity.class);
                            getActivity().finish();
                        } else {
                            // Only this branch stores paymentId, so only an Alipay payment
                            // triggers the status check in onResume.
                            if (request.getPayType().equals("alipay")) {
                                paymentId = response.getData().getPaymentId();
                                UnifyPayUtils.getInstance().payAliPay((Activity) mContext, response.getData().getPayResp(), response.getData().getPayProvider());
                            } else {
                                // WeChat receives payResp with &appIn=MERCHANT_PAY appended, and
                                // paymentId is left unchanged.
                                UnifyPayUtils.getInstance(getActivity()).payWX(getActivity(), response.getData().getPayResp() + "&appIn=MERCHANT_PAY");
                            }
                        }

                    }
                });

    }

    /**
     * 查询支付结果
     */
    public void getPaymentInfo() {
        // Uses paymentId as it stands; a paid state clears it, so later resumes do not query again.
        LoadDialogUtils.initDialog(getActivity());
        Http.post(
                Http.createService(PmallAPi.class).getPaymentInfo(paymentId),
                new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {

                    @Override
                    public String onFailure(String errorCode, String errorMessage) {
                        if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                            ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                            getActivity().finish();
                        }
                        LoadDialogUtils.onAfter();
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, errorMessage);
                        }
                        return super.onFailure(errorCode, errorMessage);
                    }

                    @Override
                    public void onSuccess(BaseResponse<GetPaymentInfoBean> response) {
                        super.onSuccess(response);
                        LoadDialogUtils.onAfter();
                        // State 1 counts as paid and opens the success screen. Any other state
                        // shows a pending toast and keeps paymentId, so the next resume asks
                        // again.
                        if (response.getData().getState() == 1) {
                            paymentId = "";
                            ActivityJumpUtils.jumpToActivity(mContext, GoodsShopPaySuccessAvtivity.class);
                        } else {
                            ToastUtil.toast(mContext, "订单支付状态返回中....");
                        }
                    }
                });

    }
}
