/*
 * Binds each cash coupon of a merchant into a row of a_shop_detilas_voucher_item_1. A row shows
 * the voucher name, the pay price with a "¥ " prefix, the sold count and an iv_hj badge.
 * BaseAdapter supplies mDataList and the holders, and calls onBindItemHolder for each position.
 */
package com.renrovo.hjsh.android.mvp.view.activity.nearby.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.MerchantDetailBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class ShopDetilsVoucherAdapter extends BaseAdapter<MerchantDetailBean.CashCouponBean> {
    public ShopDetilsVoucherAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MerchantDetailBean.CashCouponBean merchantDetailBean = mDataList.get(position);
        TextView tvVName = holder.getView(R.id.tv_v_name);
        ImageView ivHj = holder.getView(R.id.iv_hj);
        // Only the exact string "1" shows the badge; any other value hides it. getForJun() must
        // not be null, because equals is called on it.
        if (merchantDetailBean.getForJun().equals("1")) {
            ivHj.setVisibility(View.VISIBLE);
        } else {
            ivHj.setVisibility(View.GONE);
        }

        tvVName.setText(merchantDetailBean.getVoucherName());
        // Example: payPrice "9.9" is shown as "¥ 9.9".
        holder.<TextView>getView(R.id.tv_payprice).setText("¥ " + merchantDetailBean.getPayPrice());
        holder.<TextView>getView(R.id.tv_soldnum).setText("已售出" + merchantDetailBean.getSoldNum());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_shop_detilas_voucher_item_1;
    }
}
