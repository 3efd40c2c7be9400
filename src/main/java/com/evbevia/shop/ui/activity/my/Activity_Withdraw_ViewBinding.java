/*
 * Connects Activity_Withdraw to its layout. The constructor looks up each view by id under the
 * source view, casts it to the field's type and stores it on the activity. Four views also get a
 * DebouncingOnClickListener that forwards to onViewClicked. Those four are kept in fields so that
 * unbind can later remove their listeners. unbind clears every view field on the activity along
 * with its own view references, and it may run only once.
 */
package com.evbevia.shop.ui.activity.my;

import android.view.View;
import android.widget.EditText;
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

public class Activity_Withdraw_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, which marks the binding as
   * cleared.
   */
  private Activity_Withdraw target;

  /**
   * Bank row view, kept only so unbind can detach its click listener.
   */
  private View view2131296845;

  /**
   * Countdown view, kept only so unbind can detach its click listener.
   */
  private View view2131296487;

  /**
   * Fill-all view, kept only so unbind can detach its click listener.
   */
  private View view2131296359;

  /**
   * Confirm view, kept only so unbind can detach its click listener.
   */
  private View view2131297042;

  public Activity_Withdraw_ViewBinding(Activity_Withdraw target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Withdraw_ViewBinding(final Activity_Withdraw target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with a message that names the field if the id is absent or the
    // view has another type.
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
    // Click targets are first found as plain views, so the same view can be cast into its field
    // and also given the listener.
    view = Utils.findRequiredView(source, R.id.rlbankName, "field 'rlbankName' and method 'onViewClicked'");
    target.rlbankName = Utils.castView(view, R.id.rlbankName, "field 'rlbankName'", RelativeLayout.class);
    view2131296845 = view;
    // The debouncing listener filters rapid repeat clicks before handing the view to the
    // activity's single switch handler.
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
    view2131296487 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.wt = Utils.findRequiredViewAsType(source, R.id.wt, "field 'wt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.alltx, "field 'alltx' and method 'onViewClicked'");
    target.alltx = Utils.castView(view, R.id.alltx, "field 'alltx'", TextView.class);
    view2131296359 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.formFee = Utils.findRequiredViewAsType(source, R.id.formFee, "field 'formFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity_Withdraw target = this.target;
    // A second unbind throws, since target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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

    // Removing the listeners drops their references back to the activity.
    view2131296845.setOnClickListener(null);
    view2131296845 = null;
    view2131296487.setOnClickListener(null);
    view2131296487 = null;
    view2131296359.setOnClickListener(null);
    view2131296359 = null;
    view2131297042.setOnClickListener(null);
    view2131297042 = null;
  }
}
