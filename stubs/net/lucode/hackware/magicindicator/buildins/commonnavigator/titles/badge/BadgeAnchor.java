// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here), written from this project's calls:
// which edge of a badge title the badge is placed against.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge;

public enum BadgeAnchor {
    /** x: the title's right edge. */
    RIGHT_EDGE_CENTER_X,
    /** y: the top of the title's text. */
    CONTENT_TOP
}
