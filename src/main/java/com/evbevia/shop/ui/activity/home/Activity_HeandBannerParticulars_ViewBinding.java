/*
 * ButterKnife binding that finds the activity's two image views by id, stores them in its fields,
 * and clears them again on unbind.
 */
package com.evbevia.shop.ui.activity.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.evbevia.shop.R;

public class Activity_HeandBannerParticulars_ViewBinding implements Unbinder {
  private Activity_HeandBannerParticulars target;

  @UiThread
  public Activity_HeandBannerParticulars_ViewBinding(Activity_HeandBannerParticulars target) {
    // Uses the window's decor view as the root to search, which covers the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_HeandBannerParticulars_ViewBinding(Activity_HeandBannerParticulars target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has a different type, so a
    // layout mismatch fails right away.
    target.imv = Utils.findRequiredViewAsType(source, R.id.imv, "field 'imv'", ImageView.class);
    target.mageView = Utils.findRequiredViewAsType(source, R.id.imageview, "field 'mageView'", SubsamplingScaleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_HeandBannerParticulars target = this.target;
    // Unbinding works only once; a second call throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imv = null;
    target.mageView = null;
  }
}
