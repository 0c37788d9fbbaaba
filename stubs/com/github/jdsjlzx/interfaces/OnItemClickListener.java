// Stand-in for LRecyclerView (com.github.jdsjlzx, not served here): item click callback of LRecyclerViewAdapter.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    /** position is the position in the inner (wrapped) adapter. */
    void onItemClick(View view, int position);
}
