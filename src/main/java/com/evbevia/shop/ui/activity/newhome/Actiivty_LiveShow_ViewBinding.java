/*
 * Fills the annotated view fields of an Actiivty_LiveShow from a view tree and clears them again.
 * The one-argument constructor searches the activity's whole decor view, while the two-argument
 * one takes any root view. Each lookup is required and typed, so a missing id or a view of another
 * class raises an exception while the binding is built. unbind may be called only once.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Actiivty_LiveShow_ViewBinding implements Unbinder {
  private Actiivty_LiveShow target;

  @UiThread
  public Actiivty_LiveShow_ViewBinding(Actiivty_LiveShow target) {
    // The window's decor view is used as the root, so the layout must already be inflated into the
    // window before this binding is created; otherwise the lookups find nothing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Actiivty_LiveShow_ViewBinding(Actiivty_LiveShow target, View source) {
    this.target = target;

    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.rlv = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Actiivty_LiveShow target = this.target;
    // target doubles as the bound flag: a second unbind finds it null and throws rather than
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each view reference lets the views be garbage-collected with their layout even
    // while the activity object is still referenced elsewhere.
    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.rlv = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
