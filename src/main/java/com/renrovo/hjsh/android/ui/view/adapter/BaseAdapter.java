package com.renrovo.hjsh.android.ui.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter of the app: keeps the rows' items in {@link #mDataList}, inflates
 * {@link #getLayoutId()} for each row and lets the subclass bind it in
 * {@link #onBindItemHolder(SuperViewHolder, int)}.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<SuperViewHolder> {
    protected Context mContext;
    protected LayoutInflater mInflater;
    protected List<T> mDataList = new ArrayList<>();

    public BaseAdapter(Context context) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    /** The layout of one row. */
    public abstract int getLayoutId();

    /** Binds the item at position into the row. */
    public abstract void onBindItemHolder(SuperViewHolder holder, int position);

    /** Binds a partial change (notifyItemChanged with a payload); nothing by default. */
    public void onBindItemHolder(SuperViewHolder holder, int position, List<Object> payloads) {
    }

    /** Makes the holder of a new row; a subclass may give its own holder type. */
    protected SuperViewHolder createHolder(View itemView) {
        return new SuperViewHolder(itemView);
    }

    @NonNull
    @Override
    public SuperViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = mInflater.inflate(getLayoutId(), parent, false);
        return createHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    @Override
    public void onBindViewHolder(@NonNull SuperViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            onBindItemHolder(holder, position, payloads);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public List<T> getDataList() {
        return mDataList;
    }

    /** Replaces all items. */
    public void setDataList(Collection<T> list) {
        List<T> items = list == null ? null : new ArrayList<>(list);
        mDataList.clear();
        if (items != null) {
            mDataList.addAll(items);
        }
        notifyDataSetChanged();
    }

    /** Appends items after the present ones. */
    public void addAll(Collection<T> list) {
        if (list == null) {
            return;
        }
        int lastIndex = mDataList.size();
        if (mDataList.addAll(list)) {
            notifyItemRangeInserted(lastIndex, list.size());
        }
    }

    public void remove(int position) {
        if (position < 0 || position >= mDataList.size()) {
            return;
        }
        mDataList.remove(position);
        notifyItemRemoved(position);
        if (position != mDataList.size()) {
            notifyItemRangeChanged(position, mDataList.size() - position);
        }
    }

    public void clear() {
        mDataList.clear();
        notifyDataSetChanged();
    }
}
