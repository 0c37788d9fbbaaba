/*
 * Renders one coupon row per CouponListBean and wires its click actions. onBindItemHolder picks
 * which labels, badges and buttons show from the coupon's status string, kind number and boolean
 * flags. Tapping the row opens either the used-coupon page or the merchant page. The scan button
 * asks for camera permission before opening the scanner, and refund taps are posted on EventBus's
 * default bus. The use button needs a stored login token, then shows a QR dialog or calls isShop,
 * which may call confirmAddress so the server decides between a store-confirmation dialog and the
 * coupon details page. Location comes from the static MainActivity.lat and MainActivity.lng
 * fields.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusMyCouponEntity;
import com.renrovo.hjsh.android.model.api.GoodsShopApi;
import com.renrovo.hjsh.android.model.bean.CouponListBean;
import com.renrovo.hjsh.android.model.bean.home.ConfirmAddress;
import com.renrovo.hjsh.android.model.request.DefaultResponseObserver;
import com.renrovo.hjsh.android.model.request.centent.ConfirmAddressRequest;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponUsedDialog;
import com.renrovo.hjsh.android.mvp.view.activity.coupon.CouponUsedSuccessActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.mvp.view.activity.login.LoginActivity;
import com.renrovo.hjsh.android.mvp.view.adapter.coupon.QrCordDialog;
import com.renrovo.hjsh.android.mvp.view.zing.android.ScanActivity;
import com.renrovo.hjsh.android.mvp.view.zing.bean.ZxingConfig;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.dialog.PermissionInfoDialog;
import com.renrovo.hjsh.baselibrary.log.XLog;
import com.renrovo.hjsh.baselibrary.network.Http;
import com.renrovo.hjsh.baselibrary.network.request.RequestJsonBody;
import com.renrovo.hjsh.baselibrary.network.response.BaseResponse;
import com.renrovo.hjsh.baselibrary.utils.ClickUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyCoupontListAdapter extends BaseAdapter<CouponListBean> {
    public MyCoupontListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_my_coupon_center_fragment_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder superViewHolder, int i) {
        // Every listener set below captures this bean. Each bind replaces all of them, so a
        // recycled holder always acts on the coupon it currently shows.
        CouponListBean bean = mDataList.get(i);
        ImageView ivJiaobao = superViewHolder.getView(R.id.iv_jiaobao);
        RelativeLayout rlShow = superViewHolder.getView(R.id.rl_item);
        // A row tap does nothing when the merchant id is empty by StringUtils.isNull; otherwise
        // the coupon's status picks the target page.
        rlShow.setOnClickListener(v -> {

            if (StringUtils.isNull(bean.getMerchantId()))
                return;
            //已使用跳转到 已使用页面
            if (bean.getStatus().equals("used")) {
                // The merchant id is turned into a String by concatenation and passed with the
                // voucher id and the literal "1" to ActivityJumpUtils.
                ActivityJumpUtils.jumpToActivity(mContext, CouponUsedSuccessActivity.class, bean.getMerchantId() + "", bean.getVoucherId(), "1");
            } else {
                //跳转到商家详情
                final Intent intent = new Intent();
                // Every other status opens the merchant page with the merchant id, the static
                // coordinates as text and the brand merchant code.
                intent.putExtra("merchantId", bean.getMerchantId() + "");
                intent.putExtra("lng", MainActivity.lng + "");
                intent.putExtra("lat", MainActivity.lat + "");
                intent.putExtra("brandMerchantCode", bean.getBrandMerchantCode());
                intent.setClass(mContext, ShopDetailsActivity.class);
                mContext.startActivity(intent);
            }

        });
        ImageView ivRight = superViewHolder.getView(R.id.iv_right);
        ImageView ivQuanyi = superViewHolder.getView(R.id.iv_quanyi);
        TextView tvTitle = superViewHolder.getView(R.id.tv_title);
        TextView tvScan = superViewHolder.getView(R.id.tv_scan);
        tvTitle.setText(bean.getTitle());
        TextView tvMerchantName = superViewHolder.getView(R.id.tv_merchantName);
        tvMerchantName.setText(bean.getTitle());
        TextView tvZhiding = superViewHolder.getView(R.id.tv_zhiding);
        TextView tvCutValue = superViewHolder.getView(R.id.tv_cutValue);
        TextView tvGobuy = superViewHolder.getView(R.id.tv_gobuy);

        TextView tvAssignGoods = superViewHolder.getView(R.id.tv_assignGoods);
        TextView tvRule = superViewHolder.getView(R.id.tv_rule);
        TextView tvRefund = superViewHolder.getView(R.id.tv_refund);
        TextView tvShopAddress = superViewHolder.getView(R.id.tv_shopAddress);

        LinearLayout llRight = superViewHolder.getView(R.id.ll_right);
        LinearLayout llWz = superViewHolder.getView(R.id.ll_wz);
        // isAssign 1 gives the restricted-goods text and 0 gives the all-goods text.
        if (bean.getIsAssign() == 1) {
            tvZhiding.setText("限定商品或服务可用");
        } else if (bean.getIsAssign() == 0) {
            tvZhiding.setText("全部商品或服务可用");
        }
        // For "canUse", the right panel shows and the refund button follows isRefund. The go
        // button shows the QR label when isShowQR is true, which wins over isShowUseNow. It shows
        // the use-now label when only isShowUseNow is true, and is hidden when both are false.
        if (bean.getStatus().equals("canUse")) {
            llRight.setVisibility(View.VISIBLE);
            if (bean.isRefund()) {
                tvRefund.setVisibility(View.VISIBLE);
            } else {
                tvRefund.setVisibility(View.GONE);
            }
            if (bean.isShowQR()) {
                tvGobuy.setText("展示券码");
                tvGobuy.setVisibility(View.VISIBLE);
            } else if (bean.isShowUseNow()) {
                tvGobuy.setText("立即使用");
                tvGobuy.setVisibility(View.VISIBLE);
            } else {
                tvGobuy.setVisibility(View.GONE);
            }
        } else if (bean.getStatus().equals("notUser")) {
            llRight.setVisibility(View.VISIBLE);
            if (bean.isRefund()) {
                tvRefund.setVisibility(View.VISIBLE);
            } else {
                tvRefund.setVisibility(View.GONE);
            }
            tvGobuy.setVisibility(View.GONE);
        } else {
            llRight.setVisibility(View.GONE);
        }


        if (bean.isScanMerQRCode()) {
            tvScan.setVisibility(View.VISIBLE);
        } else {
            tvScan.setVisibility(View.GONE);
        }
        // The explanation dialog is shown before AndPermission asks for CAMERA, and both the
        // granted and denied callbacks dismiss it.
        tvScan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //申请相机权限
                PermissionInfoDialog dialog = new PermissionInfoDialog(mContext, "扫码需要相机权限，请点击允许，我们将调用相机功能为您提供扫码服务。");
                dialog.show();
                AndPermission.with(mContext).permission(Manifest.permission.CAMERA)
                        .onGranted(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 相机权限授权成功，打开扫码页面
                                dialog.dismiss();
                                // The scanner gets a ZxingConfig with setDecodeBarCode(false) and
                                // full-screen scanning on, passed under the "zxingConfig" extra.
                                Intent intent = new Intent(mContext, ScanActivity.class);
                                /*ZxingConfig是扫码配置类*/
                                ZxingConfig config = new ZxingConfig();
                                //是否只是识别二维码
                                config.setDecodeBarCode(false);
                                //是否全屏扫描
                                config.setFullScreenScan(true);
                                intent.putExtra("zxingConfig", config);
                                mContext.startActivity(intent);
                            }
                        })
                        .onDenied(new Action() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 相机权限授权失败，跳转到应用设置页面
                                dialog.dismiss();
                                // On denial this opens the system settings page for this app's
                                // package.
                                Uri packageURI = Uri.parse("package:" + mContext.getPackageName());
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        packageURI);
                                // FLAG_ACTIVITY_NEW_TASK is needed by Android when mContext is not
                                // an Activity; the long toast then explains why scanning cannot
                                // start.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent);
                                Toast.makeText(mContext, "没有权限无法扫描呦", Toast.LENGTH_LONG).show();
                            }
                        })
                        .start();
            }
        });
        TextView tvIndate = superViewHolder.getView(R.id.tv_indate);
        tvIndate.setText("有效期：" + bean.getIndate());

        TextView tvShopAssign = superViewHolder.getView(R.id.tv_shop_assign);
        tvShopAssign.setText("使用规则");
        ImageView ivLogo = superViewHolder.getView(R.id.iv_logo);
        TextView tvZhiDingLogo = superViewHolder.getView(R.id.iv_zhiding_logo);
        TextView tvTitleLogo = superViewHolder.getView(R.id.tv_title_hint);

        tvZhiDingLogo.setText(bean.getKindDesc());
        // The kind picks the value block. Kind 1 shows the cut value in yuan plus the
        // minimum-spend line. Kind 2 shows the replace value in yuan with no threshold, and kind 3
        // shows the discount value with the 折 unit. Kind 5 hides the text block and shows ivQuanyi
        // instead, and any other kind falls back to whichever value is present.
        if (bean.getKind() == 1) {
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);
            tvTitle.setText(bean.getCutValue());
            tvTitleLogo.setVisibility(View.VISIBLE);
            tvTitleLogo.setText("元");
            tvCutValue.setText("满" + bean.getFullValue() + "元可用");
            tvCutValue.setVisibility(View.VISIBLE);
        } else if (bean.getKind() == 2) {
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);

            tvTitleLogo.setVisibility(View.VISIBLE);
            tvTitleLogo.setText("元");
            tvTitle.setText(bean.getReplaceValue());
            tvCutValue.setVisibility(View.GONE);
        } else if (bean.getKind() == 3) {
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);

            tvTitleLogo.setVisibility(View.VISIBLE);
            tvTitleLogo.setText("折");
            tvTitle.setText(bean.getDiscountValue());
            tvCutValue.setVisibility(View.GONE);
        } else if (bean.getKind() == 5) {
            llWz.setVisibility(View.GONE);
            ivQuanyi.setVisibility(View.VISIBLE);
        } else {
            llWz.setVisibility(View.VISIBLE);
            ivQuanyi.setVisibility(View.GONE);
            // In the fallback a non-empty discount value wins over the cut value. Either way the
            // threshold line needs a full value that is non-empty and parses above zero: "50"
            // gives 满50元可用, while "0" or empty hides it. A non-empty full value must be numeric
            // text, since Double.parseDouble runs on it directly.
            if (!StringUtils.isNull(bean.getDiscountValue())) {
                tvTitle.setText(bean.getDiscountValue());
                tvTitleLogo.setVisibility(View.VISIBLE);
                tvTitleLogo.setText("折");
                if (!StringUtils.isNull(bean.getFullValue())) {
                    if (Double.parseDouble(bean.getFullValue()) > 0) {
                        tvCutValue.setText("满" + bean.getFullValue() + "元可用");
                        tvCutValue.setVisibility(View.VISIBLE);
                    } else {
                        tvCutValue.setVisibility(View.GONE);
                    }
                } else {
                    tvCutValue.setVisibility(View.GONE);
                }

            } else {
                tvTitleLogo.setVisibility(View.VISIBLE);
                tvTitleLogo.setText("元");
                tvTitle.setText(bean.getCutValue());
                if (!StringUtils.isNull(bean.getFullValue())) {
                    if (Double.parseDouble(bean.getFullValue()) > 0) {
                        tvCutValue.setText("满" + bean.getFullValue() + "元可用");
                        tvCutValue.setVisibility(View.VISIBLE);
                    } else {
                        tvCutValue.setVisibility(View.GONE);
                    }
                } else {
                    tvCutValue.setVisibility(View.GONE);
                }
            }
        }
        // The corner image shows only for "used" and "expire", each with its own icon; every other
        // status hides it.
        if (bean.getStatus().equals("notUse")) {
            ivRight.setVisibility(View.GONE);
        } else if (bean.getStatus().equals("used")) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(R.mipmap.icon_have_been_used);
        } else if (bean.getStatus().equals("expire")) {
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setBackgroundResource(R.mipmap.icon_have_expired);
        } else {
            ivRight.setVisibility(View.GONE);
        }
        // All three detail lines start collapsed on each bind, so a recycled row never keeps
        // another coupon's expanded state.
        tvAssignGoods.setVisibility(View.GONE);
        tvRule.setVisibility(View.GONE);
        tvShopAddress.setVisibility(View.GONE);
        //适用范围
        if (StringUtils.isNull(bean.getAssignGoods())
                && StringUtils.isNull(bean.getRule())
                && StringUtils.isNull(bean.getShopAddress())) {
            // With no goods, rule or address text there is nothing to expand, so the toggle loses
            // its arrow and is disabled. Otherwise the down arrow marks it as collapsed.
            tvShopAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            tvShopAssign.setEnabled(false);
        } else {
            tvShopAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tvShopAssign.setEnabled(true);
        }
        //立即使用
        tvGobuy.setOnClickListener(v -> {
            // With no stored token the user is sent to guest login first. The action then runs
            // only when ClickUtils.isFastClick() returns true, and isShowQR decides between the QR
            // dialog and isShop.
            if (StringUtils.isNull(SharedPreferenceUtil.getToken(mContext))) {
                ActivityJumpUtils.jumpToGuestLoginActivity(mContext, LoginActivity.class);
                return;
            }
            if (ClickUtils.isFastClick()) {
                if (bean.isShowQR()) {
                    QrCordDialog.showDialog(mContext, bean);
                } else {
                    isShop(bean.getShopAddress(), bean.getVoucherId(), bean.getMerchantId());
                }
            }
        });
