/*
 * Binds the exchange-center activity's views from a root view onto its fields, and wires eight
 * clickable views to the activity's single onViewClicked handler. The constructor must run after
 * the layout is in place, because every lookup is required and fails when an id is missing or the
 * view has the wrong type. The eight clickable views are also kept in private fields so that
 * unbind can detach their listeners. unbind then clears the activity's fields, and a second call
 * throws.
 */
package com.evbevia.shop.ui.activity.contributionvalue;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.evbevia.shop.R;
import com.evbevia.shop.view.MarqueeView;

public class Activity_ExchangeCenter_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind, and that null is the only record that the bindings were already
   * cleared.
   */
  private Activity_ExchangeCenter target;

  /**
   * These view fields, like the seven that follow, exist only so unbind can remove the click
   * listener set on each view.
   */
  private View cashView;

  private View detailView;

  private View cash2View;

  private View detail2View;

  private View llrefreshView;

  private View tvcontributionvalueView;

  private View last30daysView;

  private View nearlyyearView;

  public Activity_ExchangeCenter_ViewBinding(Activity_ExchangeCenter target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_ExchangeCenter_ViewBinding(final Activity_ExchangeCenter target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not the given class, and
    // the quoted text names the field in that error.
    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.r = Utils.findRequiredViewAsType(source, R.id.r, "field 'r'", RelativeLayout.class);
    View view;
    // The lookup and the cast are done as two steps so the plain View can be kept in cashView for
    // unbind, and the message names both the field and the handler it needs.
    view = Utils.findRequiredView(source, R.id.cash, "field 'cash' and method 'onViewClicked'");
    target.cash = Utils.castView(view, R.id.cash, "field 'cash'", TextView.class);
    cashView = view;
    // The debouncing listener drops a rapid repeat click, so one tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Each listener passes the clicked view itself, so the activity tells the eight sources
        // apart by the view's id.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onViewClicked'");
    target.detail = Utils.castView(view, R.id.detail, "field 'detail'", TextView.class);
    detailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.cash2, "field 'cash2' and method 'onViewClicked'");
    target.cash2 = Utils.castView(view, R.id.cash2, "field 'cash2'", TextView.class);
    cash2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail2, "field 'detail2' and method 'onViewClicked'");
    target.detail2 = Utils.castView(view, R.id.detail2, "field 'detail2'", TextView.class);
    detail2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", LineChart.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.llrefresh, "field 'llrefresh' and method 'onViewClicked'");
    target.llrefresh = Utils.castView(view, R.id.llrefresh, "field 'llrefresh'", LinearLayout.class);
    llrefreshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvcontributionvalue, "field 'tvcontributionvalue' and method 'onViewClicked'");
    target.tvcontributionvalue = Utils.castView(view, R.id.tvcontributionvalue, "field 'tvcontributionvalue'", TextView.class);
    tvcontributionvalueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvLast30days = Utils.findRequiredViewAsType(source, R.id.tvLast30days, "field 'tvLast30days'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Last30days, "field 'Last30days' and method 'onViewClicked'");
    target.Last30days = Utils.castView(view, R.id.Last30days, "field 'Last30days'", LinearLayout.class);
    last30daysView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvNearlyyear = Utils.findRequiredViewAsType(source, R.id.tvNearlyyear, "field 'tvNearlyyear'", TextView.class);
    // view2 and view are bound as plain View with no cast and no listener.
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    view = Utils.findRequiredView(source, R.id.Nearlyyear, "field 'Nearlyyear' and method 'onViewClicked'");
    target.Nearlyyear = Utils.castView(view, R.id.Nearlyyear, "field 'Nearlyyear'", LinearLayout.class);
    nearlyyearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll = Utils.findRequiredViewAsType(source, R.id.ll, "field 'll'", LinearLayout.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.balanceMoney = Utils.findRequiredViewAsType(source, R.id.balanceMoney, "field 'balanceMoney'", TextView.class);
    target.contributeAmount = Utils.findRequiredViewAsType(source, R.id.contributeAmount, "field 'contributeAmount'", TextView.class);
    target.todyContributeAmount = Utils.findRequiredViewAsType(source, R.id.todyContributeAmount, "field 'todyContributeAmount'", TextView.class);
    target.yesterdayContributeAmount = Utils.findRequiredViewAsType(source, R.id.yesterdayContributeAmount, "field 'yesterdayContributeAmount'", TextView.class);
    target.pondMoney2 = Utils.findRequiredViewAsType(source, R.id.pondMoney2, "field 'pondMoney2'", TextView.class);
    // pondMoney must be a MarqueeView in the layout, while pondMoney2 is a TextView; a type
    // mismatch fails the whole bind.
    target.pondMoney = Utils.findRequiredViewAsType(source, R.id.pondMoney, "field 'pondMoney'", MarqueeView.class);
  }

  @Override
  public void unbind() {
    Activity_ExchangeCenter target = this.target;
    // A second unbind call lands here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the activity's hold on the view tree, so any activity code
    // that runs after unbind sees null here.
    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.r = null;
    target.cash = null;
    target.detail = null;
    target.cash2 = null;
    target.detail2 = null;
    target.line = null;
    target.refresh = null;
    target.llrefresh = null;
    target.tvcontributionvalue = null;
    target.tvLast30days = null;
    target.Last30days = null;
    target.tvNearlyyear = null;
    target.view2 = null;
    target.view = null;
    target.Nearlyyear = null;
    target.ll = null;
    target.price = null;
    target.balanceMoney = null;
    target.contributeAmount = null;
    target.todyContributeAmount = null;
    target.yesterdayContributeAmount = null;
    target.pondMoney2 = null;
    target.pondMoney = null;

    // Removing each listener drops the anonymous listener that captures the activity, and the view
    // is then released from this binding.
    cashView.setOnClickListener(null);
    cashView = null;
    detailView.setOnClickListener(null);
    detailView = null;
    cash2View.setOnClickListener(null);
    cash2View = null;
    detail2View.setOnClickListener(null);
    detail2View = null;
    llrefreshView.setOnClickListener(null);
    llrefreshView = null;
    tvcontributionvalueView.setOnClickListener(null);
    tvcontributionvalueView = null;
    last30daysView.setOnClickListener(null);
    last30daysView = null;
    nearlyyearView.setOnClickListener(null);
    nearlyyearView = null;
  }
}
