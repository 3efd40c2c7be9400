/*
 * Binds the search screen's view fields to views in its layout and sends clicks on the delete
 * image to the activity's onViewClicked. The constructor fills each field by a required id lookup
 * under the source view, which throws on a missing or wrongly typed view. It stores the delete
 * view separately so that unbind can remove its listener. unbind clears the fields and the
 * listener, and it throws if called again.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;
import com.evbevia.shop.view.AutoLinefeedLayout;

public class Activity_Search_ViewBinding implements Unbinder {
  private Activity_Search target;

  /**
   * The same view as target.delete, kept here because unbind nulls the activity field before it
   * detaches the listener.
   */
  private View deleteView;

  public Activity_Search_ViewBinding(Activity_Search target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Search_ViewBinding(final Activity_Search target, View source) {
    this.target = target;

    View view;
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.search, "field 'search'", EditText.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    // A plain lookup followed by castView lets this one reference be typed as ImageView for the
    // activity and also get the click listener.
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", ImageView.class);
    deleteView = view;
    // Debounced, so a click arriving while an earlier one is still pending is ignored before
    // onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    // The cast checks that both ids map to the app's AutoLinefeedLayout type; any other type makes
    // the lookup throw.
    target.act_custom_head_view_childlayout = Utils.findRequiredViewAsType(source, R.id.act_custom_head_view_childlayout, "field 'act_custom_head_view_childlayout'", AutoLinefeedLayout.class);
    target.act_custom_head_view_childlayout2 = Utils.findRequiredViewAsType(source, R.id.act_custom_head_view_childlayout2, "field 'act_custom_head_view_childlayout2'", AutoLinefeedLayout.class);
  }

  @Override
  public void unbind() {
    Activity_Search target = this.target;
    // A second unbind throws here instead of failing on the nulled deleteView below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.search = null;
    target.tvno = null;
    target.delete = null;
    target.ll = null;
    target.act_custom_head_view_childlayout = null;
    target.act_custom_head_view_childlayout2 = null;

    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
