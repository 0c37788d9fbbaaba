// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator, not served here), written from this project's calls:
// the selection marker drawn under the tab titles of a CommonNavigator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** The title positions, given after each layout of the titles. */
    void onPositionDataProvide(List<PositionData> dataList);
}
