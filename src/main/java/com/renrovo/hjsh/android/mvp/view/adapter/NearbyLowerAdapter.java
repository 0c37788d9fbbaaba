/*
 * Shows a list of plain strings, one per row of a_lower_item, each written unchanged into its
 * single text view.
 */
package com.renrovo.hjsh.android.mvp.view.adapter;

import android.content.Context;
import android.widget.TextView;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

public class NearbyLowerAdapter extends BaseAdapter<String> {

    public NearbyLowerAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.a_lower_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // position must be a valid index into the inherited mDataList, and no formatting is
        // applied.
        String string = mDataList.get(position);
        TextView tvLowerItem = (TextView) holder.getView(R.id.tv_lower_item_1);
        tvLowerItem.setText(string);
    }
}
