/*
 * A BaseAdapter subclass that shows each shop category's name and icon. It supplies only the row
 * layout and the binding, while the list, context and holder creation come from BaseAdapter.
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

public class GoodTypeListAdapter extends BaseAdapter<ShopTypeBean.TypeListBean> {

    public GoodTypeListAdapter(Context context) {
        super(context);

    }


    @Override
    public int getLayoutId() {
        return R.layout.a_3_f_shop_type_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The bean is read from mDataList, which BaseAdapter manages.
        ShopTypeBean.TypeListBean bean = mDataList.get(position);
        ImageView ivLogo = ((ImageView) holder.getView(R.id.iv_logo));
       TextView tv_name = ((TextView) holder.getView(R.id.tv_name));
        tv_name.setText(bean.getName());
        // The icon URL goes to GlideUtils, which loads it into the row's ImageView.
        GlideUtils.showImage(mContext, bean.getIcon(),ivLogo);
    }
}
