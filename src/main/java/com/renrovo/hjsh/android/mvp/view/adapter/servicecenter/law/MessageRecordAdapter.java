/*
 * Binds one HomeNoticeBean into a message-record row. An icon URL goes to the left image through
 * GlideUtils, the business text becomes the row title and the subtitle fills the second line.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.law.HomeNoticeBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class MessageRecordAdapter extends BaseAdapter<HomeNoticeBean> {
    public MessageRecordAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        HomeNoticeBean bean = mDataList.get(position);
        TextView tv_jnpx = holder.getView(R.id.tv_jnpx);
        TextView tv_name = holder.getView(R.id.tv_name);
        ImageView iv_left = holder.getView(R.id.iv_left);
        // The icon string is passed to GlideUtils unchanged, so whatever URL or path the bean
        // holds is what gets loaded.
        GlideUtils.showImage(mContext, bean.getIcon(), iv_left);
        tv_name.setText(bean.getBizText());
        tv_jnpx.setText(bean.getSubTitle());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_message_record_item;
    }
}
