/*
 * Connects Activity_DistributionCenter's annotated fields to views found under a root view and
 * routes clicks on the withdraw and detail views to its onViewClicked. The one-argument
 * constructor uses the activity window's decor view as that root. Each lookup fails at once when
 * an id is absent or the view has another type. The two clickable views are also kept in private
 * fields, so unbind can detach their listeners after clearing every bound field. unbind works
 * once; a second call throws.
 */
package com.evbevia.shop.ui.activity.my;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;

public class Activity_DistributionCenter_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private Activity_DistributionCenter target;

    /**
     * Held only so unbind can remove the click listeners it set.
     */
    private View view7f09038f;
    private View view7f0900f6;

    public Activity_DistributionCenter_ViewBinding(Activity_DistributionCenter target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activity_DistributionCenter_ViewBinding(final Activity_DistributionCenter target, View source) {
        this.target = target;

        View view;
        target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
        target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
        target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
        // The view is fetched untyped and then cast, because the same instance is needed both for
        // the field and for attaching the listener.
        view = Utils.findRequiredView(source, R.id.withdraw, "field 'withdraw' and method 'onViewClicked'");
        target.withdraw = Utils.castView(view, R.id.withdraw, "field 'withdraw'", TextView.class);
        view7f09038f = view;
        // ButterKnife's debouncing listener drops clicks arriving in quick succession, so a double
        // tap does not start the withdraw screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Both clickable views forward to the same method, which tells them apart by view id.
        view = Utils.findRequiredView(source, R.id.detail, "field 'detail' and method 'onViewClicked'");
        target.detail = Utils.castView(view, R.id.detail, "field 'detail'", TextView.class);
        view7f0900f6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Activity_DistributionCenter target = this.target;
        // Reading the field into a local, checking it, and then nulling it makes any second call
        // fail here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.Adaptive = null;
        target.normal_toolbar_ic_back = null;
        target.tv_back = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.textSpacerNoTitles = null;
        target.money = null;
        target.withdraw = null;
        target.detail = null;

        // Removing the listeners stops the views from holding the inner listeners, which reference
        // the activity.
        view7f09038f.setOnClickListener(null);
        view7f09038f = null;
        view7f0900f6.setOnClickListener(null);
        view7f0900f6 = null;
    }
}
