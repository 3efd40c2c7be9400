/*
 * Binds the product-list fragment's rlv, refreshLayout and tvno fields to views found under the
 * given source view, and nulls them again in unbind.
 */
package com.evbevia.shop.ui.activity.newhome;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.evbevia.shop.R;

public class Fragment_BrandRecommendationList_ViewBinding implements Unbinder {
  private Fragment_BrandRecommendationList target;

  public Fragment_BrandRecommendationList_ViewBinding(Fragment_BrandRecommendationList target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or its view has a different type.
    target.rlv = Utils.findRequiredViewAsType(source, R.id.rlv, "field 'rlv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tvno = Utils.findRequiredViewAsType(source, R.id.tvno, "field 'tvno'", TextView.class);
  }

  @Override
  public void unbind() {
    Fragment_BrandRecommendationList target = this.target;
    // Calling unbind twice throws, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlv = null;
    target.refreshLayout = null;
    target.tvno = null;
  }
}
