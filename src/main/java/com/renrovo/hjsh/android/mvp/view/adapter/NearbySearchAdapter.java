/*
 * Shows a list of plain strings in f_nearby_search_shop_item rows, putting each string unchanged
 * into tv_search_name.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class NearbySearchAdapter extends BaseAdapter<String> {

    public NearbySearchAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.f_nearby_search_shop_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Binding only reads the element at position from the inherited mDataList, and no click
        // handling is set here.
        String string = mDataList.get(position);
        TextView tvTitle = (TextView) holder.getView(R.id.tv_search_name);
        tvTitle.setText(string);
    }
}
