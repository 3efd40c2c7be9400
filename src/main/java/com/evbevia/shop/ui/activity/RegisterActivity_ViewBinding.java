/*
 * Connects RegisterActivity's view fields to views found under a given root and sends clicks on
 * five of them to RegisterActivity.onClick through DebouncingOnClickListener, which suppresses
 * rapid repeated clicks. Each lookup is required and throws if the id is absent or has the wrong
 * type, so the layout must supply all thirteen bound ids. The five clickable views are also kept
 * in private fields so that unbind can detach their listeners. unbind nulls every bound field and
 * works once; a second call throws IllegalStateException.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;
import com.evbevia.shop.view.PasswordEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; set to null by unbind, which marks the bindings as cleared.
   */
  private RegisterActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners set in the
   * constructor.
   */
  private View cvRegisterCountdownView;

  private View saveTvView;

  private View ivselectView;

  private View serviceView;

  private View privacyView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", ClearEditText.class);
    target.Invitation = Utils.findRequiredViewAsType(source, R.id.Invitation, "field 'Invitation'", ClearEditText.class);
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", AppCompatEditText.class);
    // The view is fetched untyped first because it is needed both as a typed field and as a plain
    // View for the listener.
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cv_register_countdown' and method 'onClick'");
    target.cv_register_countdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cv_register_countdown'", CountdownView.class);
    cvRegisterCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the clicked view through so that the id switch in onClick picks the branch.
        target.onClick(clicked);
      }
    });
    target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", PasswordEditText.class);
    target.code_et2 = Utils.findRequiredViewAsType(source, R.id.code_et2, "field 'code_et2'", PasswordEditText.class);
    target.fund_password2 = Utils.findRequiredViewAsType(source, R.id.fund_password2, "field 'fund_password2'", PasswordEditText.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
    target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.wangji = Utils.findRequiredViewAsType(source, R.id.wangji, "field 'wangji'", TextView.class);
    target.shuoming = Utils.findRequiredViewAsType(source, R.id.shuoming, "field 'shuoming'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ivselect, "field 'ivselect' and method 'onClick'");
    target.ivselect = Utils.castView(view, R.id.ivselect, "field 'ivselect'", ImageView.class);
    ivselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.service, "field 'service' and method 'onClick'");
    target.service = Utils.castView(view, R.id.service, "field 'service'", TextView.class);
    serviceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "field 'privacy' and method 'onClick'");
    target.privacy = Utils.castView(view, R.id.privacy, "field 'privacy'", TextView.class);
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // Guards against clearing twice: target is null only after a previous unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views.
    target.phone_et = null;
    target.Invitation = null;
    target.et_register_code = null;
    target.cv_register_countdown = null;
    target.code_et = null;
    target.code_et2 = null;
    target.fund_password2 = null;
    target.save_tv = null;
    target.wangji = null;
    target.shuoming = null;
    target.ivselect = null;
    target.service = null;
    target.privacy = null;

    // Removes each listener before dropping the view reference, so the views no longer hold
    // listeners that point at the activity.
    cvRegisterCountdownView.setOnClickListener(null);
    cvRegisterCountdownView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
    ivselectView.setOnClickListener(null);
    ivselectView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;
  }
}
