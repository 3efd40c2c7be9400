/*
 * Binds the views of a ViewPagerActivity's layout into its fields and connects four tab containers
 * to its onClicked method, then undoes all of it in unbind. The constructor looks up each id under
 * a source view, and Utils fails if a required view is missing or has the wrong type. The four
 * clickable tabs are also kept in the view7f0901ad, view7f0901ae, view7f0901ac and view7f0901ab
 * fields so unbind can remove their listeners. unbind may run once per binding.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class ViewPagerActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ViewPagerActivity target;

  /**
   * Kept only so unbind can clear this tab's click listener; the other three view fields do the
   * same for their tabs.
   */
  private View view7f0901ad;

  private View view7f0901ac;

  private View view7f0901ae;

  private View view7f0901ab;

  public ViewPagerActivity_ViewBinding(ViewPagerActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ViewPagerActivity_ViewBinding(final ViewPagerActivity target, View source) {
    this.target = target;

    View view;
    target.flLayout = Utils.findRequiredViewAsType(source, R.id.fl_layout, "field 'flLayout'", FrameLayout.class);
    target.ivTabOne = Utils.findRequiredViewAsType(source, R.id.iv_tab_one, "field 'ivTabOne'", ImageView.class);
    target.tvTabOne = Utils.findRequiredViewAsType(source, R.id.tv_tab_one, "field 'tvTabOne'", TextView.class);
    // findRequiredView and then castView, because the same View is both stored in a field and
    // given the click listener; the description names both uses so a missing id reports which one
    // needed it.
    view = Utils.findRequiredView(source, R.id.ll_tab_one, "field 'llTabOne' and method 'onClicked'");
    target.llTabOne = Utils.castView(view, R.id.ll_tab_one, "field 'llTabOne'", LinearLayout.class);
    view7f0901ad = view;
    // All four tabs share onClicked, which gets the clicked view to tell them apart; the
    // debouncing listener drops a click that arrives while another debounced click is still being
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.ivTabTwo = Utils.findRequiredViewAsType(source, R.id.iv_tab_two, "field 'ivTabTwo'", ImageView.class);
    target.tvTabTwo = Utils.findRequiredViewAsType(source, R.id.tv_tab_two, "field 'tvTabTwo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_two, "field 'llTabTwo' and method 'onClicked'");
    target.llTabTwo = Utils.castView(view, R.id.ll_tab_two, "field 'llTabTwo'", LinearLayout.class);
    view7f0901ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.ivTabFour = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'ivTabFour'", ImageView.class);
    target.tvTabFour = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tvTabFour'", TextView.class);
    target.numcornermark = Utils.findRequiredViewAsType(source, R.id.numcornermark, "field 'numcornermark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "field 'llTabFour' and method 'onClicked'");
    target.llTabFour = Utils.castView(view, R.id.ll_tab_four, "field 'llTabFour'", LinearLayout.class);
    view7f0901ac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.ivTabFive = Utils.findRequiredViewAsType(source, R.id.iv_tab_five, "field 'ivTabFive'", ImageView.class);
    target.tvTabFive = Utils.findRequiredViewAsType(source, R.id.tv_tab_five, "field 'tvTabFive'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_five, "field 'llTabFive' and method 'onClicked'");
    target.llTabFive = Utils.castView(view, R.id.ll_tab_five, "field 'llTabFive'", LinearLayout.class);
    view7f0901ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
    target.lin = Utils.findRequiredViewAsType(source, R.id.lin, "field 'lin'", LinearLayout.class);
    target.contentFrame = Utils.findRequiredViewAsType(source, R.id.content_frame, "field 'contentFrame'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ViewPagerActivity target = this.target;
    // Copying target to a local and nulling the field first makes a second call throw instead of
    // touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flLayout = null;
    target.ivTabOne = null;
    target.tvTabOne = null;
    target.llTabOne = null;
    target.ivTabTwo = null;
    target.tvTabTwo = null;
    target.llTabTwo = null;
    target.ivTabFour = null;
    target.tvTabFour = null;
    target.numcornermark = null;
    target.llTabFour = null;
    target.ivTabFive = null;
    target.tvTabFive = null;
    target.llTabFive = null;
    target.lin = null;
    target.contentFrame = null;

    // Each listener is removed before its view reference is dropped, so the view no longer holds
    // the inner class that refers to the activity.
    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;
    view7f0901ae.setOnClickListener(null);
    view7f0901ae = null;
    view7f0901ac.setOnClickListener(null);
    view7f0901ac = null;
    view7f0901ab.setOnClickListener(null);
    view7f0901ab = null;
  }
}
