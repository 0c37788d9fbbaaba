// Stand-in for LRecyclerView (com.github.jdsjlzx, not served here): loading indicator style ids.
package com.github.jdsjlzx.recyclerview;

public class ProgressStyle {
    /** The callers pass this constant or its value 22. */
    public static final int BallSpinFadeLoader = 22;

    private ProgressStyle() {
    }
}
