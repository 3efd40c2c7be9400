/*
 * Shows a given view as a dialog centred in its window. A size of 0 falls back to 80% of the
 * screen width, or to wrapping the content for the height.
 */
package com.evbevia.shop.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 居中显示一个自定义布局的对话框
 */
public class RoundCornerDialog extends Dialog {

    /**
     * @param width  窗口宽度（像素），0 为屏幕宽度的 80%
     * @param height 窗口高度（像素），0 为包裹内容
     * @param layout 内容布局
     * @param style  对话框主题
     */
    public RoundCornerDialog(Context context, int width, int height, View layout, int style) {
        super(context, style);
        setContentView(layout);
        Window window = getWindow();
        // The window can be null, and then the size comes from the theme alone.
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            // On a 1080 px wide screen, a width of 0 becomes 864 px.
            params.width = width > 0 ? width : (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8f);
            params.height = height > 0 ? height : WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);
        }
    }
}
