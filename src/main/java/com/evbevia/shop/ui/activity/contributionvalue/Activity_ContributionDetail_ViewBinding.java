/*
 * Assigns each bound view field of the detail activity by looking up its id in a source view, and
 * clears those fields on unbind. The one-argument constructor uses the window's decor view as the
 * source. Each lookup is required, so a missing id or a view of the wrong type fails at bind time
 * instead of leaving a null field. unbind works once; after that the target reference is gone.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;

public class Activity_ContributionDetail_ViewBinding implements Unbinder {
  private Activity_ContributionDetail target;

  public Activity_ContributionDetail_ViewBinding(Activity_ContributionDetail target) {
    // The decor view is the root of the whole window, so any id set by the activity's layout can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_ContributionDetail_ViewBinding(Activity_ContributionDetail target, View source) {
    this.target = target;

    // The description string is only used in the error message if the id is missing or the view
    // has another type.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    Activity_ContributionDetail target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so a repeat call is caught even if
    // clearing is interrupted.
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
