/*
 * Binds a RecommendGoodsBean into a goods card: bold title, struck-through original price,
 * shortened shop name, 30-day sales, an optional coupon, profit text, after-coupon price, an
 * org-type badge, a rounded goods image and a channel logo. Every view that can be hidden is set
 * to VISIBLE or GONE on each bind, so a recycled card does not keep the previous item's
 * visibility. All steps after the bold title run inside one try, so an exception skips the
 * remaining steps and leaves those views as they were.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.taobao;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.RecommendGoodsBean;
import com.renrovo.hjsh.android.mvp.view.utlis.ThirdLogoUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 商圈  叠加商品信息  淘宝推荐商品
 */
public class TaobaoRecommendGoodsAdapter extends BaseAdapter<RecommendGoodsBean> {

    public TaobaoRecommendGoodsAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(final SuperViewHolder holder, int position) {
        final RecommendGoodsBean recommendGoods = mDataList.get(position);
        TextView tv_shop_title = (TextView) holder.getView(R.id.tv_shop_title);
        TextView tv_shop_name = (TextView) holder.getView(R.id.tv_shop_name);
        TextView tv_current_price = (TextView) holder.getView(R.id.tv_current_price);
        TextView tv_sales_volume = (TextView) holder.getView(R.id.tv_sales_volume);
        TextView tv_give_away = (TextView) holder.getView(R.id.tv_give_away);
        TextView tv_coupon = (TextView) holder.getView(R.id.tv_coupon);
        TextView tv_the_actual = (TextView) holder.getView(R.id.tv_the_actual);
        TextView tv_enterprise = (TextView) holder.getView(R.id.tv_enterprise);
        ImageView iv_qi = (ImageView) holder.getView(R.id.iv_qi);

        // Fake bold is set on the title's paint.
        tv_shop_title.getPaint().setFakeBoldText(true);
        try {

            tv_shop_title.setText("\t\t " + recommendGoods.getGoodsName());
            // OR-ing the strike flag into the current flags keeps the paint's other flags, and
            // repeating it on a recycled view changes nothing.
            tv_current_price.getPaint().setFlags(tv_current_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            tv_current_price.setText("¥" + recommendGoods.getCurrentPrice());
            if (!StringUtils.isNull(recommendGoods.getShopName())) {
                tv_shop_name.setVisibility(View.VISIBLE);
                // Names over ten characters keep the first ten plus "...", so "ABCDEFGHIJKL" shows
                // as "ABCDEFGHIJ...". Sales volume is made visible in every branch.
                if (recommendGoods.getShopName().length() > 10) {
                    tv_sales_volume.setVisibility(View.VISIBLE);
                    tv_shop_name.setText(recommendGoods.getShopName().substring(0, 10) + "...");
                } else {
                    tv_sales_volume.setVisibility(View.VISIBLE);
                    tv_shop_name.setText(recommendGoods.getShopName());
                }

            } else {
                tv_sales_volume.setVisibility(View.VISIBLE);
                tv_shop_name.setVisibility(View.GONE);
            }

            // The value is appended to the label as it is, so 120 shows as "销量120".
            tv_sales_volume.setText("销量" + recommendGoods.getGoodsBiz30day());
            //券过期处理
            if (!StringUtils.isNull(recommendGoods.getCouponPrice())) {
                // The coupon shows only when the price parses to nonzero, so "0" and "0.00" hide
                // it. Text that cannot be parsed also hides it.
                boolean showCoupon;
                try {
                    showCoupon = Double.parseDouble(recommendGoods.getCouponPrice()) != 0.00;
                } catch (NumberFormatException e) {
                    showCoupon = false;
                }
                if (showCoupon) {
                    tv_coupon.setVisibility(View.VISIBLE);
                    // The raw coupon text is shown, not the parsed number, so "5.50" shows as "券
                    // ¥5.50".
                    tv_coupon.setText("券 ¥" + recommendGoods.getCouponPrice());
                } else {
                    tv_coupon.setVisibility(View.GONE);
                }
            } else {
                tv_coupon.setVisibility(View.GONE);
            }

            // Profit text is shown only when present, and is otherwise hidden.
            if (!StringUtils.isNull(recommendGoods.getDispProfit())) {
                tv_give_away.setVisibility(View.VISIBLE);
                tv_give_away.setText(recommendGoods.getDispProfit());
            } else {
                tv_give_away.setVisibility(View.GONE);
            }

            // The after-coupon price is shown as given, with no parsing, between spaces after the
            // currency sign.
            tv_the_actual.setText(" ¥ " + recommendGoods.getAfterCouponPrice());
            // "2" and "1" pick a badge, and any other value hides it. A null or empty type also
            // hides it.
            if (!StringUtils.isNull(recommendGoods.getUserOrgType())) {
                if (recommendGoods.getUserOrgType().equals("2")) {
                    iv_qi.setVisibility(View.VISIBLE);
                    iv_qi.setBackgroundResource(R.mipmap.icon_soldier_yh);
                } else if (recommendGoods.getUserOrgType().equals("1")) {
                    iv_qi.setVisibility(View.VISIBLE);
                    iv_qi.setBackgroundResource(R.mipmap.icon_qi);
                } else {
                    iv_qi.setVisibility(View.GONE);
                }
            } else {
                iv_qi.setVisibility(View.GONE);
            }
            ImageView iv_channel_logo = (ImageView) holder.getView(R.id.iv_channel_logo);
            ImageView iv_shop_logo = (ImageView) holder.getView(R.id.iv_shop_logo);
            // The goods image loads through GlideUtils as a rounded image with a placeholder.
            GlideUtils.showRoundedSemicircleImageView(mContext, R.mipmap.icon_placeholder_figure,
                    recommendGoods.getGoodsImgUrl(), iv_shop_logo);
            // The store channel code goes to ThirdLogoUtils, which sets the channel logo view.
            ThirdLogoUtils.setChannelCode(recommendGoods.getStoreChannelCode(), iv_channel_logo);
        } catch (Exception e) {

        }
    }

    @Override
    public int getLayoutId() {
        // The layout must contain every id looked up in onBindItemHolder, with the view types it
        // casts them to.
        return R.layout.f_third_shop_home_item;
    }
}
