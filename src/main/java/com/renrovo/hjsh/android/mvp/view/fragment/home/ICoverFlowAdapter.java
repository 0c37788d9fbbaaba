/*
 * Contract for an adapter that supplies a count, items, ids and a view for each position, plus a
 * getData hook that takes a view and a position.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.view.View;
import android.view.ViewGroup;

public interface ICoverFlowAdapter {
    /**
     * 如果想要七个item，那么返回7
     */
    public int getCount();

    public Object getItem(int position);

    public long getItemId(int position);

    public View getView(int position, View convertView, ViewGroup parent);

    public void getData(View view, int position);
}
