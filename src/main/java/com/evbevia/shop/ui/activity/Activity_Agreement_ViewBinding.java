/*
 * Connects an Activity_Agreement's eight view fields to the views with matching ids, and
 * disconnects them again in unbind. Each lookup goes through ButterKnife's Utils, which fails with
 * an exception when a view is missing or has the wrong type, so the layout must contain all eight.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_Agreement_ViewBinding implements Unbinder {
  private Activity_Agreement target;

  /**
   * Without an explicit root, lookups search the whole window's decor view.
   */
  public Activity_Agreement_ViewBinding(Activity_Agreement target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Views are searched under source. The description string is used only in the error message for
   * a failed lookup.
   */
  public Activity_Agreement_ViewBinding(Activity_Agreement target, View source) {
    this.target = target;

    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.publishTime = Utils.findRequiredViewAsType(source, R.id.publishTime, "field 'publishTime'", TextView.class);
  }

  @Override
  public void unbind() {
    Activity_Agreement target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.content = null;
    target.publishTime = null;
  }
}
