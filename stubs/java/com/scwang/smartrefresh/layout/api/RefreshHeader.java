// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout.api.RefreshHeader): a view
// the stand-in SmartRefreshLayout shows above its content while it is pulled down.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshHeader {

    View getView();

    /** percent: the pulled distance over the header height (1 = far enough to refresh). */
    void onMoving(float percent);

    void onStateChanged(RefreshState state);
}
