package com.renrovo.hjsh.android.mvp.view.adapter.base;

import android.view.View;

/**
 * Second name of {@link com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder}, the row holder
 * of {@link ListBaseAdapter}.
 */
public class SuperViewHolder extends com.renrovo.hjsh.android.ui.view.adapter.SuperViewHolder {
    public SuperViewHolder(View itemView) {
        super(itemView);
    }
}
