// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): the line under the tabs, fed with the titles' bounds and the pager's scroll.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Bounds of each title inside the title container, in tab order. */
    void onPositionDataProvide(List<Rect> dataList);
}
