/*
 * Wires Activity_BalanceDetail's toolbar, tab strip and pager views into its fields and later
 * releases them. The one-argument constructor uses the activity window's decor view as the search
 * root, so the content layout must already be set when it runs; the two-argument constructor
 * accepts any root.
 */
package com.evbevia.shop.ui.activity.contributionvalue.balancedetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;

public class Activity_BalanceDetail_ViewBinding implements Unbinder {
  private Activity_BalanceDetail target;

  @UiThread
  public Activity_BalanceDetail_ViewBinding(Activity_BalanceDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_BalanceDetail_ViewBinding(Activity_BalanceDetail target, View source) {
    this.target = target;

    // Each lookup throws when the ID is missing under source or the view is not the stated class;
    // the quoted text names the field in that message.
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
  @CallSuper
  public void unbind() {
    Activity_BalanceDetail target = this.target;
    // target is nulled right after this check, so any repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references means the activity no longer refers to these views after
    // unbinding; the fields stay null until another binding assigns them.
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
