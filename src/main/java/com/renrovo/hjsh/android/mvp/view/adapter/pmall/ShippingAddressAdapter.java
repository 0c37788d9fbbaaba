/*
 * Renders each saved shipping address as a row showing receiver, phone, region and street, plus a
 * flag showing whether it is the default address. Every tap is posted as an EvenBusAddressEntity
 * on the default EventBus, carrying the row's bean and a type code. The codes are 0 for the close
 * icon, 2 for the tv_updata view, and 1 for a row tap. The row-tap case and the visible flag exist
 * only while ConfirmOrderActivity.activity is non-null. The adapter itself never changes mDataList
 * in response to these taps.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.pmall;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusAddressEntity;
import com.renrovo.hjsh.android.model.bean.pmall.UserAddressListBean;
import com.renrovo.hjsh.android.mvp.view.activity.proprietarymall.ConfirmOrderActivity;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 收货地址列表
 */

public class ShippingAddressAdapter extends BaseAdapter<UserAddressListBean> {
    public ShippingAddressAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // The bean is final so every listener below posts the exact object bound to this position
        // at bind time.
        final UserAddressListBean bean = mDataList.get(position);
        ((TextView) holder.getView(R.id.tv_realName)).setText(bean.getReceiver());
        ((TextView) holder.getView(R.id.tv_phone)).setText(bean.getPhone());
        ((TextView) holder.getView(R.id.tv_city_name)).setText(bean.getProvinceName()+" "+bean.getCityName()+ " "+bean.getAreaName());
        ((TextView) holder.getView(R.id.tv_adss)).setText(bean.getDetailAddress());


        TextView ups_end_view = (TextView) holder.getView(R.id.tv_updata);
        TextView tv_default_flag = (TextView) holder.getView(R.id.tv_default_flag);
        RelativeLayout rl_layout_1 = (RelativeLayout) holder.getView(R.id.rl_layout_1);
        // While the static ConfirmOrderActivity.activity is set, the flag is shown and the whole
        // row posts type 1 with its bean; otherwise the flag is hidden and no row listener is set
        // in this branch.
        if (ConfirmOrderActivity.activity != null) {
            tv_default_flag.setVisibility(View.VISIBLE);
            rl_layout_1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EvenBusAddressEntity event = new EvenBusAddressEntity();
                    event.setBean(bean);
                    event.setType(1);
                    EventBus.getDefault().post(event);
                }
            });
        } else {
            tv_default_flag.setVisibility(View.GONE);
        }
        // The text, left icon and color are set in both branches, so a recycled row never keeps
        // the previous address's default state.
        if (bean.isDefaultFlag()) {
            tv_default_flag.setText("使用中");
            //选中绘制的资源
            tv_default_flag.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_address_xz), null, null, null);

            tv_default_flag.setTextColor(UIUtils.getColor(R.color.color_ff313543));

        } else {
            tv_default_flag.setText("未使用");
            //未选中绘制的资源
            tv_default_flag.setCompoundDrawablesWithIntrinsicBounds(UIUtils.getDrawable(R.mipmap.icon_address_no), null, null, null);

            tv_default_flag.setTextColor(UIUtils.getColor(R.color.color_ff71717b));

        }

        ImageView tv_delete_itme = (ImageView) holder.getView(R.id.iv_close);
        // Type 0 is posted with the bean, leaving any removal to the subscriber.
        tv_delete_itme.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusAddressEntity event = new EvenBusAddressEntity();
                event.setBean(bean);
                event.setType(0);
                EventBus.getDefault().post(event);
            }
        });
        // Type 2 is posted with the same bean as the other two events.
        ups_end_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EvenBusAddressEntity event = new EvenBusAddressEntity();
                event.setBean(bean);
                event.setType(2);
                EventBus.getDefault().post(event);
            }
        });

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_shipping_address_item;
    }
}
