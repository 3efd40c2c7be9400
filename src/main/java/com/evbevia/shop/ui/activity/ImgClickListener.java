/*
 * Logs the src of the entry at a fixed index in a list given at construction; the list is raw, so
 * the entry is cast to Canvas_Custom.ImgDataBean only when the view is clicked.
 */
package com.evbevia.shop.ui.activity;

import android.view.View;

import com.evbevia.shop.bean.canvasbean.Canvas_Custom;
import com.evbevia.shop.utils.LogUili;

import java.util.List;

class ImgClickListener implements View.OnClickListener {
    private final List imgData;
    private final int index;

    ImgClickListener(List imgData, int index) {
        this.imgData = imgData;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        LogUili.getInstance().e(((Canvas_Custom.ImgDataBean) imgData.get(index)).getSrc());
    }
}
