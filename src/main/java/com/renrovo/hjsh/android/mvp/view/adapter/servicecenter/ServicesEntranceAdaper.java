/*
 * Binds service entrance items, each showing a name and an icon loaded through GlideUtils, with
 * icon_home_logo_bg passed as the placeholder image. The row background depends on how many
 * entries the whole list holds, not on the item itself.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.ServicesBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

public class ServicesEntranceAdaper extends BaseAdapter<ServicesBean> {

    public ServicesEntranceAdaper(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        ServicesBean bean = mDataList.get(position);
        // With more than ten entries, for example eleven, every bound row gets a white background.
        // With ten or fewer, the layout's own background is left untouched.
        if (mDataList.size()>10){
            LinearLayout llBg = (LinearLayout) holder.getView(R.id.tv_bg);
            llBg.setBackgroundResource(R.color.white);
        }

        TextView tvTbSuper = (TextView) holder.getView(R.id.tv_tb_super);
        ImageView ivTbLogo = (ImageView) holder.getView(R.id.iv_tb_logo);
        tvTbSuper.setText(bean.getName());
        GlideUtils.showImage(mContext, bean.getIcon(), R.mipmap.icon_home_logo_bg,ivTbLogo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_service_center_services_item;
    }
}
