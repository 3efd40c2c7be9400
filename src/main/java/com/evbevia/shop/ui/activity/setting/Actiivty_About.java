/*
 * Fills in a fixed title and the app's version name in init, on the layout that getLayout returns.
 */
package com.evbevia.shop.ui.activity.setting;

import android.widget.TextView;

import com.evbevia.shop.BuildConfig;
import com.evbevia.shop.R;
import com.evbevia.shop.base.BaseActivity;

/**
 * 关于我们：应用名称与版本号
 */
public class Actiivty_About extends BaseActivity {

    /**
     * VERSION_NAME is a build-time constant, so the shown version changes only with a new build.
     */
    @Override
    protected void init() {
        ((TextView) findViewById(R.id.tvTitle)).setText("关于我们");
        ((TextView) findViewById(R.id.version)).setText("版本号 " + BuildConfig.VERSION_NAME);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_about;
    }
}