//退款
        tvRefund.setOnClickListener(v -> {
            // Refund handling is not done here: only the voucher id is posted, for whatever
            // EventBus subscriber is registered.
            EvenBusMyCouponEntity mEntity = new EvenBusMyCouponEntity();
            mEntity.setId(bean.getVoucherId());
            EventBus.getDefault().post(mEntity);
        });
        tvShopAssign.setOnClickListener(v -> {
            // If any detail line is visible, the tap collapses all three and restores the down
            // arrow. Otherwise it shows the up arrow and expands only the lines whose text is
            // non-empty.
            if (tvAssignGoods.getVisibility() == View.VISIBLE
                    || tvRule.getVisibility() == View.VISIBLE
                    || tvShopAddress.getVisibility() == View.VISIBLE) {
                tvShopAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
                tvAssignGoods.setVisibility(View.GONE);
                tvRule.setVisibility(View.GONE);
                tvShopAddress.setVisibility(View.GONE);
            } else {
                tvShopAssign.setCompoundDrawablesWithIntrinsicBounds(null, null, UIUtils.getDrawable(R.mipmap.icon_3_top_arrow), null);
                if (!StringUtils.isNull(bean.getAssignGoods())) {
                    tvAssignGoods.setText(bean.getAssignGoods());
                    tvAssignGoods.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isNull(bean.getRule())) {
                    tvRule.setText(bean.getRule());
                    tvRule.setVisibility(View.VISIBLE);
                }
                if (!StringUtils.isNull(bean.getShopAddress())) {
                    tvShopAddress.setText(bean.getShopAddress());
                    tvShopAddress.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 根据用户当前位置确认能否在该商家使用券，
     * 无法获取位置时直接弹框显示门店地址
     *
     * @param shopAddress
     * @param vid
     * @param merchantId
     */
    public void isShop(String shopAddress, String vid, String merchantId) {
        //先判断 如果无法获取用户当前位置点击不请求接口直接弹框显示
        if (StringUtils.isNull(MainActivity.lat)) {
            // Without a latitude no request is sent; the dialog shows the coupon's own shop
            // address directly.
            new CouponUsedDialog().showDialog(mContext, shopAddress, vid);
        } else if (vid == null) {
            // A null voucher id skips the address check and opens the details page with that null
            // id.
            ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class, vid);
        } else {
            // Otherwise the request carries the static coordinates and the merchant id, and the
            // voucher id is passed along for the result handlers.
            ConfirmAddressRequest confirmAddressRequest = new ConfirmAddressRequest();
            confirmAddressRequest.setLat(MainActivity.lat);
            confirmAddressRequest.setLng(MainActivity.lng);
            confirmAddressRequest.setMerchantId(merchantId);

            confirmAddress(confirmAddressRequest, vid);
        }


    }

    public void confirmAddress(ConfirmAddressRequest confirmAddressRequest, String vid) {
        // The request object is serialized by RequestJsonBody and sent through Http.post, and the
        // observer's callbacks choose what the user sees next.
        Http.post(Http.createService(GoodsShopApi.class)
                        .confirmAddress(RequestJsonBody.getInstance().getRequest(confirmAddressRequest))
                , new DefaultResponseObserver<BaseResponse<ConfirmAddress>>() {
                    /**
                     * 请求失败
                     *
                     * @param code    错误码
                     * @param message 错误信息
                     */
                    @Override
                    public String onFailure(String code, String message) {
                        // The failure toast appears only when ClickUtils.isFastClick() returns
                        // true, but the message is always logged under the "NetWork" tag before
                        // the base failure handling runs.
                        if (ClickUtils.isFastClick()) {
                            ToastUtil.toast(mContext, message);
                        }
                        XLog.d("NetWork", "版本号：" + message);
                        return super.onFailure(code, message);
                    }

                    @Override
                    public void onSuccess(BaseResponse<ConfirmAddress> response) {
                        // The base success handling runs first. Then isShowConfirm decides between
                        // a confirmation dialog with the server-returned address and a direct jump
                        // to the coupon details page.
                        super.onSuccess(response);
                        //是否显示 确定门店
                        if (response.getData().isShowConfirm()) {
                            new CouponUsedDialog().showDialog(mContext, response.getData().getAddress(), vid);
                        } else {
                            ActivityJumpUtils.jumpToActivity(mContext, CouponDetailsActivity.class, vid);
                        }
                    }
                });
    }
}
