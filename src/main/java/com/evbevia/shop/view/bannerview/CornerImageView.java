/*
 * An AppCompatImageView whose only addition is setRoundCorner, which passes the radius to the
 * banner library's ViewStyleSetter to round the view's corners. The three constructors forward to
 * the platform ones, so the view can be created in code or inflated from XML.
 */
package com.evbevia.shop.view.bannerview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.zhpan.bannerview.provider.ViewStyleSetter;

public class CornerImageView extends AppCompatImageView {
    public CornerImageView(Context context) {
        super(context);
    }

    public CornerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setRoundCorner(int roundCorner) {
        ViewStyleSetter.applyRoundCorner(this, roundCorner);
    }
}
