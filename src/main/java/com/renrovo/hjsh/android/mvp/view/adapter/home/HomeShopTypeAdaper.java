/*
 * Binds one goods entry from a HomeCpsGoodsBean list into each row of the f_third_shop_home_item
 * layout. onBindItemHolder takes the item at the given position from mDataList and fills the
 * title, the struck-through current price, the shop name, 30-day sales, coupon, profit text and
 * after-coupon price. It then shows or hides the coupon, profit, shop-name and org-type badge
 * views depending on whether their source strings are empty. The goods picture is loaded through
 * GlideUtils and the channel logo through ThirdLogoUtils.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.HomeCpsGoodsBean;
import com.renrovo.hjsh.android.mvp.view.utlis.ThirdLogoUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 3页面主页优选适配器
 */
public class HomeShopTypeAdaper extends BaseAdapter<HomeCpsGoodsBean.ListBean> {
    public HomeShopTypeAdaper(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder helper, int position) {
        HomeCpsGoodsBean.ListBean homePageDataBean = mDataList.get(position);
        TextView tv_shop_title=(TextView)helper.getView(R.id.tv_shop_title);
        TextView tv_shop_name=(TextView)helper.getView(R.id.tv_shop_name);
        TextView tv_current_price=(TextView)helper.getView(R.id.tv_current_price);
        TextView tv_sales_volume=(TextView)helper.getView(R.id.tv_sales_volume);
        TextView tv_give_away=(TextView)helper.getView(R.id.tv_give_away);
        TextView tv_coupon=(TextView)helper.getView(R.id.tv_coupon);
        TextView tv_the_actual=(TextView)helper.getView(R.id.tv_the_actual);
        TextView tv_enterprise=(TextView)helper.getView(R.id.tv_enterprise);
        ImageView iv_qi=(ImageView)helper.getView(R.id.iv_qi);
        tv_shop_title.getPaint().setFakeBoldText(true);//文字加粗
        // The title is prefixed with two tab characters and a space, which leaves blank room at
        // the start of its first line.
        tv_shop_title.setText("\t\t "+homePageDataBean.getGoodsName());
        // setFlags replaces the paint's whole flag set, so the strike-through flag is combined
        // with the existing ones.
        tv_current_price.getPaint().setFlags(tv_current_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG ); //中划线
        tv_current_price.setText("¥"+homePageDataBean.getCurrentPrice());
        // Shop names longer than 8 characters are cut to their first 8 plus "...", so a
        // 10-character name shows 8 characters and the ellipsis. A name that StringUtils.isNull
        // rejects hides the name view. The sales view is made visible in every branch.
        if (!StringUtils.isNull(homePageDataBean.getShopName())){
            tv_shop_name.setVisibility(View.VISIBLE);
            if (homePageDataBean.getShopName().length() > 8) {
                tv_sales_volume.setVisibility(View.VISIBLE);
                tv_shop_name.setText(
                    homePageDataBean.getShopName().substring(0, 8) + "...");
            }else{
                tv_sales_volume.setVisibility(View.VISIBLE);
                tv_shop_name.setText(homePageDataBean.getShopName());
            }
        }else{
            tv_sales_volume.setVisibility(View.VISIBLE);
            tv_shop_name.setVisibility(View.GONE);
        }
        tv_sales_volume.setText("销量"+homePageDataBean.getGoodsBiz30day());
        // The coupon shows only when couponPrice is non-empty and parses to a non-zero number, so
        // "0" or "0.00" hides it. A non-numeric string makes Double.parseDouble throw
        // NumberFormatException out of this bind.
        if (!StringUtils.isNull(homePageDataBean.getCouponPrice())) {
            if (Double.parseDouble(homePageDataBean.getCouponPrice())!=0){
                tv_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("券 ¥" + homePageDataBean.getCouponPrice());
            }else{
                tv_coupon.setVisibility(View.GONE);
            }
        } else {
            tv_coupon.setVisibility(View.GONE);
        }
        // dispProfit is shown as given, with no prefix or formatting. An empty value hides the
        // view.
        if (!StringUtils.isNull(homePageDataBean.getDispProfit())){
            tv_give_away.setVisibility(View.VISIBLE);
            tv_give_away.setText(homePageDataBean.getDispProfit());
        }else{
            tv_give_away.setVisibility(View.GONE);
        }
        tv_the_actual.setText(" ¥ "+homePageDataBean.getAfterCouponPrice());
        // userOrgType "2" and "1" each show the badge with a different icon set as its background.
        // Any other value, or an empty one, hides it. Every branch sets visibility itself, so a
        // badge from an earlier bind of the same holder is not left showing.
        if (!StringUtils.isNull(homePageDataBean.getUserOrgType())){
            if (homePageDataBean.getUserOrgType().equals("2")){
                iv_qi.setVisibility(View.VISIBLE);
                iv_qi.setBackgroundResource(R.mipmap.icon_soldier_yh);
            } else if (homePageDataBean.getUserOrgType().equals("1")){
                iv_qi.setVisibility(View.VISIBLE);
                iv_qi.setBackgroundResource(R.mipmap.icon_qi);
            }else{
                iv_qi.setVisibility(View.GONE);
            }
        }else{
            iv_qi.setVisibility(View.GONE);
        }
        ImageView iv_channel_logo = (ImageView) helper.getView(R.id.iv_channel_logo);
        ImageView iv_shop_logo = (ImageView) helper.getView(R.id.iv_shop_logo);
        GlideUtils.showRoundedSemicircleImageView(mContext, R.mipmap.icon_placeholder_figure, homePageDataBean.getGoodsImgUrl(), iv_shop_logo);
        ThirdLogoUtils.setChannelCode(homePageDataBean.getStoreChannelCode(),iv_channel_logo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_third_shop_home_item;
    }

}
