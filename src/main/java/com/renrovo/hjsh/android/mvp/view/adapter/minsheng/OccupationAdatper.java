/*
 * Fills each selection row's tv_type with one occupation name. The row layout is
 * a_select_type_item, which is also used by the bank and branch pickers.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.OccupationBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class OccupationAdatper extends BaseAdapter<OccupationBean> {
    public OccupationAdatper(Context context) {
        super(context);
    }

    /**
     * Each bind reads the occupation at the given position and writes it into the row's single
     * text view.
     */
    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        OccupationBean myBean = mDataList.get(position);
        TextView type = holder.getView(R.id.tv_type);
        type.setText(myBean.getOccupation());

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_select_type_item;
    }
}
