// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.listener
// .OnRefreshLoadmoreListener): one listener for both a refresh and a load-more, old "Loadmore" name.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshLoadmoreListener extends OnRefreshListener {
    void onLoadmore(RefreshLayout refreshlayout);
}
