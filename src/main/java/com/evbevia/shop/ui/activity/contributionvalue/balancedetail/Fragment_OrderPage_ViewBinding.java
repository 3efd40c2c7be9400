/*
 * Binds Fragment_OrderPage's three views from the given root on construction and nulls them on
 * unbind(); a second unbind() throws IllegalStateException.
 */
package com.evbevia.shop.ui.activity.contributionvalue.balancedetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Fragment_OrderPage_ViewBinding implements Unbinder {
  private Fragment_OrderPage target;

  @UiThread
  public Fragment_OrderPage_ViewBinding(Fragment_OrderPage target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is absent under source or the view cannot be cast to
    // the given class.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment_OrderPage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these means the fragment no longer refers to its old views after unbinding.
    target.recycleview = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
