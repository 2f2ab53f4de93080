package net.lucode.hackware.magicindicator.abs;

/**
 * Stands in for MagicIndicator's IPagerNavigator (net.lucode.hackware.magicindicator), which no
 * registry serves: the strip a MagicIndicator shows, told about the pager's movements.
 */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is put into a MagicIndicator. */
    void onAttachToMagicIndicator();

    /** Builds the strip again from its adapter. */
    void notifyDataSetChanged();
}
