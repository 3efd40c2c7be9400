/*
 * Connects LoginActivity's view fields to the views in its layout, routes clicks on nine of them
 * to onViewClicked, and undoes both in unbind. The one-argument constructor searches the activity
 * window's decor view, while the two-argument one searches the given root. Each clickable view is
 * also kept in a field of its own so that unbind can clear its listener later. The required-view
 * lookups in Utils report a missing view or a view of the wrong type instead of leaving a field
 * null.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;
import com.evbevia.shop.view.PasswordEditText;

/**
 * A non-null target marks the binding as live; unbind clears it.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The click-view fields below exist only so unbind can reach the same View objects and remove
   * their listeners.
   */
  private View cvRegisterCountdownClickView;

  private View shuomingClickView;

  private View saveTvClickView;

  private View forgetPasswordClickView;

  private View ivselectClickView;

  private View serviceClickView;

  private View textcutClickView;

  private View privacyClickView;

  private View tvmobileClickView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Delegates to the two-argument constructor with the window's decor view as the root for every
    // lookup.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The text argument names the field, and it appears in the error if the lookup fails.
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", ImageView.class);
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", ClearEditText.class);
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", PasswordEditText.class);
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", AppCompatEditText.class);
    // A view that also takes clicks is found as a plain View first. It is then cast for the field,
    // and the same View object is stored and given the listener.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cv_register_countdown' and method 'onViewClicked'");
    target.cv_register_countdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cv_register_countdown'", CountdownView.class);
    cvRegisterCountdownClickView = view;
    // The debouncing listener filters out rapid repeat taps, then hands the View to onViewClicked,
    // which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlverificationcode = Utils.findRequiredViewAsType(source, R.id.rlverificationcode, "field 'rlverificationcode'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.shuoming, "field 'shuoming' and method 'onViewClicked'");
    target.shuoming = Utils.castView(view, R.id.shuoming, "field 'shuoming'", LinearLayout.class);
    shuomingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onViewClicked'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ForgetPassword, "field 'ForgetPassword' and method 'onViewClicked'");
    target.ForgetPassword = Utils.castView(view, R.id.ForgetPassword, "field 'ForgetPassword'", LinearLayout.class);
    forgetPasswordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivselect, "field 'ivselect' and method 'onViewClicked'");
    target.ivselect = Utils.castView(view, R.id.ivselect, "field 'ivselect'", ImageView.class);
    ivselectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onViewClicked'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textcut, "field 'textcut' and method 'onViewClicked'");
    target.textcut = Utils.castView(view, R.id.textcut, "field 'textcut'", TextView.class);
    textcutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onViewClicked'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    privacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvmobile, "field 'tvmobile' and method 'onViewClicked'");
    target.tvmobile = Utils.castView(view, R.id.tvmobile, "field 'tvmobile'", TextView.class);
    tvmobileClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws IllegalStateException, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.login = null;
    target.phone_et = null;
    target.code_et = null;
    target.et_register_code = null;
    target.cv_register_countdown = null;
    target.rlverificationcode = null;
    target.shuoming = null;
    target.save_tv = null;
    target.ForgetPassword = null;
    target.ivselect = null;
    target.service = null;
    target.textcut = null;
    target.privacy = null;
    target.tvmobile = null;

    // Each listener captures target, so removing the listeners stops the views from keeping the
    // activity reachable.
    cvRegisterCountdownClickView.setOnClickListener(null);
    cvRegisterCountdownClickView = null;
    shuomingClickView.setOnClickListener(null);
    shuomingClickView = null;
    saveTvClickView.setOnClickListener(null);
    saveTvClickView = null;
    forgetPasswordClickView.setOnClickListener(null);
    forgetPasswordClickView = null;
    ivselectClickView.setOnClickListener(null);
    ivselectClickView = null;
    serviceClickView.setOnClickListener(null);
    serviceClickView = null;
    textcutClickView.setOnClickListener(null);
    textcutClickView = null;
    privacyClickView.setOnClickListener(null);
    privacyClickView = null;
    tvmobileClickView.setOnClickListener(null);
    tvmobileClickView = null;
  }
}
