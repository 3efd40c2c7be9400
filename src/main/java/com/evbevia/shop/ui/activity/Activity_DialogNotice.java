/*
 * Shows the notice dialog through the static Dialognotice.showDeleteDialog on start. It registers
 * a click callback on a separate Dialognotice instance, and that callback finishes this activity.
 */
package com.evbevia.shop.ui.activity;

import android.content.Context;

import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;
import com.evbevia.shop.utils.Dialognotice;

public class Activity_DialogNotice extends BaseActivity {
    private Context context;

    @Override
    protected void init() {
        context = this;
        Dialognotice dialognotice = new Dialognotice();
        Dialognotice.showDeleteDialog(context);
        dialognotice.setOnItemClickListener(new Dialognotice.OnItemClickListener() {
            @Override
            public void click() {
                finish();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_dialognotice;
    }
}
