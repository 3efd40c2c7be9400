/*
 * Per-item callbacks that give span, layout id and view type.
 */
package com.evbevia.shop.ui.adapter;

public interface QuickMultiSupport<T> {


    boolean isSpan(T t);

    int getLayoutId(T t);

    int getViewTypeCount();

    int getItemViewType(T bean);
}
