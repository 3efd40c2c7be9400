/*
 * Looks up twenty-four views under a root view and stores each one in a field of the target. Seven
 * of those views also get a click listener that calls the target's shared onViewClicked handler.
 * The constructor does all of this in one pass, and unbind undoes it by nulling the fields and
 * removing the seven listeners. The binding keeps its own reference to each clickable view because
 * unbind still needs those views after the target's fields are cleared. The calls must come in
 * order: construct once, then unbind at most once.
 */
package com.evbevia.shop.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;
import com.evbevia.shop.R;
import com.evbevia.shop.view.GradationScrollView;

public class TabHome_Fragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; a null value means the bindings were
   * already released.
   */
  private TabHome_Fragment target;

  /**
   * Kept apart from target.hotnewsall so that unbind can still reach the view to drop its
   * listener. The same holds for the other six View fields below.
   */
  private View hotnewsallView;

  private View newmoreView;

  private View tView;

  private View searchView;

  private View inheritanceassView;

  private View homeaircraftView;

  private View beastzoneallView;

  /**
   * target is final because each anonymous listener captures it, so any listener fired before
   * unbind calls onViewClicked on this same object.
   */
  public TabHome_Fragment_ViewBinding(final TabHome_Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // requested class, and the quoted text names the field in that error. Any throw stops the
    // constructor at that point, leaving the fields assigned earlier still set on the target.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", GradationScrollView.class);
    target.liview = Utils.findRequiredViewAsType(source, R.id.liview, "field 'liview'", LinearLayout.class);
    target.rlv3 = Utils.findRequiredViewAsType(source, R.id.rlv3, "field 'rlv3'", RecyclerView.class);
    // Each clickable view is found first as a plain View and then cast, so one reference serves
    // both the typed field and the listener. The message names both the field and the method
    // because both depend on this view.
    view = Utils.findRequiredView(source, R.id.hotnewsall, "field 'hotnewsall' and method 'onViewClicked'");
    target.hotnewsall = Utils.castView(view, R.id.hotnewsall, "field 'hotnewsall'", TextView.class);
    hotnewsallView = view;
    // DebouncingOnClickListener drops extra clicks that arrive before it re-enables itself, so a
    // fast double tap reaches onViewClicked once. All seven listeners pass along the clicked view,
    // which is all the shared handler receives to tell the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlv2 = Utils.findRequiredViewAsType(source, R.id.rlv2, "field 'rlv2'", RecyclerView.class);
    target.br_banner = Utils.findRequiredViewAsType(source, R.id.br_banner, "field 'br_banner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.newmore, "field 'newmore' and method 'onViewClicked'");
    target.newmore = Utils.castView(view, R.id.newmore, "field 'newmore'", TextView.class);
    newmoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.t, "field 't' and method 'onViewClicked'");
    target.t = Utils.castView(view, R.id.t, "field 't'", TextView.class);
    tView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onViewClicked'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.inheritanceass, "field 'inheritanceass' and method 'onViewClicked'");
    target.inheritanceass = Utils.castView(view, R.id.inheritanceass, "field 'inheritanceass'", ImageView.class);
    inheritanceassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.homeaircraft, "field 'homeaircraft' and method 'onViewClicked'");
    target.homeaircraft = Utils.castView(view, R.id.homeaircraft, "field 'homeaircraft'", ImageView.class);
    homeaircraftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.mainBackground = Utils.findRequiredViewAsType(source, R.id.mainBackground, "field 'mainBackground'", ImageView.class);
    // Three pairs of banner pager and indicator are bound here as separate fields, and the
    // constructor does not connect a pager to its indicator.
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.banner_view, "field 'bannerView'", BannerViewPager.class);
    target.indicator_view = Utils.findRequiredViewAsType(source, R.id.indicator_view, "field 'indicator_view'", IndicatorView.class);
    target.bannerView2 = Utils.findRequiredViewAsType(source, R.id.banner_view2, "field 'bannerView2'", BannerViewPager.class);
    target.indicator_view2 = Utils.findRequiredViewAsType(source, R.id.indicator_view2, "field 'indicator_view2'", IndicatorView.class);
    target.banner_view3 = Utils.findRequiredViewAsType(source, R.id.banner_view3, "field 'banner_view3'", BannerViewPager.class);
    target.indicator_view3 = Utils.findRequiredViewAsType(source, R.id.indicator_view3, "field 'indicator_view3'", IndicatorView.class);
    view = Utils.findRequiredView(source, R.id.beastzoneall, "field 'beastzoneall' and method 'onViewClicked'");
    target.beastzoneall = Utils.castView(view, R.id.beastzoneall, "field 'beastzoneall'", TextView.class);
    beastzoneallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    target.rlv4 = Utils.findRequiredViewAsType(source, R.id.rlv4, "field 'rlv4'", RecyclerView.class);
    target.rlv_tab = Utils.findRequiredViewAsType(source, R.id.rlv_tab, "field 'rlv_tab'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    // Copying the target to a local before clearing this.target lets the rest of the method keep
    // using it, while a repeated call fails at the check below.
    TabHome_Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twenty-four fields set in the constructor is nulled, so the target holds no
    // views after unbind.
    target.scrollView = null;
    target.liview = null;
    target.rlv3 = null;
    target.hotnewsall = null;
    target.rlv2 = null;
    target.br_banner = null;
    target.newmore = null;
    target.t = null;
    target.search = null;
    target.inheritanceass = null;
    target.homeaircraft = null;
    target.rlv = null;
    target.mainBackground = null;
    target.bannerView = null;
    target.indicator_view = null;
    target.bannerView2 = null;
    target.indicator_view2 = null;
    target.banner_view3 = null;
    target.indicator_view3 = null;
    target.beastzoneall = null;
    target.tvno = null;
    target.rlv4 = null;
    target.rlv_tab = null;
    target.refreshLayout = null;

    // Each listener captures the target, so a view that outlives unbind would otherwise keep the
    // target reachable and could still call onViewClicked.
    hotnewsallView.setOnClickListener(null);
    hotnewsallView = null;
    newmoreView.setOnClickListener(null);
    newmoreView = null;
    tView.setOnClickListener(null);
    tView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    inheritanceassView.setOnClickListener(null);
    inheritanceassView = null;
    homeaircraftView.setOnClickListener(null);
    homeaircraftView = null;
    beastzoneallView.setOnClickListener(null);
    beastzoneallView = null;
  }
}
