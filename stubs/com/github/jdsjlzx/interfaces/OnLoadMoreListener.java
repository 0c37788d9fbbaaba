// Stand-in for LRecyclerView (com.github.jdsjlzx, not served here): called when the last item shows.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
