/*
 * Binds nine ForgetPasswordActivity fields to views found by id, and makes the countdown view and
 * the save view call the activity's onClick through debouncing listeners. It keeps references to
 * those two views so unbind can remove their listeners after nulling the fields.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evbevia.shop.R;
import com.evbevia.shop.view.ClearEditText;
import com.evbevia.shop.view.CountdownView;
import com.evbevia.shop.view.PasswordEditText;

public class ForgetPasswordActivity_ViewBinding implements Unbinder {
    private ForgetPasswordActivity target;

    private View cvRegisterCountdownView;
    private View saveTvView;

    public ForgetPasswordActivity_ViewBinding(ForgetPasswordActivity target) {
        // With no source given, the decor view serves as the source, so views anywhere in the
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public ForgetPasswordActivity_ViewBinding(final ForgetPasswordActivity target, View source) {
        this.target = target;

        View view;
        target.phone_et = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phone_et'", ClearEditText.class);
        target.et_register_code = Utils.findRequiredViewAsType(source, R.id.et_register_code, "field 'et_register_code'", AppCompatEditText.class);
        // The view is first looked up untyped so that the same reference can carry the click
        // listener, then cast separately to set the typed field. The message names both the field
        // and the method so a missing view is easy to trace.
        view = Utils.findRequiredView(source, R.id.cv_register_countdown, "field 'cv_register_countdown' and method 'onClick'");
        target.cv_register_countdown = Utils.castView(view, R.id.cv_register_countdown, "field 'cv_register_countdown'", CountdownView.class);
        // Kept so unbind can detach the listener later; the field alone would not do, because
        // unbind clears it first.
        cvRegisterCountdownView = view;
        // DebouncingOnClickListener filters rapid repeat taps before doClick forwards the view to
        // the activity's onClick, where its id selects the action.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.code_et = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'code_et'", PasswordEditText.class);
        target.code_et2 = Utils.findRequiredViewAsType(source, R.id.code_et2, "field 'code_et2'", PasswordEditText.class);
        target.fund_password2 = Utils.findRequiredViewAsType(source, R.id.fund_password2, "field 'fund_password2'", PasswordEditText.class);
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'save_tv' and method 'onClick'");
        target.save_tv = Utils.castView(view, R.id.save_tv, "field 'save_tv'", TextView.class);
        saveTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
        target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    }

    @Override
    public void unbind() {
        ForgetPasswordActivity target = this.target;
        // target is nulled before any other work, so a second unbind throws instead of clearing
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.phone_et = null;
        target.et_register_code = null;
        target.cv_register_countdown = null;
        target.code_et = null;
        target.code_et2 = null;
        target.fund_password2 = null;
        target.save_tv = null;
        target.tv1 = null;
        target.tv2 = null;

        // Removing the listeners drops the anonymous listeners, and each of them holds target, so
        // the views stop keeping the activity reachable.
        cvRegisterCountdownView.setOnClickListener(null);
        cvRegisterCountdownView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;

    }
}
