/*
 * Binds store-goods search results into rows through the project's BaseAdapter. Each row shows the
 * goods name, price, gift amount, sales count, list image and a struck-through market price. A row
 * tap opens the goods detail page in the share web view when the device is online. Data comes from
 * mDataList, which the base class holds, and the row layout from getLayoutId.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.pmall.SearchStoreGoodsBean;
import com.renrovo.hjsh.android.ui.util.ActivityJumpUtils;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;
import com.renrovo.hjsh.baselibrary.utils.NetWorkUtils;
import com.renrovo.hjsh.baselibrary.utils.SharedPreferenceUtil;
import com.renrovo.hjsh.baselibrary.utils.ToastUtil;

public class SearchStoreAdapter extends BaseAdapter<SearchStoreGoodsBean.ListBean> {

    public SearchStoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // data is final so the click listener can read the goods id when the row is tapped.
        final SearchStoreGoodsBean.ListBean data = mDataList.get(position);

        TextView tvShopTitle=holder.getView(R.id.tv_shop_title);
        TextView tvXiaoliang=holder.getView(R.id.tv_xiaoliang);
        ImageView ivShopLogo=holder.getView(R.id.iv_shop_logo);
        TextView tvCurrentPrice=holder.getView(R.id.tv_current_price);
        ImageView ivChannelLogo=holder.getView(R.id.iv_channel_logo);
        TextView tvCoupon=holder.getView(R.id.tv_coupon);
        RelativeLayout rlItem=holder.getView(R.id.rl_item);
        TextView tvCurrentPriceO=holder.getView(R.id.tv_current_price_o);


        tvShopTitle.setText(data.getGoodsName());

        tvCurrentPrice.setText("¥ "+data.getPrice());
        // The gift and sales lines are a fixed label plus the raw bean value; for example, a sale
        // count of 12 shows "销量 12".
        tvCoupon.setText("赠 "+data.getGrants());


        tvXiaoliang.setText("销量 "+data.getSaleCount());

        GlideUtils.showImage(mContext,data.getListImgUrl(),ivShopLogo);
        // The channel badge is hidden on every bind, so it never shows in search results.
        ivChannelLogo.setVisibility(View.GONE);

        // OR-ing the strike flag into the existing paint flags keeps the other flags, and
        // reapplying it on each bind also covers recycled row views.
        tvCurrentPriceO.getPaint().setFlags(tvCurrentPriceO.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);//中划线
        tvCurrentPriceO.setText("¥ "+data.getMarketPrice());


        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Offline, the tap only shows a toast asking the user to check the network.
                // Online, the detail link joins the goods id with the token, invite code and user
                // id, all read from shared preferences at tap time.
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
        // This layout must contain every view id looked up in onBindItemHolder, because the views
        // are used without null checks.
        return R.layout.a_home_pm_shop_item;
    }
}
