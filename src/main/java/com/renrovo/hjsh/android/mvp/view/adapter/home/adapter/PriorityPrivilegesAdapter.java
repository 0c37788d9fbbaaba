/*
 * Fills a list row with a city service's name and icon, using a single layout given by
 * getLayoutId. The icon is loaded through Glide when its URL is non-empty. Otherwise the icon is
 * cleared, so a holder bound earlier does not keep an old icon.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.CityServiceListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.StringUtils;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class PriorityPrivilegesAdapter  extends BaseAdapter<CityServiceListBean> {

    public PriorityPrivilegesAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // The row's data comes from the base adapter's mDataList at the bound position.
        CityServiceListBean productMapBean = mDataList.get(position);
        TextView tvName = holder.getView(R.id.tv_name);
        tvName.setText(productMapBean.getName());
        ImageView ivIcon = holder.getView(R.id.iv_logo);
        if(!StringUtils.isNull(productMapBean.getIcon())){
            GlideUtils.showImage(mContext, productMapBean.getIcon(), ivIcon);
        } else {
            ivIcon.setImageDrawable(null);
        }

    }

    /**
     * The base adapter inflates every row from this one layout, which must contain tv_name and
     * iv_logo.
     */
    @Override
    public int getLayoutId() {
        return R.layout.a_3_priority_privileges_item;
    }
}
