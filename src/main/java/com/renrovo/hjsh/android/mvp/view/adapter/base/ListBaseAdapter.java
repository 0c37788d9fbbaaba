/*
 * Adapts the shared BaseAdapter to this package's SuperViewHolder. createHolder builds this
 * package's holder, and the two final base bind methods cast the holder and forward it to the
 * overloads that subclasses implement. Subclasses must implement the two-argument bind, while the
 * payload overload does nothing unless overridden.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.base;

import android.content.Context;
import android.view.View;

import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;

import java.util.List;

/**
 * Second name of {@link BaseAdapter}: the same list adapter, whose rows are bound through this
 * package's {@link SuperViewHolder}.
 */
public abstract class ListBaseAdapter<T> extends BaseAdapter<T> {

    public ListBaseAdapter(Context context) {
        super(context);
    }

    /**
     * Returns this package's holder so that the casts in the final bind methods below succeed.
     */
    @Override
    protected com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder createHolder(View itemView) {
        return new SuperViewHolder(itemView);
    }

    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    /**
     * Empty by default, so payload-based partial updates have no effect unless a subclass
     * overrides this.
     */
    public void onBindItemHolder(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    /**
     * The cast assumes the holder came from createHolder; a holder of any other type throws
     * ClassCastException here.
     */
    @Override
    public final void onBindItemHolder(com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder holder, int position) {
        onBindItemHolder((SuperViewHolder) holder, position);
    }

    @Override
    public final void onBindItemHolder(com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder holder, int position,
                                       List<Object> payloads) {
        onBindItemHolder((SuperViewHolder) holder, position, payloads);
    }
}
