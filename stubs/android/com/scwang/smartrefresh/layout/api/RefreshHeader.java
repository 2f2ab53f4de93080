package com.scwang.smartrefresh.layout.api;

import android.view.View;

/**
 * Stands in for SmartRefreshLayout's RefreshHeader interface (com.scwang.smartrefresh 1.1.x),
 * which no registry serves: a view shown above the content while it is pulled down. The two
 * callbacks are this stand-in's own, simpler than the library's.
 */
public interface RefreshHeader {

    /** The view the layout places above its content. */
    View getView();

    /** Called while the content moves; percent is 1 when a release would start a refresh. */
    void onPulling(float percent);

    /** Called when a refresh starts (true) and ends (false). */
    void onRefreshing(boolean refreshing);
}
