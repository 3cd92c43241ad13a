package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/**
 * Stand-in for SmartRefreshLayout 1.x's SimpleMultiPurposeListener: told when a refresh or a
 * load-more starts; the app overrides the ones it needs.
 */
public class SimpleMultiPurposeListener {
    public void onRefresh(RefreshLayout refreshLayout) {
    }

    public void onLoadMore(RefreshLayout refreshLayout) {
    }
}
