package com.renrovo.hjsh.android.widget.DragTopLayout;

import android.widget.AbsListView;

/**
 * Tells whether a list is scrolled to its very top (so a drag-down header may open).
 */
public class AttachUtil {

    private AttachUtil() {
    }

    /** True when the list is empty or its first item is shown with its top at the list's top. */
    public static boolean isAdapterViewAttach(AbsListView view) {
        if (view == null || view.getChildCount() == 0) {
            return true;
        }
        return view.getFirstVisiblePosition() == 0
                && view.getChildAt(0).getTop() >= view.getPaddingTop();
    }
}
