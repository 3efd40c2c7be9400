/*
 * Connects Activity_Personal's annotated view fields to the views with matching ids, and points
 * the six clickable rows and buttons at its onViewClicked method. The constructor does all the
 * lookups; Utils.findRequiredView and findRequiredViewAsType fail at once if a view is missing or
 * has the wrong type. unbind undoes the work: it clears the activity's fields and detaches each
 * click listener through the view kept in a clickX field.
 */
package com.evbevia.shop.ui.activity.setting;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;
import com.evbevia.shop.view.CircleImageView;

public class Activity_Personal_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so it doubles as the marker that bindings were already cleared.
   */
  private Activity_Personal target;

  /**
   * Each clickX field holds the view that got a listener, so unbind can detach it without looking
   * it up again.
   */
  private View clickRl1;

  private View clickRl4;

  private View clickRl2;

  private View clickRl3;

  private View clickRl;

  private View clickTvConfirm;

  /**
   * Uses the window's decor view as the root for lookups, so every bound id must be somewhere in
   * the activity's view tree.
   */
  public Activity_Personal_ViewBinding(Activity_Personal target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Personal_ViewBinding(Activity_Personal target, View source) {
    this.target = target;

    View view;
    // Fields with no click handler are looked up and cast in one call; the description string only
    // appears in the error raised when the view is missing.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.civhead = Utils.findRequiredViewAsType(source, R.id.civhead, "field 'civhead'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    // Clickable views are looked up once, cast into the field, kept for unbind, then given a
    // debouncing listener that ignores rapid repeat taps before forwarding to onViewClicked.
    view = Utils.findRequiredView(source, R.id.rl1, "field 'rl1' and method 'onViewClicked'");
    target.rl1 = Utils.castView(view, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    clickRl1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.rl5 = Utils.findRequiredViewAsType(source, R.id.rl5, "field 'rl5'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.rl4, "field 'rl4' and method 'onViewClicked'");
    target.rl4 = Utils.castView(view, R.id.rl4, "field 'rl4'", RelativeLayout.class);
    clickRl4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    clickRl2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl3, "field 'rl3' and method 'onViewClicked'");
    target.rl3 = Utils.castView(view, R.id.rl3, "field 'rl3'", RelativeLayout.class);
    clickRl3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    clickRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    clickTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Nulling target before clearing anything means a second call throws IllegalStateException
   * instead of hitting the null click fields.
   */
  @Override
  public void unbind() {
    Activity_Personal target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.civhead = null;
    target.name = null;
    target.rl1 = null;
    target.phone = null;
    target.rl5 = null;
    target.rl4 = null;
    target.rl2 = null;
    target.rl3 = null;
    target.rl = null;
    target.tv_confirm = null;

    // Removing each listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    clickRl1.setOnClickListener(null);
    clickRl1 = null;
    clickRl4.setOnClickListener(null);
    clickRl4 = null;
    clickRl2.setOnClickListener(null);
    clickRl2 = null;
    clickRl3.setOnClickListener(null);
    clickRl3 = null;
    clickRl.setOnClickListener(null);
    clickRl = null;
    clickTvConfirm.setOnClickListener(null);
    clickTvConfirm = null;
  }
}
