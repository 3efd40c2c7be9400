/*
 * Binds the logistics activity's view fields to views in its layout with required id lookups under
 * the source view, which throw if a view is missing or has the wrong type. No click listeners are
 * set, so unbind only nulls the fields and the stored target. unbind can run once; a second call
 * throws.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_check_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; null marks the bindings as already cleared.
   */
  private Activity_check target;

  public Activity_check_ViewBinding(Activity_check target) {
    // Looks up views under the window's decor view, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required, so a layout without any one of these ids fails here instead of
   * leaving a null field.
   */
  public Activity_check_ViewBinding(Activity_check target, View source) {
    this.target = target;

    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.companyName = Utils.findRequiredViewAsType(source, R.id.companyName, "field 'companyName'", TextView.class);
    target.dvyFlowId = Utils.findRequiredViewAsType(source, R.id.dvyFlowId, "field 'dvyFlowId'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    Activity_check target = this.target;
    // Makes a repeated unbind fail at once instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.tvno = null;
    target.textSpacerNoTitles = null;
    target.companyName = null;
    target.dvyFlowId = null;
    target.rlv = null;
  }
}
