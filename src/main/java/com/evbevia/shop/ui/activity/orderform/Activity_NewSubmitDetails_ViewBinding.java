/*
 * Connects the views of an Activity_NewSubmitDetails screen to that activity's fields, and routes
 * clicks on eight of those views to the activity's single onViewClicked method. The constructor
 * looks up each view by resource id under a root view and assigns it to the matching target field.
 * For clickable views it also keeps a private reference, so unbind can later remove the listener.
 * unbind must run at most once after construction: it nulls every target field, then detaches all
 * eight listeners and drops the stored views.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_NewSubmitDetails_ViewBinding implements Unbinder {
  /**
   * Owning activity; set in the constructor and nulled by unbind, which uses the null to detect a
   * second call.
   */
  private Activity_NewSubmitDetails target;

  /**
   * Views that received a click listener, kept only so unbind can clear that listener without
   * looking the views up again.
   */
  private View rlClickView;
  private View rl2ClickView;
  private View rlwxClickView;
  private View rlzfbClickView;
  private View rlelClickView;
  private View rlsdzfClickView;
  private View tvConfirmClickView;
  private View reminderClickView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content must already be set
   * or the required lookups below will fail.
   */
  public Activity_NewSubmitDetails_ViewBinding(Activity_NewSubmitDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: a missing id or a view of the wrong class aborts binding, with the
   * quoted description in the error message.
   */
  public Activity_NewSubmitDetails_ViewBinding(final Activity_NewSubmitDetails target,
      View source) {
    this.target = target;

    View view;
    // Non-clickable views are found and cast in one step; their fields are assigned but no
    // reference is kept here, since there is no listener to undo.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discountMoney, "field 'discountMoney'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.actualTotal = Utils.findRequiredViewAsType(source, R.id.actualTotal, "field 'actualTotal'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // Clickable views are looked up untyped first, so the same instance can be cast into the
    // field, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.rl, "field 'rl' and method 'onViewClicked'");
    target.rl = Utils.castView(view, R.id.rl, "field 'rl'", RelativeLayout.class);
    rlClickView = view;
    // Each of the eight listeners forwards the clicked view to the same target method, which must
    // tell them apart by view id; the debouncing base class suppresses rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl2, "field 'rl2' and method 'onViewClicked'");
    target.rl2 = Utils.castView(view, R.id.rl2, "field 'rl2'", RelativeLayout.class);
    rl2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlwx, "field 'rlwx' and method 'onViewClicked'");
    target.rlwx = Utils.castView(view, R.id.rlwx, "field 'rlwx'", RelativeLayout.class);
    rlwxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlzfb, "field 'rlzfb' and method 'onViewClicked'");
    target.rlzfb = Utils.castView(view, R.id.rlzfb, "field 'rlzfb'", RelativeLayout.class);
    rlzfbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlel, "field 'rlel' and method 'onViewClicked'");
    target.rlel = Utils.castView(view, R.id.rlel, "field 'rlel'", RelativeLayout.class);
    rlelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlsdzf, "field 'rlsdzf' and method 'onViewClicked'");
    target.rlsdzf = Utils.castView(view, R.id.rlsdzf, "field 'rlsdzf'", RelativeLayout.class);
    rlsdzfClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ll and tvcouponpay sit between clickable views but are only bound to fields, with no click
    // handling.
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvcouponpay = Utils.findRequiredViewAsType(source, R.id.tvcouponpay, "field 'tvcouponpay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.reminder, "field 'reminder' and method 'onViewClicked'");
    target.reminder = Utils.castView(view, R.id.reminder, "field 'reminder'", TextView.class);
    reminderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four selection images are bound as plain fields; nothing here links them to the rows
    // whose clicks the activity handles.
    target.wxivselect = Utils.findRequiredViewAsType(source, R.id.wxivselect, "field 'wxivselect'", ImageView.class);
    target.zfbivselect = Utils.findRequiredViewAsType(source, R.id.zfbivselect, "field 'zfbivselect'", ImageView.class);
    target.ivselect2 = Utils.findRequiredViewAsType(source, R.id.ivselect2, "field 'ivselect2'", ImageView.class);
    target.sdzfivselect = Utils.findRequiredViewAsType(source, R.id.sdzfivselect, "field 'sdzfivselect'", ImageView.class);
  }

  @Override
  public void unbind() {
    Activity_NewSubmitDetails target = this.target;
    // A second call finds target already null and throws, instead of failing later on the cleared
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so a repeated call is rejected even if an exception
    // interrupts the rest of this method.
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.receiver = null;
    target.addr = null;
    target.rlv = null;
    target.discountMoney = null;
    target.total = null;
    target.actualTotal = null;
    target.price = null;
    target.rl = null;
    target.rl2 = null;
    target.rlwx = null;
    target.rlzfb = null;
    target.rlel = null;
    target.rlsdzf = null;
    target.ll = null;
    target.tv_confirm = null;
    target.tvcouponpay = null;
    target.reminder = null;
    target.wxivselect = null;
    target.zfbivselect = null;
    target.ivselect2 = null;
    target.sdzfivselect = null;

    // Removing the listener drops the anonymous class's reference to the activity that the view
    // would otherwise keep.
    rlClickView.setOnClickListener(null);
    rlClickView = null;
    rl2ClickView.setOnClickListener(null);
    rl2ClickView = null;
    rlwxClickView.setOnClickListener(null);
    rlwxClickView = null;
    rlzfbClickView.setOnClickListener(null);
    rlzfbClickView = null;
    rlelClickView.setOnClickListener(null);
    rlelClickView = null;
    rlsdzfClickView.setOnClickListener(null);
    rlsdzfClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
    reminderClickView.setOnClickListener(null);
    reminderClickView = null;
  }
}
