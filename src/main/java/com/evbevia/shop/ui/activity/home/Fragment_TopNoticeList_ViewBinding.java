/*
 * Fills Fragment_TopNoticeList's list, refresh layout and empty-text fields from the fragment's
 * root view. unbind clears them again.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Fragment_TopNoticeList_ViewBinding implements Unbinder {
  private Fragment_TopNoticeList target;

  /**
   * Takes the fragment's own root view, since a fragment has no window decor view of its own.
   */
  public Fragment_TopNoticeList_ViewBinding(Fragment_TopNoticeList target, View source) {
    this.target = target;

    // Throws if the id is missing or the view has another class, so init can use these fields
    // without checks.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_TopNoticeList target = this.target;
    // Rejects a second unbind after the fragment reference was dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
