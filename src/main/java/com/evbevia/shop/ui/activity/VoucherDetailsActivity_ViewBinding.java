/*
 * Fills VoucherDetailsActivity's pager and counter fields by id under a source view, and nulls
 * them again in unbind.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class VoucherDetailsActivity_ViewBinding implements Unbinder {
  private VoucherDetailsActivity target;

  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VoucherDetailsActivity_ViewBinding(VoucherDetailsActivity target, View source) {
    this.target = target;

    target.voucherVp = Utils.findRequiredViewAsType(source, R.id.voucher_vp, "field 'voucherVp'", ViewPager.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
  }

  @Override
  public void unbind() {
    VoucherDetailsActivity target = this.target;
    // Nulling target first makes any second unbind call throw instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.voucherVp = null;
    target.number = null;
  }
}
