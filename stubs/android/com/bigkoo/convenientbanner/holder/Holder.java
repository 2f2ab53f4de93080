package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * Stands in for ConvenientBanner's Holder interface (com.bigkoo.convenientbanner 2.0.x), which no
 * registry serves: makes the view for a page and fills it with that page's data.
 */
public interface Holder<T> {

    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
