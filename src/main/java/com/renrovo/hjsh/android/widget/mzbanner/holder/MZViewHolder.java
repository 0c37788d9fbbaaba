package com.renrovo.hjsh.android.widget.mzbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Makes and binds the view of one banner page.
 */
public interface MZViewHolder<T> {
    /** Makes the page view; called once per page. */
    View createView(Context context);

    /** Shows the page's item in the view made by {@link #createView(Context)}. */
    void onBind(Context context, int position, T data);
}
