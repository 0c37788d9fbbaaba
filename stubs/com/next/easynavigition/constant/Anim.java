// Stand-in for EasyNavigation's Anim (com.next.easynavigition, not served here), written from this
// project's calls: the animation a tab icon plays when its tab is selected.
package com.next.easynavigition.constant;

public enum Anim {
    /** The icon grows from smaller to its full size. */
    ZoomIn
}
