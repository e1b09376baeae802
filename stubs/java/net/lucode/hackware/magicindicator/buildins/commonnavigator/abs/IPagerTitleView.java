// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title, told when it is (de)selected and how far the pager has moved to or from it.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    void onDeselected(int index, int totalCount);

    void onSelected(int index, int totalCount);

    /** leavePercent 0 = still this page, 1 = fully left. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** enterPercent 0 = not yet, 1 = fully on this page. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
