package com.youth.banner;

/**
 * Stands in for Banner's BannerConfig (com.youth.banner 1.4.x), which no registry serves: the
 * style and gravity values {@link Banner} takes. The app also passes 1 and 6 literally.
 */
public final class BannerConfig {

    /** A row of dots, the current page's dot highlighted. */
    public static final int CIRCLE_INDICATOR = 1;
    /** The indicator centred along the bottom. */
    public static final int CENTER = 6;

    private BannerConfig() {
    }
}
