/*
 * Shows ApplyJunTypeBean entries as single-choice tiles, each labelled with the bean's desc, and
 * highlights the row at mSelectedItem. A tap highlights the tapped tile directly and posts an
 * EvenBusSoldierTypeEntity carrying that bean's junType on the default EventBus. It then rebinds
 * the old selection with the plain background.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusSoldierTypeEntity;
import com.renrovo.hjsh.android.model.bean.login.ApplyJunTypeBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

import org.greenrobot.eventbus.EventBus;

public class SoldierTypeAdapter extends BaseAdapter<ApplyJunTypeBean> {
    /**
     * Starts at 0, so the first row shows as selected before any tap and before any event is
     * posted.
     */
    private int mSelectedItem = 0;

    public SoldierTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ApplyJunTypeBean name=mDataList.get(position);
        final TextView tv_name =(TextView)holder.getView(R.id.tv_title);
        tv_name.setText(name.getDesc());


        if (mSelectedItem == position) {
            tv_name.setBackgroundResource(R.drawable.ll_ff08846b_fff2fffc);
        } else {
            tv_name.setBackgroundResource(R.drawable.ll_ffd8d8d8_4);
        }
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                tv_name.setBackgroundResource(R.drawable.ll_ff08846b_fff2fffc);
                EvenBusSoldierTypeEntity evenBusSoldierLevelEntity = new EvenBusSoldierTypeEntity();
                evenBusSoldierLevelEntity.setType(name.getJunType());
                EventBus.getDefault().post(evenBusSoldierLevelEntity);
                // Runs before mSelectedItem moves, so the old index is the one refreshed; when
                // that row rebinds, the field no longer matches it and it gets the plain
                // background.
                notifyItemChanged(mSelectedItem);
                mSelectedItem = position;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_soldier_type_item;
    }
}
