/*
 * Connects a Fragment_ContributionRecordl to its views: the constructor looks up a list, a
 * pull-to-refresh container and an empty-state text under the given root and stores them in the
 * target's fields, and unbind() releases them.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Fragment_ContributionRecordl_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a second unbind() is detected.
   */
  private Fragment_ContributionRecordl target;

  @UiThread
  public Fragment_ContributionRecordl_ViewBinding(Fragment_ContributionRecordl target,
      View source) {
    this.target = target;

    // Each lookup throws if the ID is absent under source or the view has another class; the
    // quoted field name only labels that error.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_ContributionRecordl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
