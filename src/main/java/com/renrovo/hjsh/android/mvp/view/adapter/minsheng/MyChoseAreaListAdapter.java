package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.view.ViewGroup;

import com.renrovo.hjsh.android.R;
import com.renrovo.hjsh.android.model.bean.minsheng.AreaBeanItem;

import java.util.List;

/**
 * Province list of MsSelectAreaActivity, built once the province request returns with its rows.
 * Rows look like the other area lists (chose_item_normal).
 */
public class MyChoseAreaListAdapter extends MBaseAdapter<AreaBeanItem, ChoseAreaListItemViewHolder> {
    private final Context context;

    public MyChoseAreaListAdapter(Context context, List<AreaBeanItem> list) {
        super(context);
        this.context = context;
        setDatas(list);
    }

    @Override
    public ChoseAreaListItemViewHolder onCreateViewHolder(int viewType, ViewGroup parent) {
        return new ChoseAreaListItemViewHolder(mInflater.inflate(R.layout.chose_item_normal, null), context);
    }

    @Override
    public void onBindViewHolder(ChoseAreaListItemViewHolder holder, int position) {
        holder.render(getData(position));
    }
}
