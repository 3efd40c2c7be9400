/*
 * Binds the fragment's view fields by id from the inflated layout and routes clicks on the search
 * view, through a debouncing listener, to onViewClicked. unbind nulls those fields and removes the
 * listener, and the findRequired calls fail at bind time if a view is missing or has the wrong
 * type.
 */
package com.evbevia.shop.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class TabClassify_Fragment_ViewBinding implements Unbinder {
  private TabClassify_Fragment target;

  /**
   * Keeps the search view so that unbind can detach its click listener after the fragment's own
   * field is nulled.
   */
  private View view7f090278;

  public TabClassify_Fragment_ViewBinding(final TabClassify_Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    view7f090278 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.rlv2 = Utils.findRequiredViewAsType(source, R.id.rlv2, "field 'rlv2'", RecyclerView.class);
    target.rlv3 = Utils.findRequiredViewAsType(source, R.id.rlv3, "field 'rlv3'", RecyclerView.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabClassify_Fragment target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.rlv = null;
    target.rlv2 = null;
    target.rlv3 = null;
    target.tvno = null;
    target.refreshLayout = null;

    view7f090278.setOnClickListener(null);
    view7f090278 = null;
  }
}
