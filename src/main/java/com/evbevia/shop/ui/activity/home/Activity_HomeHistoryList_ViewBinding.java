/*
 * ButterKnife binding for the history list screen. It looks up the nine views the activity uses,
 * covering the toolbar parts, the list, the refresh layout and the empty-state text, and stores
 * each in the matching field. unbind sets every field back to null. The one-argument constructor
 * searches the window's decor view, and the two-argument form lets callers pass any root view that
 * holds these ids.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Activity_HomeHistoryList_ViewBinding implements Unbinder {
  private Activity_HomeHistoryList target;

  @UiThread
  public Activity_HomeHistoryList_ViewBinding(Activity_HomeHistoryList target) {
    // Delegates to the two-argument constructor, using the decor view so every id in the content
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_HomeHistoryList_ViewBinding(Activity_HomeHistoryList target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or its view has another type, so a layout mismatch
    // fails while binding rather than later when the field is used.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_HomeHistoryList target = this.target;
    // The cleared target makes a second unbind throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views once the binding is
    // released, so stale views are no longer reachable through it.
    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
