/*
 * Shows template files as rows labelled with the file name and lets the user share a file from its
 * row. Tapping a row's share view builds a ShareBean from that row's item and passes it, with the
 * file URL, to MPopWindow. The popup is anchored on a static title bar view read from
 * ApplyTemplateActivity.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.ShareBean;
import com.renrovo.hjsh.android.model.bean.my.TemplateListBean;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.ApplyTemplateActivity;
import com.renrovo.hjsh.android.ui.util.MPopWindow;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class ApplyTemplateListAdapter extends BaseAdapter<TemplateListBean> {

    public ApplyTemplateListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        TemplateListBean bean=mDataList.get(position);
        TextView tvTyDj=(TextView)holder.getView(R.id.tv_ty_dj);
        TextView tv_zf=(TextView)holder.getView(R.id.tv_zf);

        tvTyDj.setText(bean.getFileName());
        // A new listener is set on every bind, so a recycled holder drops the previous row's
        // listener and shares only the item bound last.
        tv_zf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShareBean mShareBean = new ShareBean();
                mShareBean.setImgUrl(bean.getFileIcon());
                mShareBean.setTitle(bean.getFileName());
                mShareBean.setLinkUrl(bean.getFileUrl());
                String url= bean.getFileUrl();
                // mContext is cast to Activity, so the adapter must be built with an Activity
                // context. ApplyTemplateActivity.rl_title_bar is read when the click happens, not
                // when the row is bound, so that field must be set before any tap.
                new MPopWindow().showSharePopupWxWindow((Activity) mContext, ApplyTemplateActivity.rl_title_bar, url,mShareBean);

            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.a_3_apply_template_item;
    }


}
