/*
 * Shows the detail of one after-sale refund application and lets the user cancel it, fill in a
 * return tracking number, open ConsensusRecordActivity, or open a web page for the item. init
 * binds the views and sets the title. Every onResume then calls afterSaleDetail, which posts the
 * IDs from the launching intent. On success it stores the response in bean, switches sections on
 * or off by status and fills the text fields. Most click branches read bean, so they do nothing
 * until a response has arrived, and a successful afterSaleCancel runs afterSaleDetail again to
 * redraw the screen.
 */
package com.renrovo.hjsh.android.mvp.view.activity.my.order;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.api.API;
import com.renrovo.hjsh.android.model.bean.NoResponsBean;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleDetailBean;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.util.TitleUtils;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.base.BaseActivity;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.LoadDialogUtils;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class RefundDeatilsctivity extends BaseActivity {

    @BindView(R.id.tv_statusDesc)
    TextView tvStatusDesc;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_timeDesc)
    TextView tv_timeDesc;
    @BindView(R.id.tv_applyId)
    TextView tv_applyId;//退款编号
    @BindView(R.id.tv_receiver)
    TextView tvReceiver;
    @BindView(R.id.tv_receiverPhone)
    TextView tvReceiverPhone;
    @BindView(R.id.tv_receiverAddress)
    TextView tvReceiverAddress;
    @BindView(R.id.ll_tk_user)
    LinearLayout llTkUser;

    @BindView(R.id.tv_cancle_user)
    TextView tvCancleUser;//取消
    @BindView(R.id.tv_jump_fillin)
    TextView tvJumpFillin;//填写单号
    @BindView(R.id.tv_expressName)
    TextView tvExpressName;
    @BindView(R.id.tv_expressNum)
    TextView tvExpressNum;
    @BindView(R.id.tv_userPhoneNo)
    TextView tvUserPhoneNo;
    @BindView(R.id.tv_cancle)
    TextView tvCancle;
    @BindView(R.id.tv_check_look)
    TextView tvCheckLook;
    @BindView(R.id.rl_look)
    RelativeLayout rlLook;
    @BindView(R.id.iv_logo_shop)
    ImageView ivLogoShop;//logo
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;//名字
    @BindView(R.id.tv_skuValue)
    TextView tvSkuValue;//规格
    @BindView(R.id.tv_refundReason)
    TextView tvRefundReason;//退款原因
    @BindView(R.id.tv_refuse)
    TextView tvRefuse;//拒绝
    @BindView(R.id.tv_refundPrice)
    TextView tvRefundPrice;//退款金额
    @BindView(R.id.tv_refundPrice_1)
    TextView tvRefundPrice1;//退款金额
    @BindView(R.id.tv_itemNum)
    TextView tvItemNum;//申请件数
    @BindView(R.id.rl_withdraw1)
    RelativeLayout rlWithdraw1;
    @BindView(R.id.rl_status_32)
    RelativeLayout rl_status_32;
    @BindView(R.id.rl_refundPrice)
    RelativeLayout rl_refundPrice;
    @BindView(R.id.rl_refuse)
    RelativeLayout rl_refuse;
    @BindView(R.id.ll_user_kd)
    LinearLayout ll_user_kd;
    @BindView(R.id.view_1)
    View view_1;

    /**
     * Holds the last detail response. It is null until the first afterSaleDetail succeeds and is
     * replaced on every later success. The click handler, afterSaleCancel and the
     * FillInNumActivity launch all read it.
     */
    private AfterSaleDetailBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.a_3_refund_details;
    }

    @Override
    protected void init() {
        // Must run before any view field is used: it fills the @BindView fields and wires the
        // @OnClick handler through RefundDeatilsctivity_ViewBinding.
        ButterKnife.bind(this);
        TitleUtils.initTitle(this, "退款详情");
        LoadDialogUtils.initDialog(this);

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in init reloads the detail each time the screen comes back to
        // the front, for example after returning from FillInNumActivity, so the screen reflects
        // any change made there.
        afterSaleDetail();
    }

    @OnClick({R.id.tv_cancle, R.id.tv_cancle_user, R.id.tv_jump_fillin,R.id.rl_look,R.id.tv_shop_name,R.id.iv_logo_shop})
    public void onViewClicked(View view) {
        // While offline, every listed click is dropped with a toast and none of the branches below
        // run.
        if (NetWorkUtils.isNetworkConnected()) {
            switch (view.getId()) {
                case R.id.iv_logo_shop://商品logo
                case R.id.tv_shop_name://商品名字


                    // The two item views share one branch. It acts only when a detail has loaded
                    // and ClickUtils.isFastClick() returns true, and it opens a web page whose
                    // path ends in the item ID.
                    if (bean != null && ClickUtils.isFastClick()) {
                        ActivityJumpUtils.jumpShareX5Webview(mContext,"https://h5.shop.example/zyGoodInfo/"+bean.getItemId());
                    }

                    break;
                case R.id.rl_look:
                    if (bean != null && ClickUtils.isFastClick()) {
                        // Passes the refund's apply ID to ConsensusRecordActivity.
                        ActivityJumpUtils.jumpToActivity(mContext, ConsensusRecordActivity.class,bean.getApplyId());
                    }
                    break;

                case R.id.tv_cancle://取消申请
                case R.id.tv_cancle_user://取消申请
                    // The bean check matters because afterSaleCancel reads bean.getApplyId()
                    // without checking it itself.
                    if (bean != null) {
                        if (ClickUtils.isFastClick()) {
                            afterSaleCancel();
                        }
                    }
                    break;
                case R.id.tv_jump_fillin://点击填写退款单号
                    if (ClickUtils.isFastClick()) {
                        // Hands the whole detail bean to FillInNumActivity.
                        ActivityJumpUtils.jumpToActivity(mContext, FillInNumActivity.class, bean, false);
                    }
                    break;
                default:
                    break;
            }
        } else {
            ToastUtil.toast(mContext, "请检查网络连接");
        }
    }

    /**
     * Loads the detail for the IDs passed in by the launching screen and redraws the screen from
     * it. It runs on each onResume and after a successful cancel, so a response may land on views
     * still showing an earlier one.
     */
    public void afterSaleDetail() {
        LoadDialogUtils.initDialog((Activity) mContext);
        // The "jumpId" extra is sent as the first API argument and "jumpId_1" as the second; the
        // local variable names run the other way from their keys.
        String jumpId = getIntent().getStringExtra("jumpId_1");//退款详情
        String jumpId_1 = getIntent().getStringExtra("jumpId");//退款详情
        Http.post(Http.createService(API.class).afterSaleDetail(jumpId_1, jumpId), new DefaultResponseObserver<BaseResponse<AfterSaleDetailBean>>() {
            @Override
            public String onFailure(String ErrorCode, String msg) {
                // Each callback closes the dialog opened by initDialog. The error toast appears
                // only when ClickUtils.isFastClick() returns true.
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                if (ClickUtils.isFastClick()) {
                    ToastUtil.toast(mContext, msg);
                }
                return super.onFailure(ErrorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<AfterSaleDetailBean> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();
                // Stored first, so the click handlers use this response from here on.
                bean = baseResponse.getData();

                // Only the views named in the matched case change; any other view keeps the
                // visibility it had from the layout or an earlier response, and a status outside
                // 30 to 37 changes nothing. For example, 32 shows llTkUser, rl_status_32 and the
                // fill-in button and hides rlWithdraw1. 33 keeps rl_status_32 but hides the
                // fill-in and user-cancel buttons and shows ll_user_kd. Every listed case shows
                // rlLook.
                switch (baseResponse.getData().getStatus()) {
                    case 30:
                        rlLook.setVisibility(View.VISIBLE);
                        rlWithdraw1.setVisibility(View.GONE);
                        rl_status_32.setVisibility(View.GONE);
                        tvJumpFillin.setVisibility(View.GONE);
                        ll_user_kd.setVisibility(View.GONE);
                        break;
                    case 31:
                        rlWithdraw1.setVisibility(View.VISIBLE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    case 32://待用户填写单号
                        llTkUser.setVisibility(View.VISIBLE);
                        rl_status_32.setVisibility(View.VISIBLE);
                        tvJumpFillin.setVisibility(View.VISIBLE);
                        rlWithdraw1.setVisibility(View.GONE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    case 33:
                        rl_status_32.setVisibility(View.VISIBLE);
                        tvJumpFillin.setVisibility(View.GONE);
                        tvCancleUser.setVisibility(View.GONE);
                        ll_user_kd.setVisibility(View.VISIBLE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    case 34:// 退款成功  退款金额
                        rl_refundPrice.setVisibility(View.VISIBLE);
                        view_1.setVisibility(View.GONE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    case 35:// 拒绝退款
                        rl_refuse.setVisibility(View.VISIBLE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    case 36:
                        rlWithdraw1.setVisibility(View.VISIBLE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    case 37:
                        rlWithdraw1.setVisibility(View.GONE);
                        rlLook.setVisibility(View.VISIBLE);
                        break;
                    default:
                        break;
                }

                // Each optional text is written only when StringUtils.isNull reports a value. An
                // empty field therefore leaves whatever text the view already held, from the
                // layout or an earlier response.
                if (!StringUtils.isNull(baseResponse.getData().getStatusDesc())) {//退款状态
                    tvStatusDesc.setText(baseResponse.getData().getStatusDesc());
                }
                if (!StringUtils.isNull(baseResponse.getData().getTimeDesc())) {// 退款状态描述
                    tv_timeDesc.setText(baseResponse.getData().getTimeDesc());
                }
                if (!StringUtils.isNull(baseResponse.getData().getReceiver())) {//收件人
                    tvReceiver.setText("收件人：" + baseResponse.getData().getReceiver());
                }
                if (!StringUtils.isNull(baseResponse.getData().getReceiverPhone())) {// 收件人电话
                    tvReceiverPhone.setText("收件人电话：" + baseResponse.getData().getReceiverPhone());
                }
                if (!StringUtils.isNull(baseResponse.getData().getReceiverAddress())) {//收件地址
                    tvReceiverAddress.setText("收件地址：" + baseResponse.getData().getReceiverAddress());
                }
                if (!StringUtils.isNull(baseResponse.getData().getExpressName())) {//快递名称
                    tvExpressName.setText(baseResponse.getData().getExpressName());
                }
                if (!StringUtils.isNull(baseResponse.getData().getExpressNum())) {//快递单号
                    tvExpressNum.setText("快递单号：" + baseResponse.getData().getExpressNum());
                }
                if (!StringUtils.isNull(baseResponse.getData().getUserPhoneNo())) {//联系电话
                    tvUserPhoneNo.setText("联系电话：" + baseResponse.getData().getUserPhoneNo());
                }
                if (!StringUtils.isNull(baseResponse.getData().getItemName())) {//商品名字
                    tvShopName.setText(baseResponse.getData().getItemName());
                }
                // Unlike the fields around it, tvRefuse is always set: with a reason it reads
                // "商家拒绝退款 原因：<reason>", otherwise just "商家拒绝退款". Its container rl_refuse is made
                // visible only for status 35.
                if (!StringUtils.isNull(baseResponse.getData().getRejectReason())) {//拒绝退款
                    tvRefuse.setText("商家拒绝退款"+" 原因："+baseResponse.getData().getRejectReason());
                }else{
                    tvRefuse.setText("商家拒绝退款");
                }

                if (!StringUtils.isNull(baseResponse.getData().getItemThumb())) {//商品图片
                    GlideUtils.showImage(mContext, baseResponse.getData().getItemThumb(), ivLogoShop);
                }
                if (!StringUtils.isNull(baseResponse.getData().getSkuValue())) {//商品规格
                    tvSkuValue.setText(baseResponse.getData().getSkuValue());
                }
                if (!StringUtils.isNull(baseResponse.getData().getRefundReason())) {//退款原因
                    tvRefundReason.setText("退款原因：" + baseResponse.getData().getRefundReason());
                }
                // The same price fills both views: "12.50" gives "退款金额：¥12.50" and "¥12.50".
                if (!StringUtils.isNull(baseResponse.getData().getRefundPrice())) {//金额
                    tvRefundPrice.setText("退款金额：¥" + baseResponse.getData().getRefundPrice());
                    tvRefundPrice1.setText("¥" + baseResponse.getData().getRefundPrice());
                }
                if (!StringUtils.isNull(baseResponse.getData().getApplyTime())) {//申请时间
                    tvApplyTime.setText("申请时间：" + StringUtils.formatDate(baseResponse.getData().getApplyTime()));
                }
                if (!StringUtils.isNull(baseResponse.getData().getApplyId())) {//退款编号
                    tv_applyId.setText("退款编号：" + baseResponse.getData().getApplyId());
                }
                // Written unconditionally, with the count placed between the label and the unit:
                // an item count of 2 reads "申请件数：2件".
                tvItemNum.setText("申请件数："+baseResponse.getData().getItemNum()+"件");



            }
        });
    }


    // 点击取消
    public void afterSaleCancel() {
        // Precondition: bean is non-null; the click handler checks this before calling.
        LoadDialogUtils.initDialog((Activity) mContext);

        Http.post(Http.createService(API.class).afterSaleCancel(bean.getApplyId()), new DefaultResponseObserver<BaseResponse<NoResponsBean>>() {
            @Override
            public String onFailure(String ErrorCode, String msg) {
                LoadDialogUtils.onAfter();
                XLog.d("NetWork", "版本号：" + msg);
                // Unlike the detail fetch, a failed cancel shows its toast every time, with no
                // fast-click gate.
                ToastUtil.toast(mContext, msg);
                return super.onFailure(ErrorCode, msg);
            }

            @Override
            public void onSuccess(BaseResponse<NoResponsBean> baseResponse) {
                super.onSuccess(baseResponse);
                LoadDialogUtils.onAfter();

                // Re-fetches the detail so bean and the status-driven layout reflect the cancelled
                // application; that fetch opens its own loading dialog.
                afterSaleDetail();

            }
        });
    }
}
