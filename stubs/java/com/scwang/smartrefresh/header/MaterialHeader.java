// Stand-in for SmartRefreshLayout 1.0.x's header module (com.scwang.smartrefresh.header
// .MaterialHeader): a round disc whose arc grows with the pull and spins while refreshing. Its own
// code: the served refresh-header-material 2.0.5 needs the pre-AndroidX support library.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.constant.RefreshState;

public class MaterialHeader extends View implements RefreshHeader {

    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArc = new RectF();
    private final float mDensity;
    private float mPercent;
    private boolean mSpinning;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mDiscPaint.setColor(Color.WHITE);
        mDiscPaint.setShadowLayer(2 * mDensity, 0, mDensity, 0x40000000);
        // The arc is always this one fixed blue. The library's MaterialHeader can be given colors
        // through setColorSchemeColors, and its spinning arc cycles through them.
        mArcPaint.setColor(0xFF2196F3);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setStrokeWidth(3 * mDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (70 * mDensity), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = 20 * mDensity;
        canvas.drawCircle(cx, cy, radius, mDiscPaint);
        float inner = radius * 0.55f;
        mArc.set(cx - inner, cy - inner, cx + inner, cy + inner);
        if (mSpinning) {
            float start = (SystemClock.uptimeMillis() % 1000) * 0.36f;
            canvas.drawArc(mArc, start, 270, false, mArcPaint);
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(mArc, -90, 270 * Math.min(1f, mPercent), false, mArcPaint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onMoving(float percent) {
        mPercent = percent;
        invalidate();
    }

    @Override
    public void onStateChanged(RefreshState state) {
        mSpinning = state == RefreshState.Refreshing;
        invalidate();
    }
}
