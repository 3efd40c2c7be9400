/*
 * Binds the shopping-cart fragment's views into its fields, and sends clicks on three of them to
 * the fragment's single onViewClicked handler. The constructor runs once against the inflated
 * layout. unbind later clears every field and listener again, and it may run only once. The
 * handler receives the clicked view, so it must tell compile, ivselect and tv_confirm apart by
 * that view.
 */
package com.evbevia.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class TabShoppingCart_Fragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then also serves as the flag that bindings are already cleared.
   */
  private TabShoppingCart_Fragment target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View compileView;

  private View ivselectView;

  private View tvConfirmView;

  public TabShoppingCart_Fragment_ViewBinding(final TabShoppingCart_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.compile, "field 'compile' and method 'onViewClicked'");
    target.compile = Utils.castView(view, R.id.compile, "field 'compile'", TextView.class);
    compileView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivselect, "field 'ivselect' and method 'onViewClicked'");
    target.ivselect = Utils.castView(view, R.id.ivselect, "field 'ivselect'", ImageView.class);
    ivselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.checkall = Utils.findRequiredViewAsType(source, R.id.checkall, "field 'checkall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.prodcount = Utils.findRequiredViewAsType(source, R.id.prodcount, "field 'prodcount'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    TabShoppingCart_Fragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.compile = null;
    target.rlv = null;
    target.tvno = null;
    target.ivselect = null;
    target.checkall = null;
    target.tv_confirm = null;
    target.prodcount = null;
    target.rl = null;
    target.refreshLayout = null;
    target.price = null;

    // Removing the listeners drops the anonymous classes' references to the fragment, so the views
    // no longer hold it after unbind.
    compileView.setOnClickListener(null);
    compileView = null;
    ivselectView.setOnClickListener(null);
    ivselectView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
