// Stand-in for the zhpan indicator (com.zhpan.indicator.IndicatorView): one mark a page, the
// current page's in the checked colour; drawn for a BannerViewPager that is given this view.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private final float mDensity;
    private int mNormalColor = 0xFFCCCCCC;
    private int mCheckedColor = 0xFF666666;
    private int mStyle;
    private int mPageSize;
    private int mCurrent;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        mNormalColor = normalColor;
        mCheckedColor = checkedColor;
        invalidate();
    }

    /** 0: round dots; anything else: short bars. */
    public void setIndicatorStyle(int style) {
        mStyle = style;
        requestLayout();
        invalidate();
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
        mCurrent = 0;
        requestLayout();
        invalidate();
    }

    public void onPageSelected(int position) {
        mCurrent = position;
        invalidate();
    }

    private float markWidth() {
        // Mark sizes are fixed here (6 dp dots, 12 dp bars, 6 dp tall and 6 dp apart); the
        // library's indicator lets them be set and has distinct dash and round-rectangle styles,
        // whereas this stub draws every non-zero style as one bar.
        return (mStyle == 0 ? 6 : 12) * mDensity;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float gap = 6 * mDensity;
        int width = (int) Math.ceil(mPageSize * markWidth() + Math.max(0, mPageSize - 1) * gap);
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (6 * mDensity) + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) {
            return;
        }
        float w = markWidth();
        float h = 6 * mDensity;
        float gap = 6 * mDensity;
        float total = mPageSize * w + (mPageSize - 1) * gap;
        float x = (getWidth() - total) / 2f;
        float y = (getHeight() - h) / 2f;
        for (int i = 0; i < mPageSize; i++) {
            mPaint.setColor(i == mCurrent ? mCheckedColor : mNormalColor);
            mRect.set(x, y, x + w, y + h);
            canvas.drawRoundRect(mRect, h / 2f, h / 2f, mPaint);
            x += w + gap;
        }
    }
}
