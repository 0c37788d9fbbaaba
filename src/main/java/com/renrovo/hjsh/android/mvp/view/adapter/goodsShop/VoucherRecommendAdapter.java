/*
 * Binds each recommended voucher to a row that shows only its icon, loaded through GlideUtils when
 * one is present. The whole bind sits inside a try block whose catch does nothing. Any exception,
 * such as an out-of-range position or a missing view, therefore leaves the row as it was instead
 * of ending the bind with an error.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class VoucherRecommendAdapter extends BaseAdapter<ShopTypeBean.VoucherListBean> {

    public VoucherRecommendAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        try {
            ShopTypeBean.VoucherListBean goodsBean = mDataList.get(position);

            ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
            // An empty icon skips loading and clears whatever image the ImageView already holds.
            if (!StringUtils.isNull(goodsBean.getIcon())) {
                GlideUtils.showImage(mContext, goodsBean.getIcon(), iv_logo);
            } else {
                iv_logo.setImageDrawable(null);
            }

        } catch (Exception e) {
        }
    }

    @Override
    public int getLayoutId() {
        // Each row is inflated from a_3_f_voucher_type_item, and that layout must contain iv_logo
        // for the bind to show anything.
        return R.layout.a_3_f_voucher_type_item;
    }
}
