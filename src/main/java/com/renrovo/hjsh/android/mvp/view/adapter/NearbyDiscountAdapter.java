/*
 * Fills one row of f_nearby_disount_item for each voucher of a nearby merchant. The voucher's
 * title becomes the text, and a background icon is chosen by the voucher's kind.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.MerchantListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class NearbyDiscountAdapter extends BaseAdapter<MerchantListBean.ListBean.VouchersBean> {
    public NearbyDiscountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_nearby_disount_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MerchantListBean.ListBean.VouchersBean vouchersBean = mDataList.get(position);
        ImageView ivDiscount = (ImageView) holder.getView(R.id.iv_disount);
        TextView tvDiscount = (TextView) holder.getView(R.id.tv_disount);
        tvDiscount.setText(vouchersBean.getTitle());
        // Kinds 1 to 4 each get their own icon, with kind 4 getting icon_special_offer. Any other
        // kind, 0 included, falls back to icon_discount, so a reused row always gets a fresh icon.
        if (vouchersBean.getKind() == 1) {  //1.满减，2.优惠 , 3.惠军
            ivDiscount.setBackgroundResource(R.mipmap.icon_3_bug_bg);
        } else if (vouchersBean.getKind() == 2) {
            ivDiscount.setBackgroundResource(R.mipmap.icon_3_conpon_bg);
        } else if (vouchersBean.getKind() == 3) {
            ivDiscount.setBackgroundResource(R.mipmap.icon_3_huijun_bg);
        }else if (vouchersBean.getKind() == 4) {
            ivDiscount.setBackgroundResource(R.mipmap.icon_special_offer);
        } else {
            ivDiscount.setBackgroundResource(R.mipmap.icon_discount);
        }


    }
}
