/*
 * Stores the RecyclerView found under the given root view in the target's rlv field, and clears
 * that field again on unbind so the target stops referencing the view.
 */
package com.evbevia.shop.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class TabHomeCanvas_Fragment_ViewBinding implements Unbinder {
  private TabHomeCanvas_Fragment target;

  public TabHomeCanvas_Fragment_ViewBinding(TabHomeCanvas_Fragment target, View source) {
    this.target = target;

    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabHomeCanvas_Fragment target = this.target;
    // Because this.target is cleared before the field reset, a second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
  }
}
