package com.evbevia.shop.base.action;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

/**
 * desc   : View 设置点击监听
 */
public interface ClickAction extends View.OnClickListener {

    /**
     * 设置 View 的点击
     */
    default void setOnClickListener(@IdRes int... ids) {
        // Each id must exist in the view tree, because findViewById is nullable and a missing id
        // throws NullPointerException.
        for (int id : ids) {
            findViewById(id).setOnClickListener(this);
        }
    }

    @Override
    default void onClick(View v) {
    }

    /**
     * 通过 findViewById() 获取指定 id 的 View
     */
    @Nullable
    <V extends View> V findViewById(@IdRes int id);
}
