/*
 * Lists cancellation reasons, each with a round selection icon whose starting state comes from the
 * bean's isChecked flag. A tap paints the tapped row's icon as selected. It then asks the adapter
 * to rebind the previously tapped row by its stored position. Finally it posts an
 * EvenBusOrderEntity carrying the reason code to the default EventBus for a subscriber to pick up.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusOrderEntity;
import com.renrovo.hjsh.android.model.bean.my.CancelOrderReasonsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

import org.greenrobot.eventbus.EventBus;

/**
 * 取消订单
 */
public class CancelOrderAdapter extends BaseAdapter<CancelOrderReasonsBean> {
    public CancelOrderAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        CancelOrderReasonsBean listBean = mDataList.get(position);
        TextView tvStatus = (TextView) holder.getView(R.id.tv_status);
        tvStatus.setText(listBean.getDescription());


        ImageView iv_select =(ImageView) holder.getView(R.id.iv_select);
        if (listBean.isChecked()){
            iv_select.setBackgroundResource(R.mipmap.icon_selected_circle);
        }else {
            iv_select.setBackgroundResource(R.mipmap.icon_unselected_circle);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iv_select.setBackgroundResource(R.mipmap.icon_selected_circle);
                // If row 2 is tapped while sposition is 0, row 0 is rebound and sposition becomes
                // 2. Tapping the same row again skips the rebind.
                if (sposition != position) {
                    notifyItemChanged(sposition);
                    sposition = position;

                }
                EvenBusOrderEntity evenBusOrderEntity=new EvenBusOrderEntity();
                evenBusOrderEntity.setCode(listBean.getCode());
                EventBus.getDefault().post(evenBusOrderEntity);
            }
        });
    }

    /**
     * Index of the last tapped row. It is 0 before any tap.
     */
    int sposition = 0;
    @Override
    public int getLayoutId() {
        return R.layout.a_cancel_order_item;
    }
}
