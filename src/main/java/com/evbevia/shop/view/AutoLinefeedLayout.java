/*
 * Measuring and placing share one row-breaking walk, layoutChildren. onMeasure runs it with place
 * false to measure each child and total the rows. onLayout runs it again with place true to
 * position the children from those measured sizes. Both passes break rows the same way only while
 * onLayout gets the width used in measuring. The layout-params overrides make every child carry
 * MarginLayoutParams, which the walk casts to.
 */
package com.evbevia.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children (the search chips) out left to right and starts a new line where the next
 * one no longer fits. Children sit 8dp apart; their own margins are added to that.
 */
public class AutoLinefeedLayout extends ViewGroup {

    private final int mSpacing;

    public AutoLinefeedLayout(Context context) {
        this(context, null);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoLinefeedLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpacing = (int) (8 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // With no width limit every child fits in one row; otherwise the padding is taken off the
        // available width.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Rows are laid out in the same pass that onLayout repeats.
        int[] size = layoutChildren(maxWidth, false, widthMeasureSpec, heightMeasureSpec);
        int width = size[0] + getPaddingLeft() + getPaddingRight();
        int height = size[1] + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The measure specs are unused here, because children are not measured again when place is
        // true.
        layoutChildren(r - l - getPaddingLeft() - getPaddingRight(), true, 0, 0);
    }

    /**
     * Measures (or places) the children in rows within maxWidth and returns the used width and
     * height.
     */
    private int[] layoutChildren(int maxWidth, boolean place, int widthMeasureSpec, int heightMeasureSpec) {
        int x = 0;
        int y = 0;
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            if (!place) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            }
            int childWidth = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int childHeight = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // A child starts a new row only when it would pass maxWidth and is not first in its
            // row, so a child wider than maxWidth still gets a row of its own. Example: maxWidth
            // 300, spacing 8, child widths 140 and 170: x is 148 after the first child, and 148 +
            // 170 = 318 > 300, so the second child starts row two.
            if (x > 0 && x + childWidth > maxWidth) {
                x = 0;
                y += rowHeight + mSpacing;
                rowHeight = 0;
            }
            if (place) {
                int left = getPaddingLeft() + x + lp.leftMargin;
                int top = getPaddingTop() + y + lp.topMargin;
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            }
            x += childWidth;
            // usedWidth is taken before the spacing is added, so the gap after a row's last child
            // is not counted in the width.
            usedWidth = Math.max(usedWidth, x);
            x += mSpacing;
            rowHeight = Math.max(rowHeight, childHeight);
        }
        // The last row's height is added here, with no spacing after it; with no visible children
        // the result is 0 by 0.
        return new int[]{usedWidth, y + rowHeight};
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // When this returns false, the parent converts other params through
        // generateLayoutParams(LayoutParams), so the cast in layoutChildren holds.
        return p instanceof MarginLayoutParams;
    }
}
