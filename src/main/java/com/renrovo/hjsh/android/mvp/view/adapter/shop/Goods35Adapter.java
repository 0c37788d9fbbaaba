/*
 * Shows each banner entry of the home data as one image loaded from its scImg URL into iv_logo.
 * Only the base class's default binding path is used, and the layout is shared with
 * GoodsGroupBannerAdapter.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.shop.HomeDateBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class Goods35Adapter extends BaseAdapter<HomeDateBean._$35BannerBean> {

    public Goods35Adapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeDateBean._$35BannerBean data = mDataList.get(position);
        ImageView mIv_logo = (ImageView) holder.getView(R.id.iv_logo);
        // Nothing but the image is bound here; any tap handling has to be attached by the code
        // that owns the list.
        GlideUtils.showImage(mContext, data.getScImg(), mIv_logo);


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_35_item;
    }
}
