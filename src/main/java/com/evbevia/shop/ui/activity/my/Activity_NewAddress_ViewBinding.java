/*
 * Connects Activity_NewAddress's twelve annotated fields to views found under a root view, which
 * by default is the activity window's decor view. The confirm button and the region row (rl5) get
 * listeners that forward to the activity's single onViewClicked, which branches on view id. Those
 * two views are also kept privately so unbind can detach their listeners after it nulls every
 * bound field. A missing id or wrong view type fails during construction, and a second unbind
 * throws.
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
import com.evbevia.shop.view.ClearEditText;

public class Activity_NewAddress_ViewBinding implements Unbinder {
    /**
     * Nulled by unbind, which lets a repeated unbind be detected.
     */
    private Activity_NewAddress target;

    /**
     * Kept only so unbind can remove the listeners from the confirm button and the region row.
     */
    private View view7f090312;
    private View view7f090248;

    public Activity_NewAddress_ViewBinding(Activity_NewAddress target) {
        this(target, target.getWindow().getDecorView());
    }

    public Activity_NewAddress_ViewBinding(final Activity_NewAddress target, View source) {
        this.target = target;

        View view;
        // The lookup message names both the field and the method, so a missing view reports which
        // binding needed it; the view is then cast for the field and reused to attach the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tv_confirm' and method 'onViewClicked'");
        target.tv_confirm = Utils.castView(view, R.id.tv_confirm, "field 'tv_confirm'", TextView.class);
        view7f090312 = view;
        // The debouncing listener drops quick repeated taps, so one tap on confirm starts at most
        // one submission.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.Adaptive = Utils.findRequiredViewAsType(source, R.id.Adaptive, "field 'Adaptive'", TextView.class);
        target.normal_toolbar_ic_back = Utils.findRequiredViewAsType(source, R.id.normal_toolbar_ic_back, "field 'normal_toolbar_ic_back'", ImageView.class);
        target.tv_back = Utils.findRequiredViewAsType(source, R.id.tv_back, "field 'tv_back'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tv_right'", TextView.class);
        target.textSpacerNoTitles = Utils.findRequiredViewAsType(source, R.id.textSpacerNoTitles, "field 'textSpacerNoTitles'", LinearLayout.class);
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", ClearEditText.class);
        target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", ClearEditText.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        // The region row shares the confirm button's handler; onViewClicked uses the view id to
        // open the picker instead of submitting.
        view = Utils.findRequiredView(source, R.id.rl5, "field 'rl5' and method 'onViewClicked'");
        target.rl5 = Utils.castView(view, R.id.rl5, "field 'rl5'", LinearLayout.class);
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.et_detailaddress = Utils.findRequiredViewAsType(source, R.id.et_detailaddress, "field 'et_detailaddress'", ClearEditText.class);
    }

    @Override
    public void unbind() {
        Activity_NewAddress target = this.target;
        // Copying the field, checking it, then nulling it makes a second call fail here instead of
        // releasing views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_confirm = null;
        target.Adaptive = null;
        target.normal_toolbar_ic_back = null;
        target.tv_back = null;
        target.tvTitle = null;
        target.tv_right = null;
        target.textSpacerNoTitles = null;
        target.et_name = null;
        target.et_phone = null;
        target.address = null;
        target.rl5 = null;
        target.et_detailaddress = null;

        // Detaching the listeners stops the views from keeping the inner listeners, which
        // reference the activity.
        view7f090312.setOnClickListener(null);
        view7f090312 = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
    }
}
