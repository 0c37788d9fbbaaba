/*
 * Binds Banner24Bean items from the base adapter's list into rows of layout a_3_home_banner_2,
 * with each row showing one image that GlideUtils loads from the item's getScImg value.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home;

import android.content.Context;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.Banner24Bean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class HomeBanner2Adaper extends BaseAdapter<Banner24Bean> {
    public HomeBanner2Adaper(Context context) {
        super(context);
    }
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Each bind reloads iv_1 from this position's item, so a recycled row takes on the new
        // banner image.
        final Banner24Bean item = mDataList.get(position);
        ImageView iv_1 = holder.getView(R.id.iv_1);
        GlideUtils.showImage(mContext,item.getScImg(),iv_1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_home_banner_2;
    }
}
