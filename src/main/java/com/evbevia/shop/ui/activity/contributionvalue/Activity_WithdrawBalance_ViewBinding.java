/*
 * Binds the withdrawal screen's views into fields of Activity_WithdrawBalance and connects four of
 * them to its onViewClicked handler. A constructor looks up each view by id under one root view
 * and casts it to the field's type. For rlbankName, cv_register_countdown, alltx and tv_confirm it
 * also keeps the raw view and sets a debounced click listener on it. unbind may run only once: it
 * nulls the activity's view fields and removes those four listeners, so the views no longer point
 * back at the activity.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;

public class Activity_WithdrawBalance_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the binding has already been
   * released.
   */
  private Activity_WithdrawBalance target;

  /**
   * The views that get click listeners; they are kept only so unbind can remove those listeners
   * later.
   */
  private View rlbankNameClickView;
  private View cvRegisterCountdownClickView;
  private View alltxClickView;
  private View tvConfirmClickView;

  @UiThread
  public Activity_WithdrawBalance_ViewBinding(Activity_WithdrawBalance target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_WithdrawBalance_ViewBinding(final Activity_WithdrawBalance target, View source) {
    this.target = target;

    // Reused for each clickable view, which needs the untyped view for its listener and the cast
    // view for the field.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent under source or the
    // view is not of the given class; the quoted text only names the field in that error.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.realname = Utils.findRequiredViewAsType(source, R.id.realname, "field 'realname'", ClearEditText.class);
    target.idCard = Utils.findRequiredViewAsType(source, R.id.idCard, "field 'idCard'", ClearEditText.class);
    target.tt = Utils.findRequiredViewAsType(source, R.id.tt, "field 'tt'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.descend = Utils.findRequiredViewAsType(source, R.id.descend, "field 'descend'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rlbankName, "field 'rlbankName' and method 'onViewClicked'");
    target.rlbankName = Utils.castView(view, R.id.rlbankName, "field 'rlbankName'", RelativeLayout.class);
    rlbankNameClickView = view;
    // Passes the clicked view to the shared onViewClicked; the debouncing listener ignores repeat
    // clicks that arrive before it re-enables itself on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bankItemName = Utils.findRequiredViewAsType(source, R.id.bankItemName, "field 'bankItemName'", ClearEditText.class);
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdrawAmount, "field 'withdrawAmount'", EditText.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cv_register_countdown' and method 'onViewClicked'");
    target.cv_register_countdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cv_register_countdown'", CountdownView.class);
    cvRegisterCountdownClickView = view;
    // Same routing as for rlbankName: all four listeners call one handler, and the view passed in
    // is the only sign of which control fired.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wt = Utils.findRequiredViewAsType(source, R.id.wt, "field 'wt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alltx, "field 'alltx' and method 'onViewClicked'");
    target.alltx = Utils.castView(view, R.id.alltx, "field 'alltx'", TextView.class);
    alltxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formFee = Utils.findRequiredViewAsType(source, R.id.formFee, "field 'formFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_WithdrawBalance target = this.target;
    // A second call fails here; clearing this.target before the work below makes every later call
    // hit this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops every view reference the activity holds, so activity code that reads these fields
    // after unbind will find null.
    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.realname = null;
    target.idCard = null;
    target.tt = null;
    target.bankName = null;
    target.descend = null;
    target.rlbankName = null;
    target.bankItemName = null;
    target.withdrawAmount = null;
    target.amount = null;
    target.phone = null;
    target.t = null;
    target.et_register_code = null;
    target.cv_register_countdown = null;
    target.wt = null;
    target.alltx = null;
    target.formFee = null;
    target.tv_confirm = null;

    // Each anonymous listener captures target, so it is removed from its view before the binding
    // lets go of that view.
    rlbankNameClickView.setOnClickListener(null);
    rlbankNameClickView = null;
    cvRegisterCountdownClickView.setOnClickListener(null);
    cvRegisterCountdownClickView = null;
    alltxClickView.setOnClickListener(null);
    alltxClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
