/*
 * Binds HomeDataBean.HjjxTop3Bean items from the base adapter's list into the a_3_home_jx_item
 * layout. Each row only loads its bean's getScImg() image into the iv_jx view through GlideUtils.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.latest.home.HomeDataBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class HomeJXAdaper extends BaseAdapter<HomeDataBean.HjjxTop3Bean> {


    public HomeJXAdaper(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The position indexes the base adapter's list directly, so it must be within that list's
        // size.
        final HomeDataBean.HjjxTop3Bean goodsBean = mDataList.get(position);

        ImageView iv_jx = holder.getView(R.id.iv_jx);

        GlideUtils.showImage(mContext, goodsBean.getScImg(), iv_jx);

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_home_jx_item;
    }

}
