/*
 * Shows each service-center entry as a row with its title text and a head image that GlideUtils
 * loads into the a_service_center_fragment_item layout.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.getTServiceCenterBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ServiceCenterAdapter extends BaseAdapter<getTServiceCenterBean.ListBean> {
    public ServiceCenterAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        getTServiceCenterBean.ListBean listBean = getDataList().get(position);
        TextView tv_news = holder.getView(R.id.tv_news);
        ImageView iv_logo = holder.getView(R.id.iv_logo);
        tv_news.setText(listBean.getTitle());
        // This overload takes no placeholder resource, so what shows while loading, or for an
        // empty URL, depends on GlideUtils.
        GlideUtils.showImage(mContext, listBean.getHeadImg(), iv_logo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_service_center_fragment_item;
    }
}
