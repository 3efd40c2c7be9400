/*
 * Wires the activity's annotated view fields to views found by id and clears them again on unbind;
 * ButterKnife.bind(this) in the activity's init builds this binding, and unbind may run only once.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Activity_PointFlowPage_ViewBinding implements Unbinder {
  private Activity_PointFlowPage target;

  public Activity_PointFlowPage_ViewBinding(Activity_PointFlowPage target) {
    // Uses the window's decor view as the root to search, so every id must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public Activity_PointFlowPage_ViewBinding(Activity_PointFlowPage target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is missing
    // or the view is of another type, so a layout change shows up at bind time.
    target.mAdaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'mAdaptive'", TextView.class);
    target.mToolbarIcBackNormal = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'mToolbarIcBackNormal'", ImageView.class);
    target.mBackTv = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'mBackTv'", TextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", TextView.class);
    target.mRightTv = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mRightTv'", TextView.class);
    target.mTextSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'mTextSpacerNoTitles'", LinearLayout.class);
    target.mRecycleview = Utils.findRequiredViewAsType(source, R.id.recycleview, "field 'mRecycleview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    target.mTvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'mTvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Activity_PointFlowPage target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The activity reference is dropped before its fields are cleared, so the binding no longer
    // keeps it reachable.
    this.target = null;

    target.mAdaptive = null;
    target.mToolbarIcBackNormal = null;
    target.mBackTv = null;
    target.mTvTitle = null;
    target.mRightTv = null;
    target.mTextSpacerNoTitles = null;
    target.mRecycleview = null;
    target.mRefreshLayout = null;
    target.mTvno = null;
  }
}
