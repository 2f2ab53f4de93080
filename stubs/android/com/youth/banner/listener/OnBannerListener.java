package com.youth.banner.listener;

/**
 * Stands in for Banner's OnBannerListener (com.youth.banner 1.4.x), which no registry serves:
 * told the position (from 0) of the image the user tapped.
 */
public interface OnBannerListener {

    void OnBannerClick(int position);
}
