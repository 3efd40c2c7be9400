/*
 * Looks up the notice detail activity's seven views, including the WebView, by id and stores them
 * in its fields; unbind clears them again.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_HeandAnnouncementDetails_ViewBinding implements Unbinder {
  private Activity_HeandAnnouncementDetails target;

  /**
   * Uses the window's decor view as the root, so the lookups search the whole activity layout.
   */
  public Activity_HeandAnnouncementDetails_ViewBinding(
      Activity_HeandAnnouncementDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if its id is missing or has the wrong type, and the quoted description
   * names the field in that error.
   */
  public Activity_HeandAnnouncementDetails_ViewBinding(Activity_HeandAnnouncementDetails target,
      View source) {
    this.target = target;

    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    // The WebView is bound like any other view; the activity loads content into it only after the
    // binding has run.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing it lets the fields be nulled after the binding
    // has dropped its reference.
    Activity_HeandAnnouncementDetails target = this.target;
    // Each binding may be unbound only once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.Title = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.web = null;
  }
}
