/*
 * Pairs a fragment with its inflated view: the constructor fills three of the fragment's view
 * fields, and a single later unbind sets them back to null.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

/**
 * Binds the list, refresh layout and empty hint of Fragment_OrderformList from its inflated layout.
 */
public class Fragment_OrderformList_ViewBinding implements Unbinder {
  private Fragment_OrderformList target;

  public Fragment_OrderformList_ViewBinding(Fragment_OrderformList target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_OrderformList target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
