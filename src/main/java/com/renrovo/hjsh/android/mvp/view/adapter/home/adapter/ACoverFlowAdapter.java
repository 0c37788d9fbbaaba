/*
 * A base for cover-flow adapters. Subclasses supply the count and the creation and binding of
 * holders, and this class reuses views through the holder kept in each view's tag.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.view.View;
import android.view.ViewGroup;

import com.renrovo.hjsh.android.mvp.view.fragment.home.ICoverFlowAdapter;

/**
 * Cover-flow adapter written with view holders: {@link #getView} makes a holder with
 * {@link #onCreateViewHolder} the first time, keeps it in the view's tag, and binds it with
 * {@link #onBindViewHolder} each time.
 */
public abstract class ACoverFlowAdapter<VH extends ACoverFlowAdapter.ViewHolder> implements ICoverFlowAdapter {

    public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindViewHolder(VH holder, int position);

    @Override
    public abstract int getCount();

    /**
     * Always 0 here; override it to pass different view types to onCreateViewHolder.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, boxed as an Integer, not a data item.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        VH holder;
        // A recycled view with no tag, or with a tag that is not a ViewHolder, gets a new holder
        // instead of a failed cast.
        if (convertView != null && convertView.getTag() instanceof ViewHolder) {
            holder = (VH) convertView.getTag();
        } else {
            holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.itemView.setTag(holder);
        }
        onBindViewHolder(holder, position);
        return holder.itemView;
    }

    @Override
    public void getData(View view, int position) {
    }

    public static class ViewHolder {
        /**
         * The root view that the holder binds and that getView returns.
         */
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }
}
