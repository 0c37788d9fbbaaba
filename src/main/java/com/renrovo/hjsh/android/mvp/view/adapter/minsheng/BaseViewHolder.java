/*
 * Holds the root view of an inflated list row.
 */
package com.renrovo.hjsh.android.mvp.view.adapter.minsheng;

import android.view.View;

public class BaseViewHolder {

    public final View rootView;

    public BaseViewHolder(View view){
        this.rootView=view;
    }
}
