package com.renrovo.hjsh.android.mvp.view.adapter.home.adapter;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.renrovo.hjsh.android.ui.view.adapter.BaseAdapter;
import com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder;

/**
 * A list adapter with one layout per item type. Subclasses register each type with
 * {@link #addItemType(int, int)}; an item's type is its {@link MultiItemEntity#getItemType()}.
 * An item that is not a MultiItemEntity, or whose type has no layout, uses the first registered
 * layout (its bind code then decides what to show).
 */
public abstract class BaseMultiAdapter<T> extends BaseAdapter<T> {

    private final SparseIntArray layouts = new SparseIntArray();
    private int firstType = 0;

    public BaseMultiAdapter(Context context) {
        super(context);
    }

    /**
     * Registers the layout of one item type; the first call also gives the default layout.
     */
    protected void addItemType(int type, int layoutResId) {
        if (layouts.size() == 0) {
            firstType = type;
        }
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        T item = mDataList.get(position);
        if (item instanceof MultiItemEntity) {
            return ((MultiItemEntity) item).getItemType();
        }
        return firstType;
    }

    @Override
    public int getLayoutId() {
        return layouts.get(firstType);
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layoutId = layouts.get(viewType, layouts.get(firstType));
        View itemView = mInflater.inflate(layoutId, parent, false);
        return createHolder(itemView);
    }
}
