package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView adapter that works with view holders: subclasses build a holder for a new row
 * (onCreateViewHolder) and fill it (onBindViewHolder). The holder is kept as the row view's tag,
 * so recycled rows reuse it.
 *
 * @param <T>  row data
 * @param <VH> row holder
 */
public abstract class MBaseAdapter<T, VH extends BaseViewHolder> extends android.widget.BaseAdapter {

    protected final Context mContext;
    protected final LayoutInflater mInflater;
    protected final List<T> mDatas = new ArrayList<>();

    public MBaseAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the rows; null empties the list.
     */
    public void setDatas(List<T> datas) {
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public T getData(int position) {
        return mDatas.get(position);
    }

    @Override
    public int getCount() {
        return mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public abstract VH onCreateViewHolder(int viewType, ViewGroup parent);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        if (convertView == null || !(convertView.getTag() instanceof BaseViewHolder)) {
            holder = onCreateViewHolder(getItemViewType(position), parent);
            convertView = holder.rootView;
            convertView.setTag(holder);
        } else {
            holder = (VH) convertView.getTag();
        }
        onBindViewHolder(holder, position);
        return convertView;
    }
}
