/*
 * Binds store-goods list entries into rows through the project's BaseAdapter. Each row shows the
 * goods name, price, gift amount, sales count, list image and a struck-through market price.
 * Tapping a row opens the goods detail page in the share web view when the device is online. Rows
 * are read from mDataList, which the base class holds, and the row layout comes from getLayoutId.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pmall.StoreGoodsLintBean;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class DealersAdapter extends BaseAdapter<StoreGoodsLintBean.ListBean> {


    public DealersAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position indexes mDataList directly, so the base class must pass only positions inside
        // the current list.
        final StoreGoodsLintBean.ListBean data = mDataList.get(position);

        TextView tvShopTitle=holder.getView(R.id.tv_shop_title);
        ImageView ivShopLogo=holder.getView(R.id.iv_shop_logo);
        TextView tvCurrentPrice=holder.getView(R.id.tv_current_price);
        ImageView ivChannelLogo=holder.getView(R.id.iv_channel_logo);
        TextView tvCoupon=holder.getView(R.id.tv_coupon);
        TextView tvXiaoliang=holder.getView(R.id.tv_xiaoliang);
        RelativeLayout rlItem=holder.getView(R.id.rl_item);


        tvShopTitle.setText(data.getGoodsName());

        // Prices are the raw bean value after the currency sign and a space, with no formatting;
        // for example, price 9.9 shows as "¥ 9.9".
        tvCurrentPrice.setText("¥ "+data.getPrice());
        tvCoupon.setText("赠 "+data.getGrants());
        TextView tvCurrentPriceO=holder.getView(R.id.tv_current_price_o);
        // OR-ing the strike flag into the paint's current flags keeps the other paint settings.
        // Setting it on each bind also covers any recycled row view.
        tvCurrentPriceO.getPaint().setFlags(tvCurrentPriceO.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvCurrentPriceO.setText("¥ "+data.getMarketPrice());

        tvXiaoliang.setText("销量 "+data.getSaleCount());

        GlideUtils.showImage(mContext,data.getListImgUrl(),ivShopLogo);
        // The channel badge is hidden on every bind, so it never shows in this list.
        ivChannelLogo.setVisibility(View.GONE);


        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the tap only shows a toast asking the user to check the network.
                // Online, the detail link joins the goods id with the token, invite code and user
                // id, all read from shared preferences at tap time rather than at bind time.
                if (!NetWorkUtils.isNetworkConnected()) {
                    ToastUtil.toast(mContext, "请检查网络连接");
                } else {
                    ActivityJumpUtils.jumpShareX5Webview(mContext, "https://h5.shop.example/wn-good-info/"+data.getGoodsId()+"?token="+ SharedPreferenceUtil.getToken(mContext)+"&inviteCode="+SharedPreferenceUtil.getInviteCode(mContext)+"&userId="+SharedPreferenceUtil.getUserID(mContext));

                }
            }
        });



    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id looked up in onBindItemHolder, because the
        // results of getView are used without null checks.
        return R.layout.a_pmall_shop_item;
    }
}
