/*
 * Shows menu-style entries in the f_my__home_item layout, each with a title and an icon resource
 * id taken from the bean. It reuses that layout with its tv_kfNum view always hidden.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.my.JobWantedBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

/**
 * 招聘求职
 */
public class JobWantedAdapter extends BaseAdapter<JobWantedBean> {
    public JobWantedAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        JobWantedBean listBean = mDataList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_invite_friends);
        ImageView iv_item_id = (ImageView) holder.getView(R.id.iv_item_id);
        TextView tvKfNum = (TextView) holder.getView(R.id.tv_kfNum);
        tvTitle.setText(listBean.getTitle());
        // The bean supplies a drawable resource id, not an image address, so the icon is set
        // directly as the background resource.
        iv_item_id.setBackgroundResource(listBean.getIconResId());
        // The view is hidden on every bind, so a reused holder never shows it.
        tvKfNum.setVisibility(View.GONE);

    }

    @Override
    public int getLayoutId() {
        return R.layout.f_my__home_item;
    }
}
