/*
 * Links the three view fields of Fragment_WithdrawPage to views in the inflated layout, and sets
 * them back to null on unbind.
 */
package com.evbevia.shop.ui.activity.contributionvalue.balancedetail;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Fragment_WithdrawPage_ViewBinding implements Unbinder {
  private Fragment_WithdrawPage target;

  public Fragment_WithdrawPage_ViewBinding(Fragment_WithdrawPage target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type makes these lookups throw straight away, instead of
    // leaving the field null.
    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_WithdrawPage target = this.target;
    // Guards against a second unbind: target is set to null on the first call, so any repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
