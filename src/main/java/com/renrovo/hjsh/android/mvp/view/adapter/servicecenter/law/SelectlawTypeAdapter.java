/*
 * Shows each legal-help type as a single line of text in a selection list. Each row takes the text
 * field of the lawHelpTypeListBean at its position.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.servicecenter.law;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.servicetent.law.lawHelpTypeListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class SelectlawTypeAdapter extends BaseAdapter<lawHelpTypeListBean> {
    public SelectlawTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        lawHelpTypeListBean bean = mDataList.get(position);
        TextView tv_type = holder.getView(R.id.tv_type);
        tv_type.setText(bean.getText());
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_select_type_item;
    }
}
