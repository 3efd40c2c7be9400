// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshFooter): a view
// the stand-in SmartRefreshLayout shows below its content while it is pulled up.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshFooter {

    View getView();

    /** percent: the pulled distance over the footer height (1 = far enough to load more). */
    void onMoving(float percent);

    void onStateChanged(RefreshState state);

    void setNoMoreData(boolean noMoreData);
}
