// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.constant): the states the
// stand-in SmartRefreshLayout passes through and tells its header and footer.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None,
    PullDownToRefresh,
    ReleaseToRefresh,
    Refreshing,
    RefreshFinish,
    PullUpToLoad,
    ReleaseToLoad,
    Loading,
    LoadFinish
}
