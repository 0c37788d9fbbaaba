/*
 * Shows the repeated group-banner entries of the home data as images loaded from each entry's
 * scImg URL. It uses the same item layout as Goods35Adapter, but casts iv_logo to RoundImageView.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.widget.RoundImageView;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class GoodsGroupBannerAdapter extends BaseAdapter<HomeDateBean.RepeatYGroupBannerBean> {

    public GoodsGroupBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeDateBean.RepeatYGroupBannerBean data = mDataList.get(position);
        // The cast succeeds only if iv_logo is a RoundImageView, or a subclass of it, in the
        // shared layout; any other view type throws ClassCastException here.
        RoundImageView mIv_logo = (RoundImageView) holder.getView(R.id.iv_logo);
        GlideUtils.showImage(mContext, data.getScImg(), mIv_logo);


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_35_item;
    }
}
