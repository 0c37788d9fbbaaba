/*
 * Binds RecommendGoodsBean goods into the same f_third_shop_home_item rows that
 * HomeItemBottomAdaper fills, using the same field-by-field rules. Each row gets a bold title, a
 * struck-through original price, a shop name shortened past 8 characters, 30-day sales, an
 * optional coupon tag and profit text, the price after coupon, an org-type badge chosen from "1"
 * or "2", the goods image and a channel logo. Items come from BaseAdapter's mDataList. Each
 * optional view is shown or hidden on every bind, which keeps recycled rows consistent.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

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

public class HomeItemLikeBottomAdaper extends BaseAdapter<RecommendGoodsBean>{


    public HomeItemLikeBottomAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final RecommendGoodsBean item = mDataList.get(position);
        TextView tv_shop_title = holder.getView(R.id.tv_shop_title);
        TextView tv_shop_name = holder.getView(R.id.tv_shop_name);
        TextView tv_current_price = holder.getView(R.id.tv_current_price);//现价
        TextView tv_sales_volume = holder.getView(R.id.tv_sales_volume);//销量
        TextView tv_give_away = holder.getView(R.id.tv_give_away);//赠送分润
        TextView tv_coupon = holder.getView(R.id.tv_coupon);//优惠券
        TextView tv_the_actual = holder.getView(R.id.tv_the_actual);//实际
        TextView tv_enterprise = holder.getView(R.id.tv_enterprise);//企业名称
        ImageView iv_qi = holder.getView(R.id.iv_qi);

        // Fake bold sits on this view's Paint, so once set it applies to every item later bound
        // into the recycled row.
        tv_shop_title.getPaint().setFakeBoldText(true);
        tv_shop_title.setText("\t\t "+item.getGoodsName());
        // The strike-through flag is ORed into the existing paint flags, so setting it again on
        // rebind changes nothing else.
        tv_current_price.getPaint().setFlags(tv_current_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中间横线
        tv_current_price.setText("¥" + item.getCurrentPrice());
        if(!StringUtils.isNull(item.getShopName())){
            tv_shop_name.setVisibility(View.VISIBLE);
            // A shop name over 8 characters keeps its first 8 and gains "...", so "Shop12345" (9
            // characters) shows "Shop1234...". Names of 8 or fewer show unchanged, and sales
            // volume is visible whichever branch runs.
            if(item.getShopName().length()>8){
                tv_sales_volume.setVisibility(View.VISIBLE);
                String shopname=item.getShopName().substring(0,8);
                tv_shop_name.setText(shopname+"...");
            }else{
                tv_sales_volume.setVisibility(View.VISIBLE);
                tv_shop_name.setText(item.getShopName());
            }
        }else{
            tv_sales_volume.setVisibility(View.VISIBLE);
            tv_shop_name.setVisibility(View.GONE);
        }
        // 30-day sales are always shown, prefixed with the 销量 label.
        tv_sales_volume.setText("销量"+item.getGoodsBiz30day());

        if(!StringUtils.isNull(item.getCouponPrice())){
            // A coupon price that parses to zero, such as "0" or "0.0", hides the tag like a
            // missing price. "3.5" shows 券 ¥3.5.
            if(Double.parseDouble(item.getCouponPrice())!=0){
                tv_coupon.setVisibility(View.VISIBLE);
                tv_coupon.setText("券 " + "¥" + item.getCouponPrice());
            }else {
                tv_coupon.setVisibility(View.GONE);
            }
        }else{
            tv_coupon.setVisibility(View.GONE);
        }


        // Present profit text is shown verbatim. Otherwise the view is removed from layout with
        // GONE.
        if(!StringUtils.isNull(item.getDispProfit()))
        {
            tv_give_away.setVisibility(View.VISIBLE);
            tv_give_away.setText(item.getDispProfit());
        }
        else {
            tv_give_away.setVisibility(View.GONE);
        }
        // The after-coupon price is always shown next to the struck-through original price.
        tv_the_actual.setText(" ¥ "+item.getAfterCouponPrice());
        // If the org type is null or empty, iv_qi is hidden. "2" and "1" choose the badge, and
        // other values hide it.
        if (!StringUtils.isNull(item.getUserOrgType())) {
            if (item.getUserOrgType().equals("2")) {

                iv_qi.setVisibility(View.VISIBLE);
                iv_qi.setBackgroundResource(R.mipmap.icon_soldier_yh);
            } else if (item.getUserOrgType().equals("1")) {
                iv_qi.setVisibility(View.VISIBLE);
                iv_qi.setBackgroundResource(R.mipmap.icon_qi);
            } else {
                iv_qi.setVisibility(View.GONE);
            }
        } else {
            iv_qi.setVisibility(View.GONE);
        }


        ImageView iv_channel_logo = holder.getView(R.id.iv_channel_logo);
        ImageView iv_shop_logo = holder.getView(R.id.iv_shop_logo);
        // The goods image loads rounded with icon_placeholder_figure as its placeholder. The
        // channel code is handed to ThirdLogoUtils to fill iv_channel_logo.
        GlideUtils.showRoundedSemicircleImageView(mContext, R.mipmap.icon_placeholder_figure,item.getGoodsImgUrl() , iv_shop_logo);
        ThirdLogoUtils.setChannelCode(item.getStoreChannelCode(), iv_channel_logo);
    }

    @Override
    public int getLayoutId() {
        // This layout is shared with HomeItemBottomAdaper, so both adapters look up the same view
        // ids.
        return R.layout.f_third_shop_home_item;
    }
}
