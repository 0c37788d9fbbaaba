/*
 * Renders the goods lines of an order being confirmed: cover image, name, SKU value, quantity,
 * unit price, an optional gift amount, line total and remark. A partial rebind with a payload
 * swaps that GoodsBean into mDataList before redrawing. Tapping the remark posts an
 * EvenBusRemarkEntity holding the row position on the default EventBus, telling its subscriber
 * which line's remark to edit.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusRemarkEntity;
import com.renrovo.hjsh.android.model.bean.latest.my.SkuInCartForSettleBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ConfirmOrderAdapter extends BaseAdapter<SkuInCartForSettleBean.GoodsBean> {

    public ConfirmOrderAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // The first payload must be a SkuInCartForSettleBean.GoodsBean, and it replaces the
            // stored bean at the same index.
            SkuInCartForSettleBean.GoodsBean s = (SkuInCartForSettleBean.GoodsBean) payloads.get(0);
            mDataList.remove(position);
            mDataList.add(position, s);
            onBindViewHolder(holder, position);
        }
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        SkuInCartForSettleBean.GoodsBean data = mDataList.get(position);
        ImageView mIv_logo = (ImageView) holder.getView(R.id.iv_logo);
        GlideUtils.showImage(mContext, data.getCoverImgUrl(), mIv_logo);
        ((TextView) holder.getView(R.id.tv_goodsName)).setText(data.getGoodsName());
        ((TextView) holder.getView(R.id.tv_skuid)).setText(data.getSkuValue());
        TextView tv_num = (TextView) holder.getView(R.id.tv_num);
        TextView tv_bz = (TextView) holder.getView(R.id.tv_bz);
        // The quantity is prefixed with x, so an item number of 3 shows as x3.
        tv_num.setText("x" + data.getItemNum());
        ((TextView) holder.getView(R.id.tv_price)).setText("¥ " + data.getPrice());
        TextView tv_grants = (TextView) holder.getView(R.id.tv_grants);
        // The gift label is shown only when grants parses to a number above zero. For example, "5"
        // shows as 赠 5, while "0" or "0.00" hides it. Non-numeric text makes parseDouble throw
        // NumberFormatException.
        if (StringUtils.isNull(data.getGrants())) {
            tv_grants.setVisibility(View.GONE);
        } else if (Double.parseDouble(data.getGrants()) > 0) {
            tv_grants.setVisibility(View.VISIBLE);
            tv_grants.setText("赠 " + data.getGrants());
        } else {
            tv_grants.setVisibility(View.GONE);
        }
        ((TextView) holder.getView(R.id.tv_totalPrice)).setText("¥ " + data.getTotalPrice());
        // An empty remark shows the placeholder 无备注 instead of leaving the field blank.
        if (StringUtils.isNull(data.getRemark())) {
            tv_bz.setText("无备注");
        } else {
            tv_bz.setText(data.getRemark());
        }
        tv_bz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusRemarkEntity entity = new EvenBusRemarkEntity();
                // The id is the row's adapter position at bind time, not a product id. The
                // subscriber has to read mDataList by that index.
                entity.setId(position);
                EventBus.getDefault().post(entity);
            }
        });


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_confirm_order_item;
    }
}
