/*
 * Shows an after-sale application list, filling one a_3_apply_refund_list_item row per entry with
 * the item name, SKU, refund price, status text, time text and a thumbnail.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.my.order.AfterSaleListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

/**
 * 售后申请列表adapter
 */
public class RefundListAdapter extends BaseAdapter<AfterSaleListBean.ListBean> {

    public RefundListAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_apply_refund_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        AfterSaleListBean.ListBean eb_item = mDataList.get(position);
        // The local names do not all match the view ids. tv_num fills tv_price with the refund
        // price, and tv_content fills tv_sku with the SKU value.
        TextView tv_title = holder.getView(R.id.tv_name);
        TextView tv_content = holder.getView(R.id.tv_sku);
        TextView tv_num = holder.getView(R.id.tv_price);
        TextView tv_status = holder.getView(R.id.tv_statusDesc);
        TextView tv_time = holder.getView(R.id.tv_timeDesc);
        ImageView iv_img = holder.getView(R.id.iv_logo);

        tv_title.setText(eb_item.getItemName());
        tv_num.setText(eb_item.getRefundPrice());
        tv_content.setText(eb_item.getSkuValue());
        tv_status.setText(eb_item.getStatusDesc());
        tv_time.setText(eb_item.getTimeDesc());
        // The thumbnail is loaded into iv_logo through GlideUtils, using the adapter's context and
        // the item's thumbnail source.
        GlideUtils.showImage(mContext, eb_item.getItemThumb(), iv_img);


    }


}
