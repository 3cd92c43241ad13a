package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * Stand-in for MagicIndicator's IPagerTitleView: a tab title told when it is selected, and how far
 * it is being left or entered while the pager scrolls.
 */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onLeave(float leavePercent);

    void onEnter(float enterPercent);
}
