/*
 * Binds Activity_Maintain's content and contactcustomer views and routes clicks on contactcustomer
 * to onViewClicked. unbind undoes both.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_Maintain_ViewBinding implements Unbinder {
  private Activity_Maintain target;

  /**
   * Holds the clickable view so that unbind can remove its listener after the activity's field is
   * nulled.
   */
  private View view2131296466;

  public Activity_Maintain_ViewBinding(Activity_Maintain target) {
    this(target, target.getWindow().getDecorView());
  }

  public Activity_Maintain_ViewBinding(final Activity_Maintain target, View source) {
    this.target = target;

    View view;
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    view = Utils.findRequiredView(source, R.id.contactcustomer, "field 'contactcustomer' and method 'onViewClicked'");
    target.contactcustomer = Utils.castView(view, R.id.contactcustomer, "field 'contactcustomer'", TextView.class);
    view2131296466 = view;
    // ButterKnife's DebouncingOnClickListener drops further clicks until its posted re-enable task
    // runs on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activity_Maintain target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.contactcustomer = null;

    view2131296466.setOnClickListener(null);
    view2131296466 = null;
  }
}
