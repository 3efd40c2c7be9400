/*
 * Binds the views of the commodity collection activity from a root view, routes clicks on four of
 * them to onViewClicked, and undoes all of it in unbind. The one-argument constructor uses the
 * window's decor view as that root. Each required lookup throws, naming the quoted field, if the
 * id is missing or the view has another type. The four clickable views are kept in fields only so
 * unbind can detach their listeners.
 */
package com.evbevia.shop.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Activity_CommodityCollection_ViewBinding implements Unbinder {
  private Activity_CommodityCollection target;

  /**
   * Holds the clickable views until unbind, which needs them to remove the listeners set below.
   */
  private View compileClickView;
  private View ivselectClickView;
  private View checkallClickView;
  private View tvConfirmClickView;

  public Activity_CommodityCollection_ViewBinding(Activity_CommodityCollection target) {
    // Binds against the whole window content through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_CommodityCollection_ViewBinding(final Activity_CommodityCollection target,
      View source) {
    this.target = target;

    target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
    target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    View view;
    // Uses findRequiredView and then castView, not findRequiredViewAsType, because the untyped
    // view is also needed to attach the click listener.
    view = Utils.findRequiredView(source, R.id.compile, "field 'compile' and method 'onViewClicked'");
    target.compile = Utils.castView(view, R.id.compile, "field 'compile'", TextView.class);
    compileClickView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that comes too soon after another one,
    // then forwards the view to the activity's shared handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ivselect, "field 'ivselect' and method 'onViewClicked'");
    target.ivselect = Utils.castView(view, R.id.ivselect, "field 'ivselect'", ImageView.class);
    ivselectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkall, "field 'checkall' and method 'onViewClicked'");
    target.checkall = Utils.castView(view, R.id.checkall, "field 'checkall'", TextView.class);
    checkallClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
    target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
    tvConfirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.datalength = Utils.findRequiredViewAsType(source, R.id.datalength, "field 'datalength'", TextView.class);
    target.rl = Utils.findRequiredViewAsType(source, R.id.rl, "field 'rl'", RelativeLayout.class);
    target.rl1 = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'rl1'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    Activity_CommodityCollection target = this.target;
    // unbind may run once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target field is cleared first, so an unbind that throws partway through still cannot run
    // again.
    this.target = null;

    target.normal_toolbar_ic_back = null;
    target.tv_back = null;
    target.tvTitle = null;
    target.compile = null;
    target.rlv = null;
    target.tvno = null;
    target.ivselect = null;
    target.checkall = null;
    target.tv_confirm = null;
    target.datalength = null;
    target.rl = null;
    target.rl1 = null;
    target.refreshLayout = null;

    // Listeners are removed before the views are released, so the views stop calling back into the
    // activity.
    compileClickView.setOnClickListener(null);
    compileClickView = null;
    ivselectClickView.setOnClickListener(null);
    ivselectClickView = null;
    checkallClickView.setOnClickListener(null);
    checkallClickView = null;
    tvConfirmClickView.setOnClickListener(null);
    tvConfirmClickView = null;
  }
}
