/*
 * Binds five Activity_test fields to views looked up by id under a source view, and on unbind
 * nulls them again so the activity no longer holds them through this binder.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evbevia.shop.R;

public class Activity_test_ViewBinding implements Unbinder {
    private Activity_test target;

    public Activity_test_ViewBinding(Activity_test target) {
        // With no source given, the window's decor view is used, so the lookup searches the
        // activity's whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public Activity_test_ViewBinding(Activity_test target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is of another type; the quoted text
        // names the field in that error.
        target.rlv = Utils.findRequiredViewAsType(source, R.id.rlvclassify, "field 'rlv'", RecyclerView.class);
        target.rlvpicture = Utils.findRequiredViewAsType(source, R.id.rlvpicture, "field 'rlvpicture'", RecyclerView.class);
        target.rlvhmen = Utils.findRequiredViewAsType(source, R.id.rlvhmen, "field 'rlvhmen'", RecyclerView.class);
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        Activity_test target = this.target;
        // target is cleared before the fields, so a second unbind call throws instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlv = null;
        target.rlvpicture = null;
        target.rlvhmen = null;
        target.tabLayout = null;
        target.viewPager = null;
    }
}
