package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stands in for SmartRefreshLayout's OnRefreshListener (com.scwang.smartrefresh 1.1.x), which no
 * registry serves. Called when the user pulls the content down past the header and lets go.
 */
public interface OnRefreshListener {

    void onRefresh(RefreshLayout refreshLayout);
}
