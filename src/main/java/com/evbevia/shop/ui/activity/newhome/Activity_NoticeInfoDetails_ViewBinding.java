/*
 * Binds the notice activity's seven view fields to their layout views by id and clears them again
 * in unbind. ButterKnife.bind in the activity uses this class to fill those fields.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_NoticeInfoDetails_ViewBinding implements Unbinder {
  private Activity_NoticeInfoDetails target;

  public Activity_NoticeInfoDetails_ViewBinding(Activity_NoticeInfoDetails target) {
    // Without a source view, the activity's window decor view is the root that gets searched, so
    // the whole window's layout is covered.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_NoticeInfoDetails_ViewBinding(Activity_NoticeInfoDetails target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or the view has
    // another type, so the layout and the fields must agree.
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.Title = Utils.findRequiredViewAsType(source, R.id.Title, "field 'Title'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
  }

  @Override
  public void unbind() {
    Activity_NoticeInfoDetails target = this.target;
    // A second unbind throws, because the first one already cleared target.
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
