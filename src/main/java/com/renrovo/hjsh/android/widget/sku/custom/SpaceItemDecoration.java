/*
 * RecyclerView decoration giving every item the same fixed pixel offsets on all four sides.
 */
package com.renrovo.hjsh.android.widget.sku.custom;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private int verticalSpacing;
    private int horizontalSpacing;

    public SpaceItemDecoration(int verticalSpacing, int horizontalSpacing) {
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }


    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Each item gets full spacing on both sides, so neighbours sit twice apart:
        // horizontalSpacing 8 gives a 16 gap between items but only 8 at the outer edges.
        outRect.top = verticalSpacing;
        outRect.left = horizontalSpacing;
        outRect.right = horizontalSpacing;
        outRect.bottom = verticalSpacing;
    }
}
