package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Stands in for Banner's Transformer (com.youth.banner 1.4.x), which no registry serves: the page
 * animations {@link Banner#setBannerAnimation} takes, as classes. Only the plain slide is here.
 */
public final class Transformer {

    /** The plain slide of a ViewPager. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    private Transformer() {
    }

    /** Leaves the pages as the ViewPager places them. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
