package com.scwang.smartrefresh.layout.api;

/**
 * Stands in for SmartRefreshLayout's RefreshLayout interface (com.scwang.smartrefresh 1.1.x),
 * which no registry serves. It is the type the listeners receive; the app never calls it.
 */
public interface RefreshLayout {

    /** Ends a refresh in progress; does nothing when none is. */
    RefreshLayout finishRefresh();

    /** Ends a load-more in progress; does nothing when none is. */
    RefreshLayout finishLoadMore();

    /** Turns pull-up load-more on or off (on by default). */
    RefreshLayout setEnableLoadMore(boolean enabled);

    /** Starts a refresh as if the user had pulled down, and calls the refresh listener. */
    boolean autoRefresh();
}
