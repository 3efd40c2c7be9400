/*
 * Connects the address activity to its layout by looking up each annotated view by id and storing
 * it in the matching field. It also routes taps on tv_confirm to onViewClicked through a
 * debouncing listener. unbind reverses this by clearing every field and detaching that listener.
 */
package com.evbevia.shop.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_AddressAdministration_ViewBinding implements Unbinder {
  private Activity_AddressAdministration target;

  /**
   * Keeps the tv_confirm view so unbind can remove its click listener after the target fields have
   * been cleared.
   */
  private View view10db;

  public Activity_AddressAdministration_ViewBinding(Activity_AddressAdministration target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_AddressAdministration_ViewBinding(final Activity_AddressAdministration target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is not found or the view is not of the given type, and
    // the quoted text names the field in that error.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view10db = view;
    // The debouncing listener ignores further clicks that arrive while one is already being
    // handled, so a quick double tap does not open the new-address screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity_AddressAdministration target = this.target;
    // Calling unbind a second time throws, because target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.rlv = null;
    target.tvno = null;
    target.tv_confirm = null;

    // Detaching the listener stops it from holding on to the activity after unbinding.
    view10db.setOnClickListener(null);
    view10db = null;
  }
}
