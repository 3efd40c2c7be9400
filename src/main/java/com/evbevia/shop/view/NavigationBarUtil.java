/*
 * Measures the navigation bar as the gap between the display's real height and its usable height.
 * It then keeps the content's bottom padding equal to the part of the content that this bar hides.
 * The padding is re-checked on every global layout of the content view.
 */
package com.evbevia.shop.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * 底部虚拟导航栏
 */
public class NavigationBarUtil {

    /**
     * 屏幕上有没有虚拟导航栏（整屏尺寸大于应用可用尺寸）
     */
    public static boolean hasNavigationBar(Activity activity) {
        return navigationBarHeight(activity) > 0;
    }

    /**
     * 内容被导航栏盖住时，给内容底部留出导航栏的高度
     *
     * @param content 界面的内容根布局（android.R.id.content）
     */
    public static void initActivity(View content) {
        // The bar height is measured once, when the listener is installed, and every later layout
        // uses that value.
        int navigationBarHeight = navigationBarHeight(content.getContext());
        content.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect visible = new Rect();
            content.getWindowVisibleDisplayFrame(visible);
            int[] location = new int[2];
            content.getLocationOnScreen(location);
            int contentBottom = location[1] + content.getHeight();
            // This is how far the content's bottom reaches below the visible frame. For example,
            // with a 126 px bar, content bottom 1920 and visible bottom 1794, covered is 126 and
            // becomes the padding. A keyboard overlap of 800 px exceeds 126, so the padding is 0.
            int covered = contentBottom - visible.bottom;
            // Only the navigation bar counts; a larger overlap is the soft keyboard.
            int padding = covered > 0 && covered <= navigationBarHeight ? covered : 0;
            // Padding is set only when it changes, because setPadding starts a new layout that
            // fires this listener again.
            if (padding != content.getPaddingBottom()) {
                content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), padding);
            }
        });
    }

    private static int navigationBarHeight(Context context) {
        Display display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point real = new Point();
        Point usable = new Point();
        display.getRealSize(real);
        display.getSize(usable);
        // A display reporting 2340 real and 2214 usable rows gives 126. The result is clamped at 0
        // so it is never negative.
        return Math.max(real.y - usable.y, 0);
    }
}
