/*
 * Fills one row of f_shiping_cart_item for each saved product held in the inherited mDataList. The
 * row shows a bold title, a struck-through current price, shop name and sales, an optional coupon
 * badge, the after-coupon price, optional profit text, the goods image loaded through GlideUtils,
 * and a small logo chosen by store channel code. Each optional view is set to VISIBLE or GONE on
 * every bind, so a reused row does not keep state from an earlier item.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.CollectBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class MyCollectAdapter extends BaseAdapter<CollectBean.ListBean> {
    public MyCollectAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_shiping_cart_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CollectBean.ListBean listBean = mDataList.get(position);

        TextView tvTitle = (TextView) holder.getView(R.id.tv_shop_title);
        TextView tvShopName = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tvPrice = (TextView) holder.getView(R.id.tv_current_price);
        TextView tvSales = (TextView) holder.getView(R.id.tv_sales_volume);
        TextView tvGiveAway = (TextView) holder.getView(R.id.tv_give_away);
        TextView tvCoupon = (TextView) holder.getView(R.id.tv_coupon);
        TextView tvActualPrice = (TextView) holder.getView(R.id.tv_the_actual);
        ImageView ivQi = (ImageView) holder.getView(R.id.iv_qi);

        // Fake bold makes the title heavier through its Paint rather than through a bold typeface.
        tvTitle.getPaint().setFakeBoldText(true);

        tvTitle.setText(listBean.getGoodsName());
        // Strike-through is added to the paint flags already set, like the OR used in NearbyAdapter.
        tvPrice.getPaint().setFlags(tvPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.setText("¥" + listBean.getCurrentPrice());
        // With no shop name, the shop text is hidden and the separate sales view carries the sales
        // figure.
        if (!StringUtils.isNull(listBean.getShopName())) {
            tvShopName.setVisibility(View.VISIBLE);
            // Names longer than 10 characters are cut to their first 10, and the sales figure is
            // appended to the same text, so the sales view is hidden. A 12-character name shows
            // its first 10 characters, then "...销量" and the sales number.
            if (listBean.getShopName().length() > 10) {
                tvSales.setVisibility(View.GONE);
                tvShopName.setText(listBean.getShopName().substring(0, 10) + "...销量" + listBean.getGoodsSales());
            } else {
                tvSales.setVisibility(View.VISIBLE);
                tvShopName.setText(listBean.getShopName());
            }
        } else {
            tvSales.setVisibility(View.VISIBLE);
            tvShopName.setVisibility(View.GONE);
        }
        // The sales text is written on every bind, whether or not the view is visible.
        tvSales.setText("销量" + listBean.getGoodsSales());

        // The coupon badge needs a non-empty value that parses to a non-zero number, so "0" or
        // "0.00" hides it. A non-empty value must be numeric, because Double.parseDouble is called
        // on it.
        if (!StringUtils.isNull(listBean.getCouponPrice())) {
            if (Double.parseDouble(listBean.getCouponPrice()) != 0) {
                tvCoupon.setVisibility(View.VISIBLE);
                tvCoupon.setText("券 ¥" + listBean.getCouponPrice());
            } else {
                tvCoupon.setVisibility(View.GONE);
            }
        } else {
            tvCoupon.setVisibility(View.GONE);
        }
        tvActualPrice.setText(" ¥ " + listBean.getAfterCouponPrice());
        if (!StringUtils.isNull(listBean.getDispProfit())) {
            tvGiveAway.setVisibility(View.VISIBLE);
            tvGiveAway.setText(listBean.getDispProfit());
        } else {
            tvGiveAway.setVisibility(View.GONE);
        }
        ImageView ivLogo = (ImageView) holder.getView(R.id.iv_channel_logo);
        ImageView ivShopLogo = (ImageView) holder.getView(R.id.iv_shop_logo);
        GlideUtils.showImage(mContext, listBean.getGoodsImgUrl(), R.mipmap.icon_placeholder_figure, ivShopLogo);
        // 根据渠道显示对应的logo
        switch (listBean.getStoreChannelCode() == null ? "" : listBean.getStoreChannelCode()) {
            // A null channel code is mapped to "" above, because a switch on a null String throws
            // NullPointerException. The "" then falls through to default.
            case "taobao":
                ivLogo.setBackgroundResource(R.mipmap.icon_small_taobao);
                break;
            case "pinduoduo":
                ivLogo.setBackgroundResource(R.mipmap.icon_pdd_smail);
                break;
            case "jingdong":
                ivLogo.setBackgroundResource(R.mipmap.icon_small_jd);
                break;
            case "tmall":
                ivLogo.setBackgroundResource(R.mipmap.icon_small_tianmao);
                break;
            case "mogujie": // 蘑菇街
                ivLogo.setBackgroundResource(R.mipmap.icon_mogujie_small);
                break;
            default:
                // Resource id 0 clears the background, so an unknown or missing channel shows no
                // logo instead of one left over from an earlier item.
                ivLogo.setBackgroundResource(0);
                break;
        }
    }
}
