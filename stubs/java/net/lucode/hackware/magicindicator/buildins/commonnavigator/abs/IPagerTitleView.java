// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator): a tab title, told when it is (de)selected and how far the pager has moved to or from it; member names as the callers override them.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {

    /** onDeselected */
    void a(int index, int totalCount);

    /** onSelected */
    void b(int index, int totalCount);

    /** onLeave: leavePercent 0 = still this page, 1 = fully left. */
    void a(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** onEnter: enterPercent 0 = not yet, 1 = fully on this page. */
    void b(int index, int totalCount, float enterPercent, boolean leftToRight);
}
