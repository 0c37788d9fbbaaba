/*
 * Shows the same single-choice tiles as the plain type adapter, with a second mode read from
 * static fields of SoldierUploadPapersActivity. When isFwzx is true, the highlight follows
 * whichever bean's junType equals the activity's JunType, and no click listener is attached in
 * that branch. Otherwise the row at mSelectedItem is highlighted. A tap then posts an
 * EvenBusSoldierTypeEntity with the tapped junType and refreshes the old selection.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusSoldierTypeEntity;
import com.renrovo.hjsh.android.model.bean.login.ApplyJunTypeBean;
import com.renrovo.hjsh.android.mvp.view.activity.retirementcenter.SoldierUploadPapersActivity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

import org.greenrobot.eventbus.EventBus;

public class SoldierTypePapersAdapter extends BaseAdapter<ApplyJunTypeBean> {
    private int mSelectedItem = 0;

    public SoldierTypePapersAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final ApplyJunTypeBean name=mDataList.get(position);
        final TextView tv_name =(TextView)holder.getView(R.id.tv_title);
        tv_name.setText(name.getDesc());


        if(SoldierUploadPapersActivity.isFwzx){
            // Because equals is called on the bean's junType, a null JunType on the activity
            // leaves every row with the plain background.
            if(name.getJunType().equals(SoldierUploadPapersActivity.JunType)){
                tv_name.setBackgroundResource(R.drawable.ll_ff08846b_fff2fffc);
            }else {
                tv_name.setBackgroundResource(R.drawable.ll_ffd8d8d8_4);
            }
        }else {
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
                    // Called before mSelectedItem moves, so the previous index is the one rebound,
                    // this time with the plain background.
                    notifyItemChanged(mSelectedItem);
                    mSelectedItem = position;
                }
            });
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.a_soldier_type_item;
    }
}
