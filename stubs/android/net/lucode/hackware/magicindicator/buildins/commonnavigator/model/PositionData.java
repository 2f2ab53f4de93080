package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/**
 * Stands in for MagicIndicator's PositionData (net.lucode.hackware.magicindicator), which no
 * registry serves: a title's bounds, and the bounds of its text within them.
 */
public class PositionData {

    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;
    public int mContentLeft;
    public int mContentRight;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
