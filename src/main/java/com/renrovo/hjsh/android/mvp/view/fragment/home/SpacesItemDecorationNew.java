/*
 * Adds the same pixel gap on all four sides of every RecyclerView item. Neighbouring items each
 * add their own gap, so two items end up twice the value apart, while the outer edges get it once.
 */
package com.renrovo.hjsh.android.mvp.view.fragment.home;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecorationNew extends RecyclerView.ItemDecoration {
    private final int space;

    public SpacesItemDecorationNew(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = space;
        outRect.right = space;
        outRect.top = space;
        outRect.bottom = space;
    }

}
