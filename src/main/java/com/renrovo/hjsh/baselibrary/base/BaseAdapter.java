/*
 * Generic RecyclerView adapter base that holds its items in one private list and reports the list
 * size as the item count. setList replaces the whole list and refreshes every row; addAll appends
 * and announces only the new range.
 */
package com.renrovo.hjsh.baselibrary.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BaseAdapter <T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    //初始化List ，后面方法操作防止空指针异常
    private List<T> mList = new ArrayList<>();
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    //条目数量
    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    //设置数据
    public void setList(Collection<T> lists) {
        mList.clear();
        mList.addAll(lists);
        notifyDataSetChanged() ;
    }

    //追加数据
    public void addAll(Collection<T> lists) {
        // The old size is the first new position. With 5 items and 3 appended, positions 5 to 7
        // are announced, and an empty collection announces nothing.
        int lastIndex = mList.size();
        if (mList.addAll(lists)) {
            notifyItemRangeInserted(lastIndex, lists.size());
        }
    }

}
