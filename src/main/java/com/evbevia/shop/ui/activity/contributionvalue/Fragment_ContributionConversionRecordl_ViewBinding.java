/*
 * Binds the record fragment's recycleview, refreshLayout and tvno fields from the fragment's root
 * view and throws if an id is missing or has the wrong type. unbind nulls those fields again, and
 * a second unbind throws IllegalStateException.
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

public class Fragment_ContributionConversionRecordl_ViewBinding implements Unbinder {
  private Fragment_ContributionConversionRecordl target;

  @UiThread
  public Fragment_ContributionConversionRecordl_ViewBinding(
      Fragment_ContributionConversionRecordl target, View source) {
    // Takes an explicit root view, since a fragment has no window of its own to search.
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_ContributionConversionRecordl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
