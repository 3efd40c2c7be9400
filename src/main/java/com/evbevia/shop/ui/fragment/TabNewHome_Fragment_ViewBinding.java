/*
 * Binds the home fragment's views: the constructor looks up each required view by id, casts it to
 * its field type and stores it on the fragment, and routes clicks on the search box and
 * back-to-top button to onViewClicked through debouncing listeners. unbind reverses this, clearing
 * the fields and listeners, so the fragment's views must not be used after it.
 */
package com.evbevia.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;
import com.evbevia.shop.view.GradationScrollView;

public class TabNewHome_Fragment_ViewBinding implements Unbinder {
  private TabNewHome_Fragment target;

  /**
   * Kept so unbind can detach the click listener set on it.
   */
  private View searchClickView;

  private View homeaircraftClickView;

  public TabNewHome_Fragment_ViewBinding(final TabNewHome_Fragment target, View source) {
    this.target = target;

    View view;
    target.rlvhmen = Utils.findRequiredViewAsType(source, R.id.rlvhmen, "field 'rlvhmen'", RecyclerView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.tvv = Utils.findRequiredViewAsType(source, R.id.tvv, "field 'tvv'", ImageView.class);
    // Looked up as a plain view first so the same reference can be cast for the field and given
    // the click listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    target.liview = Utils.findRequiredViewAsType(source, R.id.liview, "field 'liview'", LinearLayout.class);
    target.mainBackground = Utils.findRequiredViewAsType(source, R.id.mainBackground, "field 'mainBackground'", ImageView.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", GradationScrollView.class);
    view = Utils.findRequiredView(source, R.id.homeaircraft, "field 'homeaircraft' and method 'onViewClicked'");
    target.homeaircraft = Utils.castView(view, R.id.homeaircraft, "field 'homeaircraft'", ImageView.class);
    homeaircraftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TabNewHome_Fragment target = this.target;
    // Unbinding twice fails fast: the first call clears target, so a second throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvhmen = null;
    target.rlv = null;
    target.tvv = null;
    target.search = null;
    target.tvno = null;
    target.liview = null;
    target.mainBackground = null;
    target.scrollview = null;
    target.homeaircraft = null;
    target.refreshLayout = null;

    // Listeners are detached as well, since clearing the fields alone would leave the views
    // calling back into the fragment.
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    homeaircraftClickView.setOnClickListener(null);
    homeaircraftClickView = null;
  }
}
