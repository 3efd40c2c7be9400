/*
 * Binds the views of Activity_PartiCulars, including a Banner and a WebView, and wires six
 * clickable views to its single onViewClicked handler; unbind later clears every field and
 * detaches every listener. Four clickable views (collect, ll_tab_four, tv_confirm, tv_confirm2)
 * are also stored in activity fields, while skurl and share are wired only for clicks. Every
 * lookup is required, so the layout must contain each id with the expected type or binding fails
 * with an exception.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.evbevia.shop.R;

public class Activity_PartiCulars_ViewBinding implements Unbinder {
  private Activity_PartiCulars target;

  /**
   * Each of the six view fields below keeps one clickable view so that unbind can remove its
   * listener. For skurl and share, these fields are the only reference the binding keeps.
   */
  private View view2131296477;

  private View view2131296764;

  private View view2131297100;

  private View view2131297064;

  private View view2131296963;

  private View view2131297105;

  /**
   * Uses the window's decor view as the search root, so ids anywhere in the activity's window are
   * found.
   */
  public Activity_PartiCulars_ViewBinding(Activity_PartiCulars target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_PartiCulars_ViewBinding(final Activity_PartiCulars target, View source) {
    // target is stored first so that unbind can later tell whether the bindings were already
    // cleared.
    this.target = target;

    // One local is reused for each clickable view. It is found untyped, cast for the field, then
    // stored and given a listener before the next lookup overwrites it.
    View view;
    target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
    target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
    target.br_banner = Utils.findRequiredViewAsType(source, R.id.br_banner, "field 'br_banner'", Banner.class);
    target.prodName = Utils.findRequiredViewAsType(source, R.id.prodName, "field 'prodName'", TextView.class);
    // The description names both the field and the method, so a missing view's error message
    // covers both uses.
    view = Utils.findRequiredView(source, R.id.collect, "field 'collect' and method 'onViewClicked'");
    target.collect = Utils.castView(view, R.id.collect, "field 'collect'", TextView.class);
    view2131296477 = view;
    // Each listener is a DebouncingOnClickListener, which drops further clicks until its posted
    // re-enable task runs. It passes the clicked view on to onViewClicked, the same handler for
    // all six views.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.brief = Utils.findRequiredViewAsType(source, R.id.brief, "field 'brief'", TextView.class);
    target.cst = Utils.findRequiredViewAsType(source, R.id.cst, "field 'cst'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.unit = Utils.findRequiredViewAsType(source, R.id.unit, "field 'unit'", TextView.class);
    target.oriPrice = Utils.findRequiredViewAsType(source, R.id.oriPrice, "field 'oriPrice'", TextView.class);
    target.soldNumBase = Utils.findRequiredViewAsType(source, R.id.soldNumBase, "field 'soldNumBase'", TextView.class);
    // The WebView is bound like any other view; nothing here configures it.
    target.web = Utils.findRequiredViewAsType(source, R.id.web, "field 'web'", WebView.class);
    target.t = Utils.findRequiredViewAsType(source, R.id.t, "field 't'", TextView.class);
    target.iv_tab_four = Utils.findRequiredViewAsType(source, R.id.iv_tab_four, "field 'iv_tab_four'", ImageView.class);
    target.tv_tab_four = Utils.findRequiredViewAsType(source, R.id.tv_tab_four, "field 'tv_tab_four'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_tab_four, "field 'll_tab_four' and method 'onViewClicked'");
    target.ll_tab_four = Utils.castView(view, R.id.ll_tab_four, "field 'll_tab_four'", LinearLayout.class);
    view2131296764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.numcornermark = Utils.findRequiredViewAsType(source, R.id.numcornermark, "field 'numcornermark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    view2131297100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm2, "field 'tv_confirm2' and method 'onViewClicked'");
    target.tv_confirm2 = Utils.castView(view, R.id.tv_confirm2, "field 'tv_confirm2'", TextView.class);
    view2131297064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.manufacturerName = Utils.findRequiredViewAsType(source, R.id.manufacturerName, "field 'manufacturerName'", TextView.class);
    target.manufacturerAddress = Utils.findRequiredViewAsType(source, R.id.manufacturerAddress, "field 'manufacturerAddress'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    // skurl and share are looked up only for their click. No activity field is set, so castView is
    // skipped.
    view = Utils.findRequiredView(source, R.id.skurl, "method 'onViewClicked'");
    view2131296963 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onViewClicked'");
    view2131297105 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clearing target first makes a second unbind throw before any field is touched.
   */
  @Override
  public void unbind() {
    Activity_PartiCulars target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.Adaptive = null;
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.tv_right = null;
    target.textSpacerNoTitles = null;
    target.br_banner = null;
    target.prodName = null;
    target.collect = null;
    target.brief = null;
    target.cst = null;
    target.price = null;
    target.unit = null;
    target.oriPrice = null;
    target.soldNumBase = null;
    target.web = null;
    target.t = null;
    target.iv_tab_four = null;
    target.tv_tab_four = null;
    target.ll_tab_four = null;
    target.numcornermark = null;
    target.tv_confirm = null;
    target.tv_confirm2 = null;
    target.manufacturerName = null;
    target.manufacturerAddress = null;
    target.rl = null;

    // Listeners are removed through the binding's own view fields, which also covers skurl and
    // share that the activity never held. Each field is then nulled.
    view2131296477.setOnClickListener(null);
    view2131296477 = null;
    view2131296764.setOnClickListener(null);
    view2131296764 = null;
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297064.setOnClickListener(null);
    view2131297064 = null;
    view2131296963.setOnClickListener(null);
    view2131296963 = null;
    view2131297105.setOnClickListener(null);
    view2131297105 = null;
  }
}
