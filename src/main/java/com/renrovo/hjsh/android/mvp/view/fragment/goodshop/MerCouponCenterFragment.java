/*
 * Shows a paged coupon list for a fragment and lets the user pay for a coupon with Alipay or
 * WeChat. Each page comes first from one HTTP client (centerList). If that fails without a 401,
 * the same page is fetched again through the Http service (rxcenterList). Responses are appended
 * to the adapter, so every full reload first resets page and next and clears the list. EventBus
 * events either trigger such a reload or open the payment chooser. That chooser leads to
 * singleSkuToPay. An Alipay payment stores paymentId, which the next onResume uses to reload the
 * list and query the payment state through getPaymentInfo.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.goodshop;

import android.app.Activity;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusGetCouponEntity;
import com.renrovo.hjsh.android.model.Event.EvenBusGoodShopCityEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.api.PmallAPi;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.GetPaymentInfoBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerVoucherToPayBean;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.VoucherList;
import com.renrovo.hjsh.android.model.bean.latest.shop.singleSkuToPay;
import com.renrovo.hjsh.android.model.bean.shop.CenterListBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.latest.goodShop.VoucherUserGetRqquest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.GoodsShopPaySuccessAvtivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.activity.pay.UnifyPayUtils;
import com.renrovo.hjsh.android.mvp.view.adapter.goodsShop.CouponCenterAdapter;
import com.renrovo.hjsh.android.ok.RequestService;
import com.renrovo.hjsh.android.ok.ResultCallback;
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

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MerCouponCenterFragment extends BaseFragment {
    private LRecyclerView B_mRecyclerView;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private CouponCenterAdapter couponCenterAdapter;
    /**
     * Set from hasNextPage in each list response and reset to true on every full reload.
     */
    private boolean next = true;
    /**
     * One-based page number: load-more raises it before the request, and a failed fallback request
     * lowers it again.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Stays 0 until onResume first requests the list, so later resumes reload only when the list
     * is empty.
     */
    private int index = 0;
    /**
     * Anchor view below which the payment chooser popup is shown.
     */
    private View v_1;
    /**
     * Set only after an Alipay order is created. While it is non-empty, each onResume reloads the
     * list and queries the payment. It is cleared when a new payment option is picked or when the
     * query reports state 1.
     */
    private String paymentId;
    @Override
    protected int getLayoutId() {
        return R.layout.a_3_coupon_center_fragment;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void init(View view) {
        // This registration is paired with the unregister in onDestroy; without it, neither
        // @Subscribe handler would receive events.
        EventBus.getDefault().register(this);
        B_mRecyclerView = (LRecyclerView) view.findViewById(R.id.lr_coupon_center);
        v_1 = view.findViewById(R.id.v_1);
        couponCenterAdapter = new CouponCenterAdapter(getActivity());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(couponCenterAdapter);
        B_mRecyclerView.setAdapter(mLRecyclerViewAdapter);
        LRecyclerViewInItUtils.LinearLayoutNodividerManager(B_mRecyclerView,mLRecyclerViewAdapter,getActivity());
        // Pull-to-refresh is off, so page only changes through load-more, through the fallback's
        // rollback, or through the explicit resets.
        B_mRecyclerView.setPullRefreshEnabled(false);

        B_mRecyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request: with page 1 shown, the next scroll to the
                // end requests page 2 and appends it.
                page++;
                centerList();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        XLog.e("优惠券");
        // The list loads only when a token is stored, and then only on the first resume or when
        // the adapter holds no items.
        if (!StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
            if (couponCenterAdapter != null) {
                if (index == 0 || couponCenterAdapter.getDataList().size() == 0) {
                    index = 1;
                    centerList();
                }
            }
        }
        // Returning from a payment: reload the list and check the payment state
        if(!StringUtils.isNull(paymentId)) {
            page = 1;
            next = true;
            couponCenterAdapter.clear();
            couponCenterAdapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            centerList();
            getPaymentInfo();
        }
    }
    /**
     * Requests the current page and appends it. When no area code is stored, the fixed code 110100
     * is used as the second area argument, while the first area argument is still the raw stored
     * value. The loading dialog is opened only for page 1.
     */
    public void centerList(){
        String areaCode = SharedPreferenceUtil.getAreaCode(mContext);
        String finalArcord;
        if (StringUtils.isNull(areaCode)) {
            finalArcord = "110100";
        } else {
            finalArcord = areaCode;
        }
        if(page == 1){
            LoadDialogUtils.initDialog(getActivity());
        }
        new RequestService(mContext).centerList1(page+"", pageSize+"", MainActivity.lng, MainActivity.lat,
                SharedPreferenceUtil.getAreaCode(mContext),
                finalArcord,"false", new ResultCallback() {
            @Override
            public void requestFailure(Call call, String errorMessage) {
                // The 401 check searches the error text, not a code field. Any other failure
                // retries the same page through rxcenterList, using the resolved area code.
                if (errorMessage.contains(HttpCode.BACK_ERROR_CODE_401)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                } else {
                    // Fall back to the Retrofit request
                    rxcenterList(finalArcord);
                }
                LoadDialogUtils.onAfter();
                // Ends the list's load-more state; 10 is the same value as pageSize.
                B_mRecyclerView.refreshComplete(10);
            }

            @Override
            public void requestSuccess(Call call, String result) {
                LoadDialogUtils.onAfter();
                // The result is parsed with Gson. When it carries no data, the list stays as it
                // is, but the dialog and the loading state are still closed.
                CenterListBean centerListBean = new Gson().fromJson(result,CenterListBean.class);
                LoadDialogUtils.onAfter();
                B_mRecyclerView.refreshComplete(10);
                if(centerListBean!=null){
                    if(centerListBean.getData() != null){
                        next=centerListBean.getData().isHasNextPage();
                        // addAll appends rather than replaces, which is why every reload path
                        // clears the adapter first.
                        couponCenterAdapter.addAll(centerListBean.getData().getList());
                        couponCenterAdapter.notifyDataSetChanged();
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }
    /**
     * Fallback request for the same page, passing only the resolved area code. On failure a page
     * above 1 is rolled back: for example, page 3 failing sets page to 2, so the next load-more
     * asks for page 3 again.
     */
    public void rxcenterList(String arcode){
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(GoodsShopApi.class).centerList1(page+"", pageSize+"", MainActivity.lng, MainActivity.lat,
                arcode,"false"),new DefaultResponseObserver<BaseResponse<VoucherList>>(){
            @Override
            public String onFailure(String errorCode, String message) {
                if(HttpCode.BACK_ERROR_CODE_401.equals(errorCode)){
                    ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                }
                LoadDialogUtils.onAfter();
                // The error toast appears only when ClickUtils.isFastClick() returns true.
                if(ClickUtils.isFastClick()){
                    ToastUtil.toast(mContext, message);
                }
                if(page > 1){
                    page--;
                }
                B_mRecyclerView.refreshComplete(10);
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(errorCode, message);
            }
            @Override
            public void onSuccess(BaseResponse<VoucherList> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // Here the response data is read without a null check, unlike the centerList path.
                next=response.getData().isHasNextPage();
                B_mRecyclerView.refreshComplete(10);
                couponCenterAdapter.addAll(response.getData().getList());
                couponCenterAdapter.notifyDataSetChanged();
                mLRecyclerViewAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * An event of type 1 resets paging and reloads from page 1; any other type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGoodShopCityEntity entity){
        if(entity.getType() == 1){
            page = 1;
            next = true;
            couponCenterAdapter.clear();
            couponCenterAdapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            centerList();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EvenBusGetCouponEntity event){
        // pay 0 clears the list and reloads. Any other value opens the payment chooser for
        // event.getCode() and leaves the list and paging as they are.
        if(event.getPay() == 0) {
            page = 1;
            next = true;
            couponCenterAdapter.clear();
            couponCenterAdapter.notifyDataSetChanged();
            mLRecyclerViewAdapter.notifyDataSetChanged();
            centerList();
        }else{
            // The chooser opens only when ClickUtils.isFastClick() returns true, so a repeated
            // event in quick succession may open nothing.
            if(ClickUtils.isFastClick()) {
                showPopupWindow(event.getCode());
            }
        }
    }
    /**
     * Claims the coupon with the given code by posting it as a JSON body; on failure the list is
     * left as it is.
     */
    public void voucherUserGet(String code) {
        VoucherUserGetRqquest voucherUserGetRqquest = new VoucherUserGetRqquest();
        voucherUserGetRqquest.setCode(code);
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(GoodsShopApi.class).voucherUserGet(RequestJsonBody.getInstance().getRequest(voucherUserGetRqquest)), new DefaultResponseObserver<BaseResponse<String>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                XLog.d("NetWork", "版本号：" + message);
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<String> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                // After a successful claim, the list is cleared and reloaded from page 1. The
                // server's data string is shown as the toast text.
                page = 1;
                next = true;
                couponCenterAdapter.clear();
                couponCenterAdapter.notifyDataSetChanged();
                mLRecyclerViewAdapter.notifyDataSetChanged();
                ToastUtil.toast(mContext,response.getData());
                centerList();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the subscription made in init, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Shows a full-screen chooser below v_1; the height is MATCH_PARENT on every SDK level.
     * Tapping the outer rl_all area only dismisses it.
     */
    private void showPopupWindow(String code) {
        View popView = LayoutInflater.from(getActivity()).inflate(R.layout.a_3_select_mode_of_payment, null);
        final PopupWindow mPopWindow = new PopupWindow(popView);
        mPopWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        } else {
            mPopWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        }
        RelativeLayout relativeLayout = popView.findViewById(R.id.rl_all);
        TextView tv_title = popView.findViewById(R.id.tv_title);
        tv_title.setText("惠军生活");

        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        RelativeLayout rl_select_pay = popView.findViewById(R.id.rl_select_pay);
        RelativeLayout rl_select_wx_pay = popView.findViewById(R.id.rl_select_wx_pay);
        rl_select_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                // paymentId is cleared before the new order so that a stale id is not queried on
                // the next resume.
                paymentId = "";
                MerVoucherToPayBean merVoucherToPayBean = new MerVoucherToPayBean();
                merVoucherToPayBean.setVoucherCode(code);
                merVoucherToPayBean.setPayType("alipay");
                singleSkuToPay(merVoucherToPayBean);
            }
        });
        rl_select_wx_pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
                MerVoucherToPayBean merVoucherToPayBean = new MerVoucherToPayBean();
                merVoucherToPayBean.setVoucherCode(code);
                merVoucherToPayBean.setPayType("wechat");
                // The WeChat branch also clears paymentId, and singleSkuToPay never sets it for
                // WeChat, so resuming after a WeChat payment runs no payment query.
                paymentId = "";
                singleSkuToPay(merVoucherToPayBean);
            }
        });
        // Focusable so the popup receives touches and the back key while it is shown.
        mPopWindow.setFocusable(true);
        mPopWindow.showAsDropDown(v_1);
    }
    /**
     * Creates the order for the coupon. If the response says no payment is needed (isToPay false),
     * the success screen opens and the host activity finishes. Otherwise the payment SDK is
     * launched with the returned payResp.
     */
    public void singleSkuToPay(MerVoucherToPayBean merVoucherToPayBean) {
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(PmallAPi.class).merVoucherToPay(RequestJsonBody.getInstance().getRequest(merVoucherToPayBean)), new DefaultResponseObserver<BaseResponse<singleSkuToPay>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<singleSkuToPay> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (!response.getData().isToPay()) {
                    ActivityJumpUtils.jumpToActivity(getActivity(), GoodsShopPaySuccessAvtivity.class);
                    getActivity().finish();
                } else {
                    if (merVoucherToPayBean.getPayType().equals("alipay")) {
                        // Only the Alipay path stores the payment id, which the next onResume uses
                        // to check the result. mContext is cast to Activity here, so it must be
                        // one.
                        paymentId = response.getData().getPaymentId();
                        UnifyPayUtils.getInstance().payAliPay(
                                (Activity) mContext, response.getData().getPayResp(),
                                response.getData().getPayProvider());
                    } else { //微信支付
                        // The WeChat request string is payResp with "&appIn=MERCHANT_PAY"
                        // appended.
                        UnifyPayUtils.getInstance(getActivity()).payWX(getActivity(),response.getData().getPayResp()+"&appIn=MERCHANT_PAY");
                    }
                }
            }
        });
    }
    /**
     * Queries the state of the stored paymentId. State 1 clears the id and opens the success
     * screen. Any other state only shows a toast and keeps the id, so the next onResume reloads
     * the list and queries again.
     */
    public void getPaymentInfo() {
        LoadDialogUtils.initDialog(getActivity());
        Http.post(Http.createService(PmallAPi.class).getPaymentInfo(paymentId), new DefaultResponseObserver<BaseResponse<GetPaymentInfoBean>>() {
            @Override
            public String onFailure(String errorCode, String message) {
                if (HttpCode.BACK_ERROR_CODE_401.equals(errorCode)) {
                    ActivityJumpUtils.jumpToGuestLoginActivity(getActivity(), LoginActivity.class);
                    getActivity().finish();
                }
                LoadDialogUtils.onAfter();
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, message);
                }
                return super.onFailure(errorCode, message);
            }

            @Override
            public void onSuccess(BaseResponse<GetPaymentInfoBean> response) {
                super.onSuccess(response);
                LoadDialogUtils.onAfter();
                if (response.getData().getState() == 1) {
                    paymentId = "";
                    ActivityJumpUtils.jumpToActivity(mContext, GoodsShopPaySuccessAvtivity.class);
                } else {
                    ToastUtil.toast(mContext,"订单支付状态返回中....");
                }
            }
        });
    }

}
