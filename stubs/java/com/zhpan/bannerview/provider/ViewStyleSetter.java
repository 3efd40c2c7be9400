// Stand-in for BannerViewPager 3.x (com.zhpan.bannerview.provider.ViewStyleSetter): clips a view to
// a rectangle with round corners.
package com.zhpan.bannerview.provider;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public class ViewStyleSetter {

    public static void applyRoundCorner(View target, final float radius) {
        target.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        target.setClipToOutline(true);
    }
}
