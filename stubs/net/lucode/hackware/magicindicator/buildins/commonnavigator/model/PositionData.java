// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here), written from this project's calls:
// where a title view sits in the CommonNavigator (its bounds and its text's bounds), for the indicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentTop;
    public int mContentRight;
    public int mContentBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
