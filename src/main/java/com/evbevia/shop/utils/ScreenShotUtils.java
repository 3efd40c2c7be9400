/*
 * Renders a laid-out view onto a white bitmap of its own size and hands it to the gallery saver.
 */
package com.evbevia.shop.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

/**
 * 把一个控件画成图片存入相册
 */
public class ScreenShotUtils {

    public static void createPicture(Context context, View view) {
        // A view not yet laid out has zero size, and createBitmap would throw for zero dimensions.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill keeps transparent parts of the view from coming out transparent in the
        // saved PNG.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        Saveimage.saveBitmap(context, bitmap);
    }
}
