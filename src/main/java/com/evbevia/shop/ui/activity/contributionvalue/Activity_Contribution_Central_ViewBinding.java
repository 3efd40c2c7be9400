/*
 * Binds the exchange activity's view fields and wires four clickable views to its onViewClicked,
 * which switches on the view id: all, the countdown, confirm and refresh. Each clickable view is
 * stored in its own field, so unbind can later detach the listener it received. Each listener is a
 * DebouncingOnClickListener, which drops a further click that arrives before the main thread has
 * finished with the current one, so a quick double tap does not send a request twice. unbind
 * clears the target's fields first and then removes the listeners, and it may run only once.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.view.View;
import android.widget.EditText;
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

public class Activity_Contribution_Central_ViewBinding implements Unbinder {
  private Activity_Contribution_Central target;

  /**
   * These four views hold the click listeners. The target's own fields are cleared on unbind, so
   * these references are what let the listeners be removed afterwards.
   */
  private View allView;

  private View cvRegisterCountdownView;

  private View tvConfirmView;

  private View refreshView;

  public Activity_Contribution_Central_ViewBinding(Activity_Contribution_Central target) {
    // The decor view is the window root, so any id from the activity's layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Contribution_Central_ViewBinding(final Activity_Contribution_Central target,
      View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up untyped, cast to its field type, stored,
    // then given a listener.
    View view;
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.ContributePrice = Utils.findRequiredViewAsType(source, R.id.ContributePrice, "field 'ContributePrice'", TextView.class);
    target.withdrawAmount = Utils.findRequiredViewAsType(source, R.id.withdrawAmount, "field 'withdrawAmount'", EditText.class);
    // The description names both the field and the method, so a missing view reports both of its
    // uses.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'onViewClicked'");
    target.all = Utils.castView(view, R.id.all, "field 'all'", TextView.class);
    allView = view;
    // Each listener forwards the clicked view itself, and onViewClicked reads its id to choose
    // what to do.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.exchangeAmount = Utils.findRequiredViewAsType(source, R.id.exchangeAmount, "field 'exchangeAmount'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", ClearEditText.class);
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cv_register_countdown' and method 'onViewClicked'");
    target.cv_register_countdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cv_register_countdown'", CountdownView.class);
    cvRegisterCountdownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvcontributeAmount = Utils.findRequiredViewAsType(source, R.id.tvcontributeAmount, "field 'tvcontributeAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.refresh, "field 'refresh' and method 'onViewClicked'");
    target.refresh = Utils.castView(view, R.id.refresh, "field 'refresh'", TextView.class);
    refreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity_Contribution_Central target = this.target;
    // A second call throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.ContributePrice = null;
    target.withdrawAmount = null;
    target.all = null;
    target.exchangeAmount = null;
    target.phone = null;
    target.t = null;
    target.et_register_code = null;
    target.cv_register_countdown = null;
    target.tv_confirm = null;
    target.tvcontributeAmount = null;
    target.refresh = null;

    // Removing each listener drops its reference to the activity, and the stored view is then
    // released.
    allView.setOnClickListener(null);
    allView = null;
    cvRegisterCountdownView.setOnClickListener(null);
    cvRegisterCountdownView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;
    refreshView.setOnClickListener(null);
    refreshView = null;
  }
}
