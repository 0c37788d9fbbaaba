/*
 * Binds merchant search results to a_good_shop_item rows. Each row shows the distance, the
 * merchant name, and a hint made of the merchant type and address joined by a vertical bar.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.MerchantByKeyWordsBean;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class GoodShopAdapter extends BaseAdapter<MerchantByKeyWordsBean> {
    public GoodShopAdapter(Context context) {
        super(context);
    }


    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MerchantByKeyWordsBean listBean = mDataList.get(position);

        // Any exception while finding views or setting text is caught and ignored, so the list
        // does not crash. The row then keeps whatever its views held when the exception was
        // thrown.
        try {
            TextView tvKm = (TextView) holder.getView(R.id.tv_km);
            TextView tvShopHint = (TextView) holder.getView(R.id.tv_shop_hint);
            TextView tvShopTitle = (TextView) holder.getView(R.id.tv_shop_title);

            tvKm.setText(listBean.getDistance());
            // A null type or address prints as null on its side of the bar.
            tvShopHint.setText(listBean.getMerchantTypeName()+"|"+listBean.getShopAddress());
            tvShopTitle.setText(listBean.getMerchantName());

        } catch (Exception e) {
        }

    }



    @Override
    public int getLayoutId() {
        return R.layout.a_good_shop_item;
    }
}
