/*
 * Runs a 16 ms self-posting runnable while the view and all its ancestors are visible. Each tick
 * advances the start angle and redraws a 270° arc centred in the view. The runnable is removed
 * when the view is hidden or detached.
 */
package com.evbevia.shop.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The loading mark of the pay page: an orange arc that turns round while the view is shown.
 */
public class ProgressView extends View {

    private static final long FRAME_MILLIS = 16;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();
    private float mAngle;

    private final Runnable mTurn = new Runnable() {
        @Override
        public void run() {
            // The arc advances 6° per tick, so it makes a full turn every 60 ticks, about 0.96 s.
            mAngle = (mAngle + 6) % 360;
            invalidate();
            postDelayed(this, FRAME_MILLIS);
        }
    };

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPaint.setColor(Color.parseColor("#FE5E10"));
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(3 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Any pending turn is removed first, so repeated visibility changes do not stack
        // runnables.
        removeCallbacks(mTurn);
        // isShown is true only when this view and each ancestor are visible and attached.
        if (isShown()) {
            post(mTurn);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(mTurn);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The circle is inset by the stroke width so the stroke is not cut off at the edges. At
        // 100 × 60 with a 6 px stroke, size is 48, left is 26 and top is 6.
        float inset = mPaint.getStrokeWidth();
        float size = Math.min(getWidth(), getHeight()) - 2 * inset;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        mOval.set(left, top, left + size, top + size);
        // The 270° sweep leaves a 90° gap, and that gap's movement shows the spin.
        canvas.drawArc(mOval, mAngle, 270, false, mPaint);
    }
}
