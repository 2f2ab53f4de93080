package com.scwang.smartrefresh.layout.listener;

/**
 * Stands in for SmartRefreshLayout's OnRefreshLoadMoreListener (com.scwang.smartrefresh 1.1.x),
 * which no registry serves: both callbacks in one listener.
 */
public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
