/*
 * Binds each shop category entry to a row of icon and name, loading the icon URL through
 * GlideUtils and writing the name as it comes. No placeholder image is passed, and empty names are
 * not checked for.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.goodsShop;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.goodshop.ShopTypeBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ShopTypeAdapter extends BaseAdapter<ShopTypeBean.TypeListBean> {

    public ShopTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // position indexes the inherited mDataList directly, so the list must hold at least
        // position + 1 entries.
        ShopTypeBean.TypeListBean goodsBean = mDataList.get(position);

        ImageView iv_logo = (ImageView) holder.getView(R.id.iv_logo);
        GlideUtils.showImage(mContext, goodsBean.getIcon(), iv_logo);
        TextView tv_name = (TextView) holder.getView(R.id.tv_name);
        tv_name.setText(goodsBean.getName());


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_type_item;
    }

}
