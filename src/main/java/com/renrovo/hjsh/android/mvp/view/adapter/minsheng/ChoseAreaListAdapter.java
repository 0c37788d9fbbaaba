/*
 * Builds area-picker rows from chose_item_normal and hands each item to its holder's render
 * method.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.view.ViewGroup;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;

public class ChoseAreaListAdapter extends MBaseAdapter<AreaBeanItem,ChoseAreaListItemViewHolder> {
    /**
     * Kept so it can be passed to every holder that onCreateViewHolder builds.
     */
    Context context;
    public ChoseAreaListAdapter(Context context) {
        super(context);
        this.context=context;
    }

    @Override
    public ChoseAreaListItemViewHolder onCreateViewHolder(int viewType,final ViewGroup parent) {
        // The row is inflated with a null parent, so it is not attached to the list when created.
        return new ChoseAreaListItemViewHolder(mInflater.inflate(R.layout.chose_item_normal,null),context);
    }

    @Override
    public void onBindViewHolder(ChoseAreaListItemViewHolder holder, int position) {
        holder.render(getData(position));
    }


}
