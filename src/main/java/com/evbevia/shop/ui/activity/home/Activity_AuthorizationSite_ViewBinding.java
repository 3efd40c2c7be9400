/*
 * Looks up the activity's nine views by id and stores them in its fields. The four clickable ones
 * each get a debouncing listener that forwards to onBindClick. References to those four views are
 * kept so unbind can detach their listeners as well as clear the fields.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_AuthorizationSite_ViewBinding implements Unbinder {
  private Activity_AuthorizationSite target;

  /**
   * Kept only so unbind can remove the click listeners these views hold.
   */
  private View companyNameView;
  private View publicAccountsView;
  private View bankView;
  private View protocolUrlView;

  public Activity_AuthorizationSite_ViewBinding(Activity_AuthorizationSite target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners capture it and call onBindClick on it.
   */
  public Activity_AuthorizationSite_ViewBinding(final Activity_AuthorizationSite target,
      View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.i = Utils.findRequiredViewAsType(source, R.id.i, "field 'i'", ImageView.class);
    target.authorizationImg1 = Utils.findRequiredViewAsType(source, R.id.authorizationImg1, "field 'authorizationImg1'", ImageView.class);
    target.authorizationImg2 = Utils.findRequiredViewAsType(source, R.id.authorizationImg2, "field 'authorizationImg2'", ImageView.class);
    target.l = Utils.findRequiredViewAsType(source, R.id.l, "field 'l'", LinearLayout.class);
    // A view that is both a field and a click target is found untyped first and then cast, so the
    // error description can name both the field and the method.
    view = Utils.findRequiredView(source, R.id.companyName, "field 'companyName' and method 'onBindClick'");
    target.companyName = Utils.castView(view, R.id.companyName, "field 'companyName'", TextView.class);
    companyNameView = view;
    // DebouncingOnClickListener ignores further clicks until its next main-loop pass, so a quick
    // double tap calls onBindClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.publicAccounts, "field 'publicAccounts' and method 'onBindClick'");
    target.publicAccounts = Utils.castView(view, R.id.publicAccounts, "field 'publicAccounts'", TextView.class);
    publicAccountsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bank, "field 'bank' and method 'onBindClick'");
    target.bank = Utils.castView(view, R.id.bank, "field 'bank'", TextView.class);
    bankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.protocolUrl, "field 'protocolUrl' and method 'onBindClick'");
    target.protocolUrl = Utils.castView(view, R.id.protocolUrl, "field 'protocolUrl'", TextView.class);
    protocolUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBindClick(v);
      }
    });
  }

  /**
   * Clears the fields first and then the listeners; each listener holds the activity through its
   * captured target.
   */
  @Override
  public void unbind() {
    Activity_AuthorizationSite target = this.target;
    // Each binding may be unbound only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.i = null;
    target.authorizationImg1 = null;
    target.authorizationImg2 = null;
    target.l = null;
    target.companyName = null;
    target.publicAccounts = null;
    target.bank = null;
    target.protocolUrl = null;

    // Removing the listener stops the view from keeping the activity reachable after unbind; the
    // stored reference is then dropped.
    companyNameView.setOnClickListener(null);
    companyNameView = null;
    publicAccountsView.setOnClickListener(null);
    publicAccountsView = null;
    bankView.setOnClickListener(null);
    bankView = null;
    protocolUrlView.setOnClickListener(null);
    protocolUrlView = null;
  }
}
