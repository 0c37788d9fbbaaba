// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here), written from this project's calls:
// one tab title of a CommonNavigator, told when it gets or loses the selection.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);
}
