/*
 * Resizes an activity's content view by hand while the soft keyboard is shown, so that a
 * full-screen layout still shrinks to the area above the keyboard. assistActivity hooks one
 * instance onto the first child of the content frame. Each global layout pass then compares the
 * visible frame's bottom with the last value seen. When the keyboard seems open, the child's
 * height is cut to end at that bottom; otherwise it is restored to MATCH_PARENT.
 */
package com.evbevia.shop.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 全屏（沉浸式状态栏）时 adjustResize 不生效：键盘弹出后手动把内容高度缩到可见区域，
 * 使网页里的输入框不被键盘挡住
 */
public class AndroidBug5497Workaround {

    private final View mChildOfContent;

    private final FrameLayout.LayoutParams mLayoutParams;

    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int mUsableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        // The view tree observer holds this listener and with it the instance; assistActivity
        // keeps no reference of its own.
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(this::possiblyResizeChildOfContent);
    }

    private void possiblyResizeChildOfContent() {
        Rect visible = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(visible);
        // The content may draw under the status bar, so the usable height is measured to the
        // bottom of the visible frame.
        int usableHeightNow = visible.bottom;
        if (usableHeightNow != mUsableHeightPrevious) {
            int fullHeight = mChildOfContent.getRootView().getHeight();
            int covered = fullHeight - usableHeightNow;
            // With a 2000px root and a visible bottom of 1200, covered is 800 > 500, so the height
            // becomes 1200. A 1900 bottom gives 100 ≤ 500 and MATCH_PARENT.
            if (covered > fullHeight / 4) {
                // 键盘弹出
                mLayoutParams.height = fullHeight - covered;
            } else {
                mLayoutParams.height = FrameLayout.LayoutParams.MATCH_PARENT;
            }
            mChildOfContent.requestLayout();
            // Only a changed bottom triggers a new layout request, so the requestLayout does not
            // loop the listener forever.
            mUsableHeightPrevious = usableHeightNow;
        }
    }
}
