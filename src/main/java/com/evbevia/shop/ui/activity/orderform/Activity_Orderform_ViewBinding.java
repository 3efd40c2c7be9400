/*
 * Connects Activity_Orderform's toolbar views, tab strip and pager fields to the views with
 * matching ids in a root view, and clears those fields again on unbind. Each lookup is required,
 * so a missing id or a view of the wrong type makes the constructor throw. The second constructor
 * does the work and the first just supplies the root. unbind may be called only once.
 */
package com.evbevia.shop.ui.activity.orderform;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;

public class Activity_Orderform_ViewBinding implements Unbinder {
  private Activity_Orderform target;

  public Activity_Orderform_ViewBinding(Activity_Orderform target) {
    // Uses the window's decor view as the root, so the content view must already be set, and every
    // id below must exist in it.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Orderform_ViewBinding(Activity_Orderform target, View source) {
    this.target = target;

    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Activity_Orderform target = this.target;
    // A repeated unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped first, then each field is reset so the views can be
    // released with the activity.
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
