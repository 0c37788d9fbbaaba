/*
 * Shows the photos attached to a refund request, one a_3_apply_refund2_item row per string. The
 * literal entry "add" marks the slot for adding a photo; its delete icon is hidden. Any other
 * entry is an image source shown with a visible delete icon. Tapping delete posts an
 * EvenBusRefundDeleteEntity with the row index on the default EventBus. The list change is left to
 * whichever subscriber receives it.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.my.order;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusRefundDeleteEntity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.baselibrary.utils.GlideUtils;

import org.greenrobot.eventbus.EventBus;

public class RefundOrderPhoneAdapter extends BaseAdapter<String> {

    public RefundOrderPhoneAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_apply_refund2_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        String eb_item = mDataList.get(position);
        ImageView refund = holder.getView(R.id.iv_refund);
        ImageView delete = holder.getView(R.id.iv_delete);

        // Compared as the entry itself, so a null entry throws here. Both branches set the delete
        // icon's visibility, because a recycled row may still carry the other state.
        if (eb_item.equals("add")) {
           delete.setVisibility(View.GONE);
            // For the add slot, the GlideUtils overload that also takes the icon_v3_logo_6 mipmap
            // resource is used.
            GlideUtils.showImage(mContext, eb_item, R.mipmap.icon_v3_logo_6, refund);
        } else {
            delete.setVisibility(View.VISIBLE);
            GlideUtils.showImage(mContext, eb_item, refund);
        }

        //删除
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusRefundDeleteEntity event = new EvenBusRefundDeleteEntity();
                // This index is the position the row was bound with. After an entry is removed,
                // the list has to be rebound for later taps to report current positions.
                event.setIndex(position);
                EventBus.getDefault().post(event);
            }
        });

    }
}
