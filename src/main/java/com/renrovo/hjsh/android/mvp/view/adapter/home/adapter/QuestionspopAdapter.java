/*
 * Fills each row of a popup list with one question type's description, taken from the item at that
 * position.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.home.QATypeListBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class QuestionspopAdapter  extends BaseAdapter<QATypeListBean> {
    public QuestionspopAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        QATypeListBean productMapBea = mDataList.get(position);
        TextView name = holder.getView(R.id.tv_name);
        name.setText(productMapBea.getDesc());
    }

    /**
     * The row layout must contain a tv_name TextView, the only view that gets bound.
     */
    @Override
    public int getLayoutId() {
        return R.layout.a_3_questions_item_pop;
    }
}
