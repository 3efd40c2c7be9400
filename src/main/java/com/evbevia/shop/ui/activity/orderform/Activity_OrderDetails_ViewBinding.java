/*
 * Connects the order-details screen's views to the fields of the Activity_OrderDetails instance
 * passed in, by looking up each id in a root view and casting it to the field's type. Clicks on
 * the order-number, delete and payment-number views are all sent to the activity's single
 * onViewClicked method through debouncing listeners. Those three views are also kept in this
 * object so that unbind can detach their listeners later. unbind clears every bound field and
 * listener, and it works only once: a second call throws.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_OrderDetails_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it is set to null by unbind, and a null value means the bindings
   * were already cleared.
   */
  private Activity_OrderDetails target;

  /**
   * Kept only so unbind can remove the click listener; the target's own Aordernumber field is
   * cleared separately.
   */
  private View aordernumberClickView;

  private View deleteClickView;

  private View zfordernumberClickView;

  public Activity_OrderDetails_ViewBinding(Activity_OrderDetails target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set when this runs, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_OrderDetails_ViewBinding(final Activity_OrderDetails target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view has a different
    // type, and the error names the field given in the description string.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.receiver = Utils.findRequiredViewAsType(source, R.id.receiver, "field 'receiver'", TextView.class);
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", TextView.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    // The lookup and the cast are done as two steps so the same View object can be cast into the
    // field, given a listener and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.Aordernumber, "field 'Aordernumber' and method 'onViewClicked'");
    target.Aordernumber = Utils.castView(view, R.id.Aordernumber, "field 'Aordernumber'", TextView.class);
    aordernumberClickView = view;
    // DebouncingOnClickListener ignores further clicks that arrive before the handled one has
    // finished, so a quick double tap triggers onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All three clickable views call the same method, so onViewClicked must tell them apart by
        // the view it receives, for example by its id.
        target.onViewClicked(p0);
      }
    });
    target.createTime = Utils.findRequiredViewAsType(source, R.id.createTime, "field 'createTime'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.transfee = Utils.findRequiredViewAsType(source, R.id.transfee, "field 'transfee'", TextView.class);
    target.discountMoney = Utils.findRequiredViewAsType(source, R.id.discountMoney, "field 'discountMoney'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.actualTotal = Utils.findRequiredViewAsType(source, R.id.actualTotal, "field 'actualTotal'", TextView.class);
    // The local variable view is reused, and its earlier value is already saved in
    // aordernumberClickView.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.paytype = Utils.findRequiredViewAsType(source, R.id.paytype, "field 'paytype'", TextView.class);
    view = Utils.findRequiredView(source, R.id.zfordernumber, "field 'zfordernumber' and method 'onViewClicked'");
    target.zfordernumber = Utils.castView(view, R.id.zfordernumber, "field 'zfordernumber'", TextView.class);
    zfordernumberClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rlzfbh = Utils.findRequiredViewAsType(source, R.id.rlzfbh, "field 'rlzfbh'", RelativeLayout.class);
    target.nesview = Utils.findRequiredViewAsType(source, R.id.nesview, "field 'nesview'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    Activity_OrderDetails target = this.target;
    // A second unbind call fails here instead of clearing fields on an activity that may be in use
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // activity.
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
    target.Aordernumber = null;
    target.createTime = null;
    target.remarks = null;
    target.transfee = null;
    target.discountMoney = null;
    target.total = null;
    target.actualTotal = null;
    target.delete = null;
    target.paytype = null;
    target.zfordernumber = null;
    target.rl = null;
    target.rlzfbh = null;
    target.nesview = null;

    // Removing the listeners matters because each anonymous listener holds the target, and the
    // views would otherwise keep the activity alive.
    aordernumberClickView.setOnClickListener(null);
    aordernumberClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    zfordernumberClickView.setOnClickListener(null);
    zfordernumberClickView = null;
  }
}
