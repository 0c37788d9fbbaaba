/*
 * Renders each coupon as a list row and opens a confirmation dialog for using it. onBindItemHolder
 * reads the CouponListBean at the position from mDataList. It fills the face value, threshold,
 * validity and status badge according to the bean's kind and status. It also wires three click
 * handlers: the row opens ShopDetailsActivity for the coupon's merchant, the rule label expands or
 * collapses the detail rows, and the use button calls showDialog. Confirming in that dialog posts
 * an EvenBusHDlEntity on the default EventBus, so the actual use is handled by whatever subscribes
 * to that event. Because holders are reused, each bind resets the visibility of the views it later
 * toggles.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusHDlEntity;
import com.renrovo.hjsh.android.model.bean.CouponListBean;
import com.renrovo.hjsh.android.mvp.view.activity.MainActivity;
import com.renrovo.hjsh.android.mvp.view.activity.goodshop.ShopDetailsActivity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.android.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

public class MyHdlCoupontListAdapter extends BaseAdapter<CouponListBean> {

    public MyHdlCoupontListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Declared final so the click listeners created below capture this bean; each listener
        // acts on the coupon that was bound to the row, not on whatever position the holder shows
        // later.
        final CouponListBean goodsBean = mDataList.get(position);

        ImageView iv_jiaobao = (ImageView) holder.getView(R.id.iv_jiaobao);
        RelativeLayout rl_item = (RelativeLayout) holder.getView(R.id.rl_item);
        rl_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Navigation happens only when the bean has a merchant id; otherwise the tap does
                // nothing. The id and MainActivity's static lng and lat are passed as strings,
                // together with the brand merchant code.
                if(!StringUtils.isNull(goodsBean.getMerchantId())){
                    Intent intent=new Intent();
                    intent.putExtra("merchantId",goodsBean.getMerchantId()+"");
                    intent.putExtra("lng", MainActivity.lng+"");
                    intent.putExtra("lat",MainActivity.lat+"");
                    intent.putExtra("brandMerchantCode",goodsBean.getBrandMerchantCode());
                    intent.setClass(mContext, ShopDetailsActivity.class);
                    mContext.startActivity(intent);
                }
            }
        });



        ImageView iv_right = (ImageView) holder.getView(R.id.iv_right);
        final TextView tv_title = (TextView) holder.getView(R.id.tv_title);
        TextView tv_tip = (TextView) holder.getView(R.id.tv_scan);
        // The title first holds the coupon title, which also goes into tv_merchantName. For every
        // kind except 5 the branch below overwrites tv_title with the face value.
        tv_title.setText(goodsBean.getTitle());
        // Made visible on every bind because kind 5 hides it, and a reused holder would otherwise
        // keep it hidden.
        tv_title.setVisibility(View.VISIBLE);

        TextView tv_merchantName = (TextView) holder.getView(R.id.tv_merchantName);
        tv_merchantName.setText(goodsBean.getTitle());

        final TextView tv_zhiding = (TextView) holder.getView(R.id.tv_zhiding);

        TextView iv_zhiding_logo = (TextView) holder.getView(R.id.iv_zhiding_logo);
        iv_zhiding_logo.setText(goodsBean.getKindDesc());
        final TextView tv_cutValue = (TextView) holder.getView(R.id.tv_cutValue);

        TextView  tv_gobuy = (TextView) holder.getView(R.id.tv_gobuy);
        // The buy and refund buttons are never shown in this list.
        tv_gobuy.setVisibility(View.GONE);
        final TextView tv_assignGoods = (TextView) holder.getView(R.id.tv_assignGoods);
        final TextView tv_rule = (TextView) holder.getView(R.id.tv_rule);
        TextView tv_refund = (TextView) holder.getView(R.id.tv_refund);
        tv_refund.setVisibility(View.GONE);

        final TextView tv_shopAddress = (TextView) holder.getView(R.id.tv_shopAddress);
        // All three detail rows start collapsed on every bind, which is the state the
        // tv_shop_assign toggle treats as closed. Without this, a reused holder could show another
        // coupon's expanded details.
        tv_assignGoods.setVisibility(View.GONE);
        tv_rule.setVisibility(View.GONE);
        tv_shopAddress.setVisibility(View.GONE);
        final TextView tv_immediate_use = (TextView) holder.getView(R.id.tv_immediate_use);

        LinearLayout ll_right = (LinearLayout) holder.getView(R.id.ll_right);

        // Only 0 and 1 set the applicability text; any other value leaves whatever text the view
        // already had.
        if(goodsBean.getIsAssign()==1){
            tv_zhiding.setText("限定商品或服务可用");
        }else if(goodsBean.getIsAssign()==0){
            tv_zhiding.setText("全部商品或服务可用");
        }
        ll_right.setVisibility(View.VISIBLE);
        tv_immediate_use.setVisibility(View.VISIBLE);
        final TextView tv_indate = (TextView) holder.getView(R.id.tv_indate);
        tv_indate.setText("有效期："+goodsBean.getIndate());
        final TextView tv_shop_assign = (TextView) holder.getView(R.id.tv_shop_assign);
        tv_shop_assign.setText("使用规则");
        ImageView iv_quanyi = (ImageView) holder.getView(R.id.iv_quanyi);
        LinearLayout ll_wz = (LinearLayout) holder.getView(R.id.ll_wz);
        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
        // Kind picks the face value. 1 shows cutValue as an amount plus the fullValue threshold, 2
        // shows replaceValue, and 3 shows discountValue as a discount. 5 swaps the value block
        // ll_wz for the iv_quanyi image and hides both title and threshold.
        if(goodsBean.getKind()==1){
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getCutValue()+"元");
            tv_cutValue.setText("满"+goodsBean.getFullValue()+"元可用");
            tv_cutValue.setVisibility(View.VISIBLE);
        }else if(goodsBean.getKind()==2){
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getReplaceValue()+"元");
            tv_cutValue.setVisibility(View.GONE);
        }else if(goodsBean.getKind()==3){
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);
            tv_title.setText(goodsBean.getDiscountValue()+"折");
            tv_cutValue.setVisibility(View.GONE);
        }else if(goodsBean.getKind()==5) {
            ll_wz.setVisibility(View.GONE);
            iv_quanyi.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            tv_cutValue.setVisibility(View.GONE);
        }else {
            // Any other kind decides from the data: a non-empty discountValue is shown as a
            // discount, otherwise cutValue as an amount. The threshold appears only when fullValue
            // is non-empty and parses above zero, e.g. "100" shows it with 100 while "0" hides it.
            ll_wz.setVisibility(View.VISIBLE);
            iv_quanyi.setVisibility(View.GONE);

            if(!StringUtils.isNull(goodsBean.getDiscountValue())){
                tv_title.setText(goodsBean.getDiscountValue()+"折");
                if(!StringUtils.isNull(goodsBean.getFullValue())){
                    // fullValue must be numeric text here, because Double.parseDouble throws
                    // NumberFormatException on anything else.
                    if(Double.parseDouble(goodsBean.getFullValue())>0){
                        tv_cutValue.setText("满"+goodsBean.getFullValue()+"元可用");
                        tv_cutValue.setVisibility(View.VISIBLE);
                    }else{
                        tv_cutValue.setVisibility(View.GONE);
                    }
                }else{
                    tv_cutValue.setVisibility(View.GONE);
                }

            }else{
                tv_title.setText(goodsBean.getCutValue()+"元");
                if(!StringUtils.isNull(goodsBean.getFullValue())){
                    if(Double.parseDouble(goodsBean.getFullValue())>0){
                        tv_cutValue.setText("满"+goodsBean.getFullValue()+"元可用");
                        tv_cutValue.setVisibility(View.VISIBLE);
                    }else{
                        tv_cutValue.setVisibility(View.GONE);
                    }
                }else{
                    tv_cutValue.setVisibility(View.GONE);
                }
            }
        }

        // Status "1" and "3" each set a different badge image as iv_right's background; every
        // other status hides the badge. getStatus must not be null, since equals is called on it.
        if(goodsBean.getStatus().equals("1")){
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setBackgroundResource(R.mipmap.icon_have_been_used);
        }else if(goodsBean.getStatus().equals("3")){
            iv_right.setVisibility(View.VISIBLE);
            iv_right.setBackgroundResource(R.mipmap.icon_have_expired);
        }else{
            iv_right.setVisibility(View.GONE);
        }

        // With no assigned goods, rule or shop address there is nothing to expand. The label
        // therefore loses its arrow and is disabled, which also keeps its click listener from
        // firing.
        if(StringUtils.isNull(goodsBean.getAssignGoods()) && StringUtils.isNull(goodsBean.getRule()) && StringUtils.isNull(goodsBean.getShopAddress())){
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null,null,null,null);
            tv_shop_assign.setEnabled(false);
        }else{
            tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null,null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
            tv_shop_assign.setEnabled(true);
        }

        tv_immediate_use.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is built from the bean captured at bind time.
                showDialog(goodsBean);
            }
        });


        // If any detail row is visible, the toggle collapses all three and points the arrow down.
        // Otherwise it points the arrow up and shows a row for each non-empty field. The open or
        // closed state lives only in the rows' visibility, so the collapse at each bind resets it.
        tv_shop_assign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tv_assignGoods.getVisibility()== View.VISIBLE || tv_rule.getVisibility()== View.VISIBLE || tv_shopAddress.getVisibility()== View.VISIBLE){
                    tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null,null, UIUtils.getDrawable(R.mipmap.icon_3_down_arrow), null);
                    tv_assignGoods.setVisibility(View.GONE);
                    tv_rule.setVisibility(View.GONE);
                    tv_shopAddress.setVisibility(View.GONE);
                }else {
                    tv_shop_assign.setCompoundDrawablesWithIntrinsicBounds(null,null, UIUtils.getDrawable(R.mipmap.icon_3_top_arrow), null);
                    if(!StringUtils.isNull(goodsBean.getAssignGoods())){
                        tv_assignGoods.setText(goodsBean.getAssignGoods());
                        tv_assignGoods.setVisibility(View.VISIBLE);
                    }
                    if(!StringUtils.isNull(goodsBean.getRule())){
                        tv_rule.setText(goodsBean.getRule());
                        tv_rule.setVisibility(View.VISIBLE);
                    }
                    if(!StringUtils.isNull(goodsBean.getShopAddress())){
                        tv_shopAddress.setText(goodsBean.getShopAddress());
                        tv_shopAddress.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    /**
     * Row layout for this adapter; every id looked up in onBindItemHolder must exist in it.
     */
    @Override
    public int getLayoutId() {
        return R.layout.a_3_my_coupon_center_fragment_item;
    }

    /**
     * Shows the dialog for using the given coupon; confirming posts its voucher id on the EventBus.
     */
    public void showDialog(final CouponListBean listBean) {
        // A new dialog is built on each call, so every tap opens a separate instance tied to this
        // bean.
        final Dialog loadingDialog = new Dialog(mContext);
        loadingDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // requestWindowFeature must run before setContentView, because Android rejects window
        // features once content has been added.
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View contentView = loadingDialog.getLayoutInflater().inflate(R.layout.a_3_dialog_use_discount, null);
        loadingDialog.setContentView(contentView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));

        TextView tv_title = (TextView) contentView.findViewById(R.id.tv_title);
        // Unlike the list row, the dialog ignores kind: a non-empty discountValue is shown as a
        // discount, otherwise cutValue as an amount.
        if(!StringUtils.isNull(listBean.getDiscountValue())){
            tv_title.setText(listBean.getDiscountValue()+"折");
        }else{
            tv_title.setText(listBean.getCutValue()+"元");
        }

        TextView tv_merchantName = (TextView) contentView.findViewById(R.id.tv_merchantName);
        // With no title, the merchant name keeps the layout's own text.
        if(!StringUtils.isNull(listBean.getTitle())){
            tv_merchantName.setText(listBean.getTitle());
        }
        TextView tv_indate = (TextView) contentView.findViewById(R.id.tv_indate);
        tv_indate.setText("有效期："+listBean.getIndate());
        TextView tv_employ = (TextView) contentView.findViewById(R.id.tv_employ);
        tv_employ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming sends only the voucher id. The dialog is dismissed right after
                // posting, and nothing here waits for a subscriber's result.
                EvenBusHDlEntity evenBusHDlEntity = new EvenBusHDlEntity();
                evenBusHDlEntity.setVoucher_id(listBean.getVoucherId());
                EventBus.getDefault().post(evenBusHDlEntity);
                loadingDialog.dismiss();
            }
        });
        // Closing dismisses the dialog without posting any event.
        ImageView tv_close = (ImageView) contentView.findViewById(R.id.tv_close);
        tv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.dismiss();
            }
        });
        // Touches outside the dialog no longer close it, so it closes through its two buttons or
        // the system back action.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
    }
}
