/*
 * Binds one row per SKU option kind, made of the kind's name and a FlowLayout of value labels
 * styled by each value's selection state. Clicking a label does not change any state here. Instead
 * it posts an EvenBusSkuIdEntity with the row position and the value's skuValue on the default
 * EventBus, and the subscriber decides the new selection. A partial notify can carry a refreshed
 * OptionsBean as a payload, which replaces the list entry at that position before the row is
 * rebound.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.shop;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.Event.EvenBusSkuIdEntity;
import com.renrovo.hjsh.android.model.bean.latest.shop.GetGoodsSkuOptionsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;
import com.renrovo.hjsh.android.utils.UIUtils;
import com.renrovo.hjsh.android.widget.flowlayout.FlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SkuIdAdapter extends BaseAdapter<GetGoodsSkuOptionsBean.OptionsBeanX.OptionsBean> {

    public SkuIdAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(SuperViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);

        if(payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {

            //添加这数据单独更新
            GetGoodsSkuOptionsBean.OptionsBeanX.OptionsBean skuIdsBean = (GetGoodsSkuOptionsBean.OptionsBeanX.OptionsBean)payloads.get(0);
            // Removing and then adding at the same index keeps the list size and the order of the
            // other rows unchanged, so later binds of this position read the new data.
            mDataList.remove(position);
            mDataList.add(position, skuIdsBean);
            onBindViewHolder(holder, position);
        }
    }




    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {

        final GetGoodsSkuOptionsBean.OptionsBeanX.OptionsBean skuBeans = mDataList.get(position);

        //商品规格名称
        TextView tv_name = holder.getView(R.id.tv_name);
        tv_name.setText(skuBeans.getSkuKindName());

        FlowLayout flowLayout = holder.getView(R.id.flow_skuid);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(10, 10, 10, 5);

        //重新赋值之前先清空集合
        if (flowLayout != null) {
            flowLayout.removeAllViews();
        }
        for (int i = 0; i < skuBeans.getSkuKindValues().size(); i++) {
            TextView textView = new TextView(mContext);
            // Padding is 48 px on the left and right and 10 px on the top and bottom, in raw
            // pixels like the shared margins.
            textView.setPadding(48, 10, 48, 10);

            // 原数据
            String ItemName = skuBeans.getSkuKindValues().get(i).getSkuName();
            textView.setText(ItemName);
            textView.setMaxEms(10);

            textView.setSingleLine();

            textView.setLayoutParams(params);


            flowLayout.addView(textView, params);

            final String name = textView.getText().toString();
            // The row position is captured so that each label's listener posts the row it was
            // bound for, together with that label's own skuValue.
            int itemPos = position;

            // State 3 gets the ffe35048 text color and ll_sku_ffe35048 background, state 2 gets
            // only the ll_sku_ffb7 background and keeps the default text color, and every other
            // state disables the label. A disabled TextView does not run its click listener, so
            // those values cannot be picked.
            if(skuBeans.getSkuKindValues().get(i).getSelectState() == 3){
                textView.setTextColor(UIUtils.getColor(R.color.ffe35048));
                textView.setBackground(UIUtils.getDrawable(R.drawable.ll_sku_ffe35048));
            }else if(skuBeans.getSkuKindValues().get(i).getSelectState() == 2){
                textView.setBackgroundResource(R.drawable.ll_sku_ffb7);
            }else {
                textView.setEnabled(false);
                textView.setBackground(UIUtils.getDrawable(R.drawable.ll_sku_xu_2));
            }

            // The value posted as the SKU id is skuValue, not the displayed skuName.
            final String skuValue = skuBeans.getSkuKindValues().get(i).getSkuValue();
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    EvenBusSkuIdEntity evenBusEntity = new EvenBusSkuIdEntity();

                    evenBusEntity.setPosition(itemPos);
                    evenBusEntity.setSkuId(skuValue);
                    EventBus.getDefault().post(evenBusEntity);
                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.a_3_skuid_item;
    }
}
