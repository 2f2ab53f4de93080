package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for SmartRefreshLayout's OnLoadMoreListener (com.scwang.smartrefresh 1.1.x), which
 * no registry serves. Called when the user pulls up at the end of the content and lets go.
 */
public interface OnLoadMoreListener {

    void onLoadMore(RefreshLayout refreshLayout);
}
