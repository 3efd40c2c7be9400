/*
 * Fills Activity_TopNoticeList's seven view fields from a root view, looking each one up by id and
 * type. No click listeners are attached, so unbind only clears the references it set.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;

public class Activity_TopNoticeList_ViewBinding implements Unbinder {
  private Activity_TopNoticeList target;

  public Activity_TopNoticeList_ViewBinding(Activity_TopNoticeList target) {
    // Without an explicit root, the activity window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_TopNoticeList_ViewBinding(Activity_TopNoticeList target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the requested
    // class, so a layout change that drops one of these ids fails at bind time.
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
    Activity_TopNoticeList target = this.target;
    // Guards against a second unbind after the target was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer refers to views of the torn-down layout.
    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
