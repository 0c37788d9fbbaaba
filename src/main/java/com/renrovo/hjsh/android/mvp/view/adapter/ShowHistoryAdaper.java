/*
 * Shows browsing-history goods rows in the f_shiping_cart_item layout. Each row has a bold title,
 * a struck-through current price, the shop name and sales count, the coupon amount, the
 * after-coupon price and a display-profit line. It also shows the goods image and a channel logo
 * that ThirdLogoUtils picks from the store channel code. Optional fields switch their views
 * between VISIBLE and GONE on every bind, so recycled rows do not carry over the previous item's
 * state.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.point.BrowsingHistoryListBean;
import com.renrovo.hjsh.android.mvp.view.utlis.ThirdLogoUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 展示浏览历史
 */
public class ShowHistoryAdaper extends BaseAdapter<BrowsingHistoryListBean.ListBean> {
    public ShowHistoryAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        BrowsingHistoryListBean.ListBean listBean = getDataList().get(position);
        TextView tv_shop_title = holder.getView(R.id.tv_shop_title);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_current_price = holder.getView(R.id.tv_current_price);
        TextView tv_sales_volume = holder.getView(R.id.tv_sales_volume);
        TextView tv_give_away = holder.getView(R.id.tv_give_away);
        TextView tv_coupon = holder.getView(R.id.tv_coupon);
        TextView tv_the_actual = holder.getView(R.id.tv_the_actual);
        ImageView iv_qi = holder.getView(R.id.iv_qi);
        tv_shop_title.getPaint().setFakeBoldText(true);
        tv_shop_title.setText(listBean.getGoodsName());
        // Strike-through is added to the existing paint flags, so anti-aliasing and the other defaults stay set.
        tv_current_price.getPaint().setFlags(tv_current_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); // 中划线
        tv_current_price.setText("¥" + listBean.getCurrentPrice());
        // A shop name longer than 8 characters is cut and merged with the sales count into one
        // view, and the separate sales view is hidden. For example, ABCDEFGHIJ becomes
        // ABCDEFGH...销量 followed by the sales figure. Shorter names leave the sales count in its
        // own view.
        if (!StringUtils.isNull(listBean.getShopName())) {
            tv_shop_name.setVisibility(View.VISIBLE);
            if (listBean.getShopName().length() > 8) {
                tv_sales_volume.setVisibility(View.GONE);
                tv_shop_name.setText(listBean.getShopName().substring(0, 8) + "..." + "销量" + listBean.getGoodsSales());
            } else {
                tv_sales_volume.setVisibility(View.VISIBLE);
                tv_shop_name.setText(listBean.getShopName());
            }
        } else {
            tv_sales_volume.setVisibility(View.VISIBLE);
            tv_shop_name.setVisibility(View.GONE);
        }
        // The sales text is set on every path, even when the long-name case has hidden its view.
        tv_sales_volume.setText("销量" + listBean.getGoodsSales());

        // The coupon string is parsed as a double, so it must be numeric when non-empty. A value
        // of 0 or 0.00 hides the coupon just like an empty one, and 5 renders as 券 ¥5.
        if (!StringUtils.isNull(listBean.getCouponPrice())) {
            if (Double.parseDouble(listBean.getCouponPrice()) != 0) {
                tv_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("券" + " ¥" + listBean.getCouponPrice());
            } else {
                tv_coupon.setVisibility(View.GONE);
            }
        } else {
            tv_coupon.setVisibility(View.GONE);
        }

        // The after-coupon price is always shown, with spaces around the yuan sign, and a null
        // value prints as null.
        tv_the_actual.setText(" ¥ " + listBean.getAfterCouponPrice());
        if (!StringUtils.isNull(listBean.getDispProfit())) {
            tv_give_away.setVisibility(View.VISIBLE);
            tv_give_away.setText(listBean.getDispProfit());
        } else {
            tv_give_away.setVisibility(View.GONE);
        }
        ImageView iv_channel_logo = holder.getView(R.id.iv_channel_logo);
        ImageView iv_shop_logo = holder.getView(R.id.iv_shop_logo);
        GlideUtils.showImage(mContext, listBean.getGoodsImgUrl(), R.mipmap.icon_placeholder_figure, iv_shop_logo);
        //展示 logo图片
        ThirdLogoUtils.setChannelCode(listBean.getStoreChannelCode(), iv_channel_logo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_shiping_cart_item;
    }
}
