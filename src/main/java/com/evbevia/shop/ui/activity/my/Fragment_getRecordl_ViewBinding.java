/*
 * Connects Fragment_getRecordl's three ButterKnife fields to views in the inflated layout and
 * clears them again. The constructor looks up each id in source and fails if a view is missing or
 * has the wrong type. unbind nulls the fields and drops the target, so a second call throws.
 */
package com.evbevia.shop.ui.activity.my;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Fragment_getRecordl_ViewBinding implements Unbinder {
  private Fragment_getRecordl target;

  public Fragment_getRecordl_ViewBinding(Fragment_getRecordl target, View source) {
    this.target = target;

    target.recycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'recycleview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_getRecordl target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleview = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
