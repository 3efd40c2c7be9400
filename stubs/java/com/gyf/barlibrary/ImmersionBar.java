// Stand-in for ImmersionBar 2.x (com.gyf.barlibrary.ImmersionBar): the old package's calls, each
// handed on to the served ImmersionBar 3 (com.gyf.immersionbar.ImmersionBar), which does the work.
package com.gyf.barlibrary;

import android.app.Activity;

public class ImmersionBar {

    private final com.gyf.immersionbar.ImmersionBar mBar;

    private ImmersionBar(com.gyf.immersionbar.ImmersionBar bar) {
        mBar = bar;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(com.gyf.immersionbar.ImmersionBar.with(activity));
    }

    public ImmersionBar statusBarDarkFont(boolean isDarkFont) {
        mBar.statusBarDarkFont(isDarkFont);
        return this;
    }

    public ImmersionBar transparentStatusBar() {
        mBar.transparentStatusBar();
        return this;
    }

    public ImmersionBar transparentNavigationBar() {
        mBar.transparentNavigationBar();
        return this;
    }

    public ImmersionBar fullScreen(boolean isFullScreen) {
        mBar.fullScreen(isFullScreen);
        return this;
    }

    public void init() {
        mBar.init();
    }
}
