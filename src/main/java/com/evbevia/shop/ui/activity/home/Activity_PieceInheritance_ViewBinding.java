/*
 * Binds Activity_PieceInheritance's tv_confirm to its view and forwards the view's clicks to
 * onBindClick. unbind later clears the field and detaches the listener.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_PieceInheritance_ViewBinding implements Unbinder {
  private Activity_PieceInheritance target;

  /**
   * Kept so unbind can remove the click listener from the same view.
   */
  private View tvConfirmView;

  public Activity_PieceInheritance_ViewBinding(Activity_PieceInheritance target) {
    // Without an explicit root, views are looked up under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_PieceInheritance_ViewBinding(Activity_PieceInheritance target, View source) {
    this.target = target;

    View view;
    // Throws if the id is not in the layout; the description names both the field and the method
    // for that error message.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onBindClick'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", ImageView.class);
    tvConfirmView = view;
    // The debouncing listener collapses rapid repeated taps before calling onBindClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBindClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity_PieceInheritance target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_confirm = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
  }
}
