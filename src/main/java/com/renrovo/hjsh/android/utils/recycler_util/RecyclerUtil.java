package com.renrovo.hjsh.android.utils.recycler_util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView item spacing (sizes in dp).
 */
public class RecyclerUtil {

    private RecyclerUtil() {
    }

    private static int px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Every item gets the same margin on all sides: horizontalDp left and right, verticalDp top
     * and bottom (grids: the gap between two items is twice that).
     */
    public static RecyclerView.ItemDecoration setALLMargin(Context context, int horizontalDp, int verticalDp) {
        final int h = px(context, horizontalDp);
        final int v = px(context, verticalDp);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                outRect.set(h, v, h, v);
            }
        };
    }

    /**
     * A horizontal strip: horizontalDp between neighbouring items and before the first one,
     * verticalDp above and below each item.
     */
    public static RecyclerView.ItemDecoration setItemDecorationMargin(Context context, int horizontalDp, int verticalDp) {
        final int h = px(context, horizontalDp);
        final int v = px(context, verticalDp);
        return new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                                       @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                RecyclerView.Adapter<?> adapter = parent.getAdapter();
                boolean last = adapter != null && position == adapter.getItemCount() - 1;
                outRect.set(h, v, last ? h : 0, v);
            }
        };
    }
}
