/*
 * Builds the final-level area-picker rows from chose_item_last and binds each item through the
 * holder's render method.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.view.ViewGroup;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;

public class ChoseLastAreaListAdapter extends MBaseAdapter<AreaBeanItem,ChoseLastAreaListItemViewHolder> {
    public ChoseLastAreaListAdapter(Context context) {
        super(context);
    }

    @Override
    public ChoseLastAreaListItemViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        // Unlike the normal area adapter, this holder gets no Context. The row is inflated without
        // a parent.
        return new ChoseLastAreaListItemViewHolder(mInflater.inflate(R.layout.chose_item_last,null));
    }

    @Override
    public void onBindViewHolder(ChoseLastAreaListItemViewHolder holder, int position) {
        holder.render(getData(position));

    }

}
